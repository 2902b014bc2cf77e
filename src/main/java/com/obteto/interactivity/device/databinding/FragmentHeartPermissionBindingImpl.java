/*
 * Binds fragment_heart_permission. Its root LinearLayout holds two TextViews, and the layout
 * declares no variables or expressions. The public constructor has mapBindings fill a three-slot
 * array using sViewsWithIds; the private constructor passes slots 1 and 2 to
 * FragmentHeartPermissionBinding and keeps slot 0 as the root. The lock-guarded mDirtyFlags ties
 * the bind cycle together: invalidateAll sets it and requests a rebind, hasPendingBindings tests
 * it, and executeBindings clears it.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentHeartPermissionBindingImpl extends FragmentHeartPermissionBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // permission_tip_tv goes to index 1 and permission_tv to index 2. The private
        // constructor's casts read these same indices, so the two must change together.
        sViewsWithIds.put(R.id.permission_tip_tv, 1);
        sViewsWithIds.put(R.id.permission_tv, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentHeartPermissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Array length 3 counts the root plus two mapped views. It must grow whenever an id is
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHeartPermissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag after mapping has located it, so the tag is not left on the view.
        this.mboundView0.setTag(null);
        // Associates this binding with the root so lookups from the view return it.
        setRootTag(root);
        // Called after all fields are assigned, so a scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag in use. Any nonzero value means a rebind is pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id by returning true, but keeps nothing, since the layout has no
        // variables.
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
            // The copy and the reset happen inside one lock, so after this returns
            // hasPendingBindings is false. No views are touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
