/*
 * Walks from settings through units to the date-format page. It checks that the page is the unit
 * chooser opened with unitType 0, with labels "12-hour" and "24-hour". The 12-hour button starts
 * checked, and checking 24-hour clears it, showing the two act as one choice.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.setting.SettingActivity;
import pmpd.lenovo.ui.activity.center.setting.UnitChildActivity;
import pmpd.lenovo.ui.activity.center.setting.UnitParentActivity;

/** Settings, units, time format: 12 or 24 hours, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatTest extends CenterTestBase {

    @Test
    public void theTimeFormatPageOffersTwelveOrTwentyFourHours() {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_view_unit).performClick();
        idle();
        UnitParentActivity parent = next(settings, UnitParentActivity.class);
        parent.findViewById(R.id.unitParent_view_dateFormat).performClick();
        idle();
        // The child page is built from the intent the parent launched, so the unitType extra it
        // carries is what the page reads.
        ActivityController<UnitChildActivity> page = Robolectric.buildActivity(UnitChildActivity.class,
                shadowOf(parent).getNextStartedActivity()).setup();
        UnitChildActivity format = page.get();
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, format.getIntent().getIntExtra("unitType", -1));
        assertEquals("12-hour", ((TextView) format.findViewById(R.id.unit_tv_metric)).getText().toString());
        assertEquals("24-hour", ((TextView) format.findViewById(R.id.unit_tv_foot)).getText().toString());
        // The format page reuses the metric and foot views of the unit chooser for its two
        // options.
        RadioButton twelve = (RadioButton) format.findViewById(R.id.unit_radiobtn_metric);
        RadioButton twentyFour = (RadioButton) format.findViewById(R.id.unit_radiobtn_foot);
        assertTrue(twelve.isChecked());
        assertFalse(twentyFour.isChecked());
        // Checking one button alone must clear the other; the test does not touch the first button
        // itself.
        twentyFour.setChecked(true);
        assertFalse(twelve.isChecked());
    }
}
