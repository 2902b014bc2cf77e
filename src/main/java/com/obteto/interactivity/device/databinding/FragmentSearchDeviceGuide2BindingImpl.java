/*
 * Binds a LinearLayout root with three TextView children to a SearchDeviceGuideViewModel2
 * variable. The constructor builds a four-slot array, forwards slots 1 to 3, and sets bit 1 to
 * request a first full pass. setModel raises bit 0, as does a change reported by the registered
 * model. executeBindings reads and clears the bits under the instance lock.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentSearchDeviceGuide2BindingImpl extends FragmentSearchDeviceGuide2Binding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three ids fill slots 1 to 3, so mapBindings is asked for 4 slots with the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_tv, 1);
        sViewsWithIds.put(R.id.next_tv, 2);
        sViewsWithIds.put(R.id.not_connect_tv, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchDeviceGuide2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchDeviceGuide2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 leaves room for one observed object, the model, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used, so setRootTag can record this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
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
            setModel((com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2 Model) {
        // Index 0 here matches the 1L << 0 bit that onFieldChange raises for this model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot lets new changes during this pass mark the flags again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2 model = mModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
