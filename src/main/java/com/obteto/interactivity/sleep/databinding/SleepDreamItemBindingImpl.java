/*
 * Keeps a row layout in step with a DayChildDataModel: five radio buttons are checked from the
 * integer dreamState, made clickable or not from isAllowClickDreamState, and one text view shows
 * dreamRecord or a fallback string. Setting data, or a change reported by one of its three
 * observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Each observable is watched
 * under a fixed local id (0 dreamState, 1 dreamRecord, 2 isAllowClickDreamState, 3 the model), and
 * onFieldChange dispatches on that id to pick the bit.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class SleepDreamItemBindingImpl extends SleepDreamItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to fixed slots 7 and 8 of the nine-element array that mapBindings
        // fills; slots 0 to 6 hold the root and the views that get values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sleep_editdream, 7);
        sViewsWithIds.put(R.id.item_dream_group, 8);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit layout: 0x1 dreamState, 0x2 dreamRecord, 0x4 isAllowClickDreamState, 0x8 the model
     * itself, 0x10 full invalidation. It starts at -1, with all bits set, so the binding counts as
     * pending until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SleepDreamItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SleepDreamItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches ids 0 to 3 used with updateRegistration. Slot 8 (the
        // RadioGroup) and slot 7 are handed to the superclass but receive no value in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags these views carried from the layout once they are held in fields.
        this.itemBaddream.setTag(null);
        this.itemForgetdream.setTag(null);
        this.itemGooddream.setTag(null);
        this.itemNodream.setTag(null);
        this.itemNormaldream.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepEdityouremotiontv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show their layout defaults until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier partial bits are replaced. 0x10 alone passes
                // every mask tested in executeBindings (0x19, 0x1a, 0x1c), so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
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
        // Only BR.data is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout. A value of the wrong type fails at the cast.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // Moves the listener under local id 3 to the new model. With null, nothing is observed,
        // and the next bind unchecks all five buttons, makes them unclickable and sets null text.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so these cases must stay aligned
        // with those calls and with the bit each handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeDataDreamState((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataDreamRecord((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsAllowClickDreamState((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDreamState(android.databinding.ObservableInt DataDreamState, int fieldId) {
        // Only BR._all counts. ObservableInt.set reports with that id, so a new dream state sets
        // bit 0x1 and triggers a rebind; notifications with any other field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDreamRecord(android.databinding.ObservableField<java.lang.String> DataDreamRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsAllowClickDreamState(android.databinding.ObservableBoolean DataIsAllowClickDreamState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt dataDreamState = null;
        int dataDreamStateGet = 0;
        ObservableField<String> dataDreamRecord = null;
        boolean dataDreamRecordEmpty = false;
        java.lang.String dataDreamRecordGet = null;
        ObservableBoolean dataIsAllowClickDreamState = null;
        boolean dataIsAllowClickDreamStateGet = false;
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;
        boolean dataDreamStateEquals4 = false;
        boolean dataDreamStateEquals2 = false;
        boolean dataDreamStateEquals3 = false;
        boolean dataDreamStateEquals5 = false;
        boolean dataDreamStateEquals1 = false;
        java.lang.String dataDreamRecordText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers dreamState, the model or full invalidation. With data null or a state
            // outside 1 to 5, such as 0, every equality below is false and all five buttons end
            // unchecked.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (data != null) {
                        // read data.dreamState
                        dataDreamState = data.dreamState;
                    }
                    // Re-registers local id 0 on whatever ObservableInt the model holds now, so a
                    // replaced field object is observed.
                    updateRegistration(0, dataDreamState);

                    if (dataDreamState != null) {
                        // read data.dreamState.get()
                        dataDreamStateGet = dataDreamState.get();
                    }

                        // read dataDreamStateGet == 4
                        dataDreamStateEquals4 = (dataDreamStateGet) == (4);
                        // read dataDreamStateGet == 2
                        dataDreamStateEquals2 = (dataDreamStateGet) == (2);
                        // read dataDreamStateGet == 3
                        dataDreamStateEquals3 = (dataDreamStateGet) == (3);
                        // read dataDreamStateGet == 5
                        dataDreamStateEquals5 = (dataDreamStateGet) == (5);
                        // read dataDreamStateGet == 1
                        dataDreamStateEquals1 = (dataDreamStateGet) == (1);
                // Bits 0x20 to 0x10000 record, on the local copy only, which side of each equality
                // was taken; they never reach mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDreamStateEquals4) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDreamStateEquals2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDreamStateEquals3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDreamStateEquals5) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDreamStateEquals1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }


            // 0x1a covers dreamRecord, the model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (data != null) {
                        // read data.dreamRecord
                        dataDreamRecord = data.dreamRecord;
                    }
                    updateRegistration(1, dataDreamRecord);

                    if (dataDreamRecord != null) {
                        // read data.dreamRecord.get()
                        dataDreamRecordGet = dataDreamRecord.get();
                    }


                    // read "".equals(dataDreamRecordGet)
                    dataDreamRecordEmpty = "".equals(dataDreamRecordGet);
                // Example: a record of "" shows the sleep_norecord string and "slept well" is
                // shown as is. A null record or null model makes the equals false, so null text is
                // passed through.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataDreamRecordEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (dataDreamRecordEmpty)?(@string/sleep_norecord):(dataDreamRecordGet)
                    dataDreamRecordText = dataDreamRecordEmpty ? sleepEdityouremotiontv.getResources().getString(R.string.sleep_norecord) : dataDreamRecordGet;
            }


            // 0x1c covers the clickable flag, the model or full invalidation. A null model or null
            // observable leaves the flag false, so the buttons cannot be clicked.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (data != null) {
                        // read data.isAllowClickDreamState
                        dataIsAllowClickDreamState = data.isAllowClickDreamState;
                    }
                    updateRegistration(2, dataIsAllowClickDreamState);

                    if (dataIsAllowClickDreamState != null) {
                        // read data.isAllowClickDreamState.get()
                        dataIsAllowClickDreamStateGet = dataIsAllowClickDreamState.get();
                    }
            }
        }
        // For states 1 to 5, exactly one button is checked: 1 itemNodream, 2 itemGooddream, 3
        // itemNormaldream, 4 itemBaddream, 5 itemForgetdream. All five are set together, so the
        // previous choice is cleared.
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.itemBaddream, dataDreamStateEquals4);
            CompoundButtonBindingAdapter.setChecked(this.itemForgetdream, dataDreamStateEquals5);
            CompoundButtonBindingAdapter.setChecked(this.itemGooddream, dataDreamStateEquals2);
            CompoundButtonBindingAdapter.setChecked(this.itemNodream, dataDreamStateEquals1);
            CompoundButtonBindingAdapter.setChecked(this.itemNormaldream, dataDreamStateEquals3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setClickable only affects taps; the checked state above still follows the model
            // while clicking is disabled.
            this.itemBaddream.setClickable(dataIsAllowClickDreamStateGet);
            this.itemForgetdream.setClickable(dataIsAllowClickDreamStateGet);
            this.itemGooddream.setClickable(dataIsAllowClickDreamStateGet);
            this.itemNodream.setClickable(dataIsAllowClickDreamStateGet);
            this.itemNormaldream.setClickable(dataIsAllowClickDreamStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.sleepEdityouremotiontv, dataDreamRecordText);
        }
    }
}
