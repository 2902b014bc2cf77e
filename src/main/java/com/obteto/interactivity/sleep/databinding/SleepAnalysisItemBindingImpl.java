/*
 * Shows the text of the data model's sleepAnalysis field in the layout's TextView. setData stores
 * the model, sets dirty bit 0x1 and requests a rebind; executeBindings then clears the flags,
 * registers that ObservableField as local field 0 and copies its value into the view. Later
 * changes to the field come back through onFieldChange, which sets the same bit, so the text
 * follows the field until the model is replaced.
 */
package com.obteto.interactivity.sleep.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class SleepAnalysisItemBindingImpl extends SleepAnalysisItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TextView is found by id, in slot 1; the root LinearLayout takes slot 0, which
        // makes the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.sleep_analysis_text, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SleepAnalysisItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SleepAnalysisItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the sleepAnalysis ObservableField registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidating everything and setting new data mark the
                // same bit.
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
        if (BR.data == variableId) {
            setData((com.obteto.interactivity.sleep.model.DayChildDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obteto.interactivity.sleep.model.DayChildDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from the one registered field, whatever its field id, marks the binding dirty
        // and is reported as handled.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With null data f0 is null, so updateRegistration(0, null) drops the listener on any
        // earlier field, and setText is skipped, leaving the previous text on screen.
        android.databinding.ObservableField<String> f0 = mData != null ? mData.sleepAnalysis : null;
        updateRegistration(0, f0);
        if (f0 != null) {
            this.sleepAnalysisText.setText(f0.get());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
