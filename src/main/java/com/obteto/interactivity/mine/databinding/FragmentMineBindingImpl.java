/*
 * Keeps the step and sleep goal texts of fragment_mine in step with a MineViewModel. setModel and
 * field changes set bits in mDirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits and re-reads only the goals whose bits are set. It then re-registers a
 * listener on each ObservableField it read and writes the formatted strings into stepGoalTv and
 * sleepGoalTv. onFieldChange is the way back in: a listener registered through updateRegistration
 * reports a set() on either field, and its bit is marked so the next pass redoes that text.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.BR;
import com.obteto.interactivity.mine.R;

/**
 * Binding of fragment_mine: locates its views; shows the model's step goal (mNetStepAims) and sleep
 * goal (mWatchSleepAims) in their rows and follows their changes; the fragment sets the rest.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mine_info_ll, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.nick_tv, 4);
        sViewsWithIds.put(R.id.step_rl, 5);
        sViewsWithIds.put(R.id.step_goal_tv, 6);
        sViewsWithIds.put(R.id.sleep_rl, 7);
        sViewsWithIds.put(R.id.sleep_goal_tv, 8);
        sViewsWithIds.put(R.id.setting_layout, 9);
        sViewsWithIds.put(R.id.about_layout, 10);
        sViewsWithIds.put(R.id.feedback_layout, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root LinearLayout in slot 0 and the eleven ids of the table in slots 1
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // two observed fields: 0 model.mNetStepAims, 1 model.mWatchSleepAims
        super(bindingComponent, root, 2
            , (com.obteto.basicres.view.ItemLayout) bindings[10]
            , (com.obteto.basicres.view.ItemLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.obteto.basicres.view.ItemLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 forces both goal texts to be rebuilt, since it is part of both the 0xd and 0xe
            // masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.model is handled. Any other id returns false, so the caller knows this binding
        // did not take it.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.mine.MineViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setModel(com.obteto.interactivity.mine.MineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, or null, rebuilds both goals and moves
            // both field registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR.model listeners before requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the step goal field, 1 for
        // the sleep goal field. Any other index marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMNetStepAims(fieldId);
            case 1 :
                return onChangeModelMWatchSleepAims(fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNetStepAims(int fieldId) {
        // ObservableField reports a set() as a change of BR._all. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMWatchSleepAims(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.mine.MineViewModel model = mModel;
        android.databinding.ObservableField<java.lang.Integer> modelMNetStepAims = null;
        java.lang.Integer modelMNetStepAimsGet = null;
        java.lang.String stepGoalText = null;
        android.databinding.ObservableField<java.lang.Float> modelMWatchSleepAims = null;
        java.lang.Float modelMWatchSleepAimsGet = null;
        java.lang.String sleepGoalText = null;

        // 0xd combines the step field, model and full-rebind bits. Example:
        // mWatchSleepAims.set(7.5f) sets only 0x2. Since 0x2 & 0xd is 0, this block is skipped and
        // the step text is left as it was, while 0x2 & 0xe is nonzero and the sleep text is
        // rebuilt.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.mNetStepAims
                modelMNetStepAims = model.mNetStepAims;
            }
            // Called even when the field is null, so a listener left on a previous model's field
            // is dropped. Otherwise slot 0 now listens to this field.
            updateRegistration(0, modelMNetStepAims);
            if (modelMNetStepAims != null) {
                // read model.mNetStepAims.get()
                modelMNetStepAimsGet = modelMNetStepAims.get();
            }
            // read @string/mine_steps_goal_value(model.mNetStepAims.get())
            stepGoalText = stepGoalTv.getResources().getString(R.string.mine_steps_goal_value, ViewDataBinding.safeUnbox(modelMNetStepAimsGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.mWatchSleepAims
                modelMWatchSleepAims = model.mWatchSleepAims;
            }
            updateRegistration(1, modelMWatchSleepAims);
            if (modelMWatchSleepAims != null) {
                // read model.mWatchSleepAims.get()
                modelMWatchSleepAimsGet = modelMWatchSleepAims.get();
            }
            // read @string/mine_sleep_goal_value(model.mWatchSleepAims.get())
            sleepGoalText = sleepGoalTv.getResources().getString(R.string.mine_sleep_goal_value, ViewDataBinding.safeUnbox(modelMWatchSleepAimsGet));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Text is set only for the goals recomputed above, which keeps the two rows
            // independent of each other's changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stepGoalTv, stepGoalText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sleepGoalTv, sleepGoalText);
        }
    }
    // dirty flag: 0x1L model.mNetStepAims, 0x2L model.mWatchSleepAims, 0x4L model, 0x8L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
