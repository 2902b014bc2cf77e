/*
 * Implements the bind-email binding with two-way text binding and batched updates. Setting a
 * model, or a change to one of its observed properties, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes the bits, clears them under a lock and pushes only the
 * affected values into the views. Text typed into the email field flows back through an inverse
 * listener into model.setEmail.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;

public class FragmentBindEmailBindingImpl extends FragmentBindEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only referenced get fixed slots 3, 4 and 5 in the array that mapBindings
        // fills. Slots 0 to 2 hold the root, the email field and the next button, which carry
        // binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.email_tv, 4);
        sViewsWithIds.put(R.id.prompt_tv, 5);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdt);
            // localize variables for thread safety
            com.obteto.interactivity.login.bind.BindEmailViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 means the model was replaced or all its properties changed, 0x2 means its enable
     * property changed, and 0x4 means a full refresh. The value starts with every bit set until
     * the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, matching the six array slots passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBindEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked observables: the model, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.obteto.basicres.view.ShadowTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obteto.basicres.view.PMPDBar) bindings[3]
            );
        // This clears the tags that mapBindings used to find these views.
        this.emailEdt.setTag(null);
        this.nextTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass read the whole model and install the text watcher.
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
        // Only the model variable is recognised; any other id makes this return false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.login.bind.BindEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.login.bind.BindEmailViewModel Model) {
        // The property listener moves from the old model to the new one at local id 0 before the
        // new model is stored.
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
                return onChangeModel((com.obteto.interactivity.login.bind.BindEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.login.bind.BindEmailViewModel Model, int fieldId) {
        // _all means any property may have changed and is treated like a new model, while enable
        // changes set 0x2. Any other property id returns false and triggers no rebind, so email
        // changes made on the model do not reach the field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.enable) {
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
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.login.bind.BindEmailViewModel model = mModel;
        java.lang.String modelEmail = null;
        boolean modelEnable = false;

        // For example, if only enable changed, dirtyFlags is 0x2: enable is read and nextTv is
        // updated, but email is not read and the field keeps the text as typed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.enable
                modelEnable = model.isEnable();
            }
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
            // The watcher is installed only on the 0x4 pass, not on later model or enable updates.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, enable reads as false, so the next button is disabled.
            this.nextTv.setEnabled(modelEnable);
        }
    }
}
