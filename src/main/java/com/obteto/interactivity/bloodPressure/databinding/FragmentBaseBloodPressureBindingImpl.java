/*
 * Concrete binding for the base blood-pressure fragment layout. It collects the root LinearLayout
 * and three id'd views, stores the model passed to setModel, and tracks pending work in a
 * dirty-flag word. Bit 0x1 marks a model change and bit 0x2 a full invalidation; onFieldChange
 * routes changes from observable slot 0 to onChangeModel, which sets bit 0x1. executeBindings
 * consumes the flags but writes nothing to the views, so the model is held for callers rather than
 * pushed into the layout.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.bloodPressure.BR;
import com.obteto.interactivity.bloodPressure.R;

public class FragmentBaseBloodPressureBindingImpl extends FragmentBaseBloodPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 3 and the array size below is 4. For
        // example, frame_layout at slot 3 is cast to RelativeLayout and becomes frameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heart_toolbar, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBaseBloodPressureBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBaseBloodPressureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which onFieldChange ties to the model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit from the mapping below, separate from the model's 0x1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id of the layout's model variable. Any other id leaves state unchanged
        // and returns false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel Model) {
        // Stores the reference only; the dirty flags are not touched here.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. A change carrying a single property id
        // returns false and sets no bit.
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
        synchronized(this) {
            // Swapping the flags out under the lock keeps any bit set concurrently for the next
            // pass.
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
