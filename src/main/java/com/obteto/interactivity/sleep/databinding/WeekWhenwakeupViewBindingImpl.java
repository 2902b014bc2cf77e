/*
 * Keeps a wake-up-time row in step with a DayChildDataModel. The model's goToWakeUpTime and
 * wakeUpTimeUnit texts go to whentosleepTime and whentosleepUnit, and goToWakeUpDataTextColor
 * tints both texts and decides whether the unit shows. setData or setVariable registers the model,
 * and change callbacks arrive in onFieldChange, which sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits so it updates only the affected views,
 * and every access to mDirtyFlags happens under the instance lock.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;

public class WeekWhenwakeupViewBindingImpl extends WeekWhenwakeupViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding tag; the value is their slot in the array that
        // mapBindings fills, so slots 3 to 5 hold the title, the line graph and the sleep_time
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_item_title, 3);
        sViewsWithIds.put(R.id.sleep_pmpdlinegraphview, 4);
        sViewsWithIds.put(R.id.sleep_time, 5);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x10,
     * the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public WeekWhenwakeupViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root LinearLayout, slots 1 and 2 are the two text views this
        // class writes, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeekWhenwakeupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (PmpdLinegraphView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // views
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.whentosleepTime.setTag(null);
        this.whentosleepUnit.setTag(null);
        setRootTag(root);
        // The first rebind then refreshes every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because each of the masks 0x19, 0x1a and 0x1c in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and changes nothing. A value that
        // is not a DayChildDataModel fails the cast, while null is passed on to setData.
        if (BR.data == variableId) {
            setData((DayChildDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(DayChildDataModel Data) {
        // Registering first moves the change listener in slot 3 from the old model to the new one;
        // a null model just unregisters. Bit 0x8 is in all three masks, so every field of the new
        // model is reread.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 unit, 1 colour, 2 time, 3 model.
        // Returning true marks the binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeDataWakeUpTimeUnit((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataGoToWakeUpDataTextColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeDataGoToWakeUpTime((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeData((DayChildDataModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataWakeUpTimeUnit(ObservableField<String> DataWakeUpTimeUnit, int fieldId) {
        // Only whole-object notifications (BR._all) mark a view dirty; a change reported under any
        // other property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataGoToWakeUpDataTextColor(ObservableInt DataGoToWakeUpDataTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataGoToWakeUpTime(ObservableField<String> DataGoToWakeUpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(DayChildDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataWakeUpTimeUnitGet = null;
        int dataGoToWakeUpDataTextColorGet = 0;
        boolean dataGoToWakeUpDataTextColorEqualsGetColorFromResourceWhentosleepUnitColorColorText3th = false;
        String dataGoToWakeUpTimeGet = null;
        ObservableField<String> dataWakeUpTimeUnit = null;
        ObservableInt dataGoToWakeUpDataTextColor = null;
        DayChildDataModel Data = mData;
        ObservableField<String> dataGoToWakeUpTime = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means unit, model or full refresh. Example: goToWakeUpTime.set("07:30") sets
            // only 0x4, so this block and the colour block are skipped, and only the time block
            // runs and sets the text to 07:30.
            if ((dirtyFlags & 0x19L) != 0) {
                if (Data != null) {
                    // read data.wakeUpTimeUnit
                    dataWakeUpTimeUnit = Data.wakeUpTimeUnit;
                }
                // Re-registering on each pass keeps slot 0 on the current model's field; with a
                // null model the slot is unregistered and the text stays null.
                updateRegistration(0, dataWakeUpTimeUnit);

                if (dataWakeUpTimeUnit != null) {
                    // read data.wakeUpTimeUnit.get()
                    dataWakeUpTimeUnitGet = dataWakeUpTimeUnit.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Data != null) {
                    // read data.goToWakeUpDataTextColor
                    dataGoToWakeUpDataTextColor = Data.goToWakeUpDataTextColor;
                }
                updateRegistration(1, dataGoToWakeUpDataTextColor);

                // With a null model or field the colour stays 0, and that 0 is both applied to the
                // texts and compared below.
                if (dataGoToWakeUpDataTextColor != null) {
                    // read data.goToWakeUpDataTextColor.get()
                    dataGoToWakeUpDataTextColorGet = dataGoToWakeUpDataTextColor.get();
                }

                // the unit is hidden while the time shows the default color
                dataGoToWakeUpDataTextColorEqualsGetColorFromResourceWhentosleepUnitColorColorText3th = dataGoToWakeUpDataTextColorGet == getColorFromResource(whentosleepUnit, R.color.color_text_3th);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (dataGoToWakeUpDataTextColorEqualsGetColorFromResourceWhentosleepUnitColorColorText3th) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Data != null) {
                    // read data.goToWakeUpTime
                    dataGoToWakeUpTime = Data.goToWakeUpTime;
                }
                updateRegistration(2, dataGoToWakeUpTime);

                if (dataGoToWakeUpTime != null) {
                    // read data.goToWakeUpTime.get()
                    dataGoToWakeUpTimeGet = dataGoToWakeUpTime.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.whentosleepTime, dataGoToWakeUpTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.whentosleepTime.setTextColor(dataGoToWakeUpDataTextColorGet);
            this.whentosleepUnit.setTextColor(dataGoToWakeUpDataTextColorGet);
            // The model's constructor sets this colour from the same color_text_3th resource, so a
            // fresh model shows 00:00 with the am unit hidden until a different colour is set.
            this.whentosleepUnit.setVisibility(((dataGoToWakeUpDataTextColorEqualsGetColorFromResourceWhentosleepUnitColorColorText3th) ? (View.GONE) : (View.VISIBLE)));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.whentosleepUnit, dataWakeUpTimeUnitGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.wakeUpTimeUnit
        flag 1 (0x2L): data.goToWakeUpDataTextColor
        flag 2 (0x4L): data.goToWakeUpTime
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): data.goToWakeUpDataTextColor differs from color_text_3th
        flag 6 (0x40L): data.goToWakeUpDataTextColor equals color_text_3th
    flag mapping end*/
}
