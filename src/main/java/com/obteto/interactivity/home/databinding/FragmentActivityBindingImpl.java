/*
 * Concrete binding for fragment_activity. mapBindings fills a three-slot array with the root
 * RelativeLayout at 0, the toolbar at 1 and the WebView at 2, and the constructor hands these to
 * the base class. setModel only stores the ActivityViewModel, and executeBindings only clears the
 * dirty flags, so no view is written from the model.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

public class FragmentActivityBindingImpl extends FragmentActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and is not
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, meant for the model; setModel never calls
        // updateRegistration, so nothing in this class observes the model.
        super(bindingComponent, root, 1
                , (com.obteto.basicres.view.PMPDBar) bindings[1]
                , (android.webkit.WebView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been mapped, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the flag mapped to null below, which marks everything for the next rebind.
            mDirtyFlags = 0x2L;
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
            setModel((com.obteto.interactivity.home.activity.ActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike FragmentHomeBindingImpl, this sets no dirty flag and requests no rebind.
     */
    public void setModel(com.obteto.interactivity.home.activity.ActivityViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.obteto.interactivity.home.activity.ActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.obteto.interactivity.home.activity.ActivityViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) sets the model flag and reports a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset under the lock, but with no bound expressions there is nothing
        // to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
