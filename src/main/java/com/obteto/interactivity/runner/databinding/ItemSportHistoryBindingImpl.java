/*
 * Binds item_sport_history, where the only mapped view is the root LinearLayout. The public
 * constructor has mapBindings fill a one-slot array; the private one keeps slot 0, tags the root
 * with this binding and marks it dirty. The shared state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it. No variable is accepted and no observable field is watched.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;

/**
 * Binds item_sport_history; the layout carries no expressions, so only the variables are kept.
 */
public class ItemSportHistoryBindingImpl extends ItemSportHistoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because no child view needs an id lookup, so mapBindings fills only slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSportHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSportHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which frees the view's tag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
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
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * replaces the value with 0x1, so a new binding reports pending work until its first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
