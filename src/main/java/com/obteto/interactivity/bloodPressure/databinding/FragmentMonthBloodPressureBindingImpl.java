/*
 * Binds the month blood-pressure layout. The constructor resolves the six id views and the root
 * scroll view into the fields of FragmentMonthBloodPressureBinding, and the dirty-flag methods
 * track one observed slot for the WeekAndMonthViewModel. No view values come from expressions, so
 * executeBindings only consumes the pending flags. setModel stores the model without registering
 * it, so invalidateAll is what sets the flags that make hasPendingBindings true.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.bloodPressure.BR;
import com.obteto.interactivity.bloodPressure.R;

public class FragmentMonthBloodPressureBindingImpl extends FragmentMonthBloodPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from ids, while slot 0 is the root scroll view, located through its
        // binding tag.
        sViewsWithIds.put(R.id.pmpd_calender_view, 1);
        sViewsWithIds.put(R.id.bargrap, 2);
        sViewsWithIds.put(R.id.total_time_blood_pressure, 3);
        sViewsWithIds.put(R.id.pmpd_average_analysis, 4);
        sViewsWithIds.put(R.id.pmpd_max_analysis, 5);
        sViewsWithIds.put(R.id.pmpd_min_analsysi, 6);
    }

    public FragmentMonthBloodPressureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMonthBloodPressureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, kept for the model at localFieldId 0.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.PmpdEncapsulatedBargrapView) bindings[2]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[4]
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[1]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[5]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.basicres.view.PmpdEncapsulatedProgressView) bindings[3]
            );
        // Clears the root's binding tag after mapping, then tags the root with this binding.
        this.sleepDayScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, and it only marks the binding as pending, since executeBindings
                // tests no bits.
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
            setModel((com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel Model) {
        // Stores the model only, with no listener registration, dirty bit or rebind request.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel Model, int fieldId) {
        // Only whole-object notifications set bit 0x1 and return true to ask for a rebind.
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
            // Zeroing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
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
