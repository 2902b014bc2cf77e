/*
 * Concrete binding for the alarm list-item layout. Its constructor walks the inflated view tree
 * once, using the static id-to-slot table, collects each needed view into an array and hands those
 * views to the parent constructor. The layout declares no variables and observes no fields, so the
 * dirty-flag word only records that a rebind is pending, and executeBindings has no view updates
 * to apply.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.bloodPressure.R;

public class DeviceAlarmRecycleItemBindingImpl extends DeviceAlarmRecycleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root view, so the ids take slots 1 to 10 and the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_time_tv, 1);
        sViewsWithIds.put(R.id.alarm_time_ll, 2);
        sViewsWithIds.put(R.id.alarm_sun_tv, 3);
        sViewsWithIds.put(R.id.alarm_mon_tv, 4);
        sViewsWithIds.put(R.id.alarm_tue_tv, 5);
        sViewsWithIds.put(R.id.alarm_wed_tv, 6);
        sViewsWithIds.put(R.id.alarm_thu_tv, 7);
        sViewsWithIds.put(R.id.alarm_fri_tv, 8);
        sViewsWithIds.put(R.id.alarm_sat_tv, 9);
        sViewsWithIds.put(R.id.alarm_switch_iv, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DeviceAlarmRecycleItemBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceAlarmRecycleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Example: alarm_fri_tv sits at slot 8 in
        // the table, so bindings[8] is passed as the first view argument and ends up in
        // alarmFriTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the catch-all bit from the flag mapping below. Assigning it, rather than
                // OR-ing it in, replaces any earlier bits.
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change flagged by another thread during
        // the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
