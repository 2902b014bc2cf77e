/*
 * Fills the item layout's three TextViews from a ResultDeatilBean: its unit, title and num. A
 * setModel or invalidateAll call sets a dirty bit and requests a rebind, and executeBindings then
 * reads the three getters once and writes them as text. The bean itself is not observed, so later
 * changes to its values appear only after setModel or invalidateAll runs again.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obteto.basicres.BR;
import com.obteto.basicres.view.data.ResultDeatilBean;

public class PmpdEncapsulatedBarConclusionItem2BindingImpl extends PmpdEncapsulatedBarConclusionItem2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new model, 0x2 a full invalidation; -1 counts as dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public PmpdEncapsulatedBarConclusionItem2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the ConstraintLayout root and 1–3 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PmpdEncapsulatedBarConclusionItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, hence a local field count of 0; slot 3 becomes textView6, slot 1
        // textView7 and slot 2 textView8.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ResultDeatilBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ResultDeatilBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setModel that arrives during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelUnit = null;
        ResultDeatilBean model = mModel;
        String modelTitle = null;
        String modelNum = null;

        // Either bit re-reads the bean; a null model leaves all three strings null, which clears
        // the texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.unit
                    modelUnit = model.getUnit();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.num
                    modelNum = model.getNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unit goes to textView6, title to textView7, num to textView8.
            TextViewBindingAdapter.setText(this.textView6, modelUnit);
            TextViewBindingAdapter.setText(this.textView7, modelTitle);
            TextViewBindingAdapter.setText(this.textView8, modelNum);
        }
    }
}
