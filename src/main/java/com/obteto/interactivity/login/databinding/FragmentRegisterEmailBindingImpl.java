/*
 * Keeps the email registration screen and its EmailRegisterViewModel in step. The model's email
 * fills the input, and its enable flag decides whether the next button can be pressed. Typing
 * writes the text back through setEmail, and a click on the button calls onNextClick. Change
 * notices and setModel mark bits in mDirtyFlags (0x1 model replaced or all properties changed, 0x2
 * enable, 0x4 full rebind). executeBindings then takes and clears those bits under the lock and
 * refreshes only the views they cover.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.register.email.EmailRegisterViewModel;

public class FragmentRegisterEmailBindingImpl extends FragmentRegisterEmailBinding implements com.obteto.interactivity.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Toolbar, email_tv and login_tv have ids and take slots 3
        // to 5 of the bindings array, while slots 0 to 2 hold the root, the input and the next
        // button.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.email_tv, 4);
        sViewsWithIds.put(R.id.login_tv, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs when the input's text changes and pushes the text into the model with setEmail; with no
     * model set, the text stays only in the view.
     */
    private android.databinding.InverseBindingListener emailEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdt);
            // localize variables for thread safety
            // model
            EmailRegisterViewModel model = mModel;
            // model != null
            boolean modelEmailJavaLangObjectNull = false;



            modelEmailJavaLangObjectNull = (model) != (null);
            if (modelEmailJavaLangObjectNull) {




                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRegisterEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six views from the layout before the private constructor casts
        // them into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the model; updateRegistration and
        // onFieldChange both use that slot.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.obteto.basicres.view.ShadowTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obteto.basicres.view.PMPDBar) bindings[3]
            );
        // Clearing the tags that mark bound views, then tagging the root with this binding, lets
        // the binding be found again from its root view.
        this.emailEdt.setTag(null);
        this.nextTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obteto.interactivity.login.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x4 set, so the first executeBindings attaches the text watcher and the
        // click listener and sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already makes executeBindings
                // read and set everything.
                mDirtyFlags = 0x4L;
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
        // Only the model variable exists in this layout; returning false tells the caller the id
        // was not taken.
        if (BR.model == variableId) {
            setModel((EmailRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EmailRegisterViewModel Model) {
        // Moves observation in slot 0 from the previous model to the new one, so later notices
        // from the new model reach onFieldChange.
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
                return onChangeModel((EmailRegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EmailRegisterViewModel Model, int fieldId) {
        // BR._all counts as a new model, and returning true asks the base class for a rebind. A
        // notice for any other property, email included, returns false and leaves the views as
        // they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a notice that arrives while
            // the views are being updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model == null
        boolean modelJavaLangObjectNull = false;
        // model.email
        java.lang.String modelEmail = null;
        // model.enable
        boolean modelEnable = false;
        // model
        EmailRegisterViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;



        modelJavaLangObjectNull = (model) == (null);
        modelJavaLangObjectNotNull = !modelJavaLangObjectNull;
        if ((dirtyFlags & 0x7L) != 0) {



                if (modelJavaLangObjectNotNull) {
                    // read model.enable
                    modelEnable = model.isEnable();
                }


                // Example: an enable notice alone gives dirtyFlags 0x2. That passes the 0x7 test,
                // so enable is read, but it fails 0x5, so the email is neither read nor written
                // back into the input.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (model != null) {
                            // read model.email
                            modelEmail = model.getEmail();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdt, modelEmail);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher and the click listener are attached only on a full rebind (0x4), not on
            // each model change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEdtandroidTextAttrChanged);
            this.nextTv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, modelEnable stays false, so the button is disabled.
            this.nextTv.setEnabled(modelEnable);
        }
    }
    /**
     * Every click source arrives here, and sourceId is not checked; with no model set, the click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        EmailRegisterViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;

        modelJavaLangObjectNotNull = (model) != (null);
        if (modelJavaLangObjectNotNull) {


            model.onNextClick();
        }
    }
}
