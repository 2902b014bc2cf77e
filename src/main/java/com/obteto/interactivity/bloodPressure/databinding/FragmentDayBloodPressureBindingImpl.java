/*
 * Connects the day blood-pressure layout to a DayViewModel, whose four ObservableField<String>
 * values (systolicZone1, systolicZone2, diastolicZone1, diastolicZone2) are shown in textView12,
 * textView14, textView82 and textView84. Changes arrive through onFieldChange, which sets bits in
 * mDirtyFlags under a lock. requestRebind then leads the base class to run executeBindings, which
 * snapshots and clears those bits and rewrites only the text views whose bits are set. setModel
 * and invalidateAll feed the same flag word, and each field listener is re-registered on every
 * pass that reads it, so replacing the model moves the listeners onto the new model's fields.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.bloodPressure.BR;
import com.obteto.interactivity.bloodPressure.R;

public class FragmentDayBloodPressureBindingImpl extends FragmentDayBloodPressureBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 hold the root scroll view and
        // the four bound text views, which are found through their binding tags; slots 5 to 26
        // hold the id-only views listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pmpd_calender_view, 5);
        sViewsWithIds.put(R.id.pmpd_encapsulated_linegrapview, 6);
        sViewsWithIds.put(R.id.view8, 7);
        sViewsWithIds.put(R.id.view7, 8);
        sViewsWithIds.put(R.id.view10, 9);
        sViewsWithIds.put(R.id.textView18, 10);
        sViewsWithIds.put(R.id.textView13, 11);
        sViewsWithIds.put(R.id.textView22, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.view88, 14);
        sViewsWithIds.put(R.id.view77, 15);
        sViewsWithIds.put(R.id.view110, 16);
        sViewsWithIds.put(R.id.textView188, 17);
        sViewsWithIds.put(R.id.textView130, 18);
        sViewsWithIds.put(R.id.textView220, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.textView10, 22);
        sViewsWithIds.put(R.id.textView11, 23);
        sViewsWithIds.put(R.id.iv, 24);
        sViewsWithIds.put(R.id.tv, 25);
        sViewsWithIds.put(R.id.tv2, 26);
    }

    public FragmentDayBloodPressureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, one entry for each slot from 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDayBloodPressureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots: the model at 0 and its four fields at 1 to 4, the
        // same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.support.constraint.Guideline) bindings[13]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (com.obteto.basicres.view.PmpdCalendarView) bindings[5]
            , (com.obteto.basicres.view.PmpdEncapsulatedLinegrapView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            );
        // The five views that carried binding tags have them cleared once mapping is done, and the
        // root is then tagged with this binding.
        this.scrollview.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView82.setTag(null);
        this.textView84.setTag(null);
        setRootTag(root);
        // Schedules the first bind and replaces the all-ones initial flag word with only the
        // invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. It belongs to no single field, but it is part of every mask in
                // executeBindings (0x23, 0x25, 0x29, 0x31), so all four text views get rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from invalidateAll, setModel or a field change, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted, and any other id returns false without changing the
        // binding. A value of another type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel Model) {
        // Registers slot 0 on the new model and drops the listener on the previous one, so
        // onChangeModel follows only the current model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in all four field masks, so a new model, or null, makes every text view
            // re-read its field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property changed, then asks for a
        // rebind so the new values are applied.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and ids outside 0 to 4
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel) object, fieldId);
            case 1 :
                return onChangeModelSystolicZone1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSystolicZone2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDiastolicZone1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDiastolicZone2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) dirty the flags. A change to a single named
        // property of the model returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSystolicZone1(android.databinding.ObservableField<java.lang.String> ModelSystolicZone1, int fieldId) {
        // An ObservableField setter notifies with BR._all, so storing a new zone string sets bit
        // 0x2, which executeBindings matches only for textView12.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSystolicZone2(android.databinding.ObservableField<java.lang.String> ModelSystolicZone2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiastolicZone1(android.databinding.ObservableField<java.lang.String> ModelDiastolicZone1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiastolicZone2(android.databinding.ObservableField<java.lang.String> ModelDiastolicZone2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while
            // views are being written sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the model or its field is null, and in that case they are
        // passed to setText as null.
        java.lang.String modelSystolicZone2Get = null;
        java.lang.String modelDiastolicZone1Get = null;
        com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel model = mModel;
        java.lang.String modelSystolicZone1Get = null;
        java.lang.String modelDiastolicZone2Get = null;

        // 0x3f covers flags 0 to 5, so all field reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask combines the field's own bit with 0x1 (the model) and 0x20 (invalidate).
            // For example, 0x23 = 0x20 | 0x2 | 0x1.
            if ((dirtyFlags & 0x23L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelSystolicZone1 = null;

                    if (model != null) {
                        // read model.systolicZone1
                        modelSystolicZone1 = model.systolicZone1;
                    }
                    // Registering slot 1 on whatever field the current model holds takes the
                    // listener off a field from an earlier model. A null argument leaves slot 1
                    // unregistered.
                    updateRegistration(1, modelSystolicZone1);

                    if (modelSystolicZone1 != null) {
                        modelSystolicZone1Get = modelSystolicZone1.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelSystolicZone2 = null;

                    if (model != null) {
                        // read model.systolicZone2
                        modelSystolicZone2 = model.systolicZone2;
                    }
                    updateRegistration(2, modelSystolicZone2);

                    if (modelSystolicZone2 != null) {
                        modelSystolicZone2Get = modelSystolicZone2.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelDiastolicZone1 = null;

                    if (model != null) {
                        // read model.diastolicZone1
                        modelDiastolicZone1 = model.diastolicZone1;
                    }
                    updateRegistration(3, modelDiastolicZone1);

                    if (modelDiastolicZone1 != null) {
                        modelDiastolicZone1Get = modelDiastolicZone1.get();
                    }
            }
            // Mask 0x31 = 0x20 | 0x10 | 0x1, which ties diastolicZone2 to textView84.
            if ((dirtyFlags & 0x31L) != 0) {
                    android.databinding.ObservableField<java.lang.String> modelDiastolicZone2 = null;

                    if (model != null) {
                        // read model.diastolicZone2
                        modelDiastolicZone2 = model.diastolicZone2;
                    }
                    updateRegistration(4, modelDiastolicZone2);

                    if (modelDiastolicZone2 != null) {
                        modelDiastolicZone2Get = modelDiastolicZone2.get();
                    }
            }
        }
        // Worked case: when systolicZone2 changes, dirtyFlags is 0x4. Since 0x4 & 0x23 is 0,
        // textView12 is left alone; 0x4 & 0x25 is nonzero, so only textView14 is rewritten.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, modelSystolicZone1Get);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, modelSystolicZone2Get);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView82, modelDiastolicZone1Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView84, modelDiastolicZone2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.systolicZone1
        flag 2 (0x4L): model.systolicZone2
        flag 3 (0x8L): model.diastolicZone1
        flag 4 (0x10L): model.diastolicZone2
        flag 5 (0x20L): null
    flag mapping end*/
}
