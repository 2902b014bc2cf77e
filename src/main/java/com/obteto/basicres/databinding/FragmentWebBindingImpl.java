/*
 * Concrete binding for fragment_web that only locates views: it declares no variables and observes
 * no fields, so its dirty-flag cycle runs but never writes to a view. Construction maps the
 * inflated tree into a four-slot array and hands slots 1 to 3 to the superclass fields. It then
 * schedules one rebind through invalidateAll.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obteto.basicres.R;
import com.obteto.basicres.view.PMPDBar;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolBar, 1);
        FragmentWebBindingImpl.sViewsWithIds.put(R.id.web_view, 2);
        FragmentWebBindingImpl.sViewsWithIds.put(R.id.error_view, 3);
    }

    public FragmentWebBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, FragmentWebBindingImpl.sIncludes, FragmentWebBindingImpl.sViewsWithIds));
    }

    private FragmentWebBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot order differs from parameter order: the error view comes from slot 3, the toolbar
        // from slot 1 and the web container from slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (PMPDBar) bindings[1], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root layout once the mapping pass has located it.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;

        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock so an invalidateAll on another thread is
            // not lost; with no expressions, nothing further follows.
            this.mDirtyFlags = 0L;
        }
    }
}
