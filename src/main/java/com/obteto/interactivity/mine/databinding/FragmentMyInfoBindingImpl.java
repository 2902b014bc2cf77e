/*
 * Populates FragmentMyInfoBinding from a fragment_my_info tree. The static table gives each of the
 * nine view ids a slot, mapBindings fills a 10-slot array from the root, and the private
 * constructor casts each slot into the base fields. No variables or observable fields exist here,
 * so invalidateAll marks one dirty bit and executeBindings merely clears it.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.R;

/** Binding of fragment_my_info: locates its views; the fragment sets them. */
public class FragmentMyInfoBindingImpl extends FragmentMyInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.account_avatar_layout, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.account_nick_layout, 4);
        sViewsWithIds.put(R.id.account_gender_layout, 5);
        sViewsWithIds.put(R.id.account_birthday_layout, 6);
        sViewsWithIds.put(R.id.account_job_layout, 7);
        sViewsWithIds.put(R.id.account_height_layout, 8);
        sViewsWithIds.put(R.id.account_weight_layout, 9);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, which is alphabetical by field. So the
        // avatar row in slot 2 is followed by the birthday row in slot 6, and the weight row in
        // slot 9 comes before the icon in slot 3.
        super(bindingComponent, root, 0
            , (com.obteto.basicres.view.ItemLayout) bindings[2]
            , (com.obteto.basicres.view.ItemLayout) bindings[6]
            , (com.obteto.basicres.view.ItemLayout) bindings[5]
            , (com.obteto.basicres.view.ItemLayout) bindings[8]
            , (com.obteto.basicres.view.ItemLayout) bindings[7]
            , (com.obteto.basicres.view.ItemLayout) bindings[4]
            , (com.obteto.basicres.view.ItemLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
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
        // Nothing is registered, so no field change is accepted and no rebind follows one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
