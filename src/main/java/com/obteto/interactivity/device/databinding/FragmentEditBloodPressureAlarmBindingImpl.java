/*
 * Connects the blood-pressure alarm editing layout to its view fields and to an
 * EditBloodPressureAlarmViewModel. The static table places ten child views in slots 1 to 10 and
 * the toolbar in slot 11; the constructor casts them for the parent, and setModel observes the
 * model through local slot 0. A change on the model sets bit 0 of mDirtyFlags and requests a
 * rebind, but executeBindings only copies the model into a local and writes no view values.
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentEditBloodPressureAlarmBindingImpl extends FragmentEditBloodPressureAlarmBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_edit_slide_all_view, 1);
        sViewsWithIds.put(R.id.alarm_fri_tv, 2);
        sViewsWithIds.put(R.id.alarm_mon_tv, 3);
        sViewsWithIds.put(R.id.alarm_sat_tv, 4);
        sViewsWithIds.put(R.id.alarm_sun_tv, 5);
        sViewsWithIds.put(R.id.alarm_thu_tv, 6);
        sViewsWithIds.put(R.id.alarm_time_am_pm_tv, 7);
        sViewsWithIds.put(R.id.alarm_time_tv, 8);
        sViewsWithIds.put(R.id.alarm_tue_tv, 9);
        sViewsWithIds.put(R.id.alarm_wed_tv, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditBloodPressureAlarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root LinearLayout plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditBloodPressureAlarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model in slot 0.
        super(bindingComponent, root, 1
            , (com.obteto.basicres.view.alarm.TimeSlideAllView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.obteto.basicres.view.PMPDBar) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies above the model's bit 0x1, so a full invalidation and a model change
                // are distinct in the flags, though hasPendingBindings treats both simply as
                // non-zero.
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
        // Only BR.model is handled; any other id gives false.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.blood.pressure.measure.EditBloodPressureAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.device.blood.pressure.measure.EditBloodPressureAlarmViewModel Model) {
        // Moves the observer from any earlier model to this one; a null model leaves nothing
        // observed in slot 0.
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
            // Only slot 0 is in use, so any change on the model sets 0x1.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that lands while binding runs for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.device.blood.pressure.measure.EditBloodPressureAlarmViewModel model = mModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
