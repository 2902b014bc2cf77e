/*
 * Runs the five wizard screens in order with USERSET 0, each opened by next from the intent the
 * previous screen launched. It picks boy, replaces the birthday label, accepts the default height
 * and weight, and types a nickname before finishing. It then polls the server until the nickname
 * arrives, checks every saved field, and waits for MainActivity to be launched.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.profile.BirthdayActivity;
import pmpd.lenovo.ui.activity.center.profile.CreatePersonalInfoActivity;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.center.profile.HeightActivity;
import pmpd.lenovo.ui.activity.center.profile.WeightActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;

/** The first-time profile wizard: gender, birthday, height, weight and nickname, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest extends CenterTestBase {

    @Test
    public void wizardSavesTheProfileToTheServer() throws Exception {
        GenderActivity gender = start(GenderActivity.class, new Intent(context, GenderActivity.class).putExtra("USERSET", 0));
        gender.findViewById(R.id.gender_layout_boy).performClick();
        idle();
        gender.findViewById(R.id.gender_btn_next).performClick();
        idle();

        BirthdayActivity birthday = next(gender, BirthdayActivity.class);
        // The birthday screen opens at 1990-01-01 before the label is replaced.
        assertEquals("1990-01-01", ((TextView) birthday.findViewById(R.id.centerBirthday_tv_birthday)).getText().toString());
        ((TextView) birthday.findViewById(R.id.centerBirthday_tv_birthday)).setText("1990-03-07");
        birthday.findViewById(R.id.centerBirthday_btn_next).performClick();
        idle();

        HeightActivity height = next(birthday, HeightActivity.class);
        // With boy picked, the height starts at 170.0, and the weight submitted next saves as
        // 60.0.
        assertEquals("170.0cm", ((TextView) height.findViewById(R.id.centerHeight_tv_height)).getText().toString());
        height.findViewById(R.id.centerHeight_btn_next).performClick();
        idle();

        WeightActivity weight = next(height, WeightActivity.class);
        weight.findViewById(R.id.centerWeight_btn_submit).performClick();
        idle();

        CreatePersonalInfoActivity info = next(weight, CreatePersonalInfoActivity.class);
        // The birthday picked earlier is carried through to the last screen.
        assertEquals("1990-03-07", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        ((EditText) info.findViewById(R.id.et_nickname)).setText("Bob");
        info.findViewById(R.id.tv_finish).performClick();

        // Polls on the nickname because it is only typed on the last screen, so the save has
        // landed once it appears.
        assertTrue(waitFor(() -> "Bob".equals(field("nickname"))));
        assertEquals("1", field("sex"));
        // The age is epoch seconds of local midnight on the chosen date.
        assertEquals(LocalDate.of(1990, 3, 7).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + "", field("age"));
        assertEquals(170.0, Double.parseDouble(field("height")), 0);
        assertEquals(60.0, Double.parseDouble(field("weight")), 0);
        // MainActivity starts after the save reply, so it is polled for rather than read at once.
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
