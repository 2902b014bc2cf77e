/*
 * Checks the goal-setting screen's slider arithmetic, read back through the STEP_TARGET and
 * SLEEP_TARGET keys, and the goals screen's display. The step slider runs up to 80 with progress
 * at least 1, and the target is progress times 500. The sleep slider's expected values fit 120
 * plus 6 minutes per step, rounded to the nearest half hour, with the label in hours. The goals
 * screen shows steps with their unit, and sleep minutes split into hours and minutes.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.smartui.stateUi.entry.EntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.health.AimsSettingActivity;
import pmpd.lenovo.ui.activity.center.health.HealthAimsActivity;
import pmpd.lenovo.utils.SPUtils;

/** Goal units: the step slider counts in 500 steps, the sleep slider in half hours, targets shown as hours and minutes. */
@RunWith(RobolectricTestRunner.class)
public class GoalRulesTest extends CenterTestBase {

    private AimsSettingActivity aims(int type) {
        // aimsType 0 opens the step slider and 1 the sleep slider.
        return start(AimsSettingActivity.class, new Intent(context, AimsSettingActivity.class).putExtra("aimsType", type));
    }

    private static String text(AimsSettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void stepSliderCountsInFiveHundredsFromFiveHundred() {
        AimsSettingActivity aims = aims(0);
        SeekBar bar = (SeekBar) aims.findViewById(R.id.fragmentPace_seekbar);
        assertEquals(80, bar.getMax());
        // Setting 0 ends at progress 1, so the lowest target is 500 and never 0.
        bar.setProgress(0);
        assertEquals(1, bar.getProgress());
        assertEquals(500, SPUtils.getInt(context, "STEP_TARGET"));
        assertEquals(context.getString(R.string.person_step_too_less), text(aims, R.id.fragmentPace_tv_description));
        // 27 × 500 = 13500, which is high enough for the too-long description.
        bar.setProgress(27);
        assertEquals(13500, SPUtils.getInt(context, "STEP_TARGET"));
        assertEquals(context.getString(R.string.person_step_is_too_long), text(aims, R.id.fragmentPace_tv_description));
    }

    @Test
    public void sleepSliderRoundsToHalfHoursFromTwoHours() {
        // 390 minutes reopens at progress 45, since (390 − 120) / 6 = 45, and shows as 6.5 hours.
        SPUtils.putInt(context, "SLEEP_TARGET", 390);
        AimsSettingActivity aims = aims(1);
        SeekBar bar = (SeekBar) aims.findViewById(R.id.fragmentSleep_seekbar);
        assertEquals(45, bar.getProgress());
        assertEquals("6.5", text(aims, R.id.fragmentSleep_tv_sleep));
        bar.setProgress(0);
        assertEquals(120, SPUtils.getInt(context, "SLEEP_TARGET"));
        // 57 gives 120 + 342 = 462 minutes, saved as 450. 59 gives 474, saved as 480, which brings
        // the too-long sleep text.
        bar.setProgress(57);
        assertEquals(450, SPUtils.getInt(context, "SLEEP_TARGET"));
        assertEquals("7.5", text(aims, R.id.fragmentSleep_tv_sleep));
        bar.setProgress(59);
        assertEquals(480, SPUtils.getInt(context, "SLEEP_TARGET"));
        assertEquals(context.getString(R.string.person_sleep_time_is_longer), text(aims, R.id.fragmentSleep_tv_description));
    }

    @Test
    public void targetsShowAsStepsAndHoursWithMinutes() {
        SPUtils.putInt(context, "STEP_TARGET", 7500);
        // 485 minutes must show as 8 hours and 5 minutes; the step target shows unchanged with its
        // unit.
        SPUtils.putInt(context, "SLEEP_TARGET", 485);
        HealthAimsActivity goals = start(HealthAimsActivity.class);
        assertEquals("7500" + context.getString(R.string.step), ((EntryView) goals.findViewById(R.id.healthaims_view_pace)).getTvValue());
        assertEquals("8" + context.getString(R.string.hours) + "5" + context.getString(R.string.mins),
                ((EntryView) goals.findViewById(R.id.healthaims_view_sleep)).getTvValue());
    }
}
