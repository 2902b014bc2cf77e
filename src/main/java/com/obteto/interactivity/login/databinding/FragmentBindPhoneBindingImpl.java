/*
 * Keeps the phone number of a BindPhoneViewModel and the phoneEdt field in step in both
 * directions: the model's phone is written into the EditText, and typing in the EditText is
 * written back through setPhone. Pending work is kept as bits in mDirtyFlags: 0x1 means the model
 * changed or all its properties changed, 0x2 means its phone changed, and 0x4 means a full rebind.
 * setModel and the change callbacks set these bits. executeBindings reads and clears them under
 * the object lock before it touches any view, and the write-back text watcher is attached only on
 * a full rebind.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bind.BindPhoneViewModel;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding {

    /**
     * Both tables are static and shared by every instance; no included layouts are mapped, and
     * sViewsWithIds gives each view id its slot in the bindings array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Runs when phoneEdt's text changes, through the watcher attached in executeBindings; it
     * copies the current text into the model with setPhone, and while no model is set the edit is
     * simply not stored.
     */
    private InverseBindingListener phoneEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            String phoneEdtandroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneEdt);
            // model
            BindPhoneViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (((model) != (null)));
            if (modelJavaLangObjectNull) {


                model.setPhone(((java.lang.String) phoneEdtandroidTextAttrChanged));
            }
        }
    };
    /**
     * -1L marks everything dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 0 is the root RelativeLayout and slot 1 is phoneEdt,
        // which has no entry here; slots 0 to 7 give the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.phone_tv, 3);
        sViewsWithIds.put(R.id.prompt_tv, 4);
        sViewsWithIds.put(R.id.register_act_ll, 5);
        sViewsWithIds.put(R.id.choose_country_tv, 6);
        sViewsWithIds.put(R.id.next_tv, 7);
    }

    private FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only slot 0, the model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.obteto.basicres.view.ShadowTextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obteto.basicres.view.PMPDBar) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find bound views during mapping are cleared once those views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.phoneEdt.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, and that pass is the one that attaches the text
        // watcher.
        invalidateAll();
    }

    public FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the next pass sees only the full-rebind bit, which
            // covers both the text refresh and the watcher.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.login.bind.BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(com.obteto.interactivity.login.bind.BindPhoneViewModel Model) {
        // Moves observer slot 0 to the new model so its property changes arrive through
        // onFieldChange; the 0x1 bit then marks the text for refresh.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.obteto.interactivity.login.bind.BindPhoneViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.obteto.interactivity.login.bind.BindPhoneViewModel Model, int fieldId) {
        // BR._all is handled like a new model (0x1), and BR.phone sets 0x2; any other property
        // returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.phone) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means changes that arrive during
            // the view updates set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhone = null;
        com.obteto.interactivity.login.bind.BindPhoneViewModel model = mModel;

        // Example: after setModel, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero, so getPhone is read
        // and put into phoneEdt, while 0x1 & 0x4 is zero, so the watcher is left alone. With no
        // model, modelPhone stays null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.phone
                modelPhone = model.getPhone();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdt, modelPhone);
        }
        // Only a full rebind, such as the first pass after construction, attaches the inverse
        // listener, so the watcher is not re-added on every phone change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneEdt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEdtandroidTextAttrChanged);
        }
    }

}
