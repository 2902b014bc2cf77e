/*
 * Exercises the dashboard with the band that DeviceScreens simulates. It covers a firmware check
 * that leads to the upgrade screen, the link state the dashboard model tracks across a drop, and
 * the plan list's empty view for visitors versus signed-in accounts. Each test builds a fresh
 * dashboard through the home component service and reads its bound model or adapter. Under
 * Robolectric, started services and activities are only recorded, so the tests find the recorded
 * intents and run or open them themselves.
 */
package com.obteto.interactivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.interactivity.device.DeviceScreens;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBinding;
import com.obteto.interactivity.login.LoginActivity;
import com.obteto.interactivity.plan.PlanActivity;
import com.obteto.interactivity.upgrade.service.CheckWatchUpgradeService;
import com.obteto.interactivity.upgrade.ui.WatchUpgradeActivity;

import hosts.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The home dashboard opens where the ad screen routes, prompts for newer firmware and shows visitors the login banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends DeviceScreens {

    private static NewHomeFragment dashboard() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The home service must start HomeActivity, which the test then builds from that same
        // intent.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The fragment list can be empty or hold something else at first, so the wait checks both
        // the type and the view.
        waitUntil("the dashboard", () -> home.getSupportFragmentManager().getFragments().size() > 0
                && home.getSupportFragmentManager().getFragments().get(0) instanceof NewHomeFragment
                && home.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return (NewHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    /** The activity a tap on view starts, by class name. */
    private static String opens(View view) {
        // Draining the recorded activity intents makes the read after the click reflect only this
        // tap.
        while (nextActivity(null) != null) {
            // drop what was started before
        }
        click(view);
        Intent next = nextActivity(null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aBandWithOlderFirmwareGetsTheUpgradePromptOverTheDashboard() {
        // The band reports a firmware older than the server row added below.
        band.firmware = "C007_1.0.6";
        // The dashboard is built before pairing so that it is present when the band connects.
        dashboard();
        pair();
        JsonObject firmware = new JsonObject();
        firmware.addProperty("deviceNumber", KernelHelper.getInstance().getBleProtocolComponentService().getDeviceNumber());
        firmware.addProperty("version", "C007_9.9.9");
        firmware.addProperty("url", "http://127.0.0.1:1/c007_9.9.9.zip");
        // Inserted at index 0, so it is the first firmware row the server holds.
        ApiServer.table("firmware").add(0, firmware);
        Intent check = null;
        // Walks every recorded service start and keeps the last one aimed at
        // CheckWatchUpgradeService.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            check = CheckWatchUpgradeService.class.getName().equals(i.getComponent().getClassName()) ? i : check;
        }
        assertNotNull("the dashboard asks for a firmware check", check);
        // Only the start was recorded, so the check service is created here and given one start
        // command, after the firmware row exists.
        Robolectric.buildService(CheckWatchUpgradeService.class, check).create().startCommand(0, 1);
        Intent[] prompt = new Intent[1];
        // Polls the recorded activity intents until one targets WatchUpgradeActivity; any others
        // are consumed on the way.
        waitUntil("the upgrade prompt", () -> (prompt[0] = nextActivity(null)) != null
                && WatchUpgradeActivity.class.getName().equals(prompt[0].getComponent().getClassName()));
        WatchUpgradeActivity screen = open(WatchUpgradeActivity.class, prompt[0]);
        // The title ends with the server's version string.
        assertTrue(((TextView) screen.findViewById(R.id.title_tv)).getText().toString().endsWith("C007_9.9.9"));
        assertEquals("the dashboard's prompt can be closed", View.VISIBLE, screen.findViewById(R.id.close_tv).getVisibility());
    }

    @Test
    public void aBandThatDropsAndComesBackIsSeenConnectedAgain() {
        NewHomeViewModel model = DataBindingUtil.<FragmentNewHomeBinding>getBinding(dashboard().getView()).getModel();
        pair();
        // Each state change arrives through the model's observable flag, so every step waits
        // instead of reading once.
        waitUntil("connected", () -> model.mDeviceConnect.get());
        band.dropLink();
        // After the band drops its link the flag must turn false before the second pairing shows
        // it coming back true.
        waitUntil("disconnected", () -> !model.mDeviceConnect.get());
        pair();
        waitUntil("connected again", () -> model.mDeviceConnect.get());
    }

    @Test
    public void aVisitorsPlanListOffersLoginAndAnAccountsOpensPlans() {
        // The visitor account is awaited before the dashboard is built, so the plan list is set up
        // for a visitor.
        await(BusinessHelper.getInstance().getLoginBusinessComponentService().reqVisitorAccount("3.1.5", "3150", "test"));
        BaseQuickAdapter<?, ?> plans = (BaseQuickAdapter<?, ?>) DataBindingUtil.<FragmentNewHomeBinding>getBinding(dashboard().getView()).planRv.getAdapter();
        // Data binding tags a layout root as layout/<name>_0, so the tag names the layout the
        // empty view inflated.
        assertEquals("layout/item_home_plan_data_nologin_0", ((ViewGroup) plans.getEmptyView()).getChildAt(0).getTag());
        assertEquals(LoginActivity.class.getName(), opens(plans.getEmptyView()));

        // Signing in and then building a new dashboard shows the list as an account holder sees
        // it.
        signIn("home");
        plans = (BaseQuickAdapter<?, ?>) DataBindingUtil.<FragmentNewHomeBinding>getBinding(dashboard().getView()).planRv.getAdapter();
        assertEquals("layout/item_home_plan_data_0", ((ViewGroup) plans.getEmptyView()).getChildAt(0).getTag());
        assertEquals(PlanActivity.class.getName(), opens(plans.getEmptyView()));
    }
}
