/*
 * Binds a layout holding a grid of six included progress items to a ProgressViewObservableBean.
 * Dirty flags record what changed: setModel marks the model, a change in the model's observable
 * size marks the size, and invalidateAll marks everything. executeBindings takes the flags under
 * the lock, shows or hides each item from the current size, then runs the bindings of all six
 * included items. Invalidation, pending checks and lifecycle owners are passed on to the included
 * bindings as well.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obteto.basicres.BR;
import com.obteto.basicres.R;
import com.obteto.basicres.model.ProgressViewObservableBean;
import com.obteto.basicres.view.AutoFitGridLayout;

public class PmpdEncapsulatedProgressviewBindingImpl extends PmpdEncapsulatedProgressviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        int item = R.layout.pmpd_encapsulated_progressview_item;
        String name = "pmpd_encapsulated_progressview_item";
        // Slot 1, the grid, is the parent of the includes. The arrays give each include its layout
        // name, binding slot and layout id, and all six share the same item layout.
        sIncludes.setIncludes(1,
                new String[]{name, name, name, name, name, name},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{item, item, item, item, item, item});
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PmpdEncapsulatedProgressviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 entries by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PmpdEncapsulatedProgressviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches. That field is model.size,
        // registered in slot 0.
        super(bindingComponent, root, 1
                , (AutoFitGridLayout) bindings[1]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[2]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[3]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[4]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[5]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[6]
                , (PmpdEncapsulatedProgressviewItemBinding) bindings[7]
        );
        this.auto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit. The 0x7 mask in executeBindings covers it, which
            // forces the visibility pass.
            mDirtyFlags = 0x4L;
        }
        i1.invalidateAll();
        i2.invalidateAll();
        i3.invalidateAll();
        i4.invalidateAll();
        i5.invalidateAll();
        i6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding is dirty or any of the six includes is.
        return i1.hasPendingBindings() || i2.hasPendingBindings() || i3.hasPendingBindings()
                || i4.hasPendingBindings() || i5.hasPendingBindings() || i6.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the model variable is accepted. Any other id returns false to report that it was
        // not set.
        if (BR.model == variableId) {
            setModel((ProgressViewObservableBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ProgressViewObservableBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Marks a model swap, so the next pass re-reads size from the new model and moves the
            // size listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        i1.setLifecycleOwner(lifecycleOwner);
        i2.setLifecycleOwner(lifecycleOwner);
        i3.setLifecycleOwner(lifecycleOwner);
        i4.setLifecycleOwner(lifecycleOwner);
        i5.setLifecycleOwner(lifecycleOwner);
        i6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is model.size. Only a whole-object change (BR._all) marks it dirty, and returning
        // true lets the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** A cell is shown while its index is below model.size. */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the same lock the setters use. A change made during
        // this pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewObservableBean model = mModel;
        ObservableInt modelSize = null;
        int size = 0;
        // Any of the three bits triggers the visibility pass. With none set, only the includes are
        // executed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelSize = model.size;
            }
            // Runs even when modelSize is null, so a listener on a previous model's size is
            // dropped.
            updateRegistration(0, modelSize);
            if (modelSize != null) {
                // A null model or a null size leaves size at 0, which hides all six items.
                size = modelSize.get();
            }
            PmpdEncapsulatedProgressviewItemBinding[] items = {i1, i2, i3, i4, i5, i6};
            for (int i = 0; i < items.length; i++) {
                // Example: size 4 shows items 0 to 3 and hides the last two. A size of 6 or more
                // shows all six, and 0 or less hides all.
                items[i].getRoot().setVisibility(i < size ? View.VISIBLE : View.GONE);
            }
        }
        // The included bindings are executed after this binding's visibility pass.
        executeBindingsOn(i1);
        executeBindingsOn(i2);
        executeBindingsOn(i3);
        executeBindingsOn(i4);
        executeBindingsOn(i5);
        executeBindingsOn(i6);
    }
    /* flag mapping
        flag 0 (0x1L): model.size
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
