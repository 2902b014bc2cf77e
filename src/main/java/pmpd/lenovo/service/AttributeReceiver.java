/*
 * Listens to the BLE attributes and data components for battery and step-target reports and stores
 * each value in preferences through SPUtils under fixed keys. The constructor registers this
 * object with both components, so reports arrive as soon as it is built. destroy removes both
 * registrations and must be called to stop them; NotifyService does this when it is destroyed.
 * Low-battery notifications are received but ignored.
 */
package pmpd.lenovo.service;

import com.smart.attributescomponent.AttributesComponent;
import com.smart.attributescomponent.listener.IPower;
import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.listener.ITarget;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.SPUtils;

/**
 * @ClassName: AttributeReceiver
 * @Description: 类的描述 -属性SDK信息接收器
 */

public class AttributeReceiver implements IPower, ITarget {
    private final static String TAG = AttributeReceiver.class.getSimpleName();
    private AttributesComponent mAttributesComponent;
    private DataComponent mDataComponent;

    public AttributeReceiver(SmartManager smartManager) {
        mAttributesComponent = AttributesComponent.getInstance(smartManager);
        mDataComponent = DataComponent.getInstance(smartManager);
        // Each instance registers itself here, so every instance needs its own destroy call to
        // stop receiving reports.
        mAttributesComponent.addPowerListener(this);
        mDataComponent.addTargetListener(this);
    }

    @Override
    public void electricity(int electricity) {
        //电量
        SPUtils.putInt(SmartApplication.getContext(), "DEVICE_ELECTRICITY", electricity);
    }

    @Override
    public void notifyElectricityLow(int status, int electricity) {

    }

    @Override
    public void batteryAndElectricity(int status, int electricity) {
        // The status and the level of one report go to two separate keys, and each report
        // overwrites the values stored before.
        SPUtils.putInt(SmartApplication.getContext(), "device_battery_type", status);
        // sp存取的是实际的电量
        SPUtils.putInt(SmartApplication.getContext(), "device_battery_electricity", electricity);
    }

    public void destroy() {
        if (mAttributesComponent != null) {
            mAttributesComponent.removePowerListener(this);
        }
        if (mDataComponent != null) {
            mDataComponent.removeTargetListener(this);
        }
    }

    /**
     * 目标步数
     *
     * @param target
     */
    @Override
    public void target(int target) {
        // Overwrites the stored target, so only the latest value reported by the watch is kept.
        SPUtils.putInt(SmartApplication.getContext(), "STEP_TARGET", target);
    }
}
