/*
 * Robolectric tests drive the settings screens by clicking views, using the base class's start,
 * next and idle helpers to follow each screen the click launches. They check the unit picker's
 * labels and that its two radio buttons exclude each other, and that the About screen shows the
 * value from AppVersionManager. The last test seeds a logged-in state, flips the band log flag,
 * and runs logout through its confirmation dialog. It then checks the stored keys and the exiting
 * intent sent to MainActivity.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.smart.smartble.smartBle.BleConfig;
import com.smart.smartui.stateUi.entry.EntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.setting.AboutSystemActivity;
import pmpd.lenovo.ui.activity.center.setting.SettingActivity;
import pmpd.lenovo.ui.activity.center.setting.UnitChildActivity;
import pmpd.lenovo.ui.activity.center.setting.UnitParentActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.version.AppVersionManager;

/** Settings: the unit picker, About the system, the band log switch and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends CenterTestBase {

    @Test
    public void unitsPickOneOfTwo() {
        SettingActivity settings = start(SettingActivity.class);
        // Each click is followed by idle so that work posted to the main looper has run before the
        // started screen is looked up.
        settings.findViewById(R.id.setting_view_unit).performClick();
        idle();
        // next is given the launching screen and the class the click must have started, and
        // returns that screen for the following step.
        UnitParentActivity parent = next(settings, UnitParentActivity.class);
        parent.findViewById(R.id.unitParent_view_unit).performClick();
        idle();
        UnitChildActivity units = next(parent, UnitChildActivity.class);
        assertEquals(context.getString(R.string.metric), ((TextView) units.findViewById(R.id.unit_tv_metric)).getText().toString());
        assertEquals(context.getString(R.string.foot), ((TextView) units.findViewById(R.id.unit_tv_foot)).getText().toString());
        RadioButton metric = (RadioButton) units.findViewById(R.id.unit_radiobtn_metric);
        RadioButton foot = (RadioButton) units.findViewById(R.id.unit_radiobtn_foot);
        // Checking either button unchecks the other, so the pair acts as one group; asserting both
        // directions shows neither can stay checked alongside its peer.
        metric.setChecked(true);
        assertFalse(foot.isChecked());
        foot.setChecked(true);
        assertFalse(metric.isChecked());
    }

    @Test
    public void aboutTheSystemOpensWithTheAppVersion() {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_tv_aboutSystem).performClick();
        idle();
        AboutSystemActivity about = next(settings, AboutSystemActivity.class);
        // The version entry must show exactly the string AppVersionManager.getVersion returns,
        // compared through EntryView.getTvValue.
        assertEquals(AppVersionManager.getVersion(), ((EntryView) about.findViewById(R.id.aboutSystem_view_version)).getTvValue());
    }

    @Test
    public void logOutClearsTheAccountAndLeaves() throws Exception {
        // LOGIN 0 and a stored password set up a logged-in state, so the changes logout makes
        // (LOGIN 1, an empty password) can be seen.
        SPUtils.putInt(context, "LOGIN", 0);
        SPUtils.putString(context, "password", "a1234567");
        SettingActivity settings = start(SettingActivity.class);
        // The flag is read before the click so the check holds whichever way it starts; the debug
        // row must flip it.
        boolean log = BleConfig.isSaveLog;
        settings.findViewById(R.id.setting_view_debug).performClick();
        idle();
        assertEquals(!log, BleConfig.isSaveLog);

        settings.findViewById(R.id.setting_tv_loginOut).performClick();
        idle();
        // The logout row only opens a confirmation dialog; the account is cleared once that
        // dialog's own logout view is clicked, and the dialog then closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tv_loginOut).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, SPUtils.getInt(context, "LOGIN"));
        // Both the user id key and the password key read back as empty after logout.
        assertEquals("", SPUtils.getString(context, "CUSERID"));
        assertEquals("", SPUtils.getString(context, "password"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The default of false means a missing exit extra fails the check.
        assertTrue(intent.getBooleanExtra("exit", false));
        // the open home takes the intent (onNewIntent) and goes back to the login chooser
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, context.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
    }
}
