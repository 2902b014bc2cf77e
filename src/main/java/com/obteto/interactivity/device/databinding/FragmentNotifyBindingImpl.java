/*
 * Binds the notification settings layout. A static table maps 22 view ids to slots 1–22 of the
 * bindings array, with slot 0 holding the root LinearLayout, and the constructor passes those
 * views to the parent class in the order it expects. One dirty-flag word tracks pending work:
 * invalidateAll and the model change callback set bits under the object lock, and executeBindings
 * takes the bits and clears them. executeBindings updates no view from the model, so the class
 * supplies view references and holds the model variable.
 */
package com.obteto.interactivity.device.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

/**
 * Fills the parent's view fields from the mapped array and keeps the model in the parent's mModel
 * field.
 */
public class FragmentNotifyBindingImpl extends FragmentNotifyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the array that mapBindings fills, and the constructor's
        // casts depend on it, so reordering entries here means changing those casts too; for
        // example the toolbar id maps to slot 1, which the constructor casts to PMPDBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.call_type_iv, 2);
        sViewsWithIds.put(R.id.call_type_tv, 3);
        sViewsWithIds.put(R.id.call_switch_iv, 4);
        sViewsWithIds.put(R.id.underline_view_01, 5);
        sViewsWithIds.put(R.id.refuse_rl, 6);
        sViewsWithIds.put(R.id.refuse_type_iv, 7);
        sViewsWithIds.put(R.id.refuse_type_tv, 8);
        sViewsWithIds.put(R.id.refuse_switch_iv, 9);
        sViewsWithIds.put(R.id.message_type_iv, 10);
        sViewsWithIds.put(R.id.message_type_tv, 11);
        sViewsWithIds.put(R.id.message_switch_iv, 12);
        sViewsWithIds.put(R.id.underline_view_03, 13);
        sViewsWithIds.put(R.id.long_sit_reminder_rl, 14);
        sViewsWithIds.put(R.id.notify_type_iv, 15);
        sViewsWithIds.put(R.id.notify_type_tv, 16);
        sViewsWithIds.put(R.id.notify_more_iv, 17);
        sViewsWithIds.put(R.id.underline_view_04, 18);
        sViewsWithIds.put(R.id.app_reminder_rl, 19);
        sViewsWithIds.put(R.id.app_type_iv, 20);
        sViewsWithIds.put(R.id.app_type_tv, 21);
        sViewsWithIds.put(R.id.app_more_iv, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks the model and 0x2 marks a full refresh; starting at -1L sets every bit, so
     * hasPendingBindings is true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at index 0 plus the 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNotifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.obteto.basicres.view.PMPDBar) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a full refresh replaces any bits already
                // set.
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
        // Only the model variable is accepted; any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.notify.NotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.device.notify.NotifyViewModel Model) {
        // Stores the reference only; nothing is registered in slot 0 and no rebind is requested
        // here.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.device.notify.NotifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.device.notify.NotifyViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) sets the model bit, and returning true lets the
        // base class schedule a rebind; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
    flag mapping end*/
}
