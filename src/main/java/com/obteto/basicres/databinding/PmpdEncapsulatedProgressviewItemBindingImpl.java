/*
 * Binds a ProgressViewDataBean to the item layout: the title and value text views show the model's
 * title and value, while the progress bar is only looked up and never bound. mDirtyFlags records
 * what changed, with 0x1 for a new model and 0x2 for a full invalidation. setModel and
 * invalidateAll set bits and request a rebind, and executeBindings clears the flags under the lock
 * and then writes both texts.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.BR;
import com.obteto.basicres.R;
import com.obteto.basicres.model.ProgressViewDataBean;
import com.obteto.basicres.view.PmpdProgressbar;

public class PmpdEncapsulatedProgressviewItemBindingImpl extends PmpdEncapsulatedProgressviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar has an id but no binding expression, so this table maps it to slot 3;
        // slots 0 to 2 are the tagged root and text views.
        sViewsWithIds.put(R.id.pv, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll; 0 means nothing is left to rebind.
     */
    private long mDirtyFlags = -1L;

    public PmpdEncapsulatedProgressviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 4 views, indexed as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PmpdEncapsulatedProgressviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PmpdProgressbar) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only marked views for mapBindings; clearing them leaves the tags free for app
        // code.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the texts even when no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((ProgressViewDataBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ProgressViewDataBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps a pending invalidation bit; for example, flags 0x2 become 0x3 and
            // executeBindings still sees both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setModel arriving mid-binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewDataBean model = mModel;
        String modelTitle = null;
        String modelValue = null;
        // Mask 0x3 covers both bits. With a null model the strings stay null and both views are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelTitle = model.getTitle();
            modelValue = model.getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitle);
            TextViewBindingAdapter.setText(this.value, modelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
