/*
 * Binds fragment_repeat_item and turns taps on its six choice views into calls on RepeatViewModel.
 * The constructor takes slots 1 to 6 of the bindings array as the choice views and creates one
 * shared-listener callback per view; slot 7 is the toolbar. Setting the model only raises bit 0x1,
 * which executeBindings ignores, so the listeners attached on the first full rebind stay in place
 * when the model is replaced.
 */
package com.obteto.interactivity.plan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.plan.BR;
import com.obteto.interactivity.plan.R;

/**
 * Binds fragment_repeat_item: the choices (tagged binding_1 to binding_6: never, every day, week,
 * month, year, custom) each get a callback with ids 1 to 6, routed to _internalCallbackOnClick.
 */
public class FragmentRepeatItemBindingImpl extends FragmentRepeatItemBinding implements com.obteto.interactivity.plan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar has an id. The root and the six choice views fill slots 0 to 6 without
        // ids, which makes the 8 slots used below.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View[] mboundViews = new android.view.View[6];
    @NonNull
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[6];

    public FragmentRepeatItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRepeatItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obteto.basicres.view.PMPDBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Example: i = 0 takes bindings[1] with callback id 1, and i = 5 takes bindings[6] with id
        // 6. Each view's tag is cleared after matching, and passing this as the Listener routes
        // every click back into this binding.
        for (int i = 0; i < 6; i++) {
            mboundViews[i] = (android.view.View) bindings[i + 1];
            mboundViews[i].setTag(null);
            mCallbacks[i] = new com.obteto.interactivity.plan.generated.callback.OnClickListener(this, i + 1);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings checks before it attaches the click
                // listeners.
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
        // model is the only variable here; other ids return false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.plan.model.RepeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.plan.model.RepeatViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached on a full rebind; clicks read mModel when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 0; i < 6; i++) {
                mboundViews[i].setOnClickListener(mCallbacks[i]);
            }
        }
    }

    /** Callback id 1 to 6 hands choice 0 to 5 to ChooseEventUrgency; with no model a click does nothing. */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obteto.interactivity.plan.model.RepeatViewModel model = mModel;
        if (model != null) {
            model.ChooseEventUrgency(sourceId - 1);
        }
    }
    /**
     * All bits are set at first. The constructor's invalidateAll replaces them with 0x2, so the
     * first executeBindings attaches the listeners.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
