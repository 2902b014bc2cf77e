/*
 * Wires the day fragment layout to its four included bindings rather than to any model values. The
 * static tables tell mapBindings where the includes sit and which view is found by id. The
 * constructor hands the resulting child bindings to the base class. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the children in turn.
 * setModel only stores the DayViewModel, and executeBindings copies no model values itself.
 */
package com.obteto.interactivity.sleep.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class FragmentDayBindingImpl extends FragmentDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the view at index 1, the four includes occupy indices 2 to 5, in the same order
        // as the layout names and ids listed with them.
        sIncludes.setIncludes(1, 
            new String[] {"day_sleeptime_view", "sleep_time_item", "sleep_analysis_item", "sleep_dream_item"},
            new int[] {2, 3, 4, 5},
            new int[] {com.obteto.interactivity.sleep.R.layout.day_sleeptime_view,
                com.obteto.interactivity.sleep.R.layout.sleep_time_item,
                com.obteto.interactivity.sleep.R.layout.sleep_analysis_item,
                com.obteto.interactivity.sleep.R.layout.sleep_dream_item});
        sViewsWithIds = new SparseIntArray();
        // The calendar view is looked up by its id and stored at index 6.
        sViewsWithIds.put(R.id.pmpd_calender_view, 6);
    }
    /**
     * LinearLayout at index 1 that holds the four includes; only its tag is cleared.
     */
    private final LinearLayout mboundView1;

    public FragmentDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Expands root into 7 entries: 0 is the scroll view, 1 the container, 2 to 5 the child
        // bindings, and 6 the calendar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots: 0 for the model and 1 to 4 for the child bindings, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[6]
            , (com.obteto.interactivity.sleep.databinding.SleepAnalysisItemBinding) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.interactivity.sleep.databinding.DaySleeptimeViewBinding) bindings[2]
            , (com.obteto.interactivity.sleep.databinding.SleepDreamItemBinding) bindings[5]
            , (com.obteto.interactivity.sleep.databinding.SleepTimeItemBinding) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sleepDayScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 forces a pass. Each child is then invalidated so it refreshes all of
                // its own views when its pass runs.
                mDirtyFlags = 0x20L;
        }
        sleepDaySleeptime.invalidateAll();
        sleepTimeItem.invalidateAll();
        sleepAnalysisItem.invalidateAll();
        sleepDreamItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Children are checked after this binding's own flags, so pending work in any included
            // layout counts as pending here.
            if (sleepDaySleeptime.hasPendingBindings()) {
                return true;
            }
            if (sleepTimeItem.hasPendingBindings()) {
                return true;
            }
            if (sleepAnalysisItem.hasPendingBindings()) {
                return true;
            }
            if (sleepDreamItem.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.sleep.viewModel.DayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it, so assigning it changes no view.
     */
    @Override
    public void setModel(@Nullable com.obteto.interactivity.sleep.viewModel.DayViewModel Model) {
        this.mModel = Model;
    }

    /**
     * Gives every child the same owner, so their observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sleepDaySleeptime.setLifecycleOwner(lifecycleOwner);
        sleepTimeItem.setLifecycleOwner(lifecycleOwner);
        sleepAnalysisItem.setLifecycleOwner(lifecycleOwner);
        sleepDreamItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the model and slots 1 to 4 are the child bindings. Each handler sets its own bit,
     * from 0x1 to 0x10, only on a BR._all change, and returns true so the base class schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.sleep.viewModel.DayViewModel) object, fieldId);
            case 1 :
                return onChangeSleepDaySleeptime((com.obteto.interactivity.sleep.databinding.DaySleeptimeViewBinding) object, fieldId);
            case 2 :
                return onChangeSleepTimeItem((com.obteto.interactivity.sleep.databinding.SleepTimeItemBinding) object, fieldId);
            case 3 :
                return onChangeSleepDreamItem((com.obteto.interactivity.sleep.databinding.SleepDreamItemBinding) object, fieldId);
            case 4 :
                return onChangeSleepAnalysisItem((com.obteto.interactivity.sleep.databinding.SleepAnalysisItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.sleep.viewModel.DayViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDaySleeptime(com.obteto.interactivity.sleep.databinding.DaySleeptimeViewBinding SleepDaySleeptime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTimeItem(com.obteto.interactivity.sleep.databinding.SleepTimeItemBinding SleepTimeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDreamItem(com.obteto.interactivity.sleep.databinding.SleepDreamItemBinding SleepDreamItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepAnalysisItem(com.obteto.interactivity.sleep.databinding.SleepAnalysisItemBinding SleepAnalysisItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view of its own is updated. The pass clears the flags, then lets each child apply its
     * pending changes in this order: day sleep time, sleep time, analysis, dream.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pass only when that child has pending work.
        executeBindingsOn(sleepDaySleeptime);
        executeBindingsOn(sleepTimeItem);
        executeBindingsOn(sleepAnalysisItem);
        executeBindingsOn(sleepDreamItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): sleepDaySleeptime
        flag 2 (0x4L): sleepTimeItem
        flag 3 (0x8L): sleepDreamItem
        flag 4 (0x10L): sleepAnalysisItem
        flag 5 (0x20L): null
    flag mapping end*/
}
