/*
 * Connects the pointer correction view model to its layout in both directions. Going from model to
 * view, setModel and the observable callbacks set bits in mDirtyFlags. executeBindings then reads
 * each observable the set bits call for, re-registers it, and pushes the hour, minute and second
 * text, the next button's enabled state and the seconds frame's visibility. Going from view to
 * model, three InverseBindingListener fields, attached as text watchers on a full-refresh pass,
 * copy each edit field's text back into the matching ObservableField. Every bit test in
 * executeBindings includes 0x40 (full refresh) and 0x1 (model replaced), so either bit refreshes
 * every model-fed view.
 */
package com.obteto.interactivity.device.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentPointerCorrectionBindingImpl extends FragmentPointerCorrectionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed here, at slots 6–11. Slots 1–5 (the
        // three edit fields, the seconds frame and the next button) are found by their layout tags
        // instead, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.school_time_tip_tv, 7);
        sViewsWithIds.put(R.id.time_input_layout, 8);
        sViewsWithIds.put(R.id.time_input_hour_layout, 9);
        sViewsWithIds.put(R.id.time_input_min_layout, 10);
        sViewsWithIds.put(R.id.smart_clock, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener timeInputHourEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the hour field's text changes, through the watcher that executeBindings
        // attaches.
        @Override
        public void onChange() {
            // write the edited hour text back into model.mHour
            java.lang.String hourText = android.databinding.adapters.TextViewBindingAdapter.getTextString(timeInputHourEdit);
            com.obteto.interactivity.device.time.PointerCorrectionViewModel model = mModel;
            // mModel is read at call time, so the listener follows whichever model was set last;
            // with no model or no mHour field, the edit is not stored.
            if (model != null) {
                android.databinding.ObservableField<java.lang.String> modelMHour = model.mHour;
                if (modelMHour != null) {
                    modelMHour.set(hourText);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener timeInputMinEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited minute text back into model.mMin
            java.lang.String minText = android.databinding.adapters.TextViewBindingAdapter.getTextString(timeInputMinEdit);
            com.obteto.interactivity.device.time.PointerCorrectionViewModel model = mModel;
            // Same guards as the hour listener: with no model or no mMin field, the typed minutes
            // are not stored.
            if (model != null) {
                android.databinding.ObservableField<java.lang.String> modelMMin = model.mMin;
                if (modelMMin != null) {
                    modelMMin.set(minText);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener timeInputSecEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited second text back into model.mSec
            java.lang.String secText = android.databinding.adapters.TextViewBindingAdapter.getTextString(timeInputSecEdit);
            com.obteto.interactivity.device.time.PointerCorrectionViewModel model = mModel;
            if (model != null) {
                android.databinding.ObservableField<java.lang.String> modelMSec = model.mSec;
                if (modelMSec != null) {
                    // Once executeBindings has registered mSec in slot 1, this set reaches
                    // onChangeModelMSec and marks bit 0x2 for the next pass.
                    modelMSec.set(secText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 model, 0x2 mSec, 0x4 mHaveSecondHand, 0x8 mHour, 0x10 mMin, 0x20 the model's
     * enable property, 0x40 full refresh. Starting at -1L keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentPointerCorrectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the five tag-found views at 1–5 and the six id-mapped views at
        // 6–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPointerCorrectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 the model, 1 mSec, 2 mHaveSecondHand, 3 mHour, 4 mMin, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.obteto.basicres.view.ShadowTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.obteto.interactivity.device.view.smartClock.SmartClockView) bindings[11]
            , (com.obteto.basicres.view.BackspacePressEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obteto.basicres.view.BackspacePressEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.obteto.basicres.view.BackspacePressEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        this.timeInputHourEdit.setTag(null);
        this.timeInputMinEdit.setTag(null);
        this.timeInputSecEdit.setTag(null);
        this.timeInputSecLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first pass binds every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
            setModel((com.obteto.interactivity.device.time.PointerCorrectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.device.time.PointerCorrectionViewModel Model) {
        // Moves the slot 0 listener to the new model before storing it, so BR.enable changes on a
        // previous model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read all five model-derived values and register the
            // new model's field observables.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed, then schedules the
        // pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under, so each cast relies on the
        // slot numbers used with updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.device.time.PointerCorrectionViewModel) object, fieldId);
            case 1 :
                return onChangeModelMSec((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMHaveSecondHand((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMHour((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.device.time.PointerCorrectionViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to only the enable property sets 0x20, which executeBindings tests with mask
        // 0x61. Flags of 0x20 pass 0x61 but fail 0x43, 0x45, 0x49 and 0x51, so only nextBtn is
        // updated.
        if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field callback marks just its own bit and only for BR._all, the id a plain
     * ObservableField or ObservableBoolean reports when its value is set.
     */
    private boolean onChangeModelMSec(android.databinding.ObservableField<java.lang.String> ModelMSec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHaveSecondHand(android.databinding.ObservableBoolean ModelMHaveSecondHand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMHour(android.databinding.ObservableField<java.lang.String> ModelMHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMMin(android.databinding.ObservableField<java.lang.String> ModelMMin, int fieldId) {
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
            // Taking and zeroing the flags under the lock lets callbacks that run during the pass
            // set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelMSecGet = null;
        int modelMHaveSecondHandViewVISIBLEViewGONE = 0;
        com.obteto.interactivity.device.time.PointerCorrectionViewModel model = mModel;
        java.lang.String mModelMHourGet = null;
        java.lang.String mModelMMinGet = null;
        boolean modelEnable = false;
        android.databinding.ObservableField<java.lang.String> modelMSec = null;
        android.databinding.ObservableBoolean modelMHaveSecondHand = null;
        boolean modelMHaveSecondHandGet = false;
        android.databinding.ObservableField<java.lang.String> modelMHour = null;
        android.databinding.ObservableField<java.lang.String> modelMMin = null;

        // 0x7f covers bits 0x1 through 0x40; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x43 means full refresh, model or mSec. Re-registering slot 1 makes a replaced
            // model's mSec the one being watched. With a null model, modelMSec stays null and the
            // seconds text is set with null.
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (model != null) {
                        // read model.mSec
                        modelMSec = model.mSec;
                    }
                    updateRegistration(1, modelMSec);


                    if (modelMSec != null) {
                        // read model.mSec.get()
                        mModelMSecGet = modelMSec.get();
                    }
            }
            // Mask 0x45 covers mHaveSecondHand. The value read is negated below, so the seconds
            // frame is VISIBLE only when the flag is false: get() returning true gives GONE, while
            // false or a null model gives VISIBLE.
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (model != null) {
                        // read model.mHaveSecondHand
                        modelMHaveSecondHand = model.mHaveSecondHand;
                    }
                    updateRegistration(2, modelMHaveSecondHand);


                    if (modelMHaveSecondHand != null) {
                        // read model.mHaveSecondHand.get()
                        modelMHaveSecondHandGet = modelMHaveSecondHand.get();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(modelMHaveSecondHandGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !model.mHaveSecondHand.get()
                    modelMHaveSecondHandGet = !modelMHaveSecondHandGet;


                    // read !model.mHaveSecondHand.get() ? View.VISIBLE : View.GONE
                    modelMHaveSecondHandViewVISIBLEViewGONE = ((modelMHaveSecondHandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x49 covers mHour (0x8), which is registered in slot 3.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (model != null) {
                        // read model.mHour
                        modelMHour = model.mHour;
                    }
                    updateRegistration(3, modelMHour);


                    if (modelMHour != null) {
                        // read model.mHour.get()
                        mModelMHourGet = modelMHour.get();
                    }
            }
            // Mask 0x51 covers mMin (0x10), which is registered in slot 4.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (model != null) {
                        // read model.mMin
                        modelMMin = model.mMin;
                    }
                    updateRegistration(4, modelMMin);


                    if (modelMMin != null) {
                        // read model.mMin.get()
                        mModelMMinGet = modelMMin.get();
                    }
            }
            // isEnable() is not registered in its own slot; its changes arrive through the model's
            // slot 0 as BR.enable, which sets 0x20.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (model != null) {
                        // read model.isEnable()
                        modelEnable = model.isEnable();
                    }
            }
        }
        // The view writes use the same masks as the reads above, so a view is written only in
        // passes where its value was computed. For example, a pass with only 0x8 set writes the
        // hour text and does not clear the minute field with its default null.
        if ((dirtyFlags & 0x61L) != 0) {

            this.nextBtn.setEnabled(modelEnable);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeInputHourEdit, mModelMHourGet);
        }
        // Only a full refresh (0x40) attaches the watchers, so they are installed on passes that
        // follow invalidateAll rather than on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeInputHourEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeInputHourEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeInputMinEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeInputMinEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeInputSecEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeInputSecEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeInputMinEdit, mModelMMinGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeInputSecEdit, mModelMSecGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.timeInputSecLayout.setVisibility(modelMHaveSecondHandViewVISIBLEViewGONE);
        }
    }
}
