/*
 * Checks profile rules screen by screen. Height and weight start from a gender default, a saved
 * value takes precedence, and heights drop their fraction. The birthday moves as epoch seconds of
 * local midnight between prefs, label, server and loginBean. The create screen marks unset sizes
 * and enables finish only for a non-blank nickname. A refused gender edit leaves everything
 * unchanged.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.ui.activity.center.profile.BirthdayActivity;
import pmpd.lenovo.ui.activity.center.profile.CreatePersonalInfoActivity;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.center.profile.HeightActivity;
import pmpd.lenovo.ui.activity.center.profile.WeightActivity;
import pmpd.lenovo.utils.SPUtils;

/** Profile rules: height and weight defaults and steps, the birthday in epoch seconds, the nickname check, refusals. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest extends CenterTestBase {

    private static long seconds(int year, int month, int day) {
        // Local midnight in the default zone, the same form the birthday screen reads and writes.
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private Intent wizard(Class<?> type) {
        // USERSET 0 opens the screens as the first-time wizard; the tests here use 1 for edits
        // that go to the server.
        return new Intent(context, type).putExtra("USERSET", 0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void heightAndWeightStartFromTheGenderDefaultAndKeepWholeCentimetres() {
        // GENDER 0 gives a starting height of 160.0, and GENDER 1 a starting weight of 60.0.
        SPUtils.putInt(context, "GENDER", 0);
        HeightActivity height = start(HeightActivity.class, wizard(HeightActivity.class));
        assertEquals("160.0cm", text(height, R.id.centerHeight_tv_height));
        // 170.8 loses its fraction and shows as 170.0.
        height.onRulerSelect(170.8f);
        assertEquals("170.0cm", text(height, R.id.centerHeight_tv_height));

        SPUtils.putInt(context, "GENDER", 1);
        assertEquals("60.0", text(start(WeightActivity.class, wizard(WeightActivity.class)), R.id.centerWeight_tv_weight));
        // A stored HEIGHT or WEIGHT is shown in place of the gender default.
        SPUtils.putFloat(context, "HEIGHT", 182f);
        assertEquals("182.0cm", text(start(HeightActivity.class, wizard(HeightActivity.class)), R.id.centerHeight_tv_height));
        SPUtils.putFloat(context, "WEIGHT", 72.5f);
        assertEquals("72.5", text(start(WeightActivity.class, wizard(WeightActivity.class)), R.id.centerWeight_tv_weight));
    }

    @Test
    public void birthdayIsShownFromAndSentAsEpochSeconds() throws Exception {
        // BIRTHDAY holds epoch seconds as a string, and the screen shows it as yyyy-MM-dd.
        SPUtils.putString(context, "BIRTHDAY", seconds(1985, 6, 15) + "");
        BirthdayActivity birthday = start(BirthdayActivity.class, new Intent(context, BirthdayActivity.class).putExtra("USERSET", 1));
        assertEquals("1985-06-15", text(birthday, R.id.centerBirthday_tv_birthday));
        ((TextView) birthday.findViewById(R.id.centerBirthday_tv_birthday)).setText("1986-01-02");
        birthday.findViewById(R.id.centerBirthday_btn_next).performClick();
        assertTrue(waitFor(birthday::isFinishing));
        // One edit lands in three places: the server's age field, loginBean and the BIRTHDAY pref.
        assertEquals(seconds(1986, 1, 2) + "", field("age"));
        assertEquals(seconds(1986, 1, 2) + "", SmartApplication.loginBean.getAge());
        assertEquals(seconds(1986, 1, 2) + "", SPUtils.getString(context, "BIRTHDAY"));
    }

    @Test
    public void blankNicknameAndUnsetSizesKeepTheProfileUnfinished() {
        SPUtils.putInt(context, "GENDER", 0);
        SPUtils.putString(context, "BIRTHDAY", seconds(1990, 1, 1) + "");
        // A height of 0 counts as unset: the label shows the setting prompt and its line stays
        // visible. The set weight shows as 58.0kg and hides its line.
        SPUtils.putFloat(context, "HEIGHT", 0f);
        SPUtils.putFloat(context, "WEIGHT", 58f);
        CreatePersonalInfoActivity info = start(CreatePersonalInfoActivity.class);
        assertEquals(context.getString(R.string.setting), text(info, R.id.tv_height));
        assertEquals(View.VISIBLE, info.findViewById(R.id.view_height_line).getVisibility());
        assertEquals("58.0kg", text(info, R.id.tv_weight));
        assertEquals(View.GONE, info.findViewById(R.id.view_weight_line).getVisibility());

        View finish = info.findViewById(R.id.tv_finish);
        EditText nickname = (EditText) info.findViewById(R.id.et_nickname);
        assertFalse(finish.isEnabled());
        // Whitespace alone keeps finish disabled; a real name with spaces around it enables it.
        nickname.setText("  \t ");
        assertFalse(finish.isEnabled());
        nickname.setText(" Bob ");
        assertTrue(finish.isEnabled());
        nickname.setText("");
        assertFalse(finish.isEnabled());
    }

    @Test
    public void refusedEditLeavesTheScreenOpenAndTheProfileAsItWas() throws Exception {
        // An id with no server row makes the edit request fail.
        SPUtils.putString(context, "CUSERID", "999999999");
        GenderActivity gender = start(GenderActivity.class, new Intent(context, GenderActivity.class).putExtra("USERSET", 1));
        gender.findViewById(R.id.gender_layout_boy).performClick();
        idle();
        gender.findViewById(R.id.gender_btn_next).performClick();
        // The loading dialog closing is the sign that the reply was handled.
        assertTrue(waitFor(() -> BaseActivity.getLoading() == null));
        assertFalse(gender.isFinishing());
        assertEquals("0", SmartApplication.loginBean.getSex());
        assertEquals("0", field("sex"));
    }
}
