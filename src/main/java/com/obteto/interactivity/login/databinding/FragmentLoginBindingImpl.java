/*
 * Drives the login form from a LoginViewModel. Account and password text flow both ways between
 * the two EditTexts and the model's observable fields. The login button's enabled state follows
 * model.enable, and a click on it calls clickLogin. Six icon views share one listener that calls
 * authorize with the clicked view. Each change source sets a bit in mDirtyFlags (0x1 model, 0x2
 * mPassword, 0x4 mAccount, 0x8 enable, 0x10 full invalidation), then requestRebind runs
 * executeBindings, which reads the bits once and updates only the views those bits cover.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.obteto.interactivity.login.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views that have an id but no bound expression (slots 10 to 20); slots 1 to 9 hold
     * views that carry bindings, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 10);
        sViewsWithIds.put(R.id.slogan_tv, 11);
        sViewsWithIds.put(R.id.phone_tv, 12);
        sViewsWithIds.put(R.id.password_tv, 13);
        sViewsWithIds.put(R.id.visible_password_iv, 14);
        sViewsWithIds.put(R.id.forget_tv, 15);
        sViewsWithIds.put(R.id.register_tv, 16);
        sViewsWithIds.put(R.id.dont_login_tv, 17);
        sViewsWithIds.put(R.id.other_tv_ll, 18);
        sViewsWithIds.put(R.id.other_tv, 19);
        sViewsWithIds.put(R.id.other_ll, 20);
    }
    // views
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mModelAuthorizeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener accountEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mAccount.get()
            //         is model.mAccount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obteto.interactivity.login.index.LoginViewModel model = mModel;
            // model.mAccount
            android.databinding.ObservableField<java.lang.String> modelMAccount = null;
            // model.mAccount != null
            boolean modelMAccountJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMAccount = model.mAccount;

                modelMAccountJavaLangObjectNull = (modelMAccount) != (null);
                if (modelMAccountJavaLangObjectNull) {




                    modelMAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the account listener, but reads passwordEdt and writes model.mPassword.
     */
    private android.databinding.InverseBindingListener passwordEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mPassword.get()
            //         is model.mPassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdt);
            // model.mPassword
            android.databinding.ObservableField<java.lang.String> modelMPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obteto.interactivity.login.index.LoginViewModel model = mModel;
            // model.mPassword != null
            boolean modelMPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMPassword = model.mPassword;

                modelMPasswordJavaLangObjectNull = (modelMPassword) != (null);
                if (modelMPasswordJavaLangObjectNull) {




                    modelMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set so hasPendingBindings is true until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click handler for loginTv, created with source id 1; it routes into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus views 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 the model, 1 mPassword, 2 mAccount. These numbers
        // must match the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.obteto.basicres.view.ShadowTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags the inflated layout left on the bound views, so executeBindings can
        // later store its own tags on the icons.
        this.accountEdt.setTag(null);
        this.facebookIv.setTag(null);
        this.loginTv.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEdt.setTag(null);
        this.qqIv.setTag(null);
        this.twitterIv.setTag(null);
        this.wechatIv.setTag(null);
        this.weiboIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obteto.interactivity.login.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but every mask in executeBindings includes 0x10, so a full
                // invalidation refreshes all views. It also installs the watchers, click callback
                // and tags, which are applied only on that bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.model, telling the caller this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.login.index.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.login.index.LoginViewModel Model) {
        // Moves observation of local field 0 to the new model so its property changes reach
        // onChangeModel; passing null stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit makes the next executeBindings re-read enable, the authorize listener,
            // and both text fields with their registrations.
            mDirtyFlags |= 0x1L;
        }
        // Announces the model change to this binding's own observers before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registration fired. Returning true makes the base class schedule
        // a rebind, and false ignores the change, as happens for any id outside 0 to 2.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.login.index.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.login.index.LoginViewModel Model, int fieldId) {
        // _all means any model property may have changed, so it is treated like a new model (0x1);
        // a change to enable alone sets 0x8, which refreshes only loginTv's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    private boolean onChangeModelMPassword(android.databinding.ObservableField<java.lang.String> ModelMPassword, int fieldId) {
        // ObservableField.set notifies with _all, so every password change lands here and sets
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMAccount(android.databinding.ObservableField<java.lang.String> ModelMAccount, int fieldId) {
        // Same for the account field, setting 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the bits under the lock, so changes that arrive during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMPasswordGet = null;
        java.lang.String modelMAccountGet = null;
        OnClickListenerImpl modelAuthorizeAndroidViewViewOnClickListener = null;
        com.obteto.interactivity.login.index.LoginViewModel model = mModel;
        boolean modelEnable = false;
        android.databinding.ObservableField<java.lang.String> modelMPassword = null;
        android.databinding.ObservableField<java.lang.String> modelMAccount = null;

        // 0x1f covers every bit, so this block runs on any change; each inner mask combines its
        // own bit with the model bit 0x1 and the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.enable
                            modelEnable = model.isEnable();
                        }
                }
                // With a null model this read is skipped and the local stays null, which clears
                // the icon listeners further down.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (model != null) {
                            // read model::authorize
                            modelAuthorizeAndroidViewViewOnClickListener = (((mModelAuthorizeAndroidViewViewOnClickListener == null) ? (mModelAuthorizeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelAuthorizeAndroidViewViewOnClickListener).setValue(model));
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (model != null) {
                            // read model.mPassword
                            modelMPassword = model.mPassword;
                        }
                    // Registers even when modelMPassword is null, which drops the watch on a
                    // previous model's field; after setModel(null), for example, passwordEdt's
                    // text is set to null.
                    updateRegistration(1, modelMPassword);


                    if (modelMPassword != null) {
                        // read model.mPassword.get()
                        modelMPasswordGet = modelMPassword.get();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.mAccount
                            modelMAccount = model.mAccount;
                        }
                    // Same as the password registration, for mAccount on local field 2.
                    updateRegistration(2, modelMAccount);


                    if (modelMAccount != null) {
                        // read model.mAccount.get()
                        modelMAccountGet = modelMAccount.get();
                    }
                }
        }
        // For example, mAccount.set("abc") raises 0x4, which matches 0x1f and 0x15 but not 0x10,
        // so only accountEdt's text is rewritten and the watcher is not reinstalled; the library's
        // setText leaves an unchanged text alone, so the two-way loop does not fire again.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdt, modelMAccountGet);
        }
        // One-time setup on a full invalidation: the two text watchers, the login click callback
        // and the fixed tags on the six icon views.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEdtandroidTextAttrChanged);
            this.facebookIv.setTag("Facebook");
            this.loginTv.setOnClickListener(mCallback2);
            this.mboundView9.setTag("Lenovo");
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEdtandroidTextAttrChanged);
            this.qqIv.setTag("QQ");
            this.twitterIv.setTag("Twitter");
            this.wechatIv.setTag("WeChat");
            this.weiboIv.setTag("Sina");
        }
        // All six icons share one listener, so authorize can tell them apart only by the view
        // passed in.
        if ((dirtyFlags & 0x11L) != 0) {

            this.facebookIv.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
            this.qqIv.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
            this.twitterIv.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
            this.wechatIv.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
            this.weiboIv.setOnClickListener(modelAuthorizeAndroidViewViewOnClickListener);
        }
        // loginTv's enabled state follows model.enable; with a null model, modelEnable stays false
        // and the button is disabled.
        if ((dirtyFlags & 0x19L) != 0) {

            this.loginTv.setEnabled(modelEnable);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdt, modelMPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean model_javaLangObjectNull = false;
        // model
        com.obteto.interactivity.login.index.LoginViewModel model = mModel;



        // sourceId is not checked because mCallback2 (id 1) is the only callback created; a click
        // with no model set does nothing.
        model_javaLangObjectNull = (model) != (null);
        if (model_javaLangObjectNull) {




            model.clickLogin();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obteto.interactivity.login.index.LoginViewModel value;
        /**
         * Returns null for a null model, so callers install no listener rather than one that would
         * forward to null.
         */
        public OnClickListenerImpl setValue(com.obteto.interactivity.login.index.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.authorize(view); 
        }
    }
}
