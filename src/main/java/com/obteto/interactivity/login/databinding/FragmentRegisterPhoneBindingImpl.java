/*
 * Keeps the phone registration screen and its PhoneRegisterViewModel in step. The country code
 * fills the country text, the phone fills the input, and enable decides whether next can be
 * pressed. Typing is written back with setPhone, and a click calls onNextClick. Each model
 * property has its own bit in mDirtyFlags (0x1 model replaced or all changed, 0x2 countryCode, 0x4
 * phone, 0x8 enable, 0x10 full rebind), so executeBindings refreshes only the views whose own bit,
 * 0x1 or 0x10 is set.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.register.phone.PhoneRegisterViewModel;

public class FragmentRegisterPhoneBindingImpl extends FragmentRegisterPhoneBinding implements com.obteto.interactivity.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, phone_tv, register_act_ll and login_tv take slots 4 to 7, while slots 0 to 3
        // are the root, the country text, the input and the next button.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.phone_tv, 5);
        sViewsWithIds.put(R.id.register_act_ll, 6);
        sViewsWithIds.put(R.id.login_tv, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Typing in the input sets the model's phone; nothing is stored when no model is set.
     */
    private android.databinding.InverseBindingListener phoneEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdt);
            // localize variables for thread safety
            // model != null
            boolean modelPhoneJavaLangObjectNull = false;
            // model
            PhoneRegisterViewModel model = mModel;



            modelPhoneJavaLangObjectNull = (model) != (null);
            if (modelPhoneJavaLangObjectNull) {




                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRegisterPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, is kept for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.obteto.basicres.view.ShadowTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obteto.basicres.view.PMPDBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the bound views' tags and tagging the root with this binding lets the binding
        // be found again from its root view.
        this.chooseCountryTv.setTag(null);
        this.nextTv.setTag(null);
        this.phoneEdt.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obteto.interactivity.login.generated.callback.OnClickListener(this, 1);
        // Leaves 0x10 set, so the first pass attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any finer bits, since 0x10 alone makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x10L;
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
            setModel((PhoneRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PhoneRegisterViewModel Model) {
        // Moves observation in slot 0 to the new model, so its property notices reach
        // onChangeModel.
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PhoneRegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(PhoneRegisterViewModel Model, int fieldId) {
        // BR._all is treated like a new model, and returning true from any branch asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.countryCode) {
            synchronized(this) {
                    // Each property sets a distinct bit, so a notice for one property redraws only
                    // its own view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model == null
        boolean modelJavaLangObjectNull = false;
        // model.countryCode
        java.lang.String modelCountryCode = null;
        // model.phone
        java.lang.String modelPhone = null;
        // model
        PhoneRegisterViewModel model = mModel;
        // model.enable
        boolean modelEnable = false;
        // model != null
        boolean modelJavaLangObjectNotNull = false;



        modelJavaLangObjectNull = (model) == (null);
        modelJavaLangObjectNotNull = !modelJavaLangObjectNull;
        // 0x1f covers every bit, so any pending change reaches the reads below.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Each mask pairs its property's bit with 0x1 and 0x10: enable uses 0x19 (0x8),
                // phone uses 0x15 (0x4), and country code uses 0x13 (0x2).
                if ((dirtyFlags & 0x19L) != 0) {

                        if (modelJavaLangObjectNotNull) {
                            // read model.enable
                            modelEnable = model.isEnable();
                        }
                }


                // Example: a phone notice gives dirtyFlags 0x4. 0x15 matches, so the phone is read
                // and set into the input, while 0x19 and 0x13 fail, so the button state and the
                // country text are left alone.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.phone
                            modelPhone = model.getPhone();
                        }
                }


                if ((dirtyFlags & 0x13L) != 0) {

                        if (model != null) {
                            // read model.countryCode
                            modelCountryCode = model.getCountryCode();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chooseCountryTv, modelCountryCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener and the text watcher are attached only on a full rebind (0x10),
            // not on each property change.
            this.nextTv.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model, modelEnable stays false, so the button is disabled.
            this.nextTv.setEnabled(modelEnable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdt, modelPhone);
        }
    }
    /**
     * sourceId is not checked, so every click source calls onNextClick; with no model set, the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        PhoneRegisterViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;

        modelJavaLangObjectNotNull = (model) != (null);
        if (modelJavaLangObjectNotNull) {


            model.onNextClick();
        }
    }
}
