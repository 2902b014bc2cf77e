/*
 * Concrete binding for item_home_rank. Its root view is itself the RecyclerView, so mapBindings
 * needs a single slot and no id table. With no variables or observed fields, the only state is a
 * dirty-flag word that invalidateAll sets and executeBindings clears under a lock on the instance.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemHomeRankBindingImpl extends ItemHomeRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is null because the only view of interest is the root, which mapBindings puts in
     * slot 0; hence the array size of 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemHomeRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[0]
            );
        // rankRv is the root here, so its tag is cleared and setRootTag then stores this binding
        // on that same view.
        this.rankRv.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * The flags start as all ones; the constructor's invalidateAll narrows them to 0x1, and
     * executeBindings resets them to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
