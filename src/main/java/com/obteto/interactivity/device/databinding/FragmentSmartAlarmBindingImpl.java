/*
 * Keeps the smart-alarm fragment's floating action button in step with the view model's isAdd
 * flag. The constructor maps the layout's views into a five-slot array and hands them to the
 * abstract base. setModel and the change callbacks OR bits into mDirtyFlags under this object's
 * lock and ask for a rebind. executeBindings later takes and clears those bits and sets the
 * button's visibility. Bit 0x1 marks the model, 0x2 its isAdd observable, and 0x4 a full
 * invalidation.
 */
package com.obteto.interactivity.device.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentSmartAlarmBindingImpl extends FragmentSmartAlarmBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to array slots 2 to 4; slot 0 (the root layout) and slot 1 (the button)
        // are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.smart_clock, 3);
        sViewsWithIds.put(R.id.smart_alarm_rcv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSmartAlarmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the bindings array, slots 0 to 4, which the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSmartAlarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 for the model and slot 1 for model.isAdd, matching
        // the updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.obteto.interactivity.device.view.smartClock.SmartClockView) bindings[3]
            , (com.obteto.basicres.view.PMPDBar) bindings[2]
            );
        // Clears the tag the layout left on the button and on the root once they are mapped.
        this.alarmFloatActionBtn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings passes the 0x7 mask. With no model set yet,
        // isAdd reads false and the button is made VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in; any bits already pending are dropped,
                // because 0x4 alone already passes every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 invalidation bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and nothing is stored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.alarm.SmartAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obteto.interactivity.device.alarm.SmartAlarmViewModel Model) {
        // Moves the slot 0 listener onto the new model, so events from a model set earlier no
        // longer reach onFieldChange; passing null leaves nothing registered there.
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
        // localFieldId is the slot number given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obteto.interactivity.device.alarm.SmartAlarmViewModel) object, fieldId);
            case 1 :
                return onChangeModelIsAdd((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obteto.interactivity.device.alarm.SmartAlarmViewModel Model, int fieldId) {
        // Only a BR._all notification marks the model dirty; any other fieldId returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAdd(android.databinding.ObservableBoolean ModelIsAdd, int fieldId) {
        // As with the model, only BR._all sets bit 0x2; that bit is enough to pass the 0x7 mask on
        // the next bind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsAddGet = false;
        com.obteto.interactivity.device.alarm.SmartAlarmViewModel model = mModel;
        int modelIsAddGetMModelVisibleViewGONEMModelVisibleViewVISIBLE = 0;
        android.databinding.ObservableBoolean modelIsAdd = null;

        // 0x7 covers the model, isAdd and full-invalidation bits; any one of them recomputes the
        // button's visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.isAdd
                    modelIsAdd = model.isAdd;
                }
                // Registers slot 1 again on every pass, so the listener follows isAdd if the model
                // is replaced; a null model leaves slot 1 with nothing registered.
                updateRegistration(1, modelIsAdd);


                if (modelIsAdd != null) {
                    // read model.isAdd.get()
                    modelIsAddGet = modelIsAdd.get();
                }
            // Adds 0x10 when isAdd is true and 0x8 when it is false; these bits go only into the
            // local copy, never into mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsAddGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !model.isAdd.get() ? View.VISIBLE : View.GONE
                modelIsAddGetMModelVisibleViewGONEMModelVisibleViewVISIBLE = ((modelIsAddGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isAdd true gives GONE, and isAdd false, or no model at all, gives VISIBLE.
            this.alarmFloatActionBtn.setVisibility(modelIsAddGetMModelVisibleViewGONEMModelVisibleViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
