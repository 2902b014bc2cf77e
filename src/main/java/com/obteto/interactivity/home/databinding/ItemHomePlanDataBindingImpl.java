/*
 * Concrete binding for item_home_plan_data; it declares no variables and observes no fields, so
 * its work is locating views and tracking whether a rebind is pending. The public constructor runs
 * mapBindings over the root to fill a three-slot array. It passes the two TextViews up and keeps
 * the root RelativeLayout itself. invalidateAll sets a single flag word and executeBindings clears
 * it, both under a lock on this instance, and no view is changed along the way.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.home.R;

public class ItemHomePlanDataBindingImpl extends ItemHomePlanDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings puts each listed id into the array slot given here, and slot 0 is reserved
        // for the root. The highest slot is 2, so the array size passed below is 3.
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.time_tv, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomePlanDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomePlanDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root so that
        // later lookups from the view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use; a nonzero value just means a rebind is pending.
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
        // Any id is accepted and the value is ignored, because there is no variable to store; the
        // result is true either way.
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
     * Field initializers run after super returns. The flags therefore go from all ones here, to
     * 0x1 when the constructor calls invalidateAll, and to 0 after the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
