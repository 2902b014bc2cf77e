/*
 * Keeps one row of sleep statistics on screen in step with a DayChildDataModel, using text and
 * colour strings, images and visibility values that the model holds in ObservableField and
 * ObservableInt fields. setData and each observed field mark bits in the shared mDirtyFlags word,
 * and requestRebind schedules executeBindings. That method takes and clears the flags, reads only
 * the model fields whose bits are set, and writes them to the matching views. Each of the 21
 * observable slots has its own bit, so a change to one field refreshes only the views that depend
 * on it.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obteto.basicres.util.ImageUtils;
import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.model.DayChildDataModel;

public class SleepTimeWeekItemBindingImpl extends SleepTimeWeekItemBinding {

    /**
     * Both are null, so this row has no included layouts and no views found by id alone;
     * mapBindings finds every bound view through its layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit n (1L << n) marks observable slot n dirty for n from 0 to 20, bit 5 (0x20) is the
     * DataModel itself, and bit 21 (0x200000) means refresh everything. The initial -1 marks every
     * bit dirty until the constructor's invalidateAll call replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layouts and images in this group have no named field in the parent binding, so this
     * class holds them itself. The three LinearLayouts share one visibility value, and each
     * ImageView gets its own image and visibility.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView14;
    private final ImageView mboundView15;
    private final LinearLayout mboundView3;
    private final ImageView mboundView4;
    private final LinearLayout mboundView8;
    private final ImageView mboundView9;

    public SleepTimeWeekItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array, indices 0 to 16, with the tagged views under root;
        // the private constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SleepTimeWeekItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots, 0 to 20, that updateRegistration and onFieldChange
        // use below.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the view is captured leaves the view's tag free for other code;
        // the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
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
        this.sleepTotalHour.setTag(null);
        this.sleepTotalMin.setTag(null);
        this.sleepTotaltime.setTag(null);
        this.sleepWakePer.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Schedules the first pass so the views get filled even before any data is set; with no
        // model yet, that pass writes null text and zero ints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh-everything bit is set, because every mask in executeBindings
                // includes 0x200000, so this one bit makes every read and every view write run.
                mDirtyFlags = 0x200000L;
        }
        // Defers the work: executeBindings runs later, so several calls before it collapse into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are checked, so any pending bit in this row is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout declares one variable, data. Any other id is left alone and reported as not
        // set by returning false.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // Slot 5 watches the model object itself. Re-registering drops the listener on the
        // previous model, so an old model's changes no longer reach this row.
        updateRegistration(5, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 appears in every per-field mask, so a new model refreshes every view, and
            // executeBindings also re-registers every field slot against the new model.
            mDirtyFlags |= 0x20L;
        }
        // Lets anyone observing this binding hear that data changed.
        notifyPropertyChanged(BR.data);
        // The rebind is queued after the flag is set, so the pass that runs sees the new bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataShadowSleepPerImg((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataTotalSleepLengthPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataShadowSleepMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataSomeDayTotalSleepTimeMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataShadowSleepPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
            case 6 :
                return onChangeDataDeepSleepHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataDeepSleepPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataDeepSleepPerImg((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeDataSomeDayIsMuch((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataAllPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeDataTotalSleepLengthPerImg((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeDataDeepSleepPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeDataDeepSleepMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDataShadowSleepPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeDataTotalSleepLengthPerVisibility((android.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeDataDeepSleepPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeDataTotalSleepLengthPerTextColor((android.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeDataShadowSleepPer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDataShadowSleepHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDataSomeDayTotalSleepTimeHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty, so no rebind is asked for.
        return false;
    }
    /**
     * Each handler sets exactly bit 1L << slot, here slot 0, and only for a BR._all notice. For
     * example, a set() on shadowSleepPerImg sets 0x1, which matches mask 0x200021 in
     * executeBindings and reloads image view mboundView9.
     */
    private boolean onChangeDataShadowSleepPerImg(android.databinding.ObservableInt Data, int fieldId) {
        // The plain observables in this row are matched only on BR._all. Any other fieldId returns
        // false and leaves the flags untouched, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepLengthPer(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShadowSleepMin(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSomeDayTotalSleepTimeMin(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShadowSleepPerVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, only an all-properties notice sets 0x20 and refreshes the row. A
     * notice naming one property id returns false; per-field refreshes instead come from the field
     * slots 0 to 4 and 6 to 20.
     */
    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepHour(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepPer(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepPerImg(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSomeDayIsMuch(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAllPerVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepLengthPerImg(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepPerVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepMin(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShadowSleepPerTextColor(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepLengthPerVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeepSleepPerTextColor(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepLengthPerTextColor(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShadowSleepPer(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShadowSleepHour(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is the highest, so bit 0x100000 is the top per-field bit, just below the 0x200000
     * refresh-everything bit.
     */
    private boolean onChangeDataSomeDayTotalSleepTimeHour(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock. A change that arrives during this pass sets a new
        // bit and causes another pass instead of being lost or wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setData during the pass cannot switch models halfway through. If this is
        // null, every value below keeps its default.
        DayChildDataModel data = mData;
        // These defaults are what the views get when the model or a field is null: null text and 0
        // for colours, images and visibility. Visibility 0 equals View.VISIBLE, so absent data
        // shows the parts rather than hiding them.
        int dataShadowSleepPerImgGet = 0;
        java.lang.String dataTotalSleepLengthPerGet = null;
        java.lang.String dataShadowSleepMinGet = null;
        java.lang.String dataSomeDayTotalSleepTimeMinGet = null;
        int dataShadowSleepPerVisibilityGet = 0;
        java.lang.String dataDeepSleepHourGet = null;
        java.lang.String dataDeepSleepPerGet = null;
        int dataDeepSleepPerImgGet = 0;
        java.lang.String dataSomeDayIsMuchGet = null;
        int dataAllPerVisibilityGet = 0;
        int dataTotalSleepLengthPerImgGet = 0;
        int dataDeepSleepPerVisibilityGet = 0;
        java.lang.String dataDeepSleepMinGet = null;
        int dataShadowSleepPerTextColorGet = 0;
        int dataTotalSleepLengthPerVisibilityGet = 0;
        int dataDeepSleepPerTextColorGet = 0;
        int dataTotalSleepLengthPerTextColorGet = 0;
        java.lang.String dataShadowSleepPerGet = null;
        java.lang.String dataShadowSleepHourGet = null;
        java.lang.String dataSomeDayTotalSleepTimeHourGet = null;

        // 0x3fffff covers bits 0 through 21, so the read phase is skipped entirely when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each mask is the refresh-everything bit, plus the model bit 0x20, plus the field's
            // own bit. Here 0x200000 | 0x20 | 0x1 = 0x200021, so a new model, a full refresh, or a
            // change to slot 0 all reload this value.
            if ((dirtyFlags & 0x200021L) != 0) {
                ObservableInt dataShadowSleepPerImg = null;
                if (data != null) {
                    // read data.shadowSleepPerImg
                    dataShadowSleepPerImg = data.shadowSleepPerImg;
                }
                // Re-pointing slot 0 at whatever object the model holds now means that if the
                // field object was replaced, its later set() calls still arrive as slot 0.
                updateRegistration(0, dataShadowSleepPerImg);
                // A model whose field is null leaves the default 0 in place.
                if (dataShadowSleepPerImg != null) {
                    dataShadowSleepPerImgGet = dataShadowSleepPerImg.get();
                }
            }
            if ((dirtyFlags & 0x200022L) != 0) {
                ObservableField<java.lang.String> dataTotalSleepLengthPer = null;
                if (data != null) {
                    // read data.totalSleepLengthPer
                    dataTotalSleepLengthPer = data.totalSleepLengthPer;
                }
                updateRegistration(1, dataTotalSleepLengthPer);
                if (dataTotalSleepLengthPer != null) {
                    dataTotalSleepLengthPerGet = dataTotalSleepLengthPer.get();
                }
            }
            if ((dirtyFlags & 0x200024L) != 0) {
                ObservableField<java.lang.String> dataShadowSleepMin = null;
                if (data != null) {
                    // read data.shadowSleepMin
                    dataShadowSleepMin = data.shadowSleepMin;
                }
                updateRegistration(2, dataShadowSleepMin);
                if (dataShadowSleepMin != null) {
                    dataShadowSleepMinGet = dataShadowSleepMin.get();
                }
            }
            if ((dirtyFlags & 0x200028L) != 0) {
                ObservableField<java.lang.String> dataSomeDayTotalSleepTimeMin = null;
                if (data != null) {
                    // read data.someDayTotalSleepTimeMin
                    dataSomeDayTotalSleepTimeMin = data.someDayTotalSleepTimeMin;
                }
                updateRegistration(3, dataSomeDayTotalSleepTimeMin);
                if (dataSomeDayTotalSleepTimeMin != null) {
                    dataSomeDayTotalSleepTimeMinGet = dataSomeDayTotalSleepTimeMin.get();
                }
            }
            if ((dirtyFlags & 0x200030L) != 0) {
                ObservableInt dataShadowSleepPerVisibility = null;
                if (data != null) {
                    // read data.shadowSleepPerVisibility
                    dataShadowSleepPerVisibility = data.shadowSleepPerVisibility;
                }
                updateRegistration(4, dataShadowSleepPerVisibility);
                if (dataShadowSleepPerVisibility != null) {
                    dataShadowSleepPerVisibilityGet = dataShadowSleepPerVisibility.get();
                }
            }
            // Slot 6 gives bit 0x40, and 0x200000 | 0x40 | 0x20 = 0x200060. A set() on
            // deepSleepHour therefore reloads only this value and, further down, only the
            // sleepDeepHour text.
            if ((dirtyFlags & 0x200060L) != 0) {
                ObservableField<java.lang.String> dataDeepSleepHour = null;
                if (data != null) {
                    // read data.deepSleepHour
                    dataDeepSleepHour = data.deepSleepHour;
                }
                updateRegistration(6, dataDeepSleepHour);
                if (dataDeepSleepHour != null) {
                    dataDeepSleepHourGet = dataDeepSleepHour.get();
                }
            }
            // Slot 7 bit 0x80 plus 0x200020 gives 0x2000a0; the hex digit a is 0x80 | 0x20
            // combined.
            if ((dirtyFlags & 0x2000a0L) != 0) {
                ObservableField<java.lang.String> dataDeepSleepPer = null;
                if (data != null) {
                    // read data.deepSleepPer
                    dataDeepSleepPer = data.deepSleepPer;
                }
                updateRegistration(7, dataDeepSleepPer);
                if (dataDeepSleepPer != null) {
                    dataDeepSleepPerGet = dataDeepSleepPer.get();
                }
            }
            if ((dirtyFlags & 0x200120L) != 0) {
                ObservableInt dataDeepSleepPerImg = null;
                if (data != null) {
                    // read data.deepSleepPerImg
                    dataDeepSleepPerImg = data.deepSleepPerImg;
                }
                updateRegistration(8, dataDeepSleepPerImg);
                if (dataDeepSleepPerImg != null) {
                    dataDeepSleepPerImgGet = dataDeepSleepPerImg.get();
                }
            }
            if ((dirtyFlags & 0x200220L) != 0) {
                ObservableField<java.lang.String> dataSomeDayIsMuch = null;
                if (data != null) {
                    // read data.someDayIsMuch
                    dataSomeDayIsMuch = data.someDayIsMuch;
                }
                updateRegistration(9, dataSomeDayIsMuch);
                if (dataSomeDayIsMuch != null) {
                    dataSomeDayIsMuchGet = dataSomeDayIsMuch.get();
                }
            }
            // One value, allPerVisibility in slot 10, drives three layouts at once in the write
            // phase below.
            if ((dirtyFlags & 0x200420L) != 0) {
                ObservableInt dataAllPerVisibility = null;
                if (data != null) {
                    // read data.allPerVisibility
                    dataAllPerVisibility = data.allPerVisibility;
                }
                updateRegistration(10, dataAllPerVisibility);
                if (dataAllPerVisibility != null) {
                    dataAllPerVisibilityGet = dataAllPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x200820L) != 0) {
                ObservableInt dataTotalSleepLengthPerImg = null;
                if (data != null) {
                    // read data.totalSleepLengthPerImg
                    dataTotalSleepLengthPerImg = data.totalSleepLengthPerImg;
                }
                updateRegistration(11, dataTotalSleepLengthPerImg);
                if (dataTotalSleepLengthPerImg != null) {
                    dataTotalSleepLengthPerImgGet = dataTotalSleepLengthPerImg.get();
                }
            }
            if ((dirtyFlags & 0x201020L) != 0) {
                ObservableInt dataDeepSleepPerVisibility = null;
                if (data != null) {
                    // read data.deepSleepPerVisibility
                    dataDeepSleepPerVisibility = data.deepSleepPerVisibility;
                }
                updateRegistration(12, dataDeepSleepPerVisibility);
                if (dataDeepSleepPerVisibility != null) {
                    dataDeepSleepPerVisibilityGet = dataDeepSleepPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x202020L) != 0) {
                ObservableField<java.lang.String> dataDeepSleepMin = null;
                if (data != null) {
                    // read data.deepSleepMin
                    dataDeepSleepMin = data.deepSleepMin;
                }
                updateRegistration(13, dataDeepSleepMin);
                if (dataDeepSleepMin != null) {
                    dataDeepSleepMinGet = dataDeepSleepMin.get();
                }
            }
            if ((dirtyFlags & 0x204020L) != 0) {
                ObservableInt dataShadowSleepPerTextColor = null;
                if (data != null) {
                    // read data.shadowSleepPerTextColor
                    dataShadowSleepPerTextColor = data.shadowSleepPerTextColor;
                }
                updateRegistration(14, dataShadowSleepPerTextColor);
                if (dataShadowSleepPerTextColor != null) {
                    dataShadowSleepPerTextColorGet = dataShadowSleepPerTextColor.get();
                }
            }
            if ((dirtyFlags & 0x208020L) != 0) {
                ObservableInt dataTotalSleepLengthPerVisibility = null;
                if (data != null) {
                    // read data.totalSleepLengthPerVisibility
                    dataTotalSleepLengthPerVisibility = data.totalSleepLengthPerVisibility;
                }
                updateRegistration(15, dataTotalSleepLengthPerVisibility);
                if (dataTotalSleepLengthPerVisibility != null) {
                    dataTotalSleepLengthPerVisibilityGet = dataTotalSleepLengthPerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x210020L) != 0) {
                ObservableInt dataDeepSleepPerTextColor = null;
                if (data != null) {
                    // read data.deepSleepPerTextColor
                    dataDeepSleepPerTextColor = data.deepSleepPerTextColor;
                }
                updateRegistration(16, dataDeepSleepPerTextColor);
                if (dataDeepSleepPerTextColor != null) {
                    dataDeepSleepPerTextColorGet = dataDeepSleepPerTextColor.get();
                }
            }
            if ((dirtyFlags & 0x220020L) != 0) {
                ObservableInt dataTotalSleepLengthPerTextColor = null;
                if (data != null) {
                    // read data.totalSleepLengthPerTextColor
                    dataTotalSleepLengthPerTextColor = data.totalSleepLengthPerTextColor;
                }
                updateRegistration(17, dataTotalSleepLengthPerTextColor);
                if (dataTotalSleepLengthPerTextColor != null) {
                    dataTotalSleepLengthPerTextColorGet = dataTotalSleepLengthPerTextColor.get();
                }
            }
            if ((dirtyFlags & 0x240020L) != 0) {
                ObservableField<java.lang.String> dataShadowSleepPer = null;
                if (data != null) {
                    // read data.shadowSleepPer
                    dataShadowSleepPer = data.shadowSleepPer;
                }
                updateRegistration(18, dataShadowSleepPer);
                if (dataShadowSleepPer != null) {
                    dataShadowSleepPerGet = dataShadowSleepPer.get();
                }
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                ObservableField<java.lang.String> dataShadowSleepHour = null;
                if (data != null) {
                    // read data.shadowSleepHour
                    dataShadowSleepHour = data.shadowSleepHour;
                }
                updateRegistration(19, dataShadowSleepHour);
                if (dataShadowSleepHour != null) {
                    dataShadowSleepHourGet = dataShadowSleepHour.get();
                }
            }
            // Slot 20 bit 0x100000 plus 0x200020 gives 0x300020, the last per-field mask.
            if ((dirtyFlags & 0x300020L) != 0) {
                ObservableField<java.lang.String> dataSomeDayTotalSleepTimeHour = null;
                if (data != null) {
                    // read data.someDayTotalSleepTimeHour
                    dataSomeDayTotalSleepTimeHour = data.someDayTotalSleepTimeHour;
                }
                updateRegistration(20, dataSomeDayTotalSleepTimeHour);
                if (dataSomeDayTotalSleepTimeHour != null) {
                    dataSomeDayTotalSleepTimeHourGet = dataSomeDayTotalSleepTimeHour.get();
                }
            }
        }
        // The write phase repeats the read masks exactly. Changing a slot number means changing
        // its bit in the handler, its read mask, and its write mask together, or a view will show
        // stale values.
        if ((dirtyFlags & 0x200420L) != 0) {
            // mboundView14, mboundView3 and mboundView8 always get the same visibility value, so
            // the three groups are shown or hidden together.
            this.mboundView14.setVisibility(dataAllPerVisibilityGet);
            this.mboundView3.setVisibility(dataAllPerVisibilityGet);
            this.mboundView8.setVisibility(dataAllPerVisibilityGet);
        }
        if ((dirtyFlags & 0x200820L) != 0) {
            // Takes an int from the model as the image value; with no model or field, 0 is passed
            // on as it is.
            ImageUtils.setImageViewResource(this.mboundView15, dataTotalSleepLengthPerImgGet);
        }
        // Image and visibility for mboundView15 have separate bits, slots 11 and 15, so one can
        // change without resetting the other.
        if ((dirtyFlags & 0x208020L) != 0) {
            this.mboundView15.setVisibility(dataTotalSleepLengthPerVisibilityGet);
        }
        if ((dirtyFlags & 0x200120L) != 0) {
            // mboundView4 takes its image from deepSleepPerImg (slot 8) and its visibility from
            // deepSleepPerVisibility (slot 12).
            ImageUtils.setImageViewResource(this.mboundView4, dataDeepSleepPerImgGet);
        }
        if ((dirtyFlags & 0x201020L) != 0) {
            this.mboundView4.setVisibility(dataDeepSleepPerVisibilityGet);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            // mboundView9 takes its image from shadowSleepPerImg (slot 0) and its visibility from
            // shadowSleepPerVisibility (slot 4).
            ImageUtils.setImageViewResource(this.mboundView9, dataShadowSleepPerImgGet);
        }
        if ((dirtyFlags & 0x200030L) != 0) {
            this.mboundView9.setVisibility(dataShadowSleepPerVisibilityGet);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            // The sleepBlew views take their text from the model's shadowSleep fields: hour from
            // slot 19, minute from slot 2, and per from slot 18.
            TextViewBindingAdapter.setText(this.sleepBlewHour, dataShadowSleepHourGet);
        }
        if ((dirtyFlags & 0x200024L) != 0) {
            TextViewBindingAdapter.setText(this.sleepBlewMin, dataShadowSleepMinGet);
        }
        if ((dirtyFlags & 0x240020L) != 0) {
            TextViewBindingAdapter.setText(this.sleepBlewPer, dataShadowSleepPerGet);
        }
        if ((dirtyFlags & 0x204020L) != 0) {
            // The text colour has its own slot (14), separate from the text in slot 18, so the
            // colour can change without resetting the text. With no model it is 0, which as an
            // ARGB colour is fully transparent.
            this.sleepBlewPer.setTextColor(dataShadowSleepPerTextColorGet);
        }
        if ((dirtyFlags & 0x200060L) != 0) {
            // The sleepDeep views take their text from the model's deepSleep fields: hour from
            // slot 6, minute from slot 13, and per from slot 7. The per text's colour comes from
            // slot 16.
            TextViewBindingAdapter.setText(this.sleepDeepHour, dataDeepSleepHourGet);
        }
        if ((dirtyFlags & 0x202020L) != 0) {
            TextViewBindingAdapter.setText(this.sleepDeepMin, dataDeepSleepMinGet);
        }
        if ((dirtyFlags & 0x2000a0L) != 0) {
            TextViewBindingAdapter.setText(this.sleepDeepPer, dataDeepSleepPerGet);
        }
        if ((dirtyFlags & 0x210020L) != 0) {
            this.sleepDeepPer.setTextColor(dataDeepSleepPerTextColorGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            // The total hour and minute texts come from the someDayTotalSleepTime fields, slots 20
            // and 3.
            TextViewBindingAdapter.setText(this.sleepTotalHour, dataSomeDayTotalSleepTimeHourGet);
        }
        if ((dirtyFlags & 0x200028L) != 0) {
            TextViewBindingAdapter.setText(this.sleepTotalMin, dataSomeDayTotalSleepTimeMinGet);
        }
        if ((dirtyFlags & 0x200220L) != 0) {
            // sleepTotaltime takes its text from someDayIsMuch (slot 9), not from the total-time
            // fields used just above.
            TextViewBindingAdapter.setText(this.sleepTotaltime, dataSomeDayIsMuchGet);
        }
        if ((dirtyFlags & 0x200022L) != 0) {
            // sleepWakePer takes its text from totalSleepLengthPer (slot 1) and, below, its colour
            // from totalSleepLengthPerTextColor (slot 17). Both pair with the mboundView15 image,
            // which uses the other totalSleepLength slots.
            TextViewBindingAdapter.setText(this.sleepWakePer, dataTotalSleepLengthPerGet);
        }
        if ((dirtyFlags & 0x220020L) != 0) {
            this.sleepWakePer.setTextColor(dataTotalSleepLengthPerTextColorGet);
        }
    }
}
