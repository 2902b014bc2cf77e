/*
 * Binds a StepChildViewDataModel to the sport mileage item layout: three observable strings fill
 * three text views, and two observable ints set the visibility of the logged-in and not-logged-in
 * rows. Change callbacks and setData only OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears the bits, re-reads the fields whose bit,
 * the data bit 0x20 or the full-refresh bit 0x40 is set, re-registers their listeners, and updates
 * only those views. Slot and bit numbers differ from the consumption item binding, so they must
 * not be copied across.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class SportMileageItemsBindingImpl extends SportMileageItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 6 to 8 to views that are found by id because they carry no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll assigns 0x40.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.steps_guide_sportmails_tv, 6);
        sViewsWithIds.put(R.id.steps_guide_sportmails_unit_tv, 7);
        sViewsWithIds.put(R.id.steps_guide_rmb_iv, 8);
    }

    public SportMileageItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 9 slots: slots 0 to 5 are found by binding tag and slots 6 to 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SportMileageItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags that were only needed to locate these views.
        this.mboundView0.setTag(null);
        this.stepNologinLl.setTag(null);
        this.stepsGuideSportmailsNumTv.setTag(null);
        this.stepsGuideSportmailsRmbnumTv.setTag(null);
        this.stepsGuideSportrmblengthTv.setTag(null);
        this.stepsHasloginLlMileage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views are set even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so
                // this alone rebinds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.step.model.StepChildViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.obteto.interactivity.step.model.StepChildViewDataModel Data) {
        // Slot 5 follows the model itself, and a null model removes the old listener.
        updateRegistration(5, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 is in every mask, so swapping the model refreshes all five views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered at that slot in executeBindings or setData;
        // returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSportmileageRMB((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStatisticalDataVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataSportmileagenum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataSportmileageRMBNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataNoLoginDayVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeData((com.obteto.interactivity.step.model.StepChildViewDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSportmileageRMB(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // ObservableField and ObservableInt report a set value with BR._all, so only that id marks
        // the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatisticalDataVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSportmileagenum(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSportmileageRMBNum(android.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNoLoginDayVisibility(android.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5 and mirrors setData's bit, so a whole-model notification refreshes
     * everything.
     */
    private boolean onChangeData(com.obteto.interactivity.step.model.StepChildViewDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock lets concurrent changes start a later pass instead
            // of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataNoLoginDayVisibilityGetValue = 0;
        android.databinding.ObservableField<java.lang.String> dataSportmileagenum = null;
        java.lang.String dataSportmileagenumGet = null;
        android.databinding.ObservableField<java.lang.String> dataSportmileageRMBNum = null;
        android.databinding.ObservableField<java.lang.String> dataSportmileageRMB = null;
        android.databinding.ObservableInt dataNoLoginDayVisibility = null;
        com.obteto.interactivity.step.model.StepChildViewDataModel data = mData;
        int dataStatisticalDataVisibilityGetValue = 0;
        java.lang.String dataSportmileageRMBNumGet = null;
        android.databinding.ObservableInt dataStatisticalDataVisibility = null;
        java.lang.String dataSportmileageRMBGet = null;

        // 0x7f covers all seven flags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is sportmileageRMB (0x1), data (0x20) and full refresh (0x40); a change of that
            // field alone gives dirtyFlags 0x01, so only this read and the write at the matching
            // mask run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (data != null) {
                        // read data.sportmileageRMB
                        dataSportmileageRMB = data.sportmileageRMB;
                    }
                    // Passing null when the model is missing unregisters slot 0 from the previous
                    // model's field.
                    updateRegistration(0, dataSportmileageRMB);


                    if (dataSportmileageRMB != null) {
                        // read data.sportmileageRMB.get()
                        dataSportmileageRMBGet = dataSportmileageRMB.get();
                    }
            }
            // 0x62 adds StatisticalDataVisibility (0x2); with a null model or field the visibility
            // stays 0, View.VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (data != null) {
                        // read data.StatisticalDataVisibility
                        dataStatisticalDataVisibility = data.StatisticalDataVisibility;
                    }
                    updateRegistration(1, dataStatisticalDataVisibility);


                    if (dataStatisticalDataVisibility != null) {
                        // read data.StatisticalDataVisibility.get()
                        dataStatisticalDataVisibilityGetValue = dataStatisticalDataVisibility.get();
                    }
            }
            // 0x64 adds sportmileagenum (0x4).
            if ((dirtyFlags & 0x64L) != 0) {
                    if (data != null) {
                        // read data.sportmileagenum
                        dataSportmileagenum = data.sportmileagenum;
                    }
                    updateRegistration(2, dataSportmileagenum);


                    if (dataSportmileagenum != null) {
                        // read data.sportmileagenum.get()
                        dataSportmileagenumGet = dataSportmileagenum.get();
                    }
            }
            // 0x68 adds sportmileageRMBNum (0x8).
            if ((dirtyFlags & 0x68L) != 0) {
                    if (data != null) {
                        // read data.sportmileageRMBNum
                        dataSportmileageRMBNum = data.sportmileageRMBNum;
                    }
                    updateRegistration(3, dataSportmileageRMBNum);


                    if (dataSportmileageRMBNum != null) {
                        // read data.sportmileageRMBNum.get()
                        dataSportmileageRMBNumGet = dataSportmileageRMBNum.get();
                    }
            }
            // 0x70 adds noLoginDayVisibility (0x10).
            if ((dirtyFlags & 0x70L) != 0) {
                    if (data != null) {
                        // read data.noLoginDayVisibility
                        dataNoLoginDayVisibility = data.noLoginDayVisibility;
                    }
                    updateRegistration(4, dataNoLoginDayVisibility);


                    if (dataNoLoginDayVisibility != null) {
                        // read data.noLoginDayVisibility.get()
                        dataNoLoginDayVisibilityGetValue = dataNoLoginDayVisibility.get();
                    }
            }
        }
        // Writes reuse the read masks so that an unread default of 0 or null never overwrites a
        // view that did not change.
        if ((dirtyFlags & 0x70L) != 0) {

            this.stepNologinLl.setVisibility(dataNoLoginDayVisibilityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A missing model or field passes null to setText.
            TextViewBindingAdapter.setText(this.stepsGuideSportmailsNumTv, dataSportmileagenumGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.stepsGuideSportmailsRmbnumTv, dataSportmileageRMBNumGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The sportmileageRMB value goes to stepsGuideSportrmblengthTv, while
            // sportmileageRMBNum goes to stepsGuideSportmailsRmbnumTv.
            TextViewBindingAdapter.setText(this.stepsGuideSportrmblengthTv, dataSportmileageRMBGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The model's int is applied directly as the View visibility of the logged-in row.
            this.stepsHasloginLlMileage.setVisibility(dataStatisticalDataVisibilityGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.sportmileageRMB
        flag 1 (0x2L): data.StatisticalDataVisibility
        flag 2 (0x4L): data.sportmileagenum
        flag 3 (0x8L): data.sportmileageRMBNum
        flag 4 (0x10L): data.noLoginDayVisibility
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag mapping end*/
}
