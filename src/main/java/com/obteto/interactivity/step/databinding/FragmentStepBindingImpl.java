/*
 * Implements the step fragment's binding. It maps the inflated fragment_step tree, including seven
 * nested layouts, and sets the visibility of the day, week and month sections from StepViewModel.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all
 * seven nested bindings, so the tree invalidates, reports pending work and rebinds as one unit.
 * The model and each nested binding own a listener slot whose bit in mDirtyFlags is one shifted by
 * the slot number, and bit 0x100 forces a full refresh.
 */
package com.obteto.interactivity.step.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class FragmentStepBindingImpl extends FragmentStepBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 binding slots: 0 is the root, 1 to 3 are LinearLayouts hosting includes, 4
        // to 10 are the included layouts' bindings, and 11 to 13 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // Container 1 (stepViewLl) holds the day, week and month layouts in slots 4, 5 and 6. The
        // names, slots and layout-id arrays must stay index-aligned.
        sIncludes.setIncludes(1, 
            new String[] {"day_statistics_view", "week_statistics_view", "month_statistics_view"},
            new int[] {4, 5, 6},
            new int[] {R.layout.day_statistics_view,
                R.layout.week_statistics_view,
                R.layout.month_statistics_view});
        // Container 2 holds the mileage and consume items in slots 7 and 8, and container 3 holds
        // sporttime and sportrank in slots 9 and 10. The constructor casts these slots to matching
        // binding types, so reordering here needs the same change there.
        sIncludes.setIncludes(2, 
            new String[] {"sport_mileage_items", "sport_consume_item"},
            new int[] {7, 8},
            new int[] {R.layout.sport_mileage_items,
                R.layout.sport_consume_item});
        sIncludes.setIncludes(3, 
            new String[] {"sport_sporttime_items", "sport_sportrank_items"},
            new int[] {9, 10},
            new int[] {R.layout.sport_sporttime_items,
                R.layout.sport_sportrank_items});
        // Views with only an id are found by id, so their tags are not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.step_scrollview, 12);
        sViewsWithIds.put(R.id.pmpd_calender_view, 13);
    }
    /**
     * The root and the two unnamed containers have no public field; they are kept only so their
     * tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerView2;
    @NonNull
    private final android.widget.LinearLayout containerView3;

    public FragmentStepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14 slots and creates the nested bindings for the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentStepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 listener slots match the eight cases of onFieldChange: the model plus the seven
        // nested bindings.
        super(bindingComponent, root, 8
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[13]
            , (DayStatisticsViewBinding) bindings[4]
            , (WeekStatisticsViewBinding) bindings[5]
            , (MonthStatisticsViewBinding) bindings[6]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obteto.basicres.view.PMPDBar) bindings[11]
            , (SportMileageItemsBinding) bindings[7]
            , (SportSportrankItemsBinding) bindings[10]
            , (SportSporttimeItemsBinding) bindings[9]
            , (SportConsumeItemBinding) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerView2 = (android.widget.LinearLayout) bindings[2];
        this.containerView2.setTag(null);
        this.containerView3 = (android.widget.LinearLayout) bindings[3];
        this.containerView3.setTag(null);
        this.stepViewLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of the only mask executeBindings tests, 0x101, so the section
                // visibilities are reapplied. Each nested binding is also invalidated so its own
                // views refresh on the same pass.
                mDirtyFlags = 0x100L;
        }
        stepIncludeView0.invalidateAll();
        stepIncludeView1.invalidateAll();
        stepIncludeView2.invalidateAll();
        ydlc.invalidateAll();
        ydxh.invalidateAll();
        ydsj.invalidateAll();
        ydph.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each nested binding in turn; the first one with pending
        // work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepIncludeView0.hasPendingBindings()) {
            return true;
        }
        if (stepIncludeView1.hasPendingBindings()) {
            return true;
        }
        if (stepIncludeView2.hasPendingBindings()) {
            return true;
        }
        if (ydlc.hasPendingBindings()) {
            return true;
        }
        if (ydxh.hasPendingBindings()) {
            return true;
        }
        if (ydsj.hasPendingBindings()) {
            return true;
        }
        if (ydph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.step.StepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obteto.interactivity.step.StepViewModel Model) {
        // Listener slot 0 follows the new model, and bit 0x1 marks the section visibilities for
        // re-reading.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to every nested binding, so they observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        stepIncludeView0.setLifecycleOwner(lifecycleOwner);
        stepIncludeView1.setLifecycleOwner(lifecycleOwner);
        stepIncludeView2.setLifecycleOwner(lifecycleOwner);
        ydlc.setLifecycleOwner(lifecycleOwner);
        ydxh.setLifecycleOwner(lifecycleOwner);
        ydsj.setLifecycleOwner(lifecycleOwner);
        ydph.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 model, 1 ydxh, 2 ydph, 3 ydlc, 4 ydsj, 5 week view, 6 month view, 7 day
        // view. Each handler sets bit 1 << slot, 0x1 through 0x80, and only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.step.StepViewModel) object, fieldId);
            case 1 :
                return onChangeYdxh((SportConsumeItemBinding) object, fieldId);
            case 2 :
                return onChangeYdph((SportSportrankItemsBinding) object, fieldId);
            case 3 :
                return onChangeYdlc((SportMileageItemsBinding) object, fieldId);
            case 4 :
                return onChangeYdsj((SportSporttimeItemsBinding) object, fieldId);
            case 5 :
                return onChangeStepIncludeView1((WeekStatisticsViewBinding) object, fieldId);
            case 6 :
                return onChangeStepIncludeView2((MonthStatisticsViewBinding) object, fieldId);
            case 7 :
                return onChangeStepIncludeView0((DayStatisticsViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * executeBindings reads plain int fields of the model. Changing one of them refreshes the
     * sections only after the model reports BR._all, after another setModel call, or after
     * invalidateAll.
     */
    private boolean onChangeModel(com.obteto.interactivity.step.StepViewModel Model, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeYdxh(SportConsumeItemBinding Ydxh, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeYdph(SportSportrankItemsBinding Ydph, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeYdlc(SportMileageItemsBinding Ydlc, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeYdsj(SportSporttimeItemsBinding Ydsj, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeStepIncludeView1(WeekStatisticsViewBinding StepIncludeView1, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeStepIncludeView2(MonthStatisticsViewBinding StepIncludeView2, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
            return true;
            }
        return false;
    }
    private boolean onChangeStepIncludeView0(DayStatisticsViewBinding StepIncludeView0, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps changes that arrive during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        int modelDayViewVisibility = 0;
        int modelMonthViewVisibility = 0;
        com.obteto.interactivity.step.StepViewModel model = mModel;
        int modelWeekViewVisibility = 0;

        // 0x101 is the model bit plus the full-refresh bit. With a null model all three values
        // stay 0 (View.VISIBLE), so the day, week and month sections all show; a model with
        // weekViewVisibility 8 hides only the week section.
        if ((dirtyFlags & 0x101L) != 0) {



                if (model != null) {
                    // read model.monthViewVisibility
                    modelMonthViewVisibility = model.monthViewVisibility;
                    // read model.dayViewVisibility
                    modelDayViewVisibility = model.dayViewVisibility;
                    // read model.weekViewVisibility
                    modelWeekViewVisibility = model.weekViewVisibility;
                }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Visibility is set on each included layout's root view, so it hides the whole
            // section, including views its nested binding manages.
            this.stepIncludeView0.getRoot().setVisibility(modelDayViewVisibility);
            this.stepIncludeView1.getRoot().setVisibility(modelWeekViewVisibility);
            this.stepIncludeView2.getRoot().setVisibility(modelMonthViewVisibility);
        }
        // Runs on every pass regardless of this binding's flags, after the section visibilities
        // are set, letting each nested binding run its own pending bindings.
        executeBindingsOn(stepIncludeView0);
        executeBindingsOn(stepIncludeView1);
        executeBindingsOn(stepIncludeView2);
        executeBindingsOn(ydlc);
        executeBindingsOn(ydxh);
        executeBindingsOn(ydsj);
        executeBindingsOn(ydph);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
