/*
 * Concrete binding that keeps the countdown TextView in step with the model. Bits in mDirtyFlags
 * mark what changed: 0x1 the observed text field, 0x2 the model variable and 0x4 a full
 * invalidation. Setters and field callbacks set bits and request a rebind. executeBindings later
 * takes and clears the bits, then reads the current text and re-registers the observer.
 */
package com.obteto.interactivity.ad.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.ad.AdViewModel;
import com.obteto.interactivity.ad.BR;
import com.obteto.interactivity.ad.R;

/**
 * Binds AdViewModel to fragment_advertising: the countdown text follows model.mCountDownText.
 */
public class FragmentAdvertisingBindingImpl extends FragmentAdvertisingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expression get fixed slots in the bindings array: advertising_iv
        // at 2 and skip_ll at 3, after the root at 0 and the text view at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertising_iv, 2);
        sViewsWithIds.put(R.id.skip_ll, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentAdvertisingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertisingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only the model's countdown field, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setModel((AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AdViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change of the watched field marks it dirty, and
                // ObservableField reports that as BR._all; other field ids are ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the binding set
            // new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMCountDownTextGet = null;
        android.databinding.ObservableField<java.lang.String> modelMCountDownText = null;
        AdViewModel model = mModel;

        // 0x7 covers all three bits, so any change rebinds the text; with no model, the text is
        // set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    modelMCountDownText = model.mCountDownText;
                }
                // Re-registers slot 0 on the current field, which drops the listener on a field
                // from an older model.
                updateRegistration(0, modelMCountDownText);
                if (modelMCountDownText != null) {
                    modelMCountDownTextGet = modelMCountDownText.get();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMCountDownTextGet);
        }
    }
}
