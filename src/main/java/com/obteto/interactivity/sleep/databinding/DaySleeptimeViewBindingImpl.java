/*
 * Keeps the day sleep-time views in step with a DayChildDataModel. setData stores the model and
 * listens to it, and executeBindings observes six of its observable fields, copying text and
 * visibility into the views. Every change path only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and reruns only the sections whose
 * masks they hit. Each mask combines the field's own bit, bit 0x8 for a new model and bit 0x80 for
 * invalidateAll, so replacing the model or invalidating refreshes every view.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.sleep.BR;

public class DaySleeptimeViewBindingImpl extends DaySleeptimeViewBinding {

    /**
     * No included layouts here, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No id table is passed to mapBindings, so the views come back only by their binding index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Layout root at bindings[0]; apart from clearing its tag, nothing touches it.
     */
    private final LinearLayout mboundView0;
    /**
     * View at bindings[2] with no public field. executeBindings only changes its visibility, in
     * step with sleepDayHour and sleepDayMin and opposite to animationView.
     */
    private final TextView mboundView2;
    /**
     * View at bindings[4], handled exactly like mboundView2.
     */
    private final TextView mboundView4;

    /**
     * Maps the 12 views under root into an array by index and hands it to the private constructor.
     */
    public DaySleeptimeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DaySleeptimeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, 0 through 6, one per observable watched. The
        // array indices fix which view each field gets; for example bindings[1] is sleepDayHour
        // and bindings[7] is sleepmaster.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.obteto.interactivity.sleep.sleep.SleepLayoutView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings read to locate each view, so none of them keeps a
        // binding tag.
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sleepDayHour.setTag(null);
        this.sleepDayMin.setTag(null);
        this.sleepGoalcompletion.setTag(null);
        this.sleepHonor.setTag(null);
        this.sleepNodataImg.setTag(null);
        this.sleepNodataTv.setTag(null);
        this.sleepPmpdlinegraphview.setTag(null);
        this.sleepmaster.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the root
        // view.
        setRootTag(root);
        // Schedules a first full pass, so the views get their default visibility even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, using bit 0x80, which every
                // section mask in executeBindings includes. The next pass therefore recomputes all
                // six fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the pass that
     * consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.data. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A value that is not a DayChildDataModel throws ClassCastException here.
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        // Moves the slot-3 listener from the previous model to this one, so model-wide changes
        // arrive in onFieldChange as slot 3. A null model just drops the listener.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is part of every section mask, so a new model, even null, refreshes all
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the slot it was registered in. Slot 3 comes from setData and the
     * others from updateRegistration calls in executeBindings. Returning true lets the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataGoalComplation((android.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeDataTotalSleepMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataHonorTv((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
            case 4 :
                return onChangeDataTotalSleepHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataLoadingAnimationVisibility((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDataDayNoDataViewVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers, this reacts only to a whole-object notification (BR._all), which
     * ObservableField and ObservableInt send on set. Any other field id is ignored and returns
     * false.
     */
    private boolean onChangeDataGoalComplation(android.databinding.ObservableField<android.text.Spanned> DataGoalComplation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepMin(android.databinding.ObservableField<java.lang.String> DataTotalSleepMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHonorTv(android.databinding.ObservableField<java.lang.String> DataHonorTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model itself, only a whole-object notification marks it dirty. A notification naming
     * a single property returns false and triggers no rebind.
     */
    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepHour(android.databinding.ObservableField<java.lang.String> DataTotalSleepHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the loading-visibility section and the five views it drives.
     */
    private boolean onChangeDataLoadingAnimationVisibility(android.databinding.ObservableInt DataLoadingAnimationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDayNoDataViewVisibility(android.databinding.ObservableInt DataDayNoDataViewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the sections whose dirty bits are set, then pushes the results into the
     * matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving after this point
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or a field is null: null text, and
        // visibility value 0.
        boolean androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet0 = false;
        android.databinding.ObservableInt dataDayNoDataViewVisibility = null;
        java.lang.String dataTotalSleepHourGet = null;
        java.lang.String dataHonorTvGet = null;
        java.lang.String dataTotalSleepMinGet = null;
        android.databinding.ObservableInt dataLoadingAnimationVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = 0;
        android.text.Spanned dataGoalComplationGet = null;
        int dataLoadingAnimationVisibilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGetViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0 = false;
        android.databinding.ObservableField<android.text.Spanned> dataGoalComplation = null;
        android.databinding.ObservableField<java.lang.String> dataHonorTv = null;
        android.databinding.ObservableField<java.lang.String> dataTotalSleepMin = null;
        int dataLoadingAnimationVisibilityViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> dataTotalSleepHour = null;
        // Reads the model once, so the whole pass uses one instance even if setData runs
        // meanwhile.
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;

        // 0xff covers bits 0 to 7, the only bits a change sets; with none of them set, all reads
        // are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0x89 is field bit 0x1 plus model bit 0x8 plus invalidate bit 0x80. The later
            // sections follow the same pattern with field bits 0x2, 0x4, 0x10, 0x20 and 0x40.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (data != null) {
                        // read data.goalComplation
                        dataGoalComplation = data.goalComplation;
                    }
                    // Re-registers slot 0 on the current field object, so a replaced or nulled
                    // field stops sending callbacks and a new one starts.
                    updateRegistration(0, dataGoalComplation);


                    if (dataGoalComplation != null) {
                        // read data.goalComplation.get()
                        dataGoalComplationGet = dataGoalComplation.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (data != null) {
                        // read data.totalSleepMin
                        dataTotalSleepMin = data.totalSleepMin;
                    }
                    updateRegistration(1, dataTotalSleepMin);


                    if (dataTotalSleepMin != null) {
                        // read data.totalSleepMin.get()
                        dataTotalSleepMinGet = dataTotalSleepMin.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (data != null) {
                        // read data.honorTv
                        dataHonorTv = data.honorTv;
                    }
                    // Re-registering also runs when only the model changed, so a new model's
                    // honorTv gets a listener on its first pass.
                    updateRegistration(2, dataHonorTv);


                    if (dataHonorTv != null) {
                        // read data.honorTv.get()
                        dataHonorTvGet = dataHonorTv.get();
                    }
            }
            // Example: totalSleepHour.set("7") sets bit 0x10. The next pass sees dirtyFlags 0x10,
            // so only this section and the sleepDayHour text update further down run.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (data != null) {
                        // read data.totalSleepHour
                        dataTotalSleepHour = data.totalSleepHour;
                    }
                    updateRegistration(4, dataTotalSleepHour);


                    if (dataTotalSleepHour != null) {
                        // read data.totalSleepHour.get()
                        dataTotalSleepHourGet = dataTotalSleepHour.get();
                    }
            }
            // If the model or the field is null, the value stays 0. That counts as visible, so the
            // animation shows and the hour and minute views hide.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (data != null) {
                        // read data.loadingAnimationVisibility
                        dataLoadingAnimationVisibility = data.loadingAnimationVisibility;
                    }
                    updateRegistration(5, dataLoadingAnimationVisibility);


                    // Only equality with 0 (View.VISIBLE) is tested. 0 shows the animation and
                    // hides the four duration views, while any other value, such as 8 for GONE or
                    // 4 for INVISIBLE, does the reverse.
                    if (dataLoadingAnimationVisibility != null) {
                        // read data.loadingAnimationVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet = dataLoadingAnimationVisibility.get();
                    }


                    // read data.loadingAnimationVisibility.get() == 0
                    androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0 = androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet == 0;
                if((dirtyFlags & 0xa8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read data.loadingAnimationVisibility.get() == 0 ? View.VISIBLE : View.GONE
                    dataLoadingAnimationVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read data.loadingAnimationVisibility.get() == 0 ? View.GONE : View.VISIBLE
                    dataLoadingAnimationVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataLoadingAnimationVisibilityGet0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Unlike the loading section, the raw value goes straight to the no-data image and
            // text, and its inverse goes to the honor image, graph and sleepmaster. Value 8 hides
            // the no-data views and shows the other three; value 0 does the opposite.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.dayNoDataViewVisibility
                        dataDayNoDataViewVisibility = data.dayNoDataViewVisibility;
                    }
                    updateRegistration(6, dataDayNoDataViewVisibility);


                    if (dataDayNoDataViewVisibility != null) {
                        // read data.dayNoDataViewVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet = dataDayNoDataViewVisibility.get();
                    }


                    // read data.dayNoDataViewVisibility.get() == 0
                    androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet0 = androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet == 0;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read data.dayNoDataViewVisibility.get() == 0 ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // View updates run only for sections whose bits were set, so a change in one field leaves
        // the other views untouched.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.animationView.setVisibility(dataLoadingAnimationVisibilityViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.sleepDayHour.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.sleepDayMin.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
        }
        // sleepDayHour takes its text from totalSleepHour here but its visibility from the loading
        // section above.
        if ((dirtyFlags & 0x98L) != 0) {

            TextViewBindingAdapter.setText(this.sleepDayHour, dataTotalSleepHourGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            TextViewBindingAdapter.setText(this.sleepDayMin, dataTotalSleepMinGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // goalComplation holds a Spanned, so any spans it carries reach the TextView with the
            // text.
            TextViewBindingAdapter.setText(this.sleepGoalcompletion, dataGoalComplationGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.sleepHonor.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGetViewVISIBLEViewGONE);
            this.sleepNodataImg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet);
            this.sleepNodataTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGet);
            this.sleepPmpdlinegraphview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGetViewVISIBLEViewGONE);
            this.sleepmaster.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDayNoDataViewVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // sleepmaster's text comes from honorTv, while its visibility follows
            // dayNoDataViewVisibility.
            TextViewBindingAdapter.setText(this.sleepmaster, dataHonorTvGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.goalComplation
        flag 1 (0x2L): data.totalSleepMin
        flag 2 (0x4L): data.honorTv
        flag 3 (0x8L): data
        flag 4 (0x10L): data.totalSleepHour
        flag 5 (0x20L): data.loadingAnimationVisibility
        flag 6 (0x40L): data.dayNoDataViewVisibility
        flag 7 (0x80L): null
        flags 8, 9 (0x100L, 0x200L): data.dayNoDataViewVisibility.get() == 0 (false, true)
        flags 10-13 (0x400L|0x1000L, 0x800L|0x2000L): data.loadingAnimationVisibility.get() == 0 (false, true)
    flag mapping end*/
}
