/*
 * Starts at the centre screen, which shows the base user's name. Tapping the head opens the
 * profile screen, which shows nickname, gender and height. A nickname edit through the dialog must
 * reach the server row and the entry. A height picked on the ruler must reach both the server and
 * loginBean. A second test checks that a nickname containing a digit keeps the dialog open and
 * leaves the old name.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.smartui.stateUi.entry.EntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.ui.activity.center.CenterActivity;
import pmpd.lenovo.ui.activity.center.CenterMessageActivity;
import pmpd.lenovo.ui.activity.center.profile.HeightActivity;

/** The personal centre and the profile screen: what they show and the edits they send to the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends CenterTestBase {

    private static String value(CenterMessageActivity screen, int id) {
        // Profile rows are EntryViews, whose value text comes from getTvValue.
        return ((EntryView) screen.findViewById(id)).getTvValue();
    }

    @Test
    public void centreOpensTheProfileWhoseEditsReachTheServer() throws Exception {
        CenterActivity center = start(CenterActivity.class);
        assertEquals("Ann", ((TextView) center.findViewById(R.id.center_tv_userName)).getText().toString());
        center.findViewById(R.id.rl_user_head).performClick();
        idle();

        CenterMessageActivity profile = next(center, CenterMessageActivity.class);
        assertEquals("Ann", value(profile, R.id.message_nick));
        // The base user's sex "0" shows as the person_girl text.
        assertEquals(context.getString(R.string.person_girl), value(profile, R.id.message_gender));
        assertEquals("165cm", value(profile, R.id.message_height));

        profile.findViewById(R.id.message_nick).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogEdit_edit_content)).setText("Cara");
        dialog.findViewById(R.id.dialogEdit_iv_right).performClick();
        // The nickname request replies asynchronously, so the test polls the user row.
        assertTrue(waitFor(() -> "Cara".equals(field("nickname"))));
        assertEquals("Cara", value(profile, R.id.message_nick));

        profile.findViewById(R.id.message_height).performClick();
        idle();
        HeightActivity height = next(profile, HeightActivity.class);
        // 181.6 is cut to whole centimetres, saved as 181.0 on the server and as "181.0" in
        // loginBean.
        height.onRulerSelect(181.6f);
        height.findViewById(R.id.centerHeight_btn_next).performClick();
        assertTrue(waitFor(() -> height.isFinishing()));
        assertEquals(181.0, Double.parseDouble(field("height")), 0);
        assertEquals("181.0", SmartApplication.loginBean.getHeight());
    }

    @Test
    public void aNicknameWithDigitsIsRefused() {
        CenterMessageActivity profile = start(CenterMessageActivity.class);
        profile.findViewById(R.id.message_nick).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.dialogEdit_edit_content);
        // Several edits in turn, by setText and by append, leave "Ca7rab", which still holds a
        // digit.
        edit.setText("007 ");
        edit.setText("Ca7ra");
        edit.append("b");
        dialog.findViewById(R.id.dialogEdit_iv_right).performClick();
        // A refused name keeps the dialog showing and the entry at its old value.
        assertTrue(dialog.isShowing());
        assertEquals("Ann", value(profile, R.id.message_nick));
    }
}
