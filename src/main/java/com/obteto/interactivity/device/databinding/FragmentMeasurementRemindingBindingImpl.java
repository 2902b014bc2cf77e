/*
 * Implements the measurement-reminding binding. The constructor maps the layout's views into an
 * array, hands the toolbar, list and add image to the base class, and schedules a first pass. A
 * dirty-flag word guarded by the object's lock records pending work, but executeBindings only
 * takes and clears it and updates no view. setModel only stores the reference; it registers no
 * listener and requests no rebind.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.blood.pressure.measure.MeasureRemindingViewModel;

public class FragmentMeasurementRemindingBindingImpl extends FragmentMeasurementRemindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 holds the root LinearLayout, so the
        // ids fill slots 1 to 3 and mapBindings is asked for 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heart_toolbar, 1);
        sViewsWithIds.put(R.id.remind_rv, 2);
        sViewsWithIds.put(R.id.add_iv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeasurementRemindingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementRemindingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, number 0, which onFieldChange dispatches to onChangeModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so that a
        // later bind on the same view can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit (flag 1 in the mapping below). hasPendingBindings
                // reports true while any bit stays set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.model, so a caller can tell the variable is not part
     * of this layout. A non-null value of another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MeasureRemindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MeasureRemindingViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MeasureRemindingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MeasureRemindingViewModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1. A change to a single property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so hasPendingBindings is false once the
        // pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
