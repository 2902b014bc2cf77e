/*
 * Concrete binding for sport_type_main_run. mapBindings fills four slots, with the root
 * LinearLayout at 0 and the three id-mapped children at 1 to 3; the children are handed to the
 * superclass. The constructor then tags the root and calls invalidateAll. The only mutable state
 * is mDirtyFlags, read and written under synchronized(this). setVariable accepts nothing and
 * onFieldChange never reports a change.
 */
package com.obteto.interactivity.runner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;

/**
 * Binds sport_type_main_run; the layout carries no expressions, so only the variables are kept.
 */
public class SportTypeMainRunBindingImpl extends SportTypeMainRunBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the casts in the private constructor: 1 and 2 are
        // TextViews and 3 is a Button. Otherwise the cast throws ClassCastException.
        sViewsWithIds.put(R.id.sport_count, 1);
        sViewsWithIds.put(R.id.sport_unit, 2);
        sViewsWithIds.put(R.id.begin_sport, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SportTypeMainRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 means one root slot plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SportTypeMainRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first. invalidateAll in the constructor then replaces this with 0x1, so
     * hasPendingBindings is true until executeBindings resets the value to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
