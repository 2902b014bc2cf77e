/*
 * Concrete binding for fragment_home that keeps nickTv in step with model.mNickName. setModel
 * registers the model in local slot 0 and marks it dirty. executeBindings then reads mNickName,
 * observes that field in slot 1 and writes its value to nickTv. A change to either observed object
 * sets its flag through onFieldChange, so the next rebind repeats the read. Dirty flags are only
 * touched under the binding's own lock.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers in the nine-entry bindings array; the root (0) and nickTv (1) have no entry
        // here and are found through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.device_iv, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.weather_ll, 5);
        sViewsWithIds.put(R.id.weather_tv, 6);
        sViewsWithIds.put(R.id.weather_iv, 7);
        sViewsWithIds.put(R.id.home_rv, 8);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the model and 1 for its mNickName field.
        super(bindingComponent, root, 2
                , (com.obteto.basicres.view.CircleImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the layout tags used to find these two views once mapping is done.
        this.nickTv.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4L is the null flag; any set bit makes the next executeBindings refresh nickTv.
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
            setModel((com.obteto.interactivity.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.obteto.interactivity.home.HomeViewModel Model) {
        // Stops observing the previous model, if any, and observes the new one in slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Then tells listeners of this binding that model changed, and schedules the rebind that
        // applies it.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.obteto.interactivity.home.HomeViewModel) object, fieldId);
            case 1:
                return onChangeModelMNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.obteto.interactivity.home.HomeViewModel Model, int fieldId) {
        // Only whole-object changes count; returning true signals a change that the binding must
        // apply, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMNickName(android.databinding.ObservableField<java.lang.String> ModelMNickName, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setModel runs in the meantime.
        com.obteto.interactivity.home.HomeViewModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelMNickName = null;
        java.lang.String modelMNickNameGet = null;

        // 0x7L covers all three flags, so any change re-reads the nickname.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.mNickName
                    modelMNickName = model.mNickName;
                }
                // Re-registered on every pass, so if the model now holds a different
                // ObservableField the old one stops being observed; a null model or field
                // registers nothing.
                updateRegistration(1, modelMNickName);

                if (modelMNickName != null) {
                    // read model.mNickName.get()
                    modelMNickNameGet = modelMNickName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, a null field or an unset value gives null, which is passed to setText
            // as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickTv, modelMNickNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.mNickName
        flag 2 (0x4L): null
    flag mapping end*/
}
