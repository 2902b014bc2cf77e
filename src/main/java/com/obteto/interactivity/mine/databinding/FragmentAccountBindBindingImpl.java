/*
 * Keeps the account-binding screen's rows in step with an observable model and a handler object.
 * Setting the model registers it as observed field 0, so its property changes arrive through
 * onFieldChange and each sets one dirty bit; setting the handler sets its own bit. Every setter
 * and every change requests a rebind. executeBindings later takes the gathered bits under the
 * lock, recomputes hint text and hint colour only for rows whose inputs changed, and installs two
 * reusable click listeners that forward to the handler. invalidateAll sets the one bit that every
 * mask contains, which forces a full pass.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.mine.AccountBindFragment;
import com.obteto.interactivity.mine.BR;
import com.obteto.interactivity.mine.R;

public class FragmentAccountBindBindingImpl extends FragmentAccountBindBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed at slots 8 and 9 of the 10-slot
     * bindings array; slots 0 to 7 are found through the layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.bind_tip_tv, 9);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached listener objects, created the first time a non-null handler is bound and reused on
     * later passes, with only their target swapped through setValue.
     */
    private OnClickListenerImpl mHandlerHandlerBindPhoneEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerHandlerBindThirdAndroidViewViewOnClickListener;

    public FragmentAccountBindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 10-element array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot 0 used by
        // setBindViewModel; the array indices passed here must match the view each superclass
        // field expects.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.obteto.basicres.view.ItemLayout) bindings[2]
            , (com.obteto.basicres.view.ItemLayout) bindings[6]
            , (com.obteto.basicres.view.ItemLayout) bindings[1]
            , (com.obteto.basicres.view.ItemLayout) bindings[4]
            , (com.obteto.basicres.view.PMPDBar) bindings[8]
            , (com.obteto.basicres.view.ItemLayout) bindings[7]
            , (com.obteto.basicres.view.ItemLayout) bindings[3]
            , (com.obteto.basicres.view.ItemLayout) bindings[5]
            );
        // Once mapping is done, the layout's binding tags are overwritten: email and phone get
        // fixed strings because they share one click listener and the clicked view is what the
        // handler receives, while the five third-party rows stay null until the first full pass
        // tags them.
        this.emailLayout.setTag("email");
        this.facebookLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneLayout.setTag("phone");
        this.qqLayout.setTag(null);
        this.twitterLayout.setTag(null);
        this.wechatLayout.setTag(null);
        this.weiboLayout.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first pass, which binds every row because the 0x200 bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; since every mask tested in executeBindings includes
                // 0x200, the next pass recomputes every row, reinstalls listeners and reassigns
                // the third-party tags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all counts as pending, including a lone 0x200.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; an object of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (BR.bindViewModel == variableId) {
            setBindViewModel((com.obteto.interactivity.mine.AccountBindViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.obteto.interactivity.mine.AccountBindFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindViewModel(com.obteto.interactivity.mine.AccountBindViewModel BindViewModel) {
        // Registration comes first so the observer moves from any previous model to the new one on
        // slot 0; passing null just drops observation and leaves every row showing the unbound
        // state.
        updateRegistration(0, BindViewModel);
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // 0x1 is part of every view-model mask (0x205, 0x209, 0x211, 0x221, 0x241, 0x281,
            // 0x301), so a new model refreshes all seven rows but leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }
    public void setHandler(com.obteto.interactivity.mine.AccountBindFragment Handler) {
        // The handler is not registered for observation; only calling this setter again changes
        // which object the listeners forward to.
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 appears only in the 0x202 mask, so a handler change touches listeners and no
            // hint text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindViewModel((com.obteto.interactivity.mine.AccountBindViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindViewModel(com.obteto.interactivity.mine.AccountBindViewModel BindViewModel, int fieldId) {
        // _all is treated like replacing the model: 0x1 refreshes every row. For a single
        // property, e.g. email firing, 0x8 is set; 0x8 & 0x209 is nonzero so the email row is
        // redone, while 0x8 & 0x205 is zero so the phone row is skipped. Unknown property ids fall
        // through to false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.wechatOpenId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.qqOpenId) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.weboOpenId) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.faceBookOpenId) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.twitterOpenId) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside one lock means a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during the pass cannot mix
        // old and new objects within it.
        com.obteto.interactivity.mine.AccountBindViewModel bindViewModel = mBindViewModel;
        com.obteto.interactivity.mine.AccountBindFragment handler = mHandler;
        java.lang.String bindViewModelEmail = null;
        boolean bindViewModelEmailJavaLangStringIsEmpty = false;
        java.lang.String emailLayoutAndroidStringMineForBindEmailLayoutAndroidStringMineBindChange = null;
        int emailLayoutHintTextColor = 0;
        java.lang.String bindViewModelQqOpenId = null;
        boolean bindViewModelQqOpenIdJavaLangStringIsEmpty = false;
        java.lang.String qqLayoutAndroidStringMineForBindQqLayoutAndroidStringMineBindRemove = null;
        int qqLayoutHintTextColor = 0;
        java.lang.String bindViewModelPhone = null;
        boolean bindViewModelPhoneJavaLangStringIsEmpty = false;
        java.lang.String phoneLayoutAndroidStringMineForBindPhoneLayoutAndroidStringMineBindChange = null;
        int phoneLayoutHintTextColor = 0;
        java.lang.String bindViewModelWeboOpenId = null;
        boolean bindViewModelWeboOpenIdJavaLangStringIsEmpty = false;
        java.lang.String weiboLayoutAndroidStringMineForBindWeiboLayoutAndroidStringMineBindRemove = null;
        int weiboLayoutHintTextColor = 0;
        java.lang.String bindViewModelFaceBookOpenId = null;
        boolean bindViewModelFaceBookOpenIdJavaLangStringIsEmpty = false;
        java.lang.String facebookLayoutAndroidStringMineForBindFacebookLayoutAndroidStringMineBindRemove = null;
        int facebookLayoutHintTextColor = 0;
        java.lang.String bindViewModelTwitterOpenId = null;
        boolean bindViewModelTwitterOpenIdJavaLangStringIsEmpty = false;
        java.lang.String twitterLayoutAndroidStringMineForBindTwitterLayoutAndroidStringMineBindRemove = null;
        int twitterLayoutHintTextColor = 0;
        java.lang.String bindViewModelWechatOpenId = null;
        boolean bindViewModelWechatOpenIdJavaLangStringIsEmpty = false;
        java.lang.String wechatLayoutAndroidStringMineForBindWechatLayoutAndroidStringMineBindRemove = null;
        int wechatLayoutHintTextColor = 0;
        android.view.View.OnClickListener handlerBindPhoneEmailAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerBindThirdAndroidViewViewOnClickListener = null;

        // 0x3fd covers every bit from 0x1 through 0x200 except the handler's 0x2, so a
        // handler-only change skips every model read.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // A null model gives a null email, and TextUtils.isEmpty treats null and "" alike, so
            // either shows the mine_for_bind text with the first colour.
            if ((dirtyFlags & 0x209L) != 0) {
                    // read bindViewModel.email
                    bindViewModelEmail = bindViewModel != null ? bindViewModel.getEmail() : null;
                    // read TextUtils.isEmpty(bindViewModel.email)
                    bindViewModelEmailJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelEmail);
                if((dirtyFlags & 0x209L) != 0) {
                    if(bindViewModelEmailJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read TextUtils.isEmpty(bindViewModel.email) ? R.string.mine_for_bind : R.string.mine_bind_change
                    emailLayoutAndroidStringMineForBindEmailLayoutAndroidStringMineBindChange = bindViewModelEmailJavaLangStringIsEmpty ? emailLayout.getResources().getString(R.string.mine_for_bind) : emailLayout.getResources().getString(R.string.mine_bind_change);
                    // hint color: highlighted while unbound, gray once bound
                    emailLayoutHintTextColor = bindViewModelEmailJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
            }
            // Unlike phone and email, the third-party rows show mine_bind_remove rather than
            // mine_bind_change once an id is present.
            if ((dirtyFlags & 0x221L) != 0) {
                    // read bindViewModel.qqOpenId
                    bindViewModelQqOpenId = bindViewModel != null ? bindViewModel.getQqOpenId() : null;
                    // read TextUtils.isEmpty(bindViewModel.qqOpenId)
                    bindViewModelQqOpenIdJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelQqOpenId);
                if((dirtyFlags & 0x221L) != 0) {
                    if(bindViewModelQqOpenIdJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // hint color: highlighted while unbound, gray once bound
                    qqLayoutHintTextColor = bindViewModelQqOpenIdJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
                    // read TextUtils.isEmpty(bindViewModel.qqOpenId) ? R.string.mine_for_bind : R.string.mine_bind_remove
                    qqLayoutAndroidStringMineForBindQqLayoutAndroidStringMineBindRemove = bindViewModelQqOpenIdJavaLangStringIsEmpty ? qqLayout.getResources().getString(R.string.mine_for_bind) : qqLayout.getResources().getString(R.string.mine_bind_remove);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    // read bindViewModel.phone
                    bindViewModelPhone = bindViewModel != null ? bindViewModel.getPhone() : null;
                    // read TextUtils.isEmpty(bindViewModel.phone)
                    bindViewModelPhoneJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelPhone);
                if((dirtyFlags & 0x205L) != 0) {
                    if(bindViewModelPhoneJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // hint color: highlighted while unbound, gray once bound
                    phoneLayoutHintTextColor = bindViewModelPhoneJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
                    // read TextUtils.isEmpty(bindViewModel.phone) ? R.string.mine_for_bind : R.string.mine_bind_change
                    phoneLayoutAndroidStringMineForBindPhoneLayoutAndroidStringMineBindChange = bindViewModelPhoneJavaLangStringIsEmpty ? phoneLayout.getResources().getString(R.string.mine_for_bind) : phoneLayout.getResources().getString(R.string.mine_bind_change);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    // read bindViewModel.weboOpenId
                    bindViewModelWeboOpenId = bindViewModel != null ? bindViewModel.getWeboOpenId() : null;
                    // read TextUtils.isEmpty(bindViewModel.weboOpenId)
                    bindViewModelWeboOpenIdJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelWeboOpenId);
                if((dirtyFlags & 0x241L) != 0) {
                    if(bindViewModelWeboOpenIdJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // hint color: highlighted while unbound, gray once bound
                    weiboLayoutHintTextColor = bindViewModelWeboOpenIdJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
                    // read TextUtils.isEmpty(bindViewModel.weboOpenId) ? R.string.mine_for_bind : R.string.mine_bind_remove
                    weiboLayoutAndroidStringMineForBindWeiboLayoutAndroidStringMineBindRemove = bindViewModelWeboOpenIdJavaLangStringIsEmpty ? weiboLayout.getResources().getString(R.string.mine_for_bind) : weiboLayout.getResources().getString(R.string.mine_bind_remove);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    // read bindViewModel.faceBookOpenId
                    bindViewModelFaceBookOpenId = bindViewModel != null ? bindViewModel.getFaceBookOpenId() : null;
                    // read TextUtils.isEmpty(bindViewModel.faceBookOpenId)
                    bindViewModelFaceBookOpenIdJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelFaceBookOpenId);
                if((dirtyFlags & 0x281L) != 0) {
                    if(bindViewModelFaceBookOpenIdJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read TextUtils.isEmpty(bindViewModel.faceBookOpenId) ? R.string.mine_for_bind : R.string.mine_bind_remove
                    facebookLayoutAndroidStringMineForBindFacebookLayoutAndroidStringMineBindRemove = bindViewModelFaceBookOpenIdJavaLangStringIsEmpty ? facebookLayout.getResources().getString(R.string.mine_for_bind) : facebookLayout.getResources().getString(R.string.mine_bind_remove);
                    // hint color: highlighted while unbound, gray once bound
                    facebookLayoutHintTextColor = bindViewModelFaceBookOpenIdJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    // read bindViewModel.twitterOpenId
                    bindViewModelTwitterOpenId = bindViewModel != null ? bindViewModel.getTwitterOpenId() : null;
                    // read TextUtils.isEmpty(bindViewModel.twitterOpenId)
                    bindViewModelTwitterOpenIdJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelTwitterOpenId);
                if((dirtyFlags & 0x301L) != 0) {
                    if(bindViewModelTwitterOpenIdJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // hint color: highlighted while unbound, gray once bound
                    twitterLayoutHintTextColor = bindViewModelTwitterOpenIdJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
                    // read TextUtils.isEmpty(bindViewModel.twitterOpenId) ? R.string.mine_for_bind : R.string.mine_bind_remove
                    twitterLayoutAndroidStringMineForBindTwitterLayoutAndroidStringMineBindRemove = bindViewModelTwitterOpenIdJavaLangStringIsEmpty ? twitterLayout.getResources().getString(R.string.mine_for_bind) : twitterLayout.getResources().getString(R.string.mine_bind_remove);
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    // read bindViewModel.wechatOpenId
                    bindViewModelWechatOpenId = bindViewModel != null ? bindViewModel.getWechatOpenId() : null;
                    // read TextUtils.isEmpty(bindViewModel.wechatOpenId)
                    bindViewModelWechatOpenIdJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(bindViewModelWechatOpenId);
                if((dirtyFlags & 0x211L) != 0) {
                    if(bindViewModelWechatOpenIdJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read TextUtils.isEmpty(bindViewModel.wechatOpenId) ? R.string.mine_for_bind : R.string.mine_bind_remove
                    wechatLayoutAndroidStringMineForBindWechatLayoutAndroidStringMineBindRemove = bindViewModelWechatOpenIdJavaLangStringIsEmpty ? wechatLayout.getResources().getString(R.string.mine_for_bind) : wechatLayout.getResources().getString(R.string.mine_bind_remove);
                    // hint color: highlighted while unbound, gray once bound
                    wechatLayoutHintTextColor = bindViewModelWechatOpenIdJavaLangStringIsEmpty ? 0xfffb6157 : 0xff999999;
            }
        }

        // When the handler is null both listener locals stay null, and the block below then clears
        // the click listeners on all seven rows.
        if ((dirtyFlags & 0x202L) != 0) {

            if (handler != null) {
                // read handler::handlerBindPhoneEmail
                handlerBindPhoneEmailAndroidViewViewOnClickListener = (((mHandlerHandlerBindPhoneEmailAndroidViewViewOnClickListener == null) ? (mHandlerHandlerBindPhoneEmailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerHandlerBindPhoneEmailAndroidViewViewOnClickListener).setValue(handler));
                // read handler::handlerBindThird
                handlerBindThirdAndroidViewViewOnClickListener = (((mHandlerHandlerBindThirdAndroidViewViewOnClickListener == null) ? (mHandlerHandlerBindThirdAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerHandlerBindThirdAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // Email and phone share one listener and the five third-party rows share the other, so
            // the handler can tell rows apart only through the clicked view it receives.
            this.emailLayout.setOnClickListener(handlerBindPhoneEmailAndroidViewViewOnClickListener);
            this.facebookLayout.setOnClickListener(handlerBindThirdAndroidViewViewOnClickListener);
            this.phoneLayout.setOnClickListener(handlerBindPhoneEmailAndroidViewViewOnClickListener);
            this.qqLayout.setOnClickListener(handlerBindThirdAndroidViewViewOnClickListener);
            this.twitterLayout.setOnClickListener(handlerBindThirdAndroidViewViewOnClickListener);
            this.wechatLayout.setOnClickListener(handlerBindThirdAndroidViewViewOnClickListener);
            this.weiboLayout.setOnClickListener(handlerBindThirdAndroidViewViewOnClickListener);
        }
        // Each apply block tests the same mask as the block that computed its values; without that
        // match a row would be given the null text and zero colour the locals start with.
        if ((dirtyFlags & 0x209L) != 0) {

            this.emailLayout.setHint(emailLayoutAndroidStringMineForBindEmailLayoutAndroidStringMineBindChange);
            this.emailLayout.setHintTextColor(emailLayoutHintTextColor);
        }
        // Third-party tags are set only on a full invalidation, never on ordinary model or handler
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.facebookLayout.setTag("Facebook");
            this.qqLayout.setTag("QQ");
            this.twitterLayout.setTag("Twitter");
            this.wechatLayout.setTag("WeChat");
            this.weiboLayout.setTag("Sina");
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.facebookLayout.setHint(facebookLayoutAndroidStringMineForBindFacebookLayoutAndroidStringMineBindRemove);
            this.facebookLayout.setHintTextColor(facebookLayoutHintTextColor);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.phoneLayout.setHint(phoneLayoutAndroidStringMineForBindPhoneLayoutAndroidStringMineBindChange);
            this.phoneLayout.setHintTextColor(phoneLayoutHintTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.qqLayout.setHint(qqLayoutAndroidStringMineForBindQqLayoutAndroidStringMineBindRemove);
            this.qqLayout.setHintTextColor(qqLayoutHintTextColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.twitterLayout.setHint(twitterLayoutAndroidStringMineForBindTwitterLayoutAndroidStringMineBindRemove);
            this.twitterLayout.setHintTextColor(twitterLayoutHintTextColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.wechatLayout.setHint(wechatLayoutAndroidStringMineForBindWechatLayoutAndroidStringMineBindRemove);
            this.wechatLayout.setHintTextColor(wechatLayoutHintTextColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.weiboLayout.setHint(weiboLayoutAndroidStringMineForBindWeiboLayoutAndroidStringMineBindRemove);
            this.weiboLayout.setHintTextColor(weiboLayoutHintTextColor);
        }
    }

    /**
     * Forwards clicks to handlerBindThird. setValue returns null for a null handler, so
     * executeBindings installs null rather than a listener that holds no target.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AccountBindFragment value;
        public OnClickListenerImpl1 setValue(AccountBindFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because of the null check in
            // setValue.
            this.value.handlerBindThird(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, forwarding to handlerBindPhoneEmail for the phone and
     * email rows.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountBindFragment value;
        public OnClickListenerImpl setValue(AccountBindFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerBindPhoneEmail(arg0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x200
     * before the first pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
