/*
 * Concrete binding for fragment_about_us that finds the views once, hands them to
 * FragmentAboutUsBinding, and keeps a dirty-flag word that records whether a rebind is pending.
 * Construction runs mapBindings over the root to fill a seven-slot array, with slot 0 for the root
 * LinearLayout and slots 1 to 6 taken from sViewsWithIds, then marks everything dirty and asks for
 * a rebind. Model changes reported through onFieldChange set flag 0x1, and executeBindings takes
 * and clears the flags under the same lock the writers use.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.mine.BR;
import com.obteto.interactivity.mine.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; the constructor below reads those same
        // indices, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.problem_layout, 2);
        sViewsWithIds.put(R.id.background_layout, 3);
        sViewsWithIds.put(R.id.app_version_layout, 4);
        sViewsWithIds.put(R.id.user_agreement_layout, 5);
        sViewsWithIds.put(R.id.user_privacy_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, so only slot 0, the model, is observed; the casts follow the
        // index map, so bindings[4] is app_version_layout and bindings[1] is the toolbar.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.ItemLayout) bindings[4]
            , (com.obteto.basicres.view.ItemLayout) bindings[3]
            , (com.obteto.basicres.view.ItemLayout) bindings[2]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (com.obteto.basicres.view.ItemLayout) bindings[5]
            , (com.obteto.basicres.view.ItemLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it replaces the all-ones start value with only flag
                // 0x2.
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
        // Returns true only for BR.model; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.mine.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obteto.interactivity.mine.AboutUsViewModel Model) {
        // Only stores the field; it sets no dirty flag and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.mine.AboutUsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.mine.AboutUsViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; a change to a single property
        // returns false.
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
            // Resetting the flags to 0 under the lock makes hasPendingBindings return false until
            // the next change.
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
