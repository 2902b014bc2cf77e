/*
 * Connects the runner screen's views to FragmentRunnerBinding and relays its RunState variable
 * into the included base-sport binding. mapBindings uses the static include and id tables to fill
 * seven slots, and the private constructor casts them into the superclass handles. A new state or
 * an invalidation sets a bit in mDirtyFlags under the object lock. executeBindings consumes those
 * bits, hands mRunState to baseSportLayout, and runs the child's bindings synchronously.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;

/**
 * Binds fragment_runner; the layout carries no expressions, so only the variables are kept.
 */
public class FragmentRunnerBindingImpl extends FragmentRunnerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root LinearLayout, slot 1 the fragment_base_sport binding included
        // under it, and slots 2 to 6 the toolbar and four text views below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"fragment_base_sport"}, new int[] {1}, new int[] {R.layout.fragment_base_sport});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must line up with the cast order in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.run_count, 3);
        sViewsWithIds.put(R.id.run_time, 4);
        sViewsWithIds.put(R.id.run_minkm, 5);
        sViewsWithIds.put(R.id.run_kcal, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRunnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRunnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. Slot 1 becomes baseSportLayout, which the superclass
        // registers as a contained binding.
        super(bindingComponent, root, 1
            , (com.obteto.interactivity.runner.databinding.FragmentBaseSportBinding) bindings[1]
            , (com.obteto.basicres.view.PMPDBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after it has been found, then marks the root as owned by this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the included layout receives the current state even if
        // setRunState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. The child is invalidated too, because its own state
                // also has to be redone.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the child counts, since executeBindings runs it.
        if (baseSportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.runState only; other ids return false. A non-RunState value fails at the
        // cast, while null is stored as null.
        if (BR.runState == variableId) {
            setRunState((com.obteto.interactivity.runner.run.base.RunState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRunState(@Nullable com.obteto.interactivity.runner.run.base.RunState runState) {
        this.mRunState = runState;
        synchronized(this) {
            // Bit 0x1 records that the state changed. Combined with an earlier invalidation the
            // flags become 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change before the rebind is requested.
        notifyPropertyChanged(BR.runState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        baseSportLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a bit set while the pass runs is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 from setRunState gives 0x1 & 0x3 = 1, and flags 0x2 from
        // invalidateAll gives 2. Both are non-zero, so mRunState is forwarded either way.
        if ((dirtyFlags & 0x3L) != 0) {
            // pass the run state on to the included layout
            this.baseSportLayout.setRunState(mRunState);
        }
        // Executes the child's pending bindings right away, as part of this pass.
        executeBindingsOn(baseSportLayout);
    }
    /**
     * All ones at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
