/*
 * Locates the seven id-bearing views of fragment_improve_body_info and its root LinearLayout
 * through one mapBindings pass. It then passes the views to the typed base class in alphabetical
 * parameter order. The binding declares no variables or observed fields, so the single rebind
 * requested at construction only clears mDirtyFlags.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_improve_body_info: locates its views; the fragment sets them. */
public class FragmentImproveBodyInfoBindingImpl extends FragmentImproveBodyInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow layout order: toolbar, height number and ruler, weight number and
        // ruler, back, commit.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.height_num_tv, 2);
        sViewsWithIds.put(R.id.height_view, 3);
        sViewsWithIds.put(R.id.weight_num_tv, 4);
        sViewsWithIds.put(R.id.weight_view, 5);
        sViewsWithIds.put(R.id.back_tv, 6);
        sViewsWithIds.put(R.id.commit_tv, 7);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentImproveBodyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: seven views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentImproveBodyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, back_tv sits in slot 6 but is the first view argument, and commit_tv in
        // slot 7 is the second. A wrong index here would hand a RulerView to a TextView cast and
        // fail at runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.obteto.basicres.view.RulerView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.obteto.basicres.view.RulerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
