/*
 * Binds a HomeActivityViewModel to the item_home_activity_data row, showing its title in titleTv;
 * the banner view is not filled here. setModel stores the model, flags the binding dirty and
 * requests a rebind. executeBindings then reads the model's title field, registers it as
 * observable slot 0 and copies its text. A later change to that field comes back through
 * onFieldChange, which flags the binding again so the text follows. For example, after
 * setModel(vm) and a rebind, vm.title.set("Run") leads to another rebind that shows "Run".
 */
package com.obteto.interactivity.home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

public class ItemHomeActivityDataBindingImpl extends ItemHomeActivityDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeActivityDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeActivityDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title observable watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not used.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.home.activity.HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.home.activity.HomeActivityViewModel Model) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // one.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to listeners of this binding, then schedules the view update.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every tracked field change, whichever slot, dirties the one bit and returns true so a
        // rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before reading, so a change arriving mid-bind marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // With no model the field is null; registering null drops the watch on any previous title.
        android.databinding.ObservableField<String> f0 = mModel != null ? mModel.title : null;
        updateRegistration(0, f0);
        // A null field leaves the old text in place instead of clearing it.
        if (f0 != null) {
            this.titleTv.setText(f0.get());
        }
    }
    /**
     * All bits set at start; invalidateAll in the constructor narrows this to the one used bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
