/*
 * Concrete binding for the calibration result layout. The constructor maps the layout's views into
 * an array using the index table, passes them to the abstract parent, tags the root and calls
 * invalidateAll to queue a first rebind. setModel and onFieldChange set bits in mDirtyFlags under
 * this object's lock. hasPendingBindings reports any set bit, and executeBindings takes and clears
 * the bits in one synchronized step.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentBloodPressureCalibrationResultBindingImpl extends FragmentBloodPressureCalibrationResultBinding {

    /**
     * sIncludes is null because nothing is included. sViewsWithIds maps each view id to its slot
     * in the bindings array, and slot 0 is left for the root layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.result_iv, 2);
        sViewsWithIds.put(R.id.result_tv, 3);
        sViewsWithIds.put(R.id.finish_tv, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentBloodPressureCalibrationResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at slot 0, plus the four ids mapped to slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBloodPressureCalibrationResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the model is the one observable this binding
        // registers, as local field 0.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout once mapping is done. setRootTag then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, leaving only bit 0x2 set. Bit
                // 0x1 belongs to the model.
                mDirtyFlags = 0x2L;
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
        // Only the model variable id is accepted. Any other id returns false and stores nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel Model) {
        // Registers local field 0 on the new model, so that its property changes arrive at
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so any rebind they
            // trigger already sees the model marked dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Turns the local field index into a bit: field 0, the model, sets 0x1. Returning true
            // tells the base class that a rebind is needed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock. A flag set on another thread either falls into
            // this pass or keeps hasPendingBindings true for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel model = mModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
