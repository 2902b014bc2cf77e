/*
 * Concrete binding for item_home_rank_data with no variables or observed fields. mapBindings fills
 * a four-slot array from the root: the root RelativeLayout goes in slot 0, and the three ids go in
 * the slots set by the static table. The constructor then rearranges those slots into the parent's
 * parameter order. A single dirty-flag word, locked on the instance, tracks whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.home.R;

public class ItemHomeRankDataBindingImpl extends ItemHomeRankDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots are icon_iv 1, title_tv 2 and num_tv 3, with 0 for the root, which gives the
        // array size of 4 used below.
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.num_tv, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomeRankDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRankDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects iconIv, numTv, titleTv, so the slots go in as 1, 3, 2. Passing slot 2
        // before slot 3 would put the title view in numTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding is marked dirty only once setup is done, so the first scheduled pass runs
        // against fully assigned fields.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll;
            // no view is touched.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
