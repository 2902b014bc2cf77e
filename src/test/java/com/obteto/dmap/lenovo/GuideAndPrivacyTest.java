/*
 * Drives the guide and privacy screens directly, outside the launcher. The guide test moves the
 * pager to its last page and checks that the start button enables and the skip label hides.
 * Starting stores the guide version and opens the privacy screen. The privacy tests check that
 * consent is stored only once its box is ticked, and that the disagree dialog can be dismissed
 * while the screen stays open. idle() runs queued main-looper work, such as page-change callbacks,
 * before the next check.
 */
package com.obteto.dmap.lenovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obteto.core.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first two steps of a fresh install: the guide pages and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndPrivacyTest {

    @BeforeClass
    public static void startServer() {
        // agreeing goes on to the visitor request, which the stand-in server answers
        hosts.ApiServer.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideSkipsOnTheFirstPagesStartsOnTheLastAndStoresItsVersion() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.main_guide_view);
        View start = guide.findViewById(R.id.main_open_home);
        View skip = guide.findViewById(R.id.skip_tv);
        // Four pages; on the first, skip shows and start is disabled.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertFalse(start.isEnabled());

        // Index 3 is the last of the four pages; false jumps there without smooth scrolling.
        pager.setCurrentItem(3, false);
        idle();
        assertTrue(start.isEnabled());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, skip.getVisibility());

        start.performClick();
        // The stored value must be BuildConfig.GUIDE_VERSION, under the same "guide_version" key
        // the launcher reads.
        assertEquals(BuildConfig.GUIDE_VERSION, SpUtils.getInt(guide, "guide_version", 0));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(UserPrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void consentIsStoredOnlyOnTheLastPageWithTheBoxTicked() {
        // Puts the guide version in place, as it would be after the guide step.
        SpUtils.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "guide_version", BuildConfig.GUIDE_VERSION);
        ActivityController<UserPrivacyActivity> screen = Robolectric.buildActivity(UserPrivacyActivity.class).setup();
        UserPrivacyActivity privacy = screen.get();
        View agree = privacy.findViewById(R.id.agree_tv);
        agree.performClick();
        agree.performClick();
        // After two agree clicks the tick-box row shows and agree is disabled.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.check_ll).getVisibility());
        assertFalse(agree.isEnabled());
        agree.performClick();
        // A third click before ticking stores no consent.
        assertFalse(SpUtils.getBoolean(privacy, "user_privacy", false));

        privacy.findViewById(R.id.read_cb).performClick();
        // Ticking the box enables agree again, and the next click stores consent.
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertTrue(SpUtils.getBoolean(privacy, "user_privacy", false));
        // closed, as the app closes it, so the guide singleton lets go of its progress dialog
        screen.destroy();
    }

    @Test
    public void disagreeingAsksAgainAndThinkingAgainStays() {
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.disagree_tv).performClick();
        // The dialog that the disagree click just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before checking that the dialog is gone and the privacy screen is
        // not finishing.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(privacy.isFinishing());
    }
}
