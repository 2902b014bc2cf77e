/*
 * Concrete binding for the measurement result layout. The constructor maps nine slots from the
 * view tree, casts slots 1 to 8 to the parent's view types, tags the root and queues a rebind.
 * mDirtyFlags is one bit under this object's lock. It is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentBloodPressureMeasureResultBindingImpl extends FragmentBloodPressureMeasureResultBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids map to slots 1 to 8, and slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.measure_result_tv, 2);
        sViewsWithIds.put(R.id.high_tv, 3);
        sViewsWithIds.put(R.id.high_pressure_line_view, 4);
        sViewsWithIds.put(R.id.low_tv, 5);
        sViewsWithIds.put(R.id.low_pressure_line_view, 6);
        sViewsWithIds.put(R.id.look_record_tv, 7);
        sViewsWithIds.put(R.id.result_reset_tv, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentBloodPressureMeasureResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBloodPressureMeasureResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so nothing registers for changes. The casts throw ClassCastException if
        // a slot holds a different view class.
        super(bindingComponent, root, 0
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obteto.basicres.view.blood.BloodPressureLineView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.obteto.basicres.view.blood.BloodPressureLineView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; writing it marks everything for rebinding.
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
        // No variables: true is returned for every id, and the value is not kept.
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
            // Read and zero in one locked step; afterwards hasPendingBindings is false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
