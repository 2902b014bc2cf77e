/*
 * Connects a StepChildViewDataModel to the month step statistics views. Each observable field of
 * the model owns one bit of mDirtyFlags, and that bit is set when the field reports a change.
 * executeBindings clears the flags, rereads only the values whose bits are set, and writes them
 * into the views. setData registers the model itself in slot 3 and marks bit 0x8, which every mask
 * in executeBindings includes, so binding a new model refreshes every view. Each read also
 * re-registers the child observable in its slot, so replacing a field object in the model moves
 * the listener to the new object.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public class MonthStatisticsViewBindingImpl extends MonthStatisticsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_tologin, 9);
        sViewsWithIds.put(R.id.step_monthview, 10);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final LottieAnimationView mboundView6;

    public MonthStatisticsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array: one entry for each index from 0 to 10 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MonthStatisticsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six local field slots, 0 to 5, that onFieldChange switches on.
        super(bindingComponent, root, 6
                , (LottieAnimationView) bindings[3]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (PmpdBargrapView) bindings[10]
                , (LinearLayout) bindings[7]
        );
        // The views' tags are cleared once they have been looked up. setRootTag then links the
        // root back to this binding, and invalidateAll schedules the first full bind.
        this.animationView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LottieAnimationView) bindings[6];
        this.mboundView6.setTag(null);
        this.sleepNologin.setTag(null);
        this.stepStepnum.setTag(null);
        this.stepStepperday.setTag(null);
        this.totalstepstext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 6 belongs to no field but is in every mask below. For example, 0x49 = 0x40 |
            // 0x8 (data) | 0x1 (totalStepsNumMonth), so this bit forces a full reread.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending work, including the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is handled, and a value that is not a StepChildViewDataModel fails the cast
     * with ClassCastException. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((StepChildViewDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 3 replaces the listener on any previously bound model with one on this
     * model.
     */
    public void setData(StepChildViewDataModel Data) {
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Slot n maps to dirty bit 1 << n, and returning true asks the library to rebind. Only BR._all
     * notifications set a flag, so a change reported under a specific property id returns false
     * and leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataTotalStepsNumMonth((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataADayStepsOfMonth((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDataNoLoginDayVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeData((StepChildViewDataModel) object, fieldId);
            case 4:
                return onChangeDataLoadingAnimationVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeDataStatisticalDataVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataTotalStepsNumMonth(ObservableField<String> DataTotalStepsNumMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataADayStepsOfMonth(ObservableField<String> DataADayStepsOfMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataNoLoginDayVisibility(ObservableInt DataNoLoginDayVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(StepChildViewDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataLoadingAnimationVisibility(ObservableInt DataLoadingAnimationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatisticalDataVisibility(ObservableInt DataStatisticalDataVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding is
        // in progress then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalStepsNumMonthGet = null;
        ObservableField<String> dataTotalStepsNumMonth = null;
        ObservableInt dataNoLoginDayVisibility = null;
        StepChildViewDataModel data = mData;
        java.lang.String dataADayStepsOfMonthGet = null;
        int dataNoLoginDayVisibilityGet = 0;
        ObservableField<String> dataADayStepsOfMonth = null;
        ObservableInt dataLoadingAnimationVisibility = null;
        ObservableInt dataStatisticalDataVisibility = null;
        int dataLoadingAnimationVisibilityGet = 0;
        int dataStatisticalDataVisibilityGet = 0;
        boolean dataLoadingAnimationVisibilityIntVISIBLE = false;
        int dataLoadingAnimationVisibilityViewVISIBLEViewGONE = 0;
        int dataLoadingAnimationVisibilityViewGONEViewVISIBLE = 0;

        // 0x7f covers flags 0 to 6. When none of them is set, nothing is read, every mask below
        // fails, and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each value is reread when its own bit, the model bit 0x8 or the full-refresh bit
            // 0x40 is set. For example, if only totalStepsNumMonth changes, the flags are 0x1.
            // That matches 0x49 but not 0x4a, 0x4c, 0x58 or 0x68, so only the text of stepStepnum
            // is rewritten.
            if ((dirtyFlags & 0x49L) != 0) {

                // With no model, the field stays null: slot 0 is registered with null and
                // stepStepnum is given null text.
                if (data != null) {
                    // read Data.totalStepsNumMonth
                    dataTotalStepsNumMonth = data.totalStepsNumMonth;
                }
                updateRegistration(0, dataTotalStepsNumMonth);


                if (dataTotalStepsNumMonth != null) {
                    // read Data.totalStepsNumMonth.get()
                    dataTotalStepsNumMonthGet = dataTotalStepsNumMonth.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                if (data != null) {
                    // read Data.aDayStepsOfMonth
                    dataADayStepsOfMonth = data.aDayStepsOfMonth;
                }
                updateRegistration(1, dataADayStepsOfMonth);


                if (dataADayStepsOfMonth != null) {
                    // read Data.aDayStepsOfMonth.get()
                    dataADayStepsOfMonthGet = dataADayStepsOfMonth.get();
                }
            }
            // With no model or no field, dataNoLoginDayVisibilityGet stays 0, which equals
            // View.VISIBLE, so sleepNologin is shown.
            if ((dirtyFlags & 0x4cL) != 0) {

                if (data != null) {
                    // read Data.noLoginDayVisibility
                    dataNoLoginDayVisibility = data.noLoginDayVisibility;
                }
                updateRegistration(2, dataNoLoginDayVisibility);


                if (dataNoLoginDayVisibility != null) {
                    // read Data.noLoginDayVisibility.get()
                    dataNoLoginDayVisibilityGet = dataNoLoginDayVisibility.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (data != null) {
                    // read Data.loadingAnimationVisibility
                    dataLoadingAnimationVisibility = data.loadingAnimationVisibility;
                }
                updateRegistration(4, dataLoadingAnimationVisibility);


                if (dataLoadingAnimationVisibility != null) {
                    // read Data.loadingAnimationVisibility.get()
                    dataLoadingAnimationVisibilityGet = dataLoadingAnimationVisibility.get();
                }


                // When the model or the field is null, the value stays 0, which equals
                // View.VISIBLE, so the loading views show and the step figures hide.
                dataLoadingAnimationVisibilityIntVISIBLE = (dataLoadingAnimationVisibilityGet) == (View.VISIBLE);
                if ((dirtyFlags & 0x58L) != 0) {
                    if (dataLoadingAnimationVisibilityIntVISIBLE) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // the loading animation and the step figures are shown alternately
                dataLoadingAnimationVisibilityViewVISIBLEViewGONE = dataLoadingAnimationVisibilityIntVISIBLE ? View.VISIBLE : View.GONE;
                // Any value other than View.VISIBLE, including View.INVISIBLE, counts as not
                // loading: the animation views become GONE and the figures become VISIBLE.
                dataLoadingAnimationVisibilityViewGONEViewVISIBLE = dataLoadingAnimationVisibilityIntVISIBLE ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (data != null) {
                    // read Data.StatisticalDataVisibility
                    dataStatisticalDataVisibility = data.StatisticalDataVisibility;
                }
                updateRegistration(5, dataStatisticalDataVisibility);


                if (dataStatisticalDataVisibility != null) {
                    // read Data.StatisticalDataVisibility.get()
                    dataStatisticalDataVisibilityGet = dataStatisticalDataVisibility.get();
                }
            }
        }
        // animationView, mboundView4 and mboundView6 follow the loading state, while mboundView2,
        // stepStepnum and stepStepperday take the opposite value.
        if ((dirtyFlags & 0x58L) != 0) {
            this.animationView.setVisibility(dataLoadingAnimationVisibilityViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(dataLoadingAnimationVisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(dataLoadingAnimationVisibilityViewVISIBLEViewGONE);
            this.stepStepnum.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
            this.stepStepperday.setVisibility(dataLoadingAnimationVisibilityViewGONEViewVISIBLE);
        }
        // The model's int goes straight to setVisibility, so it must be one of View's visibility
        // constants.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.sleepNologin.setVisibility(dataNoLoginDayVisibilityGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.stepStepnum, dataTotalStepsNumMonthGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.stepStepperday, dataADayStepsOfMonthGet);
        }
        // The same 0 default applies here: with no model, the totals row is left visible.
        if ((dirtyFlags & 0x68L) != 0) {
            this.totalstepstext.setVisibility(dataStatisticalDataVisibilityGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.totalStepsNumMonth
        flag 1 (0x2L): data.aDayStepsOfMonth
        flag 2 (0x4L): data.noLoginDayVisibility
        flag 3 (0x8L): data
        flag 4 (0x10L): data.loadingAnimationVisibility
        flag 5 (0x20L): data.StatisticalDataVisibility
        flag 6 (0x40L): null
    flag mapping end*/
}
