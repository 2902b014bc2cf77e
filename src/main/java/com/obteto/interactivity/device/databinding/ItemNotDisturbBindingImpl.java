/*
 * Concrete row binding that copies the do-not-disturb model's time text and on/off state into the
 * row's TextView and ImageView. setModel registers the model as observable field 0, stores it,
 * sets dirty bit 0x1 and requests a rebind; a change raised by the model arrives in onFieldChange
 * and sets the same bit. executeBindings then takes and clears the flags under the lock and reads
 * the model afresh on each run.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class ItemNotDisturbBindingImpl extends ItemNotDisturbBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.switch_iv, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemNotDisturbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotDisturbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the model field, so the whole-layout bit is the next one,
                // 0x2; either bit makes hasPendingBindings true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and leaves state unchanged, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.disturb.NotDisturbViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.device.disturb.NotDisturbViewModel Model) {
        // Registration comes first so that changes raised by the new model are heard and the
        // previous model in slot 0 stops being listened to.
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
        synchronized(this) {
            // localFieldId 0 gives 1L << 0 = 0x1, the same bit setModel uses; returning true has
            // the base class schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.device.disturb.NotDisturbViewModel model = mModel;
        // With no model the text and switch keep whatever they showed before, so a reused row is
        // not cleared.
        if (model != null) {
            this.timeTv.setText(model.getTimeText());
            // The switch image shows isOpen through the view's selected state rather than through
            // a new drawable.
            this.switchIv.setSelected(model.isOpen());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
