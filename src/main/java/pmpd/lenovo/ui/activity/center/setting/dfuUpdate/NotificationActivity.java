package pmpd.lenovo.ui.activity.center.setting.dfuUpdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the DFU notification: brings the firmware update screen forward (starting it when the
 * app was closed) and finishes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AirUpgradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
