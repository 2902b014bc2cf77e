/*
 * Binds the week heart-rate layout to its views and keeps a lock-guarded dirty-flag long. The
 * public constructor fills a seven-slot array from the inflated root: slot 0 is the root
 * ScrollView and slots 1–6 come from the id table. The private constructor hands those slots to
 * the parent. invalidateAll and whole-model notifications set bits 0x2 and 0x1; hasPendingBindings
 * reports any set bit, and executeBindings clears them.
 */
package com.obteto.interactivity.heart.databinding;

import android.view.View;

import com.obteto.interactivity.heart.BR;
import com.obteto.interactivity.heart.R;

public class FragmentWeekHeartRateBindingImpl extends FragmentWeekHeartRateBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 follow this table; slot 0 is kept for the root, which the layout reaches
     * without an id.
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

    public FragmentWeekHeartRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWeekHeartRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the model, which onFieldChange handles as case 0; the casts
        // follow slot numbers, e.g. bindings[5] becomes pmpdMaxHeartrate and bindings[0] the
        // ScrollView.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.PmpdEncapsulatedBargrapView) bindings[2]
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[1]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[5]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[6]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.basicres.view.PmpdEncapsulatedProgressView) bindings[3]
            );
        // Drops the root's existing tag so setRootTag can tie this binding to root.
        this.sleepDayScrollview.setTag(null);
        setRootTag(root);
        // Requests the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x2 already covers every field, so a pending 0x1 is
                // not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means work is waiting; this holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.heart.viewmodel.WeekViewModel) variable);
        }
        else {
            // Unknown ids are refused with false; a matching id is cast to WeekViewModel, so a
            // wrong type throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.heart.viewmodel.WeekViewModel Model) {
        // Only stores the model; the dirty flags and the rebind request are untouched.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.heart.viewmodel.WeekViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.heart.viewmodel.WeekViewModel Model, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and returns true; a change to one property
        // returns false and sets nothing.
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
            // Read and reset together under the lock, so a flag set during the pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
