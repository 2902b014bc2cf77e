/*
 * Binds a RankItemModel's userName and stepCount strings to two text views of the rank fragment
 * and refreshes them when those properties change. setModel and the property callbacks record
 * causes as bits in mDirtyFlags: 0x1 a new model, 0x2 userName, 0x4 stepCount and 0x8 a full
 * refresh. executeBindings then reads and clears those bits and sets only the text that depends on
 * them.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.step.BR;
import com.obteto.interactivity.step.R;

public class RankFragmentBindingImpl extends RankFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are mapped by id, to slots 3 to 8. Slots 0 to 2
        // are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rank_tab_layout, 4);
        sViewsWithIds.put(R.id.rank_refresh_layout, 5);
        sViewsWithIds.put(R.id.rank_user_phone, 6);
        sViewsWithIds.put(R.id.step, 7);
        sViewsWithIds.put(R.id.rank_detail, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Allocates 9 slots, one more than the highest mapped index 8.
     */
    public RankFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * After the views are stored, setTag(null) clears the binding tags from the root,
     * randStepCount and rankUserName. setRootTag ties the root to this binding, and invalidateAll
     * queues the first full bind.
     */
    private RankFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.obteto.basicres.view.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obteto.basicres.view.PMPDBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.randStepCount.setTag(null);
        this.rankUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks that executeBindings tests, so this forces both text
                // views to be set on the next pass.
                mDirtyFlags = 0x8L;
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
        // Only BR.model is accepted; any other id returns false so the caller can tell the
        // variable belongs elsewhere.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.step.RankItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.step.RankItemModel Model) {
        // Moves the property listener from the previous model to this one at local field 0. Later
        // changes to this model reach onFieldChange with that index.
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
                return onChangeModel((com.obteto.interactivity.step.RankItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all is treated like a new model, and userName and stepCount each get their own bit.
     * Other ids return false, so changes to unrelated properties cause no rebind.
     */
    private boolean onChangeModel(com.obteto.interactivity.step.RankItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.stepCount) {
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
            // Taking and clearing the flags together under the lock keeps any change that arrives
            // mid-pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserName = null;
        com.obteto.interactivity.step.RankItemModel model = mModel;
        java.lang.String modelStepCount = null;

        // 0xb covers model, userName and full refresh; 0xd covers model, stepCount and full
        // refresh. A userName-only change therefore reads and sets only the user name.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.stepCount
                    modelStepCount = model.getStepCount();
                }
            }
        }
        // With no model, both strings stay null and are still passed to setText, clearing whatever
        // the views showed before.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.randStepCount, modelStepCount);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankUserName, modelUserName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
