/*
 * Concrete binding for fragment_createnewplanlist. It finds the root LinearLayout, the title and
 * the edit text, and stores the model it is given. It binds no expressions or listeners, so
 * executeBindings only clears the dirty flags. onChangeModel would mark bit 0x1 on a whole-object
 * change, but setModel registers no observer to deliver one.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.plan.BR;
import com.obteto.interactivity.plan.R;

public class FragmentCreatenewplanlistBindingImpl extends FragmentCreatenewplanlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title goes to slot 1 and the edit text to slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new_title, 1);
        sViewsWithIds.put(R.id.add_new_plan_et, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreatenewplanlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCreatenewplanlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the model at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, which clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            // Only BR.model is accepted, and any other id returns false; a value of the wrong type
            // makes the cast throw.
            setModel((com.obteto.interactivity.plan.model.AddNewPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.plan.model.AddNewPlanViewModel Model) {
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.plan.model.AddNewPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.plan.model.AddNewPlanViewModel Model, int fieldId) {
        // Only a whole-object change marks the binding dirty; named property changes return false.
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
            // Reads and clears the flags under the lock; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
