/*
 * Binds a StepChildViewDataModel to the day statistics layout. Its observable strings and
 * visibility ints feed a loading animation, a step count, a goal text, an honor text with its
 * icon, and the sleepNologin view. setData and the holders' change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The model uses listener slot 2 and its seven holder
 * fields use the other slots from 0 to 7; each slot's dirty bit is one shifted left by the slot
 * number, and bit 0x100 forces every view to refresh.
 */
package com.obteto.interactivity.step.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class DayStatisticsViewBindingImpl extends DayStatisticsViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression land in slots 8 and 9 of the bindings
     * array. They are found by id rather than by binding tag, which is why the constructor does
     * not clear their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sleep_tologin, 8);
        sViewsWithIds.put(R.id.step_pmpdlinegraphview, 9);
    }
    /**
     * The root layout and the TextView in slot 2 have no public field. They are kept here so their
     * tags can be cleared, and so mboundView2 can be toggled opposite to the loading animation.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public DayStatisticsViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 10-entry array: tagged views fill slots 0 to 7
        // and the id-only views fill slots 8 and 9. The private constructor then reads fixed
        // indexes from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DayStatisticsViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable listener slots, matching the eight cases handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.obteto.basicres.view.PmpdLinegraphView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The binding tags only served mapBindings; clearing them leaves each bound view's tag
        // null again.
        this.animationView.setTag(null);
        this.goalCompletion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sleepNologin.setTag(null);
        this.stepStepnum.setTag(null);
        this.weekFamous.setTag(null);
        this.weekIcon.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // Schedules the first full bind. This replaces the all-ones starting value of mDirtyFlags
        // with just 0x100 before any bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single-field bits. That is harmless
                // because 0x100 is part of every mask executeBindings tests, so every view is
                // refreshed anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it holds no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false, so the caller can tell
        // the variable is unknown here. A value of the wrong type for BR.data fails the cast.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.step.model.StepChildViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obteto.interactivity.step.model.StepChildViewDataModel Data) {
        // Points listener slot 2 at the new model, so a later BR._all notification from it reaches
        // onChangeData.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is part of every field mask in executeBindings, so a new model causes all
            // seven holder fields to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 honorTv, 1 noLoginDayVisibility,
        // 2 the model, 3 loadingAnimationVisibility, 4 StatisticalDataVisibility, 5
        // goalCompletion, 6 dayHonorVisibility, 7 totalStepsNumDay. An unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHonorTv((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataNoLoginDayVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeData((com.obteto.interactivity.step.model.StepChildViewDataModel) object, fieldId);
            case 3 :
                return onChangeDataLoadingAnimationVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataStatisticalDataVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataGoalCompletion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataDayHonorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDataTotalStepsNumDay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id reported for a whole-value change, and
     * sets its slot's bit. Any other property id returns false and no rebind follows.
     */
    private boolean onChangeDataHonorTv(android.databinding.ObservableField<java.lang.String> DataHonorTv, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataNoLoginDayVisibility(android.databinding.ObservableInt DataNoLoginDayVisibility, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeData(com.obteto.interactivity.step.model.StepChildViewDataModel Data, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataLoadingAnimationVisibility(android.databinding.ObservableInt DataLoadingAnimationVisibility, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataStatisticalDataVisibility(android.databinding.ObservableInt DataStatisticalDataVisibility, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataGoalCompletion(android.databinding.ObservableField<java.lang.String> DataGoalCompletion, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataDayHonorVisibility(android.databinding.ObservableInt DataDayHonorVisibility, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeDataTotalStepsNumDay(android.databinding.ObservableField<java.lang.String> DataTotalStepsNumDay, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
            return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0 and null, are what the views receive when the model or one of its
        // holders is null.
        int androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = 0;
        java.lang.String dataHonorTvGet = null;
        com.obteto.interactivity.step.model.StepChildViewDataModel data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataNoLoginDayVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatisticalDataVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataDayHonorVisibilityGet = 0;
        java.lang.String dataTotalStepsNumDayGet = null;
        java.lang.String dataGoalCompletionGet = null;
        android.databinding.ObservableField<java.lang.String> dataHonorTv = null;
        android.databinding.ObservableInt dataNoLoginDayVisibility = null;
        int dataLoadingAnimationVisibilityGet = 0;
        int dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0 = 0;
        boolean dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = false;
        android.databinding.ObservableInt dataLoadingAnimationVisibility = null;
        android.databinding.ObservableInt dataStatisticalDataVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataGoalCompletion = null;
        android.databinding.ObservableInt dataDayHonorVisibility = null;
        android.databinding.ObservableField<java.lang.String> dataTotalStepsNumDay = null;

        // 0x1ff covers the eight field bits plus the full-refresh bit. With none of them set,
        // nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask combines the field's own bit, the model bit 0x4 and the full-refresh bit
            // 0x100; for example 0x105 = 0x100 | 0x4 | 0x1 for honorTv.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (data != null) {
                        // read data.honorTv
                        dataHonorTv = data.honorTv;
                    }
                    // Re-registered on each pass that reads the field, so slot 0 follows whichever
                    // holder the current model exposes, or none when data is null.
                    updateRegistration(0, dataHonorTv);


                    if (dataHonorTv != null) {
                        // read data.honorTv.get()
                        dataHonorTvGet = dataHonorTv.get();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {

                    if (data != null) {
                        // read data.noLoginDayVisibility
                        dataNoLoginDayVisibility = data.noLoginDayVisibility;
                    }
                    updateRegistration(1, dataNoLoginDayVisibility);




                    // With a null model or holder, the ternary yields a null Integer, which
                    // safeUnbox turns into 0. The sleepNologin view then gets visibility 0
                    // (View.VISIBLE).
                    androidxDatabindingViewDataBindingSafeUnboxDataNoLoginDayVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataNoLoginDayVisibility != null ? dataNoLoginDayVisibility.get() : null);
            }
            // The loading value is only compared with 0, never applied directly. If get() == 0,
            // the animation gets 0 (VISIBLE) while mboundView2 and stepStepnum get 8 (GONE). Any
            // other value, e.g. 4, gives the animation GONE and the other two VISIBLE. A null
            // model leaves the value at 0, so the animation shows.
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (data != null) {
                        // read data.loadingAnimationVisibility
                        dataLoadingAnimationVisibility = data.loadingAnimationVisibility;
                    }
                    updateRegistration(3, dataLoadingAnimationVisibility);

                    if (dataLoadingAnimationVisibility != null) {
                        // read data.loadingAnimationVisibility.get()
                        dataLoadingAnimationVisibilityGet = dataLoadingAnimationVisibility.get();
                    }


                    // read data.loadingAnimationVisibility.get() == 0
                    dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = dataLoadingAnimationVisibilityGet == 0;
                if((dirtyFlags & 0x10cL) != 0) {
                    if(dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read data.loadingAnimationVisibility.get() == 0 ? 0 : 8
                    dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0 = ((dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet) ? (0) : (8));
                    // read data.loadingAnimationVisibility.get() == 0 ? 8 : 0
                    androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = ((dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (data != null) {
                        // read data.StatisticalDataVisibility
                        dataStatisticalDataVisibility = data.StatisticalDataVisibility;
                    }
                    updateRegistration(4, dataStatisticalDataVisibility);




                    androidxDatabindingViewDataBindingSafeUnboxDataStatisticalDataVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataStatisticalDataVisibility != null ? dataStatisticalDataVisibility.get() : null);
            }
            // goalCompletion takes its text from this field but its visibility from
            // StatisticalDataVisibility, so the two update independently under masks 0x124 and
            // 0x114.
            if ((dirtyFlags & 0x124L) != 0) {

                    if (data != null) {
                        // read data.goalCompletion
                        dataGoalCompletion = data.goalCompletion;
                    }
                    updateRegistration(5, dataGoalCompletion);


                    if (dataGoalCompletion != null) {
                        // read data.goalCompletion.get()
                        dataGoalCompletionGet = dataGoalCompletion.get();
                    }
            }
            // This one value later drives two views, weekFamous and weekIcon.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (data != null) {
                        // read data.dayHonorVisibility
                        dataDayHonorVisibility = data.dayHonorVisibility;
                    }
                    updateRegistration(6, dataDayHonorVisibility);




                    androidxDatabindingViewDataBindingSafeUnboxDataDayHonorVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataDayHonorVisibility != null ? dataDayHonorVisibility.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (data != null) {
                        // read data.totalStepsNumDay
                        dataTotalStepsNumDay = data.totalStepsNumDay;
                    }
                    updateRegistration(7, dataTotalStepsNumDay);


                    if (dataTotalStepsNumDay != null) {
                        // read data.totalStepsNumDay.get()
                        dataTotalStepsNumDayGet = dataTotalStepsNumDay.get();
                    }
            }
        }
        // Each view write repeats the mask used for its read, so a view is touched only when a
        // field it shows, the model, or the full-refresh bit changed.
        if ((dirtyFlags & 0x10cL) != 0) {

            this.animationView.setVisibility(dataLoadingAnimationVisibilityGetAndroidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet);
            this.stepStepnum.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goalCompletion, dataGoalCompletionGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            this.goalCompletion.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatisticalDataVisibilityGet);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            this.sleepNologin.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataNoLoginDayVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // When the model or holder is null, dataTotalStepsNumDayGet stays null and is passed
            // to setText as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stepStepnum, dataTotalStepsNumDayGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.weekFamous, dataHonorTvGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Both views share one visibility value, so the honor text and its icon show or hide
            // together.
            this.weekFamous.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayHonorVisibilityGet);
            this.weekIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayHonorVisibilityGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
