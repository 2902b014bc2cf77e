/*
 * Locates the four id-bearing views of fragment_feedback and its root LinearLayout with
 * mapBindings, then passes the views to the typed base class in its parameter order. The binding
 * declares no variables, so setVariable stores nothing and executeBindings only resets
 * mDirtyFlags. That field is read and written under the instance lock.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_feedback: locates its views; the fragment sets them. */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order: toolbar 1, content 2, contact 3, commit 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content_edt, 2);
        sViewsWithIds.put(R.id.contact_edt, 3);
        sViewsWithIds.put(R.id.commit_tv, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root in slot 0 and four views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Only requests a rebind; the base class decides when executeBindings runs.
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
        // No observed fields exist, so nothing outside invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
