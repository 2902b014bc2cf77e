/*
 * Shows or hides the four sections of the system-settings screen (language, metric/imperial,
 * temperature, time) from four ObservableBoolean fields of the view model. Change callbacks and
 * setModel OR bits into mDirtyFlags under this object's lock and request a rebind. executeBindings
 * then recomputes only the sections whose bits are set. Bit 0x1 marks the model; 0x2, 0x4, 0x8 and
 * 0x10 mark the time, temperature, metric/imperial and language observables; 0x20 marks a full
 * invalidation. Each section's mask combines its own bit with 0x1 and 0x20. For example, a time
 * event sets 0x2, passes only the 0x23 mask, and refreshes only timeLayout.
 */
package com.obteto.interactivity.device.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentSystemSettingBindingImpl extends FragmentSystemSettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view IDs to slots 5 to 13; slots 0 to 4 hold the root scroll view and the four
        // section layouts, which this table does not list.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.chinese_iv, 6);
        sViewsWithIds.put(R.id.english_iv, 7);
        sViewsWithIds.put(R.id.metric_iv, 8);
        sViewsWithIds.put(R.id.imperial_iv, 9);
        sViewsWithIds.put(R.id.celsius_iv, 10);
        sViewsWithIds.put(R.id.fahrenheit_iv, 11);
        sViewsWithIds.put(R.id.time_24_unit_iv, 12);
        sViewsWithIds.put(R.id.time_12_unit_iv, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout timeLayout;
    @NonNull
    private final android.widget.LinearLayout tempLayout;
    @NonNull
    private final android.widget.LinearLayout metricImperialLayout;
    @NonNull
    private final android.widget.LinearLayout languageLayout;

    public FragmentSystemSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13, the highest index used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 for the model, then 1 to 4 for mWatchTime, mWatchTemp,
        // mWatchMetricImperial and mWatchLanguage, as used in onFieldChange. The casts below
        // follow the base constructor's parameter order, not the slot order: celsius first, from
        // slot 10.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.obteto.basicres.view.PMPDBar) bindings[5]
            );
        // Slots 0 to 4 are the root and the section containers; their tags are cleared once they
        // are mapped.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.languageLayout = (android.widget.LinearLayout) bindings[1];
        this.languageLayout.setTag(null);
        this.metricImperialLayout = (android.widget.LinearLayout) bindings[2];
        this.metricImperialLayout.setTag(null);
        this.tempLayout = (android.widget.LinearLayout) bindings[3];
        this.tempLayout.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[4];
        this.timeLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 so the first bind passes all four masks and every section gets a
        // visibility. With no model set, each flag reads false and all four sections start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every section mask, so this single bit forces a full recompute.
                mDirtyFlags = 0x20L;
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
        // Only BR.model is accepted; any other id returns false without storing anything.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.systemsetting.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.device.systemsetting.SystemSettingViewModel Model) {
        // Moves the slot 0 listener to the new model; a null model leaves that slot with nothing
        // registered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in all four masks, so a new model refreshes every section.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects which dirty bit the matching handler sets; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.device.systemsetting.SystemSettingViewModel) object, fieldId);
            case 1 :
                return onChangeModelMWatchTime((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelMWatchTemp((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMWatchMetricImperial((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMWatchLanguage((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.device.systemsetting.SystemSettingViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchTime(android.databinding.ObservableBoolean ModelMWatchTime, int fieldId) {
        // Only a BR._all notification marks the time flag dirty; other field ids return false. The
        // three handlers below follow the same rule with bits 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchTemp(android.databinding.ObservableBoolean ModelMWatchTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchMetricImperial(android.databinding.ObservableBoolean ModelMWatchMetricImperial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchLanguage(android.databinding.ObservableBoolean ModelMWatchLanguage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives mid-bind is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mWatchTimeGet = false;
        int mWatchTimeGetViewVISIBLEViewGONE = 0;
        com.obteto.interactivity.device.systemsetting.SystemSettingViewModel model = mModel;
        int mWatchTempGetViewVISIBLEViewGONE = 0;
        boolean mWatchMetricImperialGet = false;
        android.databinding.ObservableBoolean modelMWatchTemp = null;
        android.databinding.ObservableBoolean modelMWatchLanguage = null;
        android.databinding.ObservableBoolean modelMWatchMetricImperial = null;
        int mWatchMetricImperialGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelMWatchTime = null;
        boolean mWatchLanguageGet = false;
        boolean mWatchTempGet = false;
        int mWatchLanguageGetViewVISIBLEViewGONE = 0;

        // 0x23 is the model, time and invalidation bits together.
        if ((dirtyFlags & 0x23L) != 0) {


                if (model != null) {
                    // read model.mWatchTime
                    modelMWatchTime = model.mWatchTime;
                }
                // Registers slot 1 again on each pass, so the listener follows mWatchTime if the
                // model changes; null unregisters it.
                updateRegistration(1, modelMWatchTime);


                if (modelMWatchTime != null) {
                    // read model.mWatchTime.get()
                    mWatchTimeGet = modelMWatchTime.get();
                }
            // 0x80 or 0x40 records the branch taken, in the local copy only. The other sections
            // use 0x2000/0x1000, 0x200/0x100 and 0x800/0x400 the same way.
            if((dirtyFlags & 0x23L) != 0) {
                if(mWatchTimeGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read mWatchTime.get() ? View.VISIBLE : View.GONE
                mWatchTimeGetViewVISIBLEViewGONE = ((mWatchTimeGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x25 is the model, temperature and invalidation bits; the body mirrors the time block
        // with slot 2.
        if ((dirtyFlags & 0x25L) != 0) {


                if (model != null) {
                    // read model.mWatchTemp
                    modelMWatchTemp = model.mWatchTemp;
                }
                updateRegistration(2, modelMWatchTemp);


                if (modelMWatchTemp != null) {
                    // read model.mWatchTemp.get()
                    mWatchTempGet = modelMWatchTemp.get();
                }
            if((dirtyFlags & 0x25L) != 0) {
                if(mWatchTempGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read mWatchTemp.get() ? View.VISIBLE : View.GONE
                mWatchTempGetViewVISIBLEViewGONE = ((mWatchTempGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x29 is the model, metric/imperial and invalidation bits; it uses slot 3.
        if ((dirtyFlags & 0x29L) != 0) {


                if (model != null) {
                    // read model.mWatchMetricImperial
                    modelMWatchMetricImperial = model.mWatchMetricImperial;
                }
                updateRegistration(3, modelMWatchMetricImperial);


                if (modelMWatchMetricImperial != null) {
                    // read model.mWatchMetricImperial.get()
                    mWatchMetricImperialGet = modelMWatchMetricImperial.get();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(mWatchMetricImperialGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read mWatchMetricImperial.get() ? View.VISIBLE : View.GONE
                mWatchMetricImperialGetViewVISIBLEViewGONE = ((mWatchMetricImperialGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x31 is the model, language and invalidation bits; it uses slot 4.
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.mWatchLanguage
                    modelMWatchLanguage = model.mWatchLanguage;
                }
                updateRegistration(4, modelMWatchLanguage);


                if (modelMWatchLanguage != null) {
                    // read model.mWatchLanguage.get()
                    mWatchLanguageGet = modelMWatchLanguage.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(mWatchLanguageGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read mWatchLanguage.get() ? View.VISIBLE : View.GONE
                mWatchLanguageGetViewVISIBLEViewGONE = ((mWatchLanguageGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Each setVisibility runs under the same mask used to compute its value, so a view is
        // touched only when its value was recomputed in this pass. A flag that is true gives
        // VISIBLE; false or a missing model gives GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.languageLayout.setVisibility(mWatchLanguageGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.metricImperialLayout.setVisibility(mWatchMetricImperialGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.tempLayout.setVisibility(mWatchTempGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.timeLayout.setVisibility(mWatchTimeGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
