/*
 * Wires the hand-input blood-pressure layout to its binding. The constructor resolves the 13 id
 * views plus the root LinearLayout into the fields declared by
 * FragmentHandInputBloodPressureBinding, and the dirty-flag methods track a single observed slot
 * for the model. The layout has no bound expressions, so executeBindings only consumes the pending
 * flags and writes no view. setModel stores the model without registering a listener, so the flags
 * are set by invalidateAll, and by onChangeModel only if slot 0 is being observed.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.bloodPressure.BR;
import com.obteto.interactivity.bloodPressure.R;

public class FragmentHandInputBloodPressureBindingImpl extends FragmentHandInputBloodPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 index the bindings array. Slot 0 is the root, which is found by its
        // binding tag rather than by an id.
        sViewsWithIds.put(R.id.heart_toolbar, 1);
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.time_specific, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.high_p, 6);
        sViewsWithIds.put(R.id.high_p_input, 7);
        sViewsWithIds.put(R.id.low_p, 8);
        sViewsWithIds.put(R.id.low_p_input, 9);
        sViewsWithIds.put(R.id.view7, 10);
        sViewsWithIds.put(R.id.heart_rate, 11);
        sViewsWithIds.put(R.id.heart_rate_input, 12);
        sViewsWithIds.put(R.id.view8, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHandInputBloodPressureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHandInputBloodPressureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, reserved for the model at localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // The root LinearLayout has no public field, so it is kept here. Its tag is cleared after
        // mapping, and the root is then tagged with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) only marks the binding as pending, since executeBindings tests no
                // bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel Model) {
        // Only the field is set here; no listener registration, dirty bit or rebind request
        // follows.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel Model, int fieldId) {
        // Only BR._all notifications set bit 0x1 and return true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock makes hasPendingBindings return false after the
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
