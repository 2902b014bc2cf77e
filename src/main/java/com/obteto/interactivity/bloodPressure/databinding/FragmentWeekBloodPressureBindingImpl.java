/*
 * Concrete binding for the weekly layout. The static table maps six view ids to slots 1 to 6.
 * mapBindings fills those slots and puts the root ScrollView in slot 0, and the private
 * constructor casts each slot into the matching field of the parent class. Dirty state is one long
 * bit mask, guarded by synchronized(this). Bit 0x1 marks a whole-model change and 0x2 marks a full
 * invalidation. executeBindings only copies the mask and clears it.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.bloodPressure.BR;
import com.obteto.interactivity.bloodPressure.R;

public class FragmentWeekBloodPressureBindingImpl extends FragmentWeekBloodPressureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array that mapBindings returns. The
        // private constructor reads exactly these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pmpd_calender_view, 1);
        sViewsWithIds.put(R.id.bargrap, 2);
        sViewsWithIds.put(R.id.total_time_blood_pressure, 3);
        sViewsWithIds.put(R.id.pmpd_average_analysis, 4);
        sViewsWithIds.put(R.id.pmpd_max_analysis, 5);
        sViewsWithIds.put(R.id.pmpd_min_analsysi, 6);
    }

    public FragmentWeekBloodPressureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 for the root plus the six id-mapped views. mapBindings
        // must finish before the private constructor runs, because that constructor's super call
        // needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWeekBloodPressureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, matching the single id 0 handled in
        // onFieldChange. Slots are reordered to fit the parent's parameter order; for example,
        // bindings[2], the bargrap id, becomes the first view argument.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.PmpdEncapsulatedBargrapView) bindings[2]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[4]
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[1]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[5]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.basicres.view.PmpdEncapsulatedProgressView) bindings[3]
            );
        // Clears the tag the layout put on the root. setRootTag then stores this binding on the
        // root view, so the view can be traced back to this binding.
        this.sleepDayScrollview.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and requests a rebind, so executeBindings runs once before
        // the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it replaces the initial all-ones mask with only the
                // 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change executeBindings has not yet consumed. This includes the
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel Model) {
        // Only stores the field. Unlike invalidateAll, it sets no dirty bits and requests no
        // rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only local field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Changes to single properties return
        // false and leave the mask as it was.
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
            // The mask is copied and cleared inside the lock. Changes that arrive while binding
            // then set fresh bits for the next pass instead of being wiped.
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
