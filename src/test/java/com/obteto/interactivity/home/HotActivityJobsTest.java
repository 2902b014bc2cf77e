/*
 * Covers where hot activities lead and what the dashboard's weather, rank and device cards do. The
 * page test opens an ActivityFragment through HomeActivityModel and plays the web page's side by
 * calling the fragment's bridge from another thread. It then checks the fragment or activity that
 * each jump message brings up. The list test seeds server rows of two jump types and taps them
 * through the adapter's click listener, with and without the shop's app visible to the package
 * manager. The cards test sets a last known location, waits for the weather, and then checks the
 * rank fragment and the device screen.
 */
package com.obteto.interactivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.DeviceActivity;
import com.obteto.interactivity.device.DeviceScreens;
import com.obteto.interactivity.home.activity.ActivityFragment;
import com.obteto.interactivity.home.activity.HomeActivityModel;
import com.obteto.interactivity.home.databinding.FragmentActivityBinding;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBinding;
import com.obteto.interactivity.login.LoginActivity;
import com.obteto.interactivity.plan.MyFirstPlanListFragment;
import com.obteto.interactivity.runner.ui.SportActivity;
import com.obteto.interactivity.step.RankFragment;

import hosts.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot-activity page's own jumps, the hot activities that open outside the app, and the dashboard's weather, rank and device cards. */
@RunWith(RobolectricTestRunner.class)
public class HotActivityJobsTest extends DeviceScreens {

    /**
     * Builds a home from the intent the home service starts and waits until its top fragment is
     * the dashboard with a view. It then drains the intents the dashboard started on its own, so
     * later reads see only the test's own jumps.
     */
    private static NewHomeFragment dashboard() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(from);
        HomeActivity home = open(HomeActivity.class, shadowOf(from).getNextStartedActivity());
        waitUntil("the dashboard", () -> top(home) instanceof NewHomeFragment && ((NewHomeFragment) top(home)).getView() != null);
        while (nextActivity(null) != null) {
            // drop what the dashboard started on its own
        }
        return (NewHomeFragment) top(home);
    }

    /** Calls the page's bridge on a thread of its own, as the WebView does. */
    private static void script(ActivityFragment page, String json) throws InterruptedException {
        // A lambda on another thread cannot throw into the test thread, so a failure is kept in
        // this slot and asserted once the thread ends.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                page.loadOver(json);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        bridge.start();
        // Waits at most ten seconds for the bridge call, then runs the main looper so that work
        // posted from that thread takes effect before the checks.
        bridge.join(10000);
        idle();
        assertNull(failed[0]);
    }

    /**
     * Rows go to the server's activities table in call order, and the list test relies on that
     * order for positions 0 and 1.
     */
    private static void campaign(int jumpType, String url, String appJumpName, String appJumpParam) {
        JsonObject row = new JsonObject();
        row.addProperty("title", "Campaign " + jumpType);
        row.addProperty("jumpType", jumpType);
        row.addProperty("url", url);
        row.addProperty("appJumpName", appJumpName);
        row.addProperty("appJumpParam", appJumpParam);
        ApiServer.table("activities").add(row);
    }

    @Test
    public void theActivityPageJumpsToAPlanListLoginAndSport() throws InterruptedException {
        JsonObject user = signIn("page");
        NewHomeFragment dashboard = dashboard();
        HomeActivity home = (HomeActivity) dashboard.getActivity();
        // A hand-built model with jumpType 2 and a url is enough for onClickImage to push the
        // activity page.
        HomeActivityModel hot = new HomeActivityModel();
        hot.jumpType = 2;
        hot.url = "https://campaign.example/cup";
        hot.title = "Cup";
        hot.onClickImage(dashboard);
        ActivityFragment page = (ActivityFragment) top(home);
        WebView web = DataBindingUtil.<FragmentActivityBinding>getBinding(page.getView()).webView;
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded address is the campaign url with the user id, a visitor flag of 0 and a
        // project id appended as query parameters; the project id's value is not checked.
        assertTrue(loaded, loaded.startsWith("https://campaign.example/cup?id=" + user.get("userId").getAsLong() + "&isVisitor=0&projectId="));

        // a page of another origin is not heard
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://other.example/cup");
        // Sent just after a page of another origin finished, jump 5 must start nothing.
        script(page, "{\"jumpPageNum\":5}");
        assertNull(nextActivity(null));
        // Reporting the campaign page as finished again lets its messages be handled.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);

        // Jump 2 pushes a plan list fragment; planListId arrives as the string "7" and is stored
        // as the long 7.
        script(page, "{\"jumpPageNum\":2,\"planListId\":\"7\",\"title\":\"Cup plans\"}");
        assertTrue(top(home) instanceof MyFirstPlanListFragment);
        MyFirstPlanListFragment plans = (MyFirstPlanListFragment) top(home);
        assertEquals(7L, plans.getArguments().getLong("planListId"));
        assertEquals("Cup plans", plans.getArguments().getString("title"));
        // Popping the plan list returns to the same page instance.
        plans.pop();
        assertSame(page, top(home));

        script(page, "{\"jumpPageNum\":3}");
        // Jump 3 starts the login activity instead of pushing a fragment.
        assertEquals(LoginActivity.class.getName(), nextActivity(null).getComponent().getClassName());

        // no HomeFragment under the page (the dashboard is NewHomeFragment): the jump home is dropped
        script(page, "{\"jumpPageNum\":4}");
        assertSame(page, top(home));

        script(page, "{\"jumpPageNum\":5}");
        Intent sport = nextActivity(null);
        assertEquals(SportActivity.class.getName(), sport.getComponent().getClassName());
        // Jump 5 starts sport with type 0.
        assertEquals(0, sport.getIntExtra(SportActivity.KEY_TYPE, -1));
    }

    @Test
    public void hotActivitiesOpenTheBrowserOrTheShopsApp() {
        signIn("shop");
        campaign(3, "https://campaign.example/news", null, null);
        campaign(4, "https://shop.example/item/9", "com.jingdong.app.mall", "openapp.jdmobile://item/9");
        NewHomeFragment dashboard = dashboard();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) DataBindingUtil.<FragmentNewHomeBinding>getBinding(dashboard.getView()).homeActivityRv.getAdapter();
        // Both rows must be loaded before positions 0 and 1 can be tapped.
        waitUntil("the hot activities", () -> list.getData().size() == 2);

        // The listener is called directly with a null view; jumpType 3 yields an ACTION_VIEW
        // intent on the url, marked browsable.
        list.getOnItemClickListener().onItemClick(list, null, 0);
        Intent browser = nextActivity(null);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://campaign.example/news"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        // the shop's app is not installed: its product page in the browser
        list.getOnItemClickListener().onItemClick(list, null, 1);
        Intent page = nextActivity(null);
        assertEquals(Uri.parse("https://shop.example/item/9"), page.getData());
        // With no launcher for the shop's package, the product url opens in the browser with no
        // package set.
        assertNull(page.getPackage());

        ResolveInfo shop = new ResolveInfo();
        shop.activityInfo = new ActivityInfo();
        shop.activityInfo.packageName = "com.jingdong.app.mall";
        shop.activityInfo.name = "com.jingdong.app.mall.Main";
        // Registering a launcher activity for the shop's package lets the package manager resolve
        // it, which turns the same tap into the app's own link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.jingdong.app.mall"), shop);
        list.getOnItemClickListener().onItemClick(list, null, 1);
        Intent app = nextActivity(null);
        assertEquals(Uri.parse("openapp.jdmobile://item/9"), app.getData());
        // Now the intent carries appJumpParam as its data and targets the shop's package.
        assertEquals("com.jingdong.app.mall", app.getPackage());
    }

    @Test
    public void theWeatherRankAndDeviceCards() throws InterruptedException {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The location comes from the last known fix set on the GPS provider's shadow.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        signIn("cards");
        NewHomeFragment dashboard = dashboard();
        HomeActivity home = (HomeActivity) dashboard.getActivity();
        FragmentNewHomeBinding binding = DataBindingUtil.getBinding(dashboard.getView());
        NewHomeViewModel model = binding.getModel();

        // AMap's client times out here (up to 30 s of the clock), then the last known location is taken
        for (long end = System.currentTimeMillis() + 40000; model.mWeatherEntity.get() == null && System.currentTimeMillis() < end; ) {
            // Each pass moves the scheduler clock on by a second and sleeps 50 ms so background
            // threads can finish; the loop gives up after 40 s of real time.
            idleFor(1000);
            Thread.sleep(50);
        }
        // The weather entity holds four info entries.
        assertEquals(4, model.mWeatherEntity.get().getInfoList().size());

        // The rank card pushes RankFragment inside the home, and popping it must return to the
        // same dashboard instance.
        click(binding.stepRank);
        assertTrue(top(home) instanceof RankFragment);
        ((RankFragment) top(home)).pop();
        assertSame(dashboard, top(home));

        // The band is not linked until pair is called.
        assertFalse(model.mDeviceConnect.get());
        pair();
        waitUntil("the band's state", () -> model.mDeviceConnect.get());
        Intent first = null;
        // Every recorded activity start is drained, and the last DeviceActivity intent among them
        // is the one checked.
        for (Intent i; (i = nextActivity(null)) != null; ) {
            first = DeviceActivity.class.getName().equals(i.getComponent().getClassName()) ? i : first;
        }
        assertEquals("a band's first connection opens its functions", 3, first.getIntExtra("Mark", -1));
        // After that first opening, the first-entry flag for this band's address reads false.
        assertFalse(device().getFirstIntoFunction(device().getDeviceMac()));

        // A tap on the device card opens the same activity, this time with the device fragment
        // mark.
        click(binding.homeDeviceLayout);
        Intent tap = nextActivity(null);
        assertEquals(DeviceActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(DeviceActivity.OPEN_DEVICE_FRAGMENT, tap.getIntExtra("Mark", -1));
    }
}
