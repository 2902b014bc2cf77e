/*
 * Binds the device page layout to a DeviceViewModel and keeps its views in step with the model's
 * observable fields. setModel registers the model in local slot 0 and requests a rebind.
 * executeBindings then registers sixteen of the model's fields in slots 1 to 16 and rewrites every
 * bound view from their current values. When a registered field changes, onFieldChange records its
 * slot as a bit in mDirtyFlags and returns true, which the base class takes as a reason to rebind.
 * After construction, every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.obteto.interactivity.device.databinding;

import android.view.View;

import com.obteto.interactivity.device.BR;
import com.obteto.interactivity.device.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each of the 29 child view ids to its slot in the array that mapBindings returns; slot 0
     * is reserved for the root ScrollView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_tv, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.blood_pressure_calibration__tv, 3);
        sViewsWithIds.put(R.id.camera_tv, 4);
        sViewsWithIds.put(R.id.device_layout, 5);
        sViewsWithIds.put(R.id.device_name_tv, 6);
        sViewsWithIds.put(R.id.device_watch_iv, 7);
        sViewsWithIds.put(R.id.disconnect_tip_tv, 8);
        sViewsWithIds.put(R.id.disturb_tv, 9);
        sViewsWithIds.put(R.id.electricity_iv, 10);
        sViewsWithIds.put(R.id.electricity_tv, 11);
        sViewsWithIds.put(R.id.electricity_watch_name_tv, 12);
        sViewsWithIds.put(R.id.elevation_calibration_tv, 13);
        sViewsWithIds.put(R.id.heart_tv, 14);
        sViewsWithIds.put(R.id.light_screen_tv, 15);
        sViewsWithIds.put(R.id.nfc_tv, 16);
        sViewsWithIds.put(R.id.no_connect_remind_tv, 17);
        sViewsWithIds.put(R.id.relation_tv, 18);
        sViewsWithIds.put(R.id.remind_tv, 19);
        sViewsWithIds.put(R.id.status_bar, 20);
        sViewsWithIds.put(R.id.system_setting2_tv, 21);
        sViewsWithIds.put(R.id.time_accurate_tip_tv, 22);
        sViewsWithIds.put(R.id.time_layout, 23);
        sViewsWithIds.put(R.id.time_sync_tv, 24);
        sViewsWithIds.put(R.id.timing_iv, 25);
        sViewsWithIds.put(R.id.top_bar_rl, 26);
        sViewsWithIds.put(R.id.uv_tv, 27);
        sViewsWithIds.put(R.id.watch_mode_tv, 28);
        sViewsWithIds.put(R.id.watch_protect_tv, 29);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public FragmentDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 slots: the root plus the 29 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 local fields: slot 0 for the model itself and slots 1 to 16 for the observable fields
        // that executeBindings registers.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.obteto.basicres.view.ShadowRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.obteto.basicres.view.ShadowRelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns a single bit instead of OR-ing it in, so any bits already recorded are
                // replaced. hasPendingBindings only checks for non-zero, and executeBindings
                // redraws every view whichever bits are set.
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
        // Only BR.model is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.obteto.interactivity.device.index.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.obteto.interactivity.device.index.DeviceViewModel Model) {
        // Registering slot 0 moves the change listener from any previous model to the new one, so
        // a replaced model no longer marks this binding dirty. A null model is stored as is, and
        // executeBindings then skips all view updates.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property changed, then schedules the
        // rebind that reads the new model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Each slot owns one bit. For example, a change in slot 4 (mTimeSynchronize) sets 1L
            // << 4 = 0x10, and slot 16 gives 0x10000, well within a long.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // view updates set fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        com.obteto.interactivity.device.index.DeviceViewModel model = mModel;
        // With no model set, the views keep whatever they last showed.
        if (model != null) {
            // Registrations are renewed on every pass so the listeners follow the model's current
            // field objects; each field keeps the slot number that its bit in mDirtyFlags refers
            // to.
            updateRegistration(1, model.mDeviceConnect);
            updateRegistration(2, model.mDeviceName);
            updateRegistration(3, model.mElectricity);
            updateRegistration(4, model.mTimeSynchronize);
            updateRegistration(5, model.mDisConnectStatus);
            updateRegistration(6, model.mLightScreenSwitch);
            updateRegistration(7, model.mShowCamera);
            updateRegistration(8, model.mShowUV);
            updateRegistration(9, model.mShowWatchMode);
            updateRegistration(10, model.mShowLightScreen);
            updateRegistration(11, model.mShowNfc);
            updateRegistration(12, model.mShowElevation);
            updateRegistration(13, model.mShowBloodPressureCalibration);
            updateRegistration(14, model.mShowSystemSetting);
            updateRegistration(15, model.mShowPointer);
            updateRegistration(16, model.mWatchTipKnow);
            boolean connected = model.mDeviceConnect.get();
            // Connection state picks the header text: the device name when connected, otherwise
            // the device_not_connected string. The no-connection reminder below is shown only
            // while disconnected.
            this.deviceNameTv.setText(connected ? model.mDeviceName.get() : getRoot().getContext().getString(R.string.device_not_connected));
            this.electricityTv.setText(model.mElectricity.get());
            this.electricityWatchNameTv.setText(model.mDeviceName.get());
            this.noConnectRemindTv.setVisibility(connected ? View.GONE : View.VISIBLE);
            // On/off settings are shown through each text view's selected state rather than
            // through its text.
            this.timeSyncTv.setSelected(model.mTimeSynchronize.get());
            this.disconnectTipTv.setSelected(model.mDisConnectStatus.get());
            this.lightScreenTv.setSelected(model.mLightScreenSwitch.get());
            // Each feature entry is VISIBLE when its flag is true and GONE otherwise, so hidden
            // entries take no space in the layout.
            this.cameraTv.setVisibility(model.mShowCamera.get() ? View.VISIBLE : View.GONE);
            this.uvTv.setVisibility(model.mShowUV.get() ? View.VISIBLE : View.GONE);
            this.watchModeTv.setVisibility(model.mShowWatchMode.get() ? View.VISIBLE : View.GONE);
            this.lightScreenTv.setVisibility(model.mShowLightScreen.get() ? View.VISIBLE : View.GONE);
            this.nfcTv.setVisibility(model.mShowNfc.get() ? View.VISIBLE : View.GONE);
            this.elevationCalibrationTv.setVisibility(model.mShowElevation.get() ? View.VISIBLE : View.GONE);
            this.bloodPressureCalibrationTv.setVisibility(model.mShowBloodPressureCalibration.get() ? View.VISIBLE : View.GONE);
            this.systemSetting2Tv.setVisibility(model.mShowSystemSetting.get() ? View.VISIBLE : View.GONE);
            this.timeLayout.setVisibility(model.mShowPointer.get() ? View.VISIBLE : View.GONE);
            // This one is inverted: the accuracy tip stays VISIBLE while mWatchTipKnow is false
            // and becomes GONE once it is true.
            this.timeAccurateTipTv.setVisibility(model.mWatchTipKnow.get() ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
