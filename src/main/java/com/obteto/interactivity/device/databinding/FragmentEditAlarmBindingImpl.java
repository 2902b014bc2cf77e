/*
 * Keeps the remind-later row of the alarm editor in step with the model: remindLaterLl is shown
 * when EditAlarmViewModel.mRemindLater is true and removed from layout otherwise. Setting the
 * model, or a notification from the model or from that ObservableBoolean, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers on the current flag and applies the visibility. The other views are only mapped and
 * exposed, with no expressions bound to them.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.alarm.EditAlarmViewModel;

public class FragmentEditAlarmBindingImpl extends FragmentEditAlarmBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen views are found by id in slots 2 to 14; slots 0 and 1, the root and
        // remindLaterLl, come from binding tags, giving the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.alarm_time_tv, 3);
        sViewsWithIds.put(R.id.alarm_time_am_pm_tv, 4);
        sViewsWithIds.put(R.id.alarm_sun_tv, 5);
        sViewsWithIds.put(R.id.alarm_mon_tv, 6);
        sViewsWithIds.put(R.id.alarm_tue_tv, 7);
        sViewsWithIds.put(R.id.alarm_wed_tv, 8);
        sViewsWithIds.put(R.id.alarm_thu_tv, 9);
        sViewsWithIds.put(R.id.alarm_fri_tv, 10);
        sViewsWithIds.put(R.id.alarm_sat_tv, 11);
        sViewsWithIds.put(R.id.event, 12);
        sViewsWithIds.put(R.id.remind_later_switch_iv, 13);
        sViewsWithIds.put(R.id.alarm_edit_slide_all_view, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditAlarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEditAlarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, 0 for the model and 1 for mRemindLater; the arguments
        // follow the base class's parameter order, so slot numbers jump around, e.g. alarmFriTv is
        // slot 10.
        super(bindingComponent, root, 2
            , (com.obteto.basicres.view.alarm.TimeSlideAllView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.obteto.basicres.view.PMPDBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // remindLaterLl is the one view besides the root with a binding expression, so its mapping
        // tag is cleared here.
        this.remindLaterLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x4, which alone passes the 0x7 tests in executeBindings and
                // forces a full recompute.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((EditAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(EditAlarmViewModel Model) {
        // Moves slot 0's listener to the new model so its notifications reach onChangeModel; null
        // leaves the slot unregistered.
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EditAlarmViewModel) object, fieldId);
            case 1 :
                return onChangeModelMRemindLater((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EditAlarmViewModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; notifications for single
        // properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMRemindLater(android.databinding.ObservableBoolean ModelMRemindLater, int fieldId) {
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
        synchronized(this) {
            // Read and cleared together under the lock, so a change that arrives during the update
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMRemindLaterVisibleGone = 0;
        com.obteto.interactivity.device.alarm.EditAlarmViewModel model = mModel;
        android.databinding.ObservableBoolean modelMRemindLater = null;
        boolean modelMRemindLaterGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.mRemindLater
                    modelMRemindLater = model.mRemindLater;
                }
                // Re-registered on every pass, so swapping the model moves slot 1's listener to
                // the new flag; a null model or field drops the listener and the flag reads false.
                updateRegistration(1, modelMRemindLater);


                if (modelMRemindLater != null) {
                    // read model.mRemindLater.get()
                    modelMRemindLaterGet = modelMRemindLater.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelMRemindLaterGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            if ((dirtyFlags & 0x7L) != 0) {

                // Example: true gives VISIBLE; false, or no model or field, gives GONE, so the row
                // takes no space.
                modelMRemindLaterVisibleGone = android.databinding.ViewDataBinding.safeUnbox(modelMRemindLaterGet) ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.remindLaterLl.setVisibility(modelMRemindLaterVisibleGone);
        }
    }
    // dirty flag: 0x1L model, 0x2L model.mRemindLater, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
