/*
 * Drives the visibility of the pause, start and finish controls from a RunState through a bitmask
 * of dirty flags. setRunState and change callbacks from the observed RunState set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * the bits in one locked step, reads getRunState() once, and applies the result. Pause is visible
 * only for state 1, start and finish only for state 2, and any other value, or a null RunState,
 * hides all three. invalidateAll sets bit 0x4 so that a pass runs even when no RunState has been
 * set.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obteto.basicres.view.LongPressWrapper;
import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.RunState;

public class FragmentBaseSportBindingImpl extends FragmentBaseSportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has to find tagged views and the views listed
        // by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView has no binding expression, so it is found by its id and put in slot 4; slots 0
        // to 3 hold the tagged views.
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public FragmentBaseSportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 slots, whose indices
        // the private constructor below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseSportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, for RunState. The array indices must match
        // the slots filled by mapBindings, or views would be cast to the wrong fields.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (Button) bindings[1]
            , (LongPressWrapper) bindings[2]
            , (Button) bindings[3]
            );
        // Clears the tags that mapBindings read to locate these views, leaving setTag free for
        // other use.
        this.baseSportLayout.setTag(null);
        this.pauseSport.setTag(null);
        this.sportFinish.setTag(null);
        this.startSport.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the visibility rules are applied even before any
        // RunState is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x4 falls inside the 0x7
                // mask that executeBindings tests, so the next pass recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the runState id is accepted; any other id returns false and changes nothing.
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
        // Moves the change listener in slot 0 from the previous RunState to this one; with null,
        // no object is observed any more.
        updateRegistration(0, RunState);
        this.mRunState = RunState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.runState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunState((RunState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunState(RunState RunState, int fieldId) {
        // The _all id sets 0x1 and the runState id sets 0x2, and both return true so a rebind
        // follows. Any other id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.runState) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the pass sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int runStateRunState = 0;
        boolean runStateRunState2 = false;
        boolean runStateRunState1 = false;
        int runStateRunState2ViewVISIBLEViewINVISIBLE = 0;
        int runStateRunState1ViewVISIBLEViewINVISIBLE = 0;
        RunState runState = mRunState;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null runState, runStateRunState stays 0, which matches neither 1 nor 2,
                // so all three controls end up INVISIBLE.
                if (runState != null) {
                    // read runState.runState
                    runStateRunState = runState.getRunState();
                }


                // read runState.runState == 2
                runStateRunState2 = (runStateRunState) == (2);
                // read runState.runState == 1
                runStateRunState1 = (runStateRunState) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(runStateRunState2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(runStateRunState1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read runState.runState == 2 ? View.VISIBLE : View.INVISIBLE
                runStateRunState2ViewVISIBLEViewINVISIBLE = ((runStateRunState2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read runState.runState == 1 ? View.VISIBLE : View.INVISIBLE
                runStateRunState1ViewVISIBLEViewINVISIBLE = ((runStateRunState1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Worked example: state 1 shows pause and hides finish and start. State 2 hides pause
            // and shows finish and start. State 0 or 3 hides all three.
            this.pauseSport.setVisibility(runStateRunState1ViewVISIBLEViewINVISIBLE);
            this.sportFinish.setVisibility(runStateRunState2ViewVISIBLEViewINVISIBLE);
            this.startSport.setVisibility(runStateRunState2ViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runState
        flag 1 (0x2L): runState.runState
        flag 2 (0x4L): null
        flag 3 (0x8L): runState.runState == 1 ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): runState.runState == 1 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): runState.runState == 2 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): runState.runState == 2 ? View.VISIBLE : View.INVISIBLE
    @end */
}
