/*
 * Connects the inflated fragment_today_plan views to the fields of FragmentTodayPlanBinding and
 * tracks the model variable. The constructor collects the root in slot 0 and the six views with
 * ids in slots 1 to 6, then passes those to the superclass in declared order and attaches this
 * binding to the root. setModel and invalidateAll only raise dirty bits and request a rebind, and
 * executeBindings clears the bits without writing to any view.
 */
package com.obteto.interactivity.plan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.plan.BR;
import com.obteto.interactivity.plan.R;

/**
 * Binds fragment_today_plan; the layout carries no expressions, so only the variables are kept.
 */
public class FragmentTodayPlanBindingImpl extends FragmentTodayPlanBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the order of the casts in the private constructor. With slot 0
        // for the root, the array needs 7 entries.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.plan_done_num, 2);
        sViewsWithIds.put(R.id.plan_overdue_num, 3);
        sViewsWithIds.put(R.id.plan_planlist_ll, 4);
        sViewsWithIds.put(R.id.plan_todayplan_rv, 5);
        sViewsWithIds.put(R.id.plan_whennoplan_rl, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTodayPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTodayPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after matching, before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in, so a pending 0x1 model bit is folded
                // into the full rebind.
                mDirtyFlags = 0x2L;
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
        // Any id other than model is rejected with false, and the binding is left unchanged.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.plan.model.TodayPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.plan.model.TodayPlanViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // 0x1 marks the model as changed; no binding expression reads it, so the rebind has
            // nothing to refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so bits set by another thread during
            // the pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
