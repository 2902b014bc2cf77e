/*
 * Maps this package's layout resource ids and view tags to the binding classes that wrap inflated
 * views, as the data binding library's DataBinderMapper contract requires. A static SparseIntArray
 * first turns an R.layout id into a local number from 1 to 46. getDataBinder switches on that
 * number, checks the root view's tag against the one string that layout must carry, and constructs
 * the matching binding. getLayoutId goes the other way, from a tag string back to an R.layout id,
 * and convertBrIdToString turns a binding variable id into its name; both read nested holder
 * classes whose tables are filled on first use. collectDependencies returns two more mappers from
 * other packages.
 */
package com.obteto.interactivity.device;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.device.databinding.AppRemindRecycleItemBindingImpl;
import com.obteto.interactivity.device.databinding.DeviceAlarmRecycleItemBindingImpl;
import com.obteto.interactivity.device.databinding.DeviceAppRemindRecycleItemBindingImpl;
import com.obteto.interactivity.device.databinding.DeviceNotifyRecycleItemBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentAppRemindBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentAuthorizationBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationInputBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationOneBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationResultBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationTwoBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureFailureBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureOneBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasureResultBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureMeasuringBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentCameraBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentDeviceBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentDisturbBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentEditAlarmBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentEditBloodPressureAlarmBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentElevationCalibrationBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartMeasuringBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartMeasuringWatchBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartPermissionBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartRateBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartRateResultBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentHeartRateStatusBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentLanguageBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentLongSitRemindBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentMeasurementRemindingBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentMyWatchBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentNotifyBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentPointerCorrectionBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentRelatedThirdPartyBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceGuide2BindingImpl;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceGuideBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentSmartAlarmBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentSystemSettingBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentTestBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentTimeSyncBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentUvDetectionBindingImpl;
import com.obteto.interactivity.device.databinding.FragmentWatchModeBindingImpl;
import com.obteto.interactivity.device.databinding.ItemNotDisturbBindingImpl;
import com.obteto.interactivity.device.databinding.ItemSearchDeviceBindingImpl;
import com.obteto.interactivity.device.databinding.ItemUvDetectionBindingImpl;
import com.obteto.interactivity.device.databinding.LongSitSettingRecycleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is a fixed table filled once in a static initializer and only read afterwards,
 * so instances hold no state of their own and any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 46 without gaps, one per layout. 0 is never used because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above
     * 0 as an unknown layout. Adding a layout takes four matching edits: a new number here, a put
     * in the static block, a case in the switch and a key in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_APPREMINDRECYCLEITEM = 1;

    private static final int LAYOUT_DEVICEALARMRECYCLEITEM = 2;

    private static final int LAYOUT_DEVICEAPPREMINDRECYCLEITEM = 3;

    private static final int LAYOUT_DEVICENOTIFYRECYCLEITEM = 4;

    private static final int LAYOUT_FRAGMENTAPPREMIND = 5;

    private static final int LAYOUT_FRAGMENTAUTHORIZATION = 6;

    private static final int LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONINPUT = 7;

    private static final int LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONONE = 8;

    private static final int LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONRESULT = 9;

    private static final int LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONTWO = 10;

    private static final int LAYOUT_FRAGMENTBLOODPRESSUREMEASUREFAILURE = 11;

    private static final int LAYOUT_FRAGMENTBLOODPRESSUREMEASUREONE = 12;

    private static final int LAYOUT_FRAGMENTBLOODPRESSUREMEASURERESULT = 13;

    private static final int LAYOUT_FRAGMENTBLOODPRESSUREMEASURING = 14;

    private static final int LAYOUT_FRAGMENTCAMERA = 15;

    private static final int LAYOUT_FRAGMENTDEVICE = 16;

    private static final int LAYOUT_FRAGMENTDISTURB = 17;

    private static final int LAYOUT_FRAGMENTEDITALARM = 18;

    private static final int LAYOUT_FRAGMENTEDITBLOODPRESSUREALARM = 19;

    private static final int LAYOUT_FRAGMENTELEVATIONCALIBRATION = 20;

    private static final int LAYOUT_FRAGMENTHEARTMEASURING = 21;

    private static final int LAYOUT_FRAGMENTHEARTMEASURINGWATCH = 22;

    private static final int LAYOUT_FRAGMENTHEARTPERMISSION = 23;

    private static final int LAYOUT_FRAGMENTHEARTRATE = 24;

    private static final int LAYOUT_FRAGMENTHEARTRATERESULT = 25;

    private static final int LAYOUT_FRAGMENTHEARTRATESTATUS = 26;

    private static final int LAYOUT_FRAGMENTLANGUAGE = 27;

    private static final int LAYOUT_FRAGMENTLONGSITREMIND = 28;

    private static final int LAYOUT_FRAGMENTMEASUREMENTREMINDING = 29;

    private static final int LAYOUT_FRAGMENTMYWATCH = 30;

    private static final int LAYOUT_FRAGMENTNOTIFY = 31;

    private static final int LAYOUT_FRAGMENTPOINTERCORRECTION = 32;

    private static final int LAYOUT_FRAGMENTRELATEDTHIRDPARTY = 33;

    private static final int LAYOUT_FRAGMENTSEARCHDEVICE = 34;

    private static final int LAYOUT_FRAGMENTSEARCHDEVICEGUIDE = 35;

    private static final int LAYOUT_FRAGMENTSEARCHDEVICEGUIDE2 = 36;

    private static final int LAYOUT_FRAGMENTSMARTALARM = 37;

    private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 38;

    private static final int LAYOUT_FRAGMENTTEST = 39;

    private static final int LAYOUT_FRAGMENTTIMESYNC = 40;

    private static final int LAYOUT_FRAGMENTUVDETECTION = 41;

    private static final int LAYOUT_FRAGMENTWATCHMODE = 42;

    private static final int LAYOUT_ITEMNOTDISTURB = 43;

    private static final int LAYOUT_ITEMSEARCHDEVICE = 44;

    private static final int LAYOUT_ITEMUVDETECTION = 45;

    /**
     * This is the highest local number, and it equals the initial capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup. Those capacities only
     * size the tables up front, so a larger count still works and only costs a resize.
     */
    private static final int LAYOUT_LONGSITSETTINGRECYCLEITEM = 46;

    /**
     * Translates R.layout ids, which are large and scattered, into the dense local numbers above,
     * so that the switch in getDataBinder can branch on the private constants. Example:
     * R.layout.fragment_camera maps to 15, while a layout id this table does not hold reads back
     * as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

    static {
        // Runs once, when the class is initialized and before any getDataBinder call can read the
        // table. Each R.layout id appears once, so no later put overwrites an earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_remind_recycle_item, LAYOUT_APPREMINDRECYCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_alarm_recycle_item, LAYOUT_DEVICEALARMRECYCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_app_remind_recycle_item, LAYOUT_DEVICEAPPREMINDRECYCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_notify_recycle_item, LAYOUT_DEVICENOTIFYRECYCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_remind, LAYOUT_FRAGMENTAPPREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorization, LAYOUT_FRAGMENTAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_calibration_input, LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_calibration_one, LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_calibration_result, LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_calibration_two, LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_measure_failure, LAYOUT_FRAGMENTBLOODPRESSUREMEASUREFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_measure_one, LAYOUT_FRAGMENTBLOODPRESSUREMEASUREONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_measure_result, LAYOUT_FRAGMENTBLOODPRESSUREMEASURERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_measuring, LAYOUT_FRAGMENTBLOODPRESSUREMEASURING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disturb, LAYOUT_FRAGMENTDISTURB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_alarm, LAYOUT_FRAGMENTEDITALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_blood_pressure_alarm, LAYOUT_FRAGMENTEDITBLOODPRESSUREALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevation_calibration, LAYOUT_FRAGMENTELEVATIONCALIBRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_measuring, LAYOUT_FRAGMENTHEARTMEASURING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_measuring_watch, LAYOUT_FRAGMENTHEARTMEASURINGWATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_permission, LAYOUT_FRAGMENTHEARTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate, LAYOUT_FRAGMENTHEARTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_result, LAYOUT_FRAGMENTHEARTRATERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_status, LAYOUT_FRAGMENTHEARTRATESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_long_sit_remind, LAYOUT_FRAGMENTLONGSITREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_reminding, LAYOUT_FRAGMENTMEASUREMENTREMINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_watch, LAYOUT_FRAGMENTMYWATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify, LAYOUT_FRAGMENTNOTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pointer_correction, LAYOUT_FRAGMENTPOINTERCORRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_third_party, LAYOUT_FRAGMENTRELATEDTHIRDPARTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device_guide, LAYOUT_FRAGMENTSEARCHDEVICEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device_guide_2, LAYOUT_FRAGMENTSEARCHDEVICEGUIDE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_alarm, LAYOUT_FRAGMENTSMARTALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_setting, LAYOUT_FRAGMENTSYSTEMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_sync, LAYOUT_FRAGMENTTIMESYNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uv_detection, LAYOUT_FRAGMENTUVDETECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_mode, LAYOUT_FRAGMENTWATCHMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_disturb, LAYOUT_ITEMNOTDISTURB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uv_detection, LAYOUT_ITEMUVDETECTION);
        // This is the last of the 46 puts. A layout left out of this block gets the null return of
        // getDataBinder, even if it has a case in the switch and a key in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_sit_setting_recycle_item, LAYOUT_LONGSITSETTINGRECYCLEITEM);
    }

    /**
     * Builds the binding for a layout with a single root view. layoutId selects the expected
     * binding class, and the tag on view must confirm it. Each successful call constructs a new
     * binding object from component and view. The method returns null when layoutId is not one of
     * the 46 layouts in INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the tag is missing or does
     * not match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId absent from the table yields 0, which is the default value of
        // SparseIntArray.get.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag check sits inside this branch. An unknown layout therefore returns null even
        // when its view has no tag, while a known layout whose view has a null tag throws.
        if(localizedLayoutId > 0) {
            // The tag is read once here and then compared by whichever case the switch selects.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported before any case runs, so the per-layout checks below
                // only ever see non-null tags.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string: "layout/", then the layout name, then
            // "_0". It is the same string InnerLayoutIdLookup uses as the key for that layout. A
            // tag that is not a String never equals the literal, so it also ends in the
            // IllegalArgumentException, whose message shows the tag through string concatenation.
            switch(localizedLayoutId) {
                // Example: layoutId R.layout.app_remind_recycle_item gives local number 1, so this
                // case runs. A root tagged "layout/app_remind_recycle_item_0" yields a new
                // AppRemindRecycleItemBindingImpl, and any other tag throws.
                case  LAYOUT_APPREMINDRECYCLEITEM: {
                    if ("layout/app_remind_recycle_item_0".equals(tag)) {
                        return new AppRemindRecycleItemBindingImpl(component, view);
                    }
                    // Throwing instead of returning null makes the mismatch visible at once: the
                    // message names the layout that was requested and shows the tag that was
                    // actually found.
                    throw new IllegalArgumentException("The tag for app_remind_recycle_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEALARMRECYCLEITEM: {
                    if ("layout/device_alarm_recycle_item_0".equals(tag)) {
                        return new DeviceAlarmRecycleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_alarm_recycle_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEAPPREMINDRECYCLEITEM: {
                    if ("layout/device_app_remind_recycle_item_0".equals(tag)) {
                        return new DeviceAppRemindRecycleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_app_remind_recycle_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICENOTIFYRECYCLEITEM: {
                    if ("layout/device_notify_recycle_item_0".equals(tag)) {
                        return new DeviceNotifyRecycleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_notify_recycle_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPREMIND: {
                    if ("layout/fragment_app_remind_0".equals(tag)) {
                        return new FragmentAppRemindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_remind is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUTHORIZATION: {
                    if ("layout/fragment_authorization_0".equals(tag)) {
                        return new FragmentAuthorizationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_authorization is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONINPUT: {
                    if ("layout/fragment_blood_pressure_calibration_input_0".equals(tag)) {
                        return new FragmentBloodPressureCalibrationInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_calibration_input is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONONE: {
                    if ("layout/fragment_blood_pressure_calibration_one_0".equals(tag)) {
                        return new FragmentBloodPressureCalibrationOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_calibration_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONRESULT: {
                    if ("layout/fragment_blood_pressure_calibration_result_0".equals(tag)) {
                        return new FragmentBloodPressureCalibrationResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_calibration_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSURECALIBRATIONTWO: {
                    if ("layout/fragment_blood_pressure_calibration_two_0".equals(tag)) {
                        return new FragmentBloodPressureCalibrationTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_calibration_two is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSUREMEASUREFAILURE: {
                    if ("layout/fragment_blood_pressure_measure_failure_0".equals(tag)) {
                        return new FragmentBloodPressureMeasureFailureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_measure_failure is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSUREMEASUREONE: {
                    if ("layout/fragment_blood_pressure_measure_one_0".equals(tag)) {
                        return new FragmentBloodPressureMeasureOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_measure_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSUREMEASURERESULT: {
                    if ("layout/fragment_blood_pressure_measure_result_0".equals(tag)) {
                        return new FragmentBloodPressureMeasureResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_measure_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOODPRESSUREMEASURING: {
                    if ("layout/fragment_blood_pressure_measuring_0".equals(tag)) {
                        return new FragmentBloodPressureMeasuringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blood_pressure_measuring is invalid. Received: " + tag);
                }
                // Example: R.layout.fragment_camera gives 15, and only a view tagged
                // "layout/fragment_camera_0" produces a FragmentCameraBindingImpl.
                case  LAYOUT_FRAGMENTCAMERA: {
                    if ("layout/fragment_camera_0".equals(tag)) {
                        return new FragmentCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVICE: {
                    if ("layout/fragment_device_0".equals(tag)) {
                        return new FragmentDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISTURB: {
                    if ("layout/fragment_disturb_0".equals(tag)) {
                        return new FragmentDisturbBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_disturb is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITALARM: {
                    if ("layout/fragment_edit_alarm_0".equals(tag)) {
                        return new FragmentEditAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITBLOODPRESSUREALARM: {
                    if ("layout/fragment_edit_blood_pressure_alarm_0".equals(tag)) {
                        return new FragmentEditBloodPressureAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_blood_pressure_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTELEVATIONCALIBRATION: {
                    if ("layout/fragment_elevation_calibration_0".equals(tag)) {
                        return new FragmentElevationCalibrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_elevation_calibration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEARTMEASURING: {
                    if ("layout/fragment_heart_measuring_0".equals(tag)) {
                        return new FragmentHeartMeasuringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_measuring is invalid. Received: " + tag);
                }
                // fragment_heart_measuring_watch has its own number, 22, and its own tag. A view
                // tagged "layout/fragment_heart_measuring_0" that arrives with this layout id is
                // rejected, because equals compares whole strings and the two tags differ.
                case  LAYOUT_FRAGMENTHEARTMEASURINGWATCH: {
                    if ("layout/fragment_heart_measuring_watch_0".equals(tag)) {
                        return new FragmentHeartMeasuringWatchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_measuring_watch is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEARTPERMISSION: {
                    if ("layout/fragment_heart_permission_0".equals(tag)) {
                        return new FragmentHeartPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEARTRATE: {
                    if ("layout/fragment_heart_rate_0".equals(tag)) {
                        return new FragmentHeartRateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEARTRATERESULT: {
                    if ("layout/fragment_heart_rate_result_0".equals(tag)) {
                        return new FragmentHeartRateResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_rate_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEARTRATESTATUS: {
                    if ("layout/fragment_heart_rate_status_0".equals(tag)) {
                        return new FragmentHeartRateStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_heart_rate_status is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLANGUAGE: {
                    if ("layout/fragment_language_0".equals(tag)) {
                        return new FragmentLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLONGSITREMIND: {
                    if ("layout/fragment_long_sit_remind_0".equals(tag)) {
                        return new FragmentLongSitRemindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_long_sit_remind is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEASUREMENTREMINDING: {
                    if ("layout/fragment_measurement_reminding_0".equals(tag)) {
                        return new FragmentMeasurementRemindingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_measurement_reminding is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYWATCH: {
                    if ("layout/fragment_my_watch_0".equals(tag)) {
                        return new FragmentMyWatchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_watch is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFY: {
                    if ("layout/fragment_notify_0".equals(tag)) {
                        return new FragmentNotifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPOINTERCORRECTION: {
                    if ("layout/fragment_pointer_correction_0".equals(tag)) {
                        return new FragmentPointerCorrectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pointer_correction is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRELATEDTHIRDPARTY: {
                    if ("layout/fragment_related_third_party_0".equals(tag)) {
                        return new FragmentRelatedThirdPartyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_related_third_party is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHDEVICE: {
                    if ("layout/fragment_search_device_0".equals(tag)) {
                        return new FragmentSearchDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHDEVICEGUIDE: {
                    if ("layout/fragment_search_device_guide_0".equals(tag)) {
                        return new FragmentSearchDeviceGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_device_guide is invalid. Received: " + tag);
                }
                // The layout name here already ends in "_2", and every case appends the same "_0"
                // suffix. The result is "layout/fragment_search_device_guide_2_0", which differs
                // from the tag accepted by case 35 for fragment_search_device_guide.
                case  LAYOUT_FRAGMENTSEARCHDEVICEGUIDE2: {
                    if ("layout/fragment_search_device_guide_2_0".equals(tag)) {
                        return new FragmentSearchDeviceGuide2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_device_guide_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTALARM: {
                    if ("layout/fragment_smart_alarm_0".equals(tag)) {
                        return new FragmentSmartAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMSETTING: {
                    if ("layout/fragment_system_setting_0".equals(tag)) {
                        return new FragmentSystemSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEST: {
                    if ("layout/fragment_test_0".equals(tag)) {
                        return new FragmentTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMESYNC: {
                    if ("layout/fragment_time_sync_0".equals(tag)) {
                        return new FragmentTimeSyncBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_sync is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUVDETECTION: {
                    if ("layout/fragment_uv_detection_0".equals(tag)) {
                        return new FragmentUvDetectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_uv_detection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWATCHMODE: {
                    if ("layout/fragment_watch_mode_0".equals(tag)) {
                        return new FragmentWatchModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watch_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTDISTURB: {
                    if ("layout/item_not_disturb_0".equals(tag)) {
                        return new ItemNotDisturbBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_not_disturb is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHDEVICE: {
                    if ("layout/item_search_device_0".equals(tag)) {
                        return new ItemSearchDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUVDETECTION: {
                    if ("layout/item_uv_detection_0".equals(tag)) {
                        return new ItemUvDetectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_uv_detection is invalid. Received: " + tag);
                }
                // This is the last case. The table above holds only the numbers 1 to 46, and each
                // of them has a case, so every number that passes the check above reaches a case.
                case  LAYOUT_LONGSITSETTINGRECYCLEITEM: {
                    if ("layout/long_sit_setting_recycle_item_0".equals(tag)) {
                        return new LongSitSettingRecycleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for long_sit_setting_recycle_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each listed
        // case either returns a binding or throws.
        return null;
    }

    /**
     * Variant for a layout whose inflation produced several root views, passed as an array. It
     * reads the tag only from views[0]. A null or empty array and an unknown id return null at
     * once. For a known id, the tag is checked and the method then returns null as well.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the array first keeps views[0] from throwing on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view variant, so 0 again means the layout is not in this
        // table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is examined; the other elements of views are never read.
            final Object tag = views[0].getTag();
            // A known layout whose first root has no tag throws the same RuntimeException as the
            // single-view variant.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this variant that does not throw ends here with null, including known
        // layouts whose tag was present.
        return null;
    }

    /**
     * Maps a root view's tag back to its R.layout id through the InnerLayoutIdLookup table.
     * Example: "layout/fragment_test_0" returns R.layout.fragment_test. "layout/fragment_test_1",
     * any unlisted string and null all return 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also find nothing here, because no null key is ever put, so the
        // early return gives the same 0 without touching the holder class.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys initializes InnerLayoutIdLookup. Its 46 puts therefore run on
        // the first call to this method, not when this class is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 before the int is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name. The known ids are 0 "_all", 2 "model", 3
     * "watchModel", 4 "enable" and 5 "watchTipKnow". Id 1 and any other id give null, which is
     * what SparseArray.get returns for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, the first call here triggers the one-time initialization of
        // InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of two other packages, whose layouts and variable ids this class does
     * not hold. Each call builds new mapper instances and a new list, so callers may keep or
     * change the list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The data binding library's base adapters mapper comes first in the list. It is written
        // with its full package name because its simple name is the same as this class's name.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Fully qualified for the same name clash, this mapper from the com.obteto.basicres
        // package comes second in the list.
        result.add(new com.obteto.basicres.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the table of variable-id names. As a nested static class, it is initialized only when
     * convertBrIdToString first reads sKeys. Java's class initialization rules make that happen
     * once, even when the first calls come from several threads at the same time.
     */
    private static class InnerBrLookup {
        /**
         * Created with room for 6 entries and filled with 5 keys: 0 and 2 through 5, with no entry
         * for key 1.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "model");
            sKeys.put(3, "watchModel");
            sKeys.put(4, "enable");
            sKeys.put(5, "watchTipKnow");
        }
    }

    /**
     * Holds the tag-to-layout table read by getLayoutId. It is initialized on first access,
     * separately from the outer class and its INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A HashMap keyed by the full tag string. Its 46 keys are distinct, so no put replaces an
         * earlier one.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

        static {
            sKeys.put("layout/app_remind_recycle_item_0", R.layout.app_remind_recycle_item);
            sKeys.put("layout/device_alarm_recycle_item_0", R.layout.device_alarm_recycle_item);
            sKeys.put("layout/device_app_remind_recycle_item_0", R.layout.device_app_remind_recycle_item);
            sKeys.put("layout/device_notify_recycle_item_0", R.layout.device_notify_recycle_item);
            sKeys.put("layout/fragment_app_remind_0", R.layout.fragment_app_remind);
            sKeys.put("layout/fragment_authorization_0", R.layout.fragment_authorization);
            sKeys.put("layout/fragment_blood_pressure_calibration_input_0", R.layout.fragment_blood_pressure_calibration_input);
            sKeys.put("layout/fragment_blood_pressure_calibration_one_0", R.layout.fragment_blood_pressure_calibration_one);
            sKeys.put("layout/fragment_blood_pressure_calibration_result_0", R.layout.fragment_blood_pressure_calibration_result);
            sKeys.put("layout/fragment_blood_pressure_calibration_two_0", R.layout.fragment_blood_pressure_calibration_two);
            sKeys.put("layout/fragment_blood_pressure_measure_failure_0", R.layout.fragment_blood_pressure_measure_failure);
            sKeys.put("layout/fragment_blood_pressure_measure_one_0", R.layout.fragment_blood_pressure_measure_one);
            sKeys.put("layout/fragment_blood_pressure_measure_result_0", R.layout.fragment_blood_pressure_measure_result);
            sKeys.put("layout/fragment_blood_pressure_measuring_0", R.layout.fragment_blood_pressure_measuring);
            sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
            sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
            sKeys.put("layout/fragment_disturb_0", R.layout.fragment_disturb);
            sKeys.put("layout/fragment_edit_alarm_0", R.layout.fragment_edit_alarm);
            sKeys.put("layout/fragment_edit_blood_pressure_alarm_0", R.layout.fragment_edit_blood_pressure_alarm);
            sKeys.put("layout/fragment_elevation_calibration_0", R.layout.fragment_elevation_calibration);
            sKeys.put("layout/fragment_heart_measuring_0", R.layout.fragment_heart_measuring);
            sKeys.put("layout/fragment_heart_measuring_watch_0", R.layout.fragment_heart_measuring_watch);
            sKeys.put("layout/fragment_heart_permission_0", R.layout.fragment_heart_permission);
            sKeys.put("layout/fragment_heart_rate_0", R.layout.fragment_heart_rate);
            sKeys.put("layout/fragment_heart_rate_result_0", R.layout.fragment_heart_rate_result);
            sKeys.put("layout/fragment_heart_rate_status_0", R.layout.fragment_heart_rate_status);
            sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
            sKeys.put("layout/fragment_long_sit_remind_0", R.layout.fragment_long_sit_remind);
            sKeys.put("layout/fragment_measurement_reminding_0", R.layout.fragment_measurement_reminding);
            sKeys.put("layout/fragment_my_watch_0", R.layout.fragment_my_watch);
            sKeys.put("layout/fragment_notify_0", R.layout.fragment_notify);
            sKeys.put("layout/fragment_pointer_correction_0", R.layout.fragment_pointer_correction);
            sKeys.put("layout/fragment_related_third_party_0", R.layout.fragment_related_third_party);
            sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
            sKeys.put("layout/fragment_search_device_guide_0", R.layout.fragment_search_device_guide);
            sKeys.put("layout/fragment_search_device_guide_2_0", R.layout.fragment_search_device_guide_2);
            sKeys.put("layout/fragment_smart_alarm_0", R.layout.fragment_smart_alarm);
            sKeys.put("layout/fragment_system_setting_0", R.layout.fragment_system_setting);
            sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
            sKeys.put("layout/fragment_time_sync_0", R.layout.fragment_time_sync);
            sKeys.put("layout/fragment_uv_detection_0", R.layout.fragment_uv_detection);
            sKeys.put("layout/fragment_watch_mode_0", R.layout.fragment_watch_mode);
            sKeys.put("layout/item_not_disturb_0", R.layout.item_not_disturb);
            sKeys.put("layout/item_search_device_0", R.layout.item_search_device);
            sKeys.put("layout/item_uv_detection_0", R.layout.item_uv_detection);
            // Each key in this block must equal the literal in the matching switch case of
            // getDataBinder. If they drift apart, getLayoutId could return a layout id whose
            // binding getDataBinder then refuses for the same tag.
            sKeys.put("layout/long_sit_setting_recycle_item_0", R.layout.long_sit_setting_recycle_item);
        }
    }
}
