/*
 * Connects the fragment_check_code views to the fields of FragmentCheckCodeBinding. The layout has
 * no bound variables and no expressions, so a binding pass only clears the dirty mask, and callers
 * change the views directly through the fields.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obteto.interactivity.login.R;

public class FragmentCheckCodeBindingImpl extends FragmentCheckCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the five views with ids take slots 1 to 5, which
        // gives the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.account_tv, 2);
        sViewsWithIds.put(R.id.prompt_tv, 3);
        sViewsWithIds.put(R.id.verify_code_view, 4);
        sViewsWithIds.put(R.id.code_tv, 5);
    }

    public FragmentCheckCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCheckCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.obteto.basicres.view.ShadowTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (com.obteto.interactivity.login.view.VerifyCodeView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing finer to track; it keeps
            // hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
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
        // Returns true for every variableId, including ids this layout does not declare, and
        // stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask, which makes hasPendingBindings return false afterwards; no view is
        // updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
