/*
 * Forwards a RunState to the nested base-sport binding and keeps the two bindings in step.
 * setRunState records bit 0x1 and requests a rebind. executeBindings then passes the value to the
 * nested binding's setRunState and calls executeBindingsOn, so the nested pass runs within the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the nested
 * binding, so callers can treat the pair as one binding.
 */
package com.obteto.interactivity.runner.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.RunState;

public class FragmentClimbBindingImpl extends FragmentClimbBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 slots. The include at root index 0 puts the fragment_base_sport binding
        // into slot 1 instead of a plain view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_base_sport"},
            new int[] {1},
            new int[] {R.layout.fragment_base_sport});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are views without expressions, found by id; their order must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.run_img_bg, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.climb_time, 5);
        sViewsWithIds.put(R.id.climb_weather, 6);
        sViewsWithIds.put(R.id.climb_total, 7);
        sViewsWithIds.put(R.id.sport_unit, 8);
        sViewsWithIds.put(R.id.climb_speed, 9);
        sViewsWithIds.put(R.id.climb_altitude, 10);
        sViewsWithIds.put(R.id.climb_heart, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentClimbBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12 slots, creating the nested binding for slot 1 as it goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClimbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for RunState and 1 for the nested binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (FragmentBaseSportBinding) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (PMPDBar) bindings[2]
            );
        // The root ConstraintLayout in slot 0 is kept privately because the parent class exposes
        // no field for it.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so the first pass refreshes its controls as well
        // as this layout.
        baseSportLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested binding has dirty flags, even though this
        // binding's own flags are clear.
        if (baseSportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.runState == variableId) {
            setRunState((RunState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRunState(@Nullable RunState RunState) {
        // Slot 0 now observes this object, and a whole-object change to it sets bit 0x1 through
        // onChangeRunState.
        updateRegistration(0, RunState);
        this.mRunState = RunState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.runState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the nested binding observe lifecycle-aware data under the same
        // owner.
        baseSportLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunState((RunState) object, fieldId);
            case 1 :
                return onChangeBaseSportLayout((FragmentBaseSportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the _all id is handled here; property changes return false, because the nested binding
     * registers the same RunState and reacts to its runState property itself.
     */
    private boolean onChangeRunState(RunState RunState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the nested binding sets 0x2, which executeBindings does not test, so it
     * only leads to another pass.
     */
    private boolean onChangeBaseSportLayout(FragmentBaseSportBinding BaseSportLayout, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RunState runState = mRunState;

        // The 0x5 mask runs the forwarding on a new RunState (0x1) or after invalidateAll (0x4),
        // but not when only 0x2 is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // pass the run state on to the included layout
            this.baseSportLayout.setRunState(runState);
        }
        // Called on every pass, even when no bit matched, so pending changes in the nested binding
        // are flushed now.
        executeBindingsOn(baseSportLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runState
        flag 1 (0x2L): baseSportLayout
        flag 2 (0x4L): null
    @end */
}
