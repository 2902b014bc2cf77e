/*
 * Keeps the week go-to-sleep views in step with a DayChildDataModel. setData and the change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then reads
 * goToSleepTime, goToSleepTimeUnit and goToSleepDataTextColor and writes text, text color and unit
 * visibility. Bit 0x1 is the text color, 0x2 the unit, 0x4 the time, 0x8 the model and 0x10 a full
 * refresh, and each view update runs only when its own mask matches. mDirtyFlags is read and
 * written under synchronized(this).
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class WeekWhensleepViewBindingImpl extends WeekWhensleepViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, graph and sleep-time views are found by id into slots 3, 4 and 5 of the
        // mapBindings array.
        sViewsWithIds.put(R.id.sleep_item_title, 3);
        sViewsWithIds.put(R.id.sleep_pmpdlinegraphview, 4);
        sViewsWithIds.put(R.id.sleep_time, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeekWhensleepViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slot 0 is the root layout, slots 1 and 2 are the
        // tagged time and unit texts, and slots 3 to 5 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeekWhensleepViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 for the text color, 1 for the unit, 2 for the time
        // and 3 for the model, the same numbering that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.obteto.basicres.view.PmpdLinegraphView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views have their tags cleared; setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.whentosleepTime.setTag(null);
        this.whentosleepUnit.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the all-ones initial value to just 0x10, a bit that every
                // update mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any recorded change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted; other ids return false without any effect.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // The model is watched in slot 3, so a whole-object change to it comes back as case 3 of
        // onFieldChange.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x8 is in all three masks, so swapping the model re-reads every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for an unlisted slot, reporting that nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataGoToSleepDataTextColor((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataGoToSleepTimeUnit((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeDataGoToSleepTime((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataGoToSleepDataTextColor(android.databinding.ObservableInt DataGoToSleepDataTextColor, int fieldId) {
        // Reacts only to BR._all, which is how ObservableInt and ObservableField announce a set
        // call; notifications naming a single property are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoToSleepTimeUnit(android.databinding.ObservableField<java.lang.String> DataGoToSleepTimeUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoToSleepTime(android.databinding.ObservableField<java.lang.String> DataGoToSleepTime, int fieldId) {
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
        // Reading and clearing the flags in one locked step means a change made during the pass
        // sets new bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataGoToSleepDataTextColor = 0;
        int DataGoToSleepDataTextColorPmpdbasicresColorColorText3th = 0;
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;
        java.lang.String dataGoToSleepTime = null;
        java.lang.String dataGoToSleepTimeUnit = null;
        boolean dataGoToSleepDataTextColorIntColorText3th = false;
        int dataGoToSleepDataTextColorPmpdbasicresColorColorText3thViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> dataGoToSleepTime1 = null;
        android.databinding.ObservableField<java.lang.String> dataGoToSleepTimeUnit1 = null;
        android.databinding.ObservableInt dataGoToSleepDataTextColor1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 matches a change to the text color, a new model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0
                    ) {
                    if (data != null) {
                        // read Data.goToSleepDataTextColor
                        dataGoToSleepDataTextColor1 = data.goToSleepDataTextColor;
                    }
                    // Registering again on each pass moves the listener to whichever ObservableInt
                    // the current model holds.
                    updateRegistration(0, dataGoToSleepDataTextColor1);


                    // A null model or field leaves the color at 0. The stored value is compared
                    // with the color resolved from color_text_3th, not with the resource id, so
                    // the model must hold a resolved color for the unit to hide.
                    if (dataGoToSleepDataTextColor1 != null) {
                        // read Data.goToSleepDataTextColor.get()
                        dataGoToSleepDataTextColor = dataGoToSleepDataTextColor1.get();
                    }
                    // read com.obteto.interactivity.sleep.R.color.color_text_3th
                    DataGoToSleepDataTextColorPmpdbasicresColorColorText3th = getColorFromResource(whentosleepUnit, R.color.color_text_3th);
                    // read Data.goToSleepDataTextColor == com.obteto.interactivity.sleep.R.color.color_text_3th
                    dataGoToSleepDataTextColorIntColorText3th = (dataGoToSleepDataTextColor) == (DataGoToSleepDataTextColorPmpdbasicresColorColorText3th);
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataGoToSleepDataTextColorIntColorText3th) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read Data.goToSleepDataTextColor == com.obteto.interactivity.sleep.R.color.color_text_3th ? View.GONE : View.VISIBLE
                    dataGoToSleepDataTextColorPmpdbasicresColorColorText3thViewGONEViewVISIBLE = ((dataGoToSleepDataTextColorIntColorText3th) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a matches a change to the unit, a new model or a full refresh. A null model sets
            // the unit text to null.
            if ((dirtyFlags & 0x1aL) != 0
                    ) {
                    if (data != null) {
                        // read Data.goToSleepTimeUnit
                        dataGoToSleepTimeUnit1 = data.goToSleepTimeUnit;
                    }
                    updateRegistration(1, dataGoToSleepTimeUnit1);


                    if (dataGoToSleepTimeUnit1 != null) {
                        // read Data.goToSleepTimeUnit.get()
                        dataGoToSleepTimeUnit = dataGoToSleepTimeUnit1.get();
                    }
            }
            // 0x1c matches a change to the time, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0
                    ) {
                    if (data != null) {
                        // read Data.goToSleepTime
                        dataGoToSleepTime1 = data.goToSleepTime;
                    }
                    updateRegistration(2, dataGoToSleepTime1);


                    if (dataGoToSleepTime1 != null) {
                        // read Data.goToSleepTime.get()
                        dataGoToSleepTime = dataGoToSleepTime1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.whentosleepTime, dataGoToSleepTime);
        }
        // Example: when the stored color equals the resolved color_text_3th, both texts take that
        // color and the unit is GONE. Any other color leaves the unit VISIBLE, including the 0
        // from a null model, unless the resource also resolves to 0.
        if ((dirtyFlags & 0x19L) != 0) {

            this.whentosleepTime.setTextColor(dataGoToSleepDataTextColor);
            this.whentosleepUnit.setTextColor(dataGoToSleepDataTextColor);
            this.whentosleepUnit.setVisibility(dataGoToSleepDataTextColorPmpdbasicresColorColorText3thViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.whentosleepUnit, dataGoToSleepTimeUnit);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x10
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
