/*
 * Uses the band model from SmartBandTestBase. It connects, sets the band's target to 9000, opens
 * the step goal screen and waits for that value to land in STEP_TARGET. It then moves the step
 * slider to 24 and the sleep slider to 55, and destroys the screen. It waits until the band's
 * target is 12000, showing the step goal is sent back on leaving. A new centre screen must then
 * show 12000 steps and 7 hours 30 minutes.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.smartble.SmartBandTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.CenterActivity;
import pmpd.lenovo.ui.activity.center.health.AimsSettingActivity;
import pmpd.lenovo.utils.SPUtils;

/** Step and sleep goals: read from the band, changed on the goal screen, the step goal sent back on leaving. */
@RunWith(RobolectricTestRunner.class)
public class GoalsTest extends SmartBandTestBase {

    @Test
    public void goalsChosenOnTheScreenReachTheBand() {
        Context context = RuntimeEnvironment.getApplication();
        connectBand();
        // The band's target is set before the screen opens, so the first read finds 9000.
        band.target = 9000;
        ActivityController<AimsSettingActivity> controller = Robolectric.buildActivity(AimsSettingActivity.class,
                new Intent(context, AimsSettingActivity.class).putExtra("aimsType", 0)).setup();
        AimsSettingActivity aims = controller.get();
        await(() -> SPUtils.getInt(context, "STEP_TARGET", -1) == 9000);

        ((SeekBar) aims.findViewById(R.id.fragmentPace_seekbar)).setProgress(24);
        assertEquals("12000", ((TextView) aims.findViewById(R.id.fragmentPace_tv_pace)).getText().toString());
        // Switches to the sleep page so its slider can be moved.
        aims.findViewById(R.id.aimsSetting_layout_sleep).performClick();
        idle();
        ((SeekBar) aims.findViewById(R.id.fragmentSleep_seekbar)).setProgress(55);
        // Leaving the screen is what sends the step goal. idle runs the posted work before the
        // wait on the band.
        controller.pause().stop().destroy();
        idle();
        await(() -> band.target == 12000);

        CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
        assertEquals("12000" + context.getString(R.string.step), ((TextView) center.findViewById(R.id.tv_step_number)).getText().toString());
        assertEquals("7" + context.getString(R.string.hours) + "30" + context.getString(R.string.mins),
                ((TextView) center.findViewById(R.id.tv_sleep_time)).getText().toString());
    }
}
