/*
 * Binds a row layout's root LinearLayout and nine id-mapped views into the parent's fields, then
 * tracks a single dirty flag. The public constructor collects the views into a ten-slot array with
 * mapBindings, and the private constructor casts slots 1 to 9 into the parent's fields.
 * invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class DeviceAlarmRecycleItemBindingImpl extends DeviceAlarmRecycleItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 belongs to the root, so the nine ids take slots 1 to 9; for example, alarm_sat_tv
     * lands in bindings[9], which becomes the last parent argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_time_tv, 1);
        sViewsWithIds.put(R.id.alarm_switch_iv, 2);
        sViewsWithIds.put(R.id.alarm_sun_tv, 3);
        sViewsWithIds.put(R.id.alarm_mon_tv, 4);
        sViewsWithIds.put(R.id.alarm_tue_tv, 5);
        sViewsWithIds.put(R.id.alarm_wed_tv, 6);
        sViewsWithIds.put(R.id.alarm_thu_tv, 7);
        sViewsWithIds.put(R.id.alarm_fri_tv, 8);
        sViewsWithIds.put(R.id.alarm_sat_tv, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DeviceAlarmRecycleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 10 is one past slot 9, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceAlarmRecycleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has an element of another type, these casts fail with ClassCastException.
        // The 0 local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set first. The dirty-flag field holds all ones once the
        // super call returns, and this call replaces it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this assigns instead of ORing; requestRebind follows
                // outside the lock.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with 0 local fields no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock and writes nothing to any view. For example,
        // the flag is 1 after construction and hasPendingBindings returns true; once this runs the
        // flag is 0 and it returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
