/*
 * Keeps the week sleep-time views in step with a DayChildDataModel. setData and the field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads the
 * model's observables and writes view visibility and text. Bit 0x1 tracks
 * loadingAnimationVisibility, 0x2 totalSleepMin, 0x4 the model itself, 0x8 totalSleepHour, and
 * 0x10 a full refresh from invalidateAll. Each group of views is rewritten only when one of its
 * bits is set, and every method here reads or writes mDirtyFlags under synchronized(this).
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

public class WeekSleeptimeViewBindingImpl extends WeekSleeptimeViewBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: singleDaySleepText goes to slot
        // 6 and the graph view to slot 7 of the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleDaySleepText, 6);
        sViewsWithIds.put(R.id.sleep_pmpdlinegraphview, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public WeekSleeptimeViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-slot array: slots 0 to 5 hold views
        // carrying binding tags, and slots 6 and 7 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WeekSleeptimeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 for loadingAnimationVisibility, 1 for
        // totalSleepMin, 2 for the model and 3 for totalSleepHour, the same numbering that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.obteto.basicres.view.PmpdBargrapView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view has its tag cleared once it is found, and setRootTag then attaches this
        // binding to the root view.
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sleepWeekHour.setTag(null);
        this.sleepWeekMin.setTag(null);
        setRootTag(root);
        // The first pass writes every view, because invalidateAll sets the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones starting value with just
                // 0x10, a bit that every refresh mask in executeBindings includes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Because the model is registered in slot 2, a whole-model change notification comes back
        // through onFieldChange as case 2.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is part of all three refresh masks, so assigning a new model re-reads every
            // observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given at registration. An unlisted slot returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoadingAnimationVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataTotalSleepMin((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeData((com.obteto.interactivity.sleep.model.DayChildDataModel) object, fieldId);
            case 3 :
                return onChangeDataTotalSleepHour((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLoadingAnimationVisibility(android.databinding.ObservableInt DataLoadingAnimationVisibility, int fieldId) {
        // Only a whole-object notification, BR._all, marks the bit. ObservableInt and
        // ObservableField report their set calls that way.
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
    private boolean onChangeData(com.obteto.interactivity.sleep.model.DayChildDataModel Data, int fieldId) {
        // For the model, only BR._all marks it dirty; a notification naming one property returns
        // false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalSleepHour(android.databinding.ObservableField<java.lang.String> DataTotalSleepHour, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalSleepMin = null;
        int DataLoadingAnimationVisibility = 0;
        java.lang.String dataTotalSleepHour = null;
        int dataLoadingAnimationVisibilityViewGONEViewVISIBLE = 0;
        int dataLoadingAnimationVisibilityViewVISIBLEViewGONE = 0;
        boolean dataLoadingAnimationVisibilityInt0 = false;
        com.obteto.interactivity.sleep.model.DayChildDataModel data = mData;
        android.databinding.ObservableInt DataLoadingAnimationVisibility1 = null;
        android.databinding.ObservableField<java.lang.String> dataTotalSleepMin1 = null;
        android.databinding.ObservableField<java.lang.String> dataTotalSleepHour1 = null;

        // 0x1f covers all five bits; if none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 matches a change to loadingAnimationVisibility, a new model or a full refresh.
            if ((dirtyFlags & 0x15L) != 0
                    ) {
                    if (data != null) {
                        // read Data.loadingAnimationVisibility
                        DataLoadingAnimationVisibility1 = data.loadingAnimationVisibility;
                    }
                    // The registration is refreshed on each pass, so the listener follows
                    // whichever ObservableInt the current model holds.
                    updateRegistration(0, DataLoadingAnimationVisibility1);


                    // If the model or the field is null, the value stays 0.
                    if (DataLoadingAnimationVisibility1 != null) {
                        // read Data.loadingAnimationVisibility.get()
                        DataLoadingAnimationVisibility = DataLoadingAnimationVisibility1.get();
                    }
                    // read Data.loadingAnimationVisibility == 0
                    dataLoadingAnimationVisibilityInt0 = (DataLoadingAnimationVisibility) == (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(dataLoadingAnimationVisibilityInt0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // the animation and the sleep values are shown alternately
                    dataLoadingAnimationVisibilityViewVISIBLEViewGONE = ((dataLoadingAnimationVisibilityInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: a value of 0 makes the animation VISIBLE and the four sleep texts
                    // GONE, while a value of 8 gives the reverse. A null model also yields 0, so
                    // it shows the animation.
                    dataLoadingAnimationVisibilityViewGONEViewVISIBLE = ((dataLoadingAnimationVisibilityInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x16 matches a change to totalSleepMin, a new model or a full refresh. A null model
            // leaves the text null.
            if ((dirtyFlags & 0x16L) != 0
                    ) {
                    if (data != null) {
                        // read Data.totalSleepMin
                        dataTotalSleepMin1 = data.totalSleepMin;
                    }
                    updateRegistration(1, dataTotalSleepMin1);


                    if (dataTotalSleepMin1 != null) {
                        // read Data.totalSleepMin.get()
                        dataTotalSleepMin = dataTotalSleepMin1.get();
                    }
            }
            // 0x1c matches a change to totalSleepHour, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0
                    ) {
                    if (data != null) {
                        // read Data.totalSleepHour
                        dataTotalSleepHour1 = data.totalSleepHour;
                    }
                    updateRegistration(3, dataTotalSleepHour1);


                    if (dataTotalSleepHour1 != null) {
                        // read Data.totalSleepHour.get()
                        dataTotalSleepHour = dataTotalSleepHour1.get();
                    }
            }
        }
        // The animation view always gets the opposite of the other four views, so only one side is
        // visible at a time.
        if ((dirtyFlags & 0x15L) != 0) {

            this.animationView.setVisibility(dataLoadingAnimationVisibilityViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.sleepWeekHour.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.sleepWeekMin.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The hour text is written only when its own bit, the model bit or the full-refresh
            // bit was set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepWeekHour, dataTotalSleepHour);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepWeekMin, dataTotalSleepMin);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
