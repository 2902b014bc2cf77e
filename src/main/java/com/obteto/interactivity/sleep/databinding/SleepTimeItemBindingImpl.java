/*
 * Binds one sleep-time list item to a DayChildDataModel, where each of nineteen observable fields
 * sets the text, text colour, image or visibility of one or more views in the item. Listeners
 * registered through updateRegistration report changes to onFieldChange, which sets one bit per
 * field in mDirtyFlags; setData sets the data bit 0x80 and invalidateAll sets bit 19.
 * executeBindings then takes and clears those bits in one step. It re-reads and re-registers only
 * the fields whose own bit, the data bit or bit 19 is set, and then writes the fresh values to the
 * matching views. Every method that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.sleep.BR;

/**
 * Holds the dirty-bit state and the listener ids 0 to 18 for the fields of mData. Id 7 is the
 * model itself and every other id is one observable field of it.
 */
public class SleepTimeItemBindingImpl extends SleepTimeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both stay null because this layout has no included layouts and no views that are looked
        // up by id alone, so mapBindings fills its array only from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are private to this class. Containers 3, 8 and 12 are shown or hidden together
     * by allPerVisibility. Images 4, 9 and 13 take their picture and visibility from the deep,
     * shadow and wakeup fields.
     */
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root's view tree into a 15-slot array, indices 0 to 14, which the
     * private constructor unpacks by index.
     */
    public SleepTimeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SleepTimeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable ids, 0 to 18, that updateRegistration and
        // onFieldChange use. The eight TextViews are passed in the order the superclass
        // constructor takes them, so swapping two indices binds a value to the wrong view.
        super(bindingComponent, root, 19
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag reset to null. setRootTag afterwards ties this binding to
        // the root view, so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.sleepBlewHour.setTag(null);
        this.sleepBlewMin.setTag(null);
        this.sleepBlewPer.setTag(null);
        this.sleepDeepHour.setTag(null);
        this.sleepDeepMin.setTag(null);
        this.sleepDeepPer.setTag(null);
        this.sleepWakePer.setTag(null);
        this.sleepWakeTimes.setTag(null);
        setRootTag(root);
        // Sets bit 19 and requests a pass, so the first executeBindings reads every field. This
        // also replaces the all-ones starting value of mDirtyFlags with the single bit 0x80000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 19 (0x80000) is part of every mask tested in executeBindings, so this one bit
            // makes every read and write block run. Plain assignment can drop other pending bits
            // without loss because bit 19 already covers them.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the moment a change is recorded until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the layout variable data is accepted. Any other id leaves the state untouched and
        // returns false. A value of another type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // Moves listener id 7 to the new model and drops the listener on the previous one, so
        // changes to the whole model reach onChangeData. A null model only removes the old
        // listener; the next pass then leaves every view at its default value.
        updateRegistration(7, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear that data changed. requestRebind schedules the next
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration. Each case casts to the
        // type registered under that id and forwards to that field's handler. Id n always sets bit
        // 1<<n; for example id 13 (wakeUpTimes) sets 0x2000. A true result asks the library for a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDataDeepSleepPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeDataDeepSleepMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDataShadowSleepPerImg((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeDataShadowSleepPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeDataShadowSleepMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeDataShadowSleepPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeDataDeepSleepPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
            case 8:
                return onChangeDataDeepSleepHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeDataDeepSleepPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeDataDeepSleepPerImg((android.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeDataAllPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 12:
                return onChangeDataWakeupSleepPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeDataWakeUpTimes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeDataWakeupSleepPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 15:
                return onChangeDataWakeupSleepPerImg((android.databinding.ObservableInt) object, fieldId);
            case 16:
                return onChangeDataShadowSleepPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17:
                return onChangeDataShadowSleepHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeDataWakeUpTimesPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataDeepSleepPerVisibility(android.databinding.ObservableInt ObservableInt, int fieldId) {
        // Only BR._all counts, because an ObservableInt or ObservableField reports a change of its
        // single value under that id. Any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDeepSleepMin(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepPerImg(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepPerTextColor(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepMin(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepPerVisibility(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDeepSleepPerTextColor(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        // This handler watches the model itself, not a single field. A whole-model change sets the
        // data bit 0x80, which reruns every field block just as setData does, while a change
        // reported for one named property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDeepSleepHour(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDeepSleepPer(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDeepSleepPerImg(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataAllPerVisibility(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWakeupSleepPerVisibility(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWakeUpTimes(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWakeupSleepPerTextColor(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWakeupSleepPerImg(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepPer(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShadowSleepHour(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataWakeUpTimesPer(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // This is the last id, 18, so its bit 0x40000 together with the data bit and bit 19 gives
        // the mask 0xc0080 used in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under one lock keeps any change reported while the
            // views are updating. That change sets a fresh bit and leads to another pass instead
            // of being wiped by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when data or a field is null: strings stay null and ints stay 0.
        // Text is then set to null, visibility becomes View.VISIBLE (0), text colour becomes 0
        // (fully transparent), and the image calls get resource id 0.
        int dataDeepSleepPerVisibilityGET = 0;
        java.lang.String dataDeepSleepMinGET = null;
        int dataShadowSleepPerImgGET = 0;
        int dataShadowSleepPerTextColorGET = 0;
        java.lang.String dataShadowSleepMinGET = null;
        java.lang.String dataDeepSleepPerGET = null;
        android.databinding.ObservableField<java.lang.String> dataDeepSleepHour = null;
        int dataWakeupSleepPerImgGET = 0;
        int dataWakeupSleepPerTextColorGET = 0;
        int dataAllPerVisibilityGET = 0;
        android.databinding.ObservableField<java.lang.String> dataShadowSleepHour = null;
        java.lang.String dataWakeUpTimesGET = null;
        // The model reference is read once, so every block in this pass works on the same model.
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;
        java.lang.String dataWakeUpTimesPerGET = null;
        android.databinding.ObservableInt dataDeepSleepPerVisibility = null;
        java.lang.String dataDeepSleepHourGET = null;
        int dataDeepSleepPerImgGET = 0;
        android.databinding.ObservableInt dataShadowSleepPerImg = null;
        android.databinding.ObservableInt dataWakeupSleepPerVisibility = null;
        int dataDeepSleepPerTextColorGET = 0;
        java.lang.String dataShadowSleepPerGET = null;
        int dataWakeupSleepPerVisibilityGET = 0;
        android.databinding.ObservableField<java.lang.String> dataDeepSleepMin = null;
        android.databinding.ObservableField<java.lang.String> dataWakeUpTimesPer = null;
        android.databinding.ObservableInt dataDeepSleepPerImg = null;
        android.databinding.ObservableField<java.lang.String> dataWakeUpTimes = null;
        android.databinding.ObservableField<java.lang.String> dataDeepSleepPer = null;
        android.databinding.ObservableField<java.lang.String> dataShadowSleepPer = null;
        android.databinding.ObservableInt dataShadowSleepPerVisibility = null;
        int dataShadowSleepPerVisibilityGET = 0;
        android.databinding.ObservableInt dataDeepSleepPerTextColor = null;
        android.databinding.ObservableInt dataAllPerVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataShadowSleepMin = null;
        java.lang.String dataShadowSleepHourGET = null;
        android.databinding.ObservableInt dataWakeupSleepPerTextColor = null;
        android.databinding.ObservableInt dataShadowSleepPerTextColor = null;
        android.databinding.ObservableInt dataWakeupSleepPerImg = null;

        // 0xfffff covers bits 0 to 19, which are all the bits this class sets. When none is set,
        // every read and write block is skipped, because each of their masks lies inside this one.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // each observable is only read and re-registered when its own bit or the data bit is dirty
            if ((dirtyFlags & 0x80081L) != 0) {
                if (data != null) {
                    // read data.deepSleepPerVisibility
                    dataDeepSleepPerVisibility = data.deepSleepPerVisibility;
                }
                // Registration runs even when the value is null, so replacing the model or one of
                // its fields drops the listener on the old observable. Id 0 here must match case 0
                // in onFieldChange. The mask 0x80081 is bit 19, the data bit 0x80 and this field's
                // own bit 0x1.
                updateRegistration(0, dataDeepSleepPerVisibility);

                // If data or the field is null, the default of 0 set above is kept.
                if (dataDeepSleepPerVisibility != null) {
                    // read data.deepSleepPerVisibility.get()
                    dataDeepSleepPerVisibilityGET = dataDeepSleepPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x80082L) != 0) {
                if (data != null) {
                    // read data.deepSleepMin
                    dataDeepSleepMin = data.deepSleepMin;
                }
                updateRegistration(1, dataDeepSleepMin);

                if (dataDeepSleepMin != null) {
                    // read data.deepSleepMin.get()
                    dataDeepSleepMinGET = dataDeepSleepMin.get();
                }
            }
            if ((dirtyFlags & 0x80084L) != 0) {
                if (data != null) {
                    // read data.shadowSleepPerImg
                    dataShadowSleepPerImg = data.shadowSleepPerImg;
                }
                updateRegistration(2, dataShadowSleepPerImg);

                if (dataShadowSleepPerImg != null) {
                    // read data.shadowSleepPerImg.get()
                    dataShadowSleepPerImgGET = dataShadowSleepPerImg.get();
                }
            }
            if ((dirtyFlags & 0x80088L) != 0) {
                if (data != null) {
                    // read data.shadowSleepPerTextColor
                    dataShadowSleepPerTextColor = data.shadowSleepPerTextColor;
                }
                updateRegistration(3, dataShadowSleepPerTextColor);

                if (dataShadowSleepPerTextColor != null) {
                    // read data.shadowSleepPerTextColor.get()
                    dataShadowSleepPerTextColorGET = dataShadowSleepPerTextColor.get();
                }
            }
            if ((dirtyFlags & 0x80090L) != 0) {
                if (data != null) {
                    // read data.shadowSleepMin
                    dataShadowSleepMin = data.shadowSleepMin;
                }
                updateRegistration(4, dataShadowSleepMin);

                if (dataShadowSleepMin != null) {
                    // read data.shadowSleepMin.get()
                    dataShadowSleepMinGET = dataShadowSleepMin.get();
                }
            }
            if ((dirtyFlags & 0x800a0L) != 0) {
                // shadowSleepPerVisibility and shadowSleepPerImg both act on mboundView9: the
                // first sets its visibility and the second its picture.
                if (data != null) {
                    // read data.shadowSleepPerVisibility
                    dataShadowSleepPerVisibility = data.shadowSleepPerVisibility;
                }
                updateRegistration(5, dataShadowSleepPerVisibility);

                if (dataShadowSleepPerVisibility != null) {
                    // read data.shadowSleepPerVisibility.get()
                    dataShadowSleepPerVisibilityGET = dataShadowSleepPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x800c0L) != 0) {
                if (data != null) {
                    // read data.deepSleepPerTextColor
                    dataDeepSleepPerTextColor = data.deepSleepPerTextColor;
                }
                updateRegistration(6, dataDeepSleepPerTextColor);

                if (dataDeepSleepPerTextColor != null) {
                    // read data.deepSleepPerTextColor.get()
                    dataDeepSleepPerTextColorGET = dataDeepSleepPerTextColor.get();
                }
            }
            // Ids skip 7 here because id 7 is the model. deepSleepHour therefore uses id 8 and bit
            // 0x100, which gives the mask 0x80180.
            if ((dirtyFlags & 0x80180L) != 0) {
                if (data != null) {
                    // read data.deepSleepHour
                    dataDeepSleepHour = data.deepSleepHour;
                }
                updateRegistration(8, dataDeepSleepHour);

                if (dataDeepSleepHour != null) {
                    // read data.deepSleepHour.get()
                    dataDeepSleepHourGET = dataDeepSleepHour.get();
                }
            }
            if ((dirtyFlags & 0x80280L) != 0) {
                if (data != null) {
                    // read data.deepSleepPer
                    dataDeepSleepPer = data.deepSleepPer;
                }
                updateRegistration(9, dataDeepSleepPer);

                if (dataDeepSleepPer != null) {
                    // read data.deepSleepPer.get()
                    dataDeepSleepPerGET = dataDeepSleepPer.get();
                }
            }
            if ((dirtyFlags & 0x80480L) != 0) {
                if (data != null) {
                    // read data.deepSleepPerImg
                    dataDeepSleepPerImg = data.deepSleepPerImg;
                }
                updateRegistration(10, dataDeepSleepPerImg);

                if (dataDeepSleepPerImg != null) {
                    // read data.deepSleepPerImg.get()
                    dataDeepSleepPerImgGET = dataDeepSleepPerImg.get();
                }
            }
            // allPerVisibility is read once and then applied to three containers, so one change to
            // it (bit 0x800) shows or hides all three rows together.
            if ((dirtyFlags & 0x80880L) != 0) {
                if (data != null) {
                    // read data.allPerVisibility
                    dataAllPerVisibility = data.allPerVisibility;
                }
                updateRegistration(11, dataAllPerVisibility);

                if (dataAllPerVisibility != null) {
                    // read data.allPerVisibility.get()
                    dataAllPerVisibilityGET = dataAllPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x81080L) != 0) {
                if (data != null) {
                    // read data.wakeupSleepPerVisibility
                    dataWakeupSleepPerVisibility = data.wakeupSleepPerVisibility;
                }
                updateRegistration(12, dataWakeupSleepPerVisibility);

                if (dataWakeupSleepPerVisibility != null) {
                    // read data.wakeupSleepPerVisibility.get()
                    dataWakeupSleepPerVisibilityGET = dataWakeupSleepPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x82080L) != 0) {
                if (data != null) {
                    // read data.wakeUpTimes
                    dataWakeUpTimes = data.wakeUpTimes;
                }
                updateRegistration(13, dataWakeUpTimes);

                if (dataWakeUpTimes != null) {
                    // read data.wakeUpTimes.get()
                    dataWakeUpTimesGET = dataWakeUpTimes.get();
                }
            }
            if ((dirtyFlags & 0x84080L) != 0) {
                if (data != null) {
                    // read data.wakeupSleepPerTextColor
                    dataWakeupSleepPerTextColor = data.wakeupSleepPerTextColor;
                }
                updateRegistration(14, dataWakeupSleepPerTextColor);

                if (dataWakeupSleepPerTextColor != null) {
                    // read data.wakeupSleepPerTextColor.get()
                    dataWakeupSleepPerTextColorGET = dataWakeupSleepPerTextColor.get();
                }
            }
            if ((dirtyFlags & 0x88080L) != 0) {
                if (data != null) {
                    // read data.wakeupSleepPerImg
                    dataWakeupSleepPerImg = data.wakeupSleepPerImg;
                }
                updateRegistration(15, dataWakeupSleepPerImg);

                if (dataWakeupSleepPerImg != null) {
                    // read data.wakeupSleepPerImg.get()
                    dataWakeupSleepPerImgGET = dataWakeupSleepPerImg.get();
                }
            }
            if ((dirtyFlags & 0x90080L) != 0) {
                if (data != null) {
                    // read data.shadowSleepPer
                    dataShadowSleepPer = data.shadowSleepPer;
                }
                updateRegistration(16, dataShadowSleepPer);

                if (dataShadowSleepPer != null) {
                    // read data.shadowSleepPer.get()
                    dataShadowSleepPerGET = dataShadowSleepPer.get();
                }
            }
            if ((dirtyFlags & 0xa0080L) != 0) {
                if (data != null) {
                    // read data.shadowSleepHour
                    dataShadowSleepHour = data.shadowSleepHour;
                }
                updateRegistration(17, dataShadowSleepHour);

                if (dataShadowSleepHour != null) {
                    // read data.shadowSleepHour.get()
                    dataShadowSleepHourGET = dataShadowSleepHour.get();
                }
            }
            // This is the last read block: 0x40000 | 0x80 | 0x80000 = 0xc0080.
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (data != null) {
                    // read data.wakeUpTimesPer
                    dataWakeUpTimesPer = data.wakeUpTimesPer;
                }
                updateRegistration(18, dataWakeUpTimesPer);

                if (dataWakeUpTimesPer != null) {
                    // read data.wakeUpTimesPer.get()
                    dataWakeUpTimesPerGET = dataWakeUpTimesPer.get();
                }
            }
        }
        // Each write reuses the mask of the block that read its value, so a view is touched only
        // when its value may have changed. For example, a change to wakeupSleepPerImg alone sets
        // 0x8000, which matches only 0x88080. That change then updates the mboundView13 image and
        // nothing else.
        if ((dirtyFlags & 0x80880L) != 0) {
            this.mboundView12.setVisibility(dataAllPerVisibilityGET);
            this.mboundView3.setVisibility(dataAllPerVisibilityGET);
            this.mboundView8.setVisibility(dataAllPerVisibilityGET);
        }
        if ((dirtyFlags & 0x88080L) != 0) {
            // Receives the int read from wakeupSleepPerImg; with no model this is 0.
            com.obteto.basicres.util.ImageUtils.setImageViewResource(this.mboundView13, dataWakeupSleepPerImgGET);
        }
        if ((dirtyFlags & 0x81080L) != 0) {
            // The model's int goes to setVisibility unchanged, so it is expected to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView13.setVisibility(dataWakeupSleepPerVisibilityGET);
        }
        if ((dirtyFlags & 0x80480L) != 0) {
            com.obteto.basicres.util.ImageUtils.setImageViewResource(this.mboundView4, dataDeepSleepPerImgGET);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            this.mboundView4.setVisibility(dataDeepSleepPerVisibilityGET);
        }
        if ((dirtyFlags & 0x80084L) != 0) {
            com.obteto.basicres.util.ImageUtils.setImageViewResource(this.mboundView9, dataShadowSleepPerImgGET);
        }
        if ((dirtyFlags & 0x800a0L) != 0) {
            this.mboundView9.setVisibility(dataShadowSleepPerVisibilityGET);
        }
        if ((dirtyFlags & 0xa0080L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so rebinding for unrelated bits does not reset it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepBlewHour, dataShadowSleepHourGET);
        }
        if ((dirtyFlags & 0x80090L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepBlewMin, dataShadowSleepMinGET);
        }
        if ((dirtyFlags & 0x90080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepBlewPer, dataShadowSleepPerGET);
        }
        if ((dirtyFlags & 0x80088L) != 0) {
            // The colour int goes to setTextColor as an ARGB value. When the field is unset it is
            // 0, which gives transparent text.
            this.sleepBlewPer.setTextColor(dataShadowSleepPerTextColorGET);
        }
        if ((dirtyFlags & 0x80180L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepDeepHour, dataDeepSleepHourGET);
        }
        if ((dirtyFlags & 0x80082L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepDeepMin, dataDeepSleepMinGET);
        }
        if ((dirtyFlags & 0x80280L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepDeepPer, dataDeepSleepPerGET);
        }
        if ((dirtyFlags & 0x800c0L) != 0) {
            this.sleepDeepPer.setTextColor(dataDeepSleepPerTextColorGET);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // sleepWakePer takes its text from wakeUpTimesPer but its colour from
            // wakeupSleepPerTextColor. These two fields have separate bits, 0x40000 and 0x4000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepWakePer, dataWakeUpTimesPerGET);
        }
        if ((dirtyFlags & 0x84080L) != 0) {
            this.sleepWakePer.setTextColor(dataWakeupSleepPerTextColorGET);
        }
        if ((dirtyFlags & 0x82080L) != 0) {
            // wakeUpTimes feeds only this one view in the item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepWakeTimes, dataWakeUpTimesGET);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
