/*
 * Binds a layout whose root LinearLayout and nine id-mapped children are found once by mapBindings
 * and passed to the superclass. The children are five radio buttons in a RadioGroup, an EditText,
 * a TextView and a PMPDBar. The single variable, model, enters through setVariable or setModel,
 * which store it, mark mDirtyFlags and request a rebind. executeBindings only clears the flags, so
 * no view here takes a value from the model.
 */
package com.obteto.interactivity.sleep.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.sleep.BR;
import com.obteto.interactivity.sleep.R;

public class FragmentSleepNotebookBindingImpl extends FragmentSleepNotebookBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 2 is the RadioGroup,
        // 7 the EditText, 8 the TextView, 9 the PMPDBar, and the rest are RadioButtons. A mismatch
        // throws ClassCastException.
        sViewsWithIds.put(R.id.item_baddream, 1);
        sViewsWithIds.put(R.id.item_dream_group, 2);
        sViewsWithIds.put(R.id.item_forgetdream, 3);
        sViewsWithIds.put(R.id.item_gooddream, 4);
        sViewsWithIds.put(R.id.item_nodream, 5);
        sViewsWithIds.put(R.id.item_normaldream, 6);
        sViewsWithIds.put(R.id.sleep_editdream, 7);
        sViewsWithIds.put(R.id.sleep_statisticalwords, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSleepNotebookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSleepNotebookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.obteto.basicres.view.PMPDBar) bindings[9]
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
        // Only BR.model is accepted. The value is cast to SleepNotebookViewModel, so a value of
        // another type throws, while null passes. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.sleep.viewModel.SleepNotebookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.sleep.viewModel.SleepNotebookViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing bit 0x1 keeps any bits already pending. If 0x1 is already set, the flags
            // don't change, but a rebind is still requested.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's BR.model property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
