/*
 * Concrete binding for sport_type_main_swim. The public constructor walks the inflated tree once
 * through mapBindings, collecting the root plus the 25 id-tagged views into a 26-slot array. The
 * private constructor then casts each slot into the matching field of the parent class.
 * sViewsWithIds supplies the id-to-slot map, and slot 0 is the root LinearLayout. A single dirty
 * bit in mDirtyFlags marks a pending rebind: invalidateAll sets it and calls requestRebind, and
 * executeBindings just clears it because the layout binds no expressions.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.R;

public class SportTypeMainSwimBindingImpl extends SportTypeMainSwimBinding {

    /**
     * No included layouts in this layout, hence null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must match the indices
        // read in the private constructor, e.g. R.id.swim_detail goes to slot 1, which becomes
        // swimDetail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swim_detail, 1);
        sViewsWithIds.put(R.id.tip_swim_line2, 2);
        sViewsWithIds.put(R.id.tip_swim_data, 3);
        sViewsWithIds.put(R.id.swim_time, 4);
        sViewsWithIds.put(R.id.tip_swim_line, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.swim_img1, 7);
        sViewsWithIds.put(R.id.swim_time_length, 8);
        sViewsWithIds.put(R.id.swim_tv1, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.swim_img2, 11);
        sViewsWithIds.put(R.id.swim_kcal, 12);
        sViewsWithIds.put(R.id.swim_tv2, 13);
        sViewsWithIds.put(R.id.constraintLayout3, 14);
        sViewsWithIds.put(R.id.swim_img3, 15);
        sViewsWithIds.put(R.id.swim_quantity, 16);
        sViewsWithIds.put(R.id.swim_tv3, 17);
        sViewsWithIds.put(R.id.constraintLayout4, 18);
        sViewsWithIds.put(R.id.swim_img4, 19);
        sViewsWithIds.put(R.id.swim_frequency, 20);
        sViewsWithIds.put(R.id.swim_tv4, 21);
        sViewsWithIds.put(R.id.swim_empty, 22);
        sViewsWithIds.put(R.id.tip5, 23);
        sViewsWithIds.put(R.id.imageView3, 24);
        sViewsWithIds.put(R.id.swim_history, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1L, all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SportTypeMainSwimBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus slots 1 to 25 for the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SportTypeMainSwimBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of SportTypeMainSwimBinding's constructor, not the
        // slot order: constraintLayout comes from slot 10 and constraintLayout2 from slot 6.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root view so a later lookup from that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that a flag set here is seen by executeBindings, which reads and clears
        // it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; every variableId returns true and the value
        // is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; the snapshot is not used further since no
        // view here has a bound expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
