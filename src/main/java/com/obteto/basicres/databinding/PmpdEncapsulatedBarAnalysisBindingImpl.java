/*
 * Drives the analysis layout from a CommonModel: it shows model.analysisReslut in the result text
 * view and refreshes it whenever the model or that observable field changes. Three dirty bits
 * track the field (0x1), the model (0x2) and a full invalidation (0x4). setModel and onFieldChange
 * set bits and request a rebind, and executeBindings later reads and clears them, re-subscribes to
 * the current field and writes its text. Until a model with that field is set, the view receives
 * null.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.BR;
import com.obteto.basicres.R;
import com.obteto.basicres.view.data.CommonModel;

public class PmpdEncapsulatedBarAnalysisBindingImpl extends PmpdEncapsulatedBarAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only analysis needs an id lookup; the root LinearLayout (slot 0) and result (slot 1) are
        // found through their binding tags.
        sViewsWithIds.put(R.id.analysis, 2);
    }

    private long mDirtyFlags = -1L;

    public PmpdEncapsulatedBarAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PmpdEncapsulatedBarAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed analysisReslut field, which
        // executeBindings registers at index 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        ll.setTag(null);
        result.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still passes the 0x7 mask, so the first pass reads the model and
            // sets the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.basicres.view.data.CommonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obteto.basicres.view.data.CommonModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Example: after setModel the flags hold 0x2, and 0x2 & 0x7 is nonzero, so the next
            // pass rereads analysisReslut from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelAnalysisReslut((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelAnalysisReslut(ObservableField<java.lang.String> ModelAnalysisReslut, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnalysisReslutGet = null;
        com.obteto.basicres.view.data.CommonModel Model = mModel;
        ObservableField<java.lang.String> modelAnalysisReslut = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (Model != null) {
                // read model.analysisReslut
                modelAnalysisReslut = Model.analysisReslut;
            }
            // Registering slot 0 on each pass moves the listener to the current model's field and
            // drops the old one; passing null unregisters, so a replaced or cleared model stops
            // driving the view.
            updateRegistration(0, modelAnalysisReslut);

            if (modelAnalysisReslut != null) {
                // read model.analysisReslut.get()
                modelAnalysisReslutGet = modelAnalysisReslut.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit and writes null when there is no model or no field.
            TextViewBindingAdapter.setText(this.result, modelAnalysisReslutGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.analysisReslut
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
