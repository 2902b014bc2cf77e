/*
 * Concrete binding for the week sleep page, holding no view logic of its own. The static tables
 * tell mapBindings how to fill a seven-slot array: slot 0 is the root ScrollView, 1 the
 * LinearLayout holding the includes, 2 to 5 the included bindings and 6 the calendar found by id.
 * A long bitmask records what changed, one bit per tracked field plus bit 5 for a full refresh;
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each repeat their work
 * on all four nested bindings. setModel only stores the model, and no view of this layout is
 * written from it here.
 */
package com.obteto.interactivity.sleep.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class FragmentWeekBindingImpl extends FragmentWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized seven to match the slot array mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view in slot 1; names, slots and layout ids line up by
        // position, so "sleep_time_week_item" lands in slot 3 and becomes sleepTimeItem.
        sIncludes.setIncludes(1, 
            new String[] {"week_sleeptime_view", "sleep_time_week_item", "week_whensleep_view", "week_whenwakeup_view"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.week_sleeptime_view, R.layout.sleep_time_week_item, R.layout.week_whensleep_view, R.layout.week_whenwakeup_view});
        sViewsWithIds = new SparseIntArray();
        // The calendar is a plain view with an id, not an include, so it is looked up by that id
        // and placed in slot 6.
        sViewsWithIds.put(R.id.pmpd_calender_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWeekBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWeekBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of tracked local fields, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[6]
            , (com.obteto.interactivity.sleep.databinding.WeekSleeptimeViewBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.obteto.interactivity.sleep.databinding.WeekWhensleepViewBinding) bindings[4]
            , (com.obteto.interactivity.sleep.databinding.SleepTimeWeekItemBinding) bindings[3]
            , (com.obteto.interactivity.sleep.databinding.WeekWhenwakeupViewBinding) bindings[5]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find these views, so the tags no longer hold binding
        // markers.
        this.mboundView1.setTag(null);
        this.sleepWeekScrollview.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Marks everything dirty at construction so the first pass binds all sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 sets only flag 5, the full-refresh bit, and drops any
                // single-field bits already set.
                mDirtyFlags = 0x20L;
        }
        sleepWeekEverydaysleeptime.invalidateAll();
        sleepTimeItem.invalidateAll();
        sleepSleeptimeView.invalidateAll();
        sleepWaketimeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while any included section is, even when its own flags are
        // clear.
        if (sleepWeekEverydaysleeptime.hasPendingBindings()) {
            return true;
        }
        if (sleepTimeItem.hasPendingBindings()) {
            return true;
        }
        if (sleepSleeptimeView.hasPendingBindings()) {
            return true;
        }
        if (sleepWaketimeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller learns the variable
        // does not belong here.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.sleep.viewModel.WeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.sleep.viewModel.WeekViewModel Model) {
        // No flag is set and no rebind requested, so a new model does not by itself refresh
        // anything.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included section gets the same owner so they follow the page's lifecycle together.
        sleepWeekEverydaysleeptime.setLifecycleOwner(lifecycleOwner);
        sleepTimeItem.setLifecycleOwner(lifecycleOwner);
        sleepSleeptimeView.setLifecycleOwner(lifecycleOwner);
        sleepWaketimeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets dirty bit n: 0 the model, 1 to 4 the included bindings, as in the
        // flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.sleep.viewModel.WeekViewModel) object, fieldId);
            case 1 :
                return onChangeSleepWaketimeView((com.obteto.interactivity.sleep.databinding.WeekWhenwakeupViewBinding) object, fieldId);
            case 2 :
                return onChangeSleepSleeptimeView((com.obteto.interactivity.sleep.databinding.WeekWhensleepViewBinding) object, fieldId);
            case 3 :
                return onChangeSleepWeekEverydaysleeptime((com.obteto.interactivity.sleep.databinding.WeekSleeptimeViewBinding) object, fieldId);
            case 4 :
                return onChangeSleepTimeItem((com.obteto.interactivity.sleep.databinding.SleepTimeWeekItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.sleep.viewModel.WeekViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a change to one property
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepWaketimeView(com.obteto.interactivity.sleep.databinding.WeekWhenwakeupViewBinding SleepWaketimeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepSleeptimeView(com.obteto.interactivity.sleep.databinding.WeekWhensleepViewBinding SleepSleeptimeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepWeekEverydaysleeptime(com.obteto.interactivity.sleep.databinding.WeekSleeptimeViewBinding SleepWeekEverydaysleeptime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTimeItem(com.obteto.interactivity.sleep.databinding.SleepTimeWeekItemBinding SleepTimeItem, int fieldId) {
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
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included section's pending bindings in this fixed order.
        executeBindingsOn(sleepWeekEverydaysleeptime);
        executeBindingsOn(sleepTimeItem);
        executeBindingsOn(sleepSleeptimeView);
        executeBindingsOn(sleepWaketimeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): sleepWaketimeView
        flag 2 (0x4L): sleepSleeptimeView
        flag 3 (0x8L): sleepWeekEverydaysleeptime
        flag 4 (0x10L): sleepTimeItem
        flag 5 (0x20L): null
    flag mapping end*/
}
