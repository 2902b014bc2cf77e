/*
 * Shows the wake-up count and its percentage from a DayChildDataModel in two TextViews of the
 * sleep_situation_item row. setData, or a change on the wakeUpTimes or wakeUpTimesPer observables,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then re-reads only the affected
 * observable and writes its string to the matching view. The three go-to-sleep views are only
 * looked up by id and get no value here.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class SleepSituationItemBindingImpl extends SleepSituationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are the go-to-sleep views reached by id; slots 0 to 2 hold the root and the
        // two wake views.
        sViewsWithIds.put(R.id.sleep_gosleep_hour, 3);
        sViewsWithIds.put(R.id.sleep_gosleep_min, 4);
        sViewsWithIds.put(R.id.sleep_gosleep_per, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 wakeUpTimes, 0x2 the model, 0x4 wakeUpTimesPer, 0x8 full invalidation. The initial
     * -1 keeps the binding pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public SleepSituationItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SleepSituationItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers ids 0 to 2. The model sits at id 1, between its two
        // observables, so each bit follows the local id rather than the field order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepWakePer.setTag(null);
        this.sleepWakeTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xb and 0xe), so both texts
                // refresh.
                mDirtyFlags = 0x8L;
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
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // Observes the model under local id 1 with bit 0x2, matching case 1 in onFieldChange.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataWakeUpTimes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
            case 2 :
                return onChangeDataWakeUpTimesPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWakeUpTimes(android.databinding.ObservableField<java.lang.String> DataWakeUpTimes, int fieldId) {
        // Only whole-value notifications (BR._all), as sent by ObservableField.set, mark the bit;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataWakeUpTimesPer(android.databinding.ObservableField<java.lang.String> DataWakeUpTimesPer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dataWakeUpTimes = null;
        java.lang.String dataWakeUpTimesGet = null;
        ObservableField<String> dataWakeUpTimesPer = null;
        java.lang.String dataWakeUpTimesPerGet = null;
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;

        // 0xf is the union of all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers wakeUpTimes, the model or full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (data != null) {
                        // read data.wakeUpTimes
                        dataWakeUpTimes = data.wakeUpTimes;
                    }
                    // Follows the observable the model holds now. If data is null, null is
                    // registered and the text later becomes null.
                    updateRegistration(0, dataWakeUpTimes);

                    if (dataWakeUpTimes != null) {
                        // read data.wakeUpTimes.get()
                        dataWakeUpTimesGet = dataWakeUpTimes.get();
                    }
            }


            // 0xe covers the model, wakeUpTimesPer or full invalidation. Example: a change to
            // wakeUpTimesPer alone gives flags 0x4, which passes 0xe but not 0xb, so only
            // sleepWakePer is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (data != null) {
                        // read data.wakeUpTimesPer
                        dataWakeUpTimesPer = data.wakeUpTimesPer;
                    }
                    updateRegistration(2, dataWakeUpTimesPer);

                    if (dataWakeUpTimesPer != null) {
                        // read data.wakeUpTimesPer.get()
                        dataWakeUpTimesPerGet = dataWakeUpTimesPer.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.sleepWakePer, dataWakeUpTimesPerGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.sleepWakeTimes, dataWakeUpTimesGet);
        }
    }
}
