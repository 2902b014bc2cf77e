/*
 * Opens the medals screen and checks that both lists have six items. It then lays out the medal
 * list at 480 by 800 so rows exist, and checks the first medal's name text.
 */
package pmpd.lenovo.center;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.center.medal.MedalActivity;

/** The medals list: six achievements and six medals, each named under its icon. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest extends CenterTestBase {

    @Test
    public void listsTheAchievementsAndMedals() {
        MedalActivity medals = start(MedalActivity.class);
        RecyclerView achievements = (RecyclerView) medals.findViewById(R.id.medal_rc_achievement);
        RecyclerView list = (RecyclerView) medals.findViewById(R.id.medal_rc_medal);
        assertEquals(6, achievements.getAdapter().getItemCount());
        assertEquals(6, list.getAdapter().getItemCount());
        // No layout pass has run, so rows exist only after this measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("耐力魔王", ((TextView) list.getChildAt(0).findViewById(R.id.item_medal_name)).getText().toString());
    }
}
