/*
 * Runs the DFU library's update work, and tapping its notifications opens NotificationActivity.
 */
package pmpd.lenovo.ui.activity.center.setting.dfuUpdate;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
