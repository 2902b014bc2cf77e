/*
 * Opens WeightActivity and clicks its toolbar add button, which must start RecordBodyInfoActivity.
 * That screen is opened with the captured intent and must show the labels 取消, 记录体重 and 保存. It must
 * then finish when the touchable holding a back_text of 取消 is clicked.
 */
package pmpd.lenovo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.analysis.RecordBodyInfoActivity;
import pmpd.lenovo.ui.activity.analysis.WeightActivity;

/** The weight record screen's toolbar button opens the body-record screen, whose cancel goes back. */
@RunWith(RobolectricTestRunner.class)
public class OlderBodyRecordTest {

    @Test
    public void weightOpensTheBodyRecordWhoseCancelGoesBack() {
        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class).setup().get();
        ((View) weight.findViewById(R.id.toolbar_add_img).getParent()).performClick();
        Intent next = shadowOf(weight).getNextStartedActivity();
        assertEquals(RecordBodyInfoActivity.class.getName(), next.getComponent().getClassName());

        RecordBodyInfoActivity record = Robolectric.buildActivity(RecordBodyInfoActivity.class, next).setup().get();
        List<String> shown = OlderHealthJobsTest.texts(record.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("取消", "记录体重", "保存")));
        // Searches every touchable for the one that contains the 取消 back_text. If none is found,
        // nothing is clicked and the isFinishing assertion fails.
        for (View v : record.getWindow().getDecorView().getTouchables()) {
            if (v.findViewById(R.id.back_text) != null && "取消".contentEquals(((TextView) v.findViewById(R.id.back_text)).getText())) {
                v.performClick();
            }
        }
        assertTrue(record.isFinishing());
    }
}
