/*
 * Implements the base heart-rate binding. The constructor locates the root LinearLayout, the
 * toolbar and the container, then schedules a first pass with invalidateAll. Dirty state lives in
 * one long guarded by the instance lock: invalidateAll and the change callback set bits, and
 * executeBindings swaps the value to zero. No view here reads the model, so a pass updates nothing
 * and only clears pending work.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.heart.BR;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.viewmodel.BaseHeartRateViewModel;

public class FragmentBaseHeartRateBindingImpl extends FragmentBaseHeartRateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings: slot 1 is the toolbar and slot
        // 2 the container, while slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_toolbar, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentBaseHeartRateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the model, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (PMPDBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, so hasPendingBindings reports true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((BaseHeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(BaseHeartRateViewModel Model) {
        // Only stores the model; unlike the day binding, it neither registers the model in slot 0
        // nor sets a dirty bit or requests a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BaseHeartRateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BaseHeartRateViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 marks the model in slot 0 as changed, and only a whole-object change
                    // (BR._all) sets it.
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
            // Copying and then zeroing under the lock means changes that arrive during a pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
