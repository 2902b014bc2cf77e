/*
 * Binds the month heart-rate layout to its views and tracks whether a rebind is pending. The
 * public constructor fills a seven-slot array from the inflated root, and the private constructor
 * passes those slots to the parent in its parameter order. A dirty-flag long, guarded by the
 * instance lock, records what changed: bit 0x1 marks a model notification and 0x2 a full
 * invalidation. executeBindings takes and clears the flags, and setVariable routes the BR.model id
 * to setModel.
 */
package com.obteto.interactivity.heart.databinding;

import android.view.View;

import com.obteto.interactivity.heart.BR;
import com.obteto.interactivity.heart.R;

public class FragmentMonthHeartRateBindingImpl extends FragmentMonthHeartRateBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because the root
     * ScrollView is found without an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pmpd_calender_view, 1);
        sViewsWithIds.put(R.id.bargrap, 2);
        sViewsWithIds.put(R.id.total_time_heart_rate, 3);
        sViewsWithIds.put(R.id.pmpd_rest_heartrate, 4);
        sViewsWithIds.put(R.id.pmpd_max_heartrate, 5);
        sViewsWithIds.put(R.id.pmpd_min_heartrate, 6);
    }

    public FragmentMonthHeartRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMonthHeartRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case in onFieldChange;
        // slots go by index, so bargrap is 2, the calendar 1, max/min/rest line graphs 5/6/4, the
        // root 0 and the progress view 3.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.PmpdEncapsulatedBargrapView) bindings[2]
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[1]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[5]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[6]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.basicres.view.PmpdEncapsulatedProgressView) bindings[3]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.sleepDayScrollview.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, which stands
                // for everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // invalidateAll or whole-model notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.heart.viewmodel.MonthViewModel) variable);
        }
        else {
            // Any id other than BR.model returns false so the caller knows the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.heart.viewmodel.MonthViewModel Model) {
        // Stores the reference only; no dirty bit is set here, so hasPendingBindings does not
        // change.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.heart.viewmodel.MonthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.heart.viewmodel.MonthViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; single-property ids return
        // false and leave the flags alone.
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
            // Copying and zeroing under one lock means a change arriving during the bind sets a
            // fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
