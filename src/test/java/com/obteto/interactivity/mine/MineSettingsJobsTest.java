/*
 * Covers the settings reached from the mine page: health goals sent to the server and to a paired
 * band, imperial units, the update check on the about page, third-party, e-mail and phone binding,
 * and avatar upload from camera or gallery. Every test runs after the @Before sign-in, reads or
 * seeds records through ApiServer's tables, and then waits for the app to catch up. The goal test
 * also starts a Band and connects and authorises it through the device service before opening any
 * page. MineJobsTest's helpers find the top page and search views for text, while child finds
 * pages nested inside the top fragment.
 */
package com.obteto.interactivity.mine;

import static com.obteto.interactivity.mine.MineJobsTest.page;
import static com.obteto.interactivity.mine.MineJobsTest.shows;
import static com.obteto.interactivity.mine.MineJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.mine.databinding.FragmentAccountBindBinding;
import com.obteto.interactivity.mine.setting.SettingFragment;
import com.obteto.interactivity.upgrade.service.CheckUpgradeService;

import hosts.ApiServer;
import hosts.band.Band;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Health goals, units, about and account binding, each from the mine page, with the server and band stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsJobsTest extends TestSteps {
    /**
     * The signed-in user's record, set before each test. The goal, bind and avatar tests compare
     * ids, e-mail and goals against it.
     */
    private JsonObject user;

    @Before
    public void signIn() {
        // Height 170 and weight 60 are the values the imperial test expects to see converted.
        user = signIn("set", "nickname", "Sam", "height", 170, "weight", 60);
    }

    private static Activity mine() {
        return MineJobsTest.mine(false);
    }

    /**
     * Looks only among the top fragment's child fragments and returns the first instance of cls
     * whose view exists, or null. The goal pages are found there rather than as the top page.
     */
    private static View child(Activity activity, Class<?> cls) {
        for (Fragment f : top(activity).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void theStepAndSleepGoalsAreSavedAndSentToTheBand() {
        Band band = Band.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        idle();
        // The band is connected and awaited before authorisation starts; test() subscribes to each
        // returned stream so the call runs.
        device.connectDevice(band.mac).test();
        waitUntil("connected", device::isConnected);
        device.authorization(true).test();
        waitUntil("authorised", () -> band.authorized);

        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.step_rl).performClick();
        View goals = page(activity, SettingHealthGoalsFragment.class);
        waitUntil("both goal pages", () -> child(activity, SettingStepGoalsFragment.class) != null
                && child(activity, SettingSleepGoalsFragment.class) != null);
        ((SeekBar) child(activity, SettingStepGoalsFragment.class).findViewById(R.id.seek_bar)).setProgress(19); // 10000 steps
        ((TabLayout) goals.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((SeekBar) child(activity, SettingSleepGoalsFragment.class).findViewById(R.id.seek_bar)).setProgress(11); // 7.5 hours
        ((PMPDBar) goals.findViewById(R.id.toolbar)).getRightTv().performClick();
        // The toolbar's right text saves both goals. The wait needs the step goal at 10000, then
        // the sleep goal must be 450, which is 7.5 × 60, while the device service holds 7.5.
        waitUntil("the goals on the server", () -> user.has("stepGoal") && user.get("stepGoal").getAsInt() == 10000 && user.has("sleepGoal"));
        assertEquals(450, user.get("sleepGoal").getAsInt());
        assertEquals(7.5f, device.getSleepAims(), 0);
        // The band's setting comes back as raw bytes; read as a big-endian int through ByteBuffer,
        // it must equal the step goal of 10000.
        waitUntil("the step goal on the band", () -> band.setting(1, 0x0B) != null && ByteBuffer.wrap(band.setting(1, 0x0B)).getInt() == 10000);
        View minePage = page(activity, MineFragment.class);
        // The mine page's rows show the goals with units, as "10000 steps" and "7.5 h".
        waitUntil("the goals in the mine page's rows", () -> shows(minePage, "10000 steps") && shows(minePage, "7.5 h"));
        // Reopening from the sleep row checks that each goal page starts from the saved value.
        minePage.findViewById(R.id.sleep_rl).performClick();
        page(activity, SettingHealthGoalsFragment.class);
        waitUntil("the goals shown again", () -> child(activity, SettingStepGoalsFragment.class) != null
                && child(activity, SettingSleepGoalsFragment.class) != null);
        assertTrue(shows(child(activity, SettingStepGoalsFragment.class), "10000"));
        assertTrue(shows(child(activity, SettingSleepGoalsFragment.class), "7.5"));
    }

    @Test
    public void imperialUnitsShowInTheProfile() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.unit_layout).performClick();
        // After inch is picked, pop() closes the unit page and then the settings page to get back
        // to the mine page.
        page(activity, SettingUnitFragment.class).findViewById(R.id.inch_rb).performClick();
        ((SettingUnitFragment) top(activity)).pop();
        ((SettingFragment) top(activity)).pop();
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        View info = page(activity, SettingInfoFragment.class);
        // 170 cm is about 66.9 inches, shown as 5'7"; 60 kg is about 132.3 lb, shown as 132lb.
        waitUntil("feet and pounds", () -> shows(info, "5'7\"") && shows(info, "132lb"));
    }

    @Test
    public void aboutChecksForAnAppUpdate() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.about_layout).performClick();
        page(activity, AboutUsFragment.class).findViewById(R.id.app_version_layout).performClick();
        Intent check;
        // Other services may have started first, so started-service intents are taken in order
        // until CheckUpgradeService turns up or none is left. With none left, the assertion
        // compares against null and fails with that value.
        do {
            check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (check != null && !CheckUpgradeService.class.getName().equals(check.getComponent().getClassName()));
        assertEquals(CheckUpgradeService.class.getName(), check == null ? null : check.getComponent().getClassName());
    }

    @Test
    public void boundThirdPartyAccountsAreListedAndUnbound() {
        JsonObject bind = new JsonObject();
        // under the platform name the login side registers
        bind.addProperty("platform", "webo");
        // The bind row goes straight into the thirdBinds table, linked by the user's id, before
        // the activity starts and loads the list.
        bind.addProperty("openId", "wb-sam");
        bind.add("userId", user.get("userId"));
        ApiServer.table("thirdBinds").add(bind);
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.account_bind_layout).performClick();
        // The page's data binding exposes the view model whose fields the test polls.
        FragmentAccountBindBinding binding = DataBindingUtil.getBinding(page(activity, AccountBindFragment.class));
        waitUntil("the bound account", () -> "wb-sam".equals(binding.getBindViewModel().getWeboOpenId()));
        assertEquals(user.get("email").getAsString(), binding.getBindViewModel().getEmail());
        // Tapping the weibo row of a bound account unbinds it. The server row disappears first,
        // and then the reloaded list clears weboOpenId.
        binding.weiboLayout.performClick();
        waitUntil("unbound", () -> ApiServer.find("thirdBinds", "openId", "wb-sam") == null);
        waitUntil("the list reloaded", () -> binding.getBindViewModel().getWeboOpenId() == null);
        assertNull(binding.getBindViewModel().getQqOpenId());
        // The signed-in user has no phone, which may show as null or as an empty string.
        assertTrue(binding.getBindViewModel().getPhone() == null || binding.getBindViewModel().getPhone().isEmpty());
    }

    @Test
    public void anAvatarTakenWithTheCameraIsCroppedAndUploaded() throws Exception {
        grantAsked();
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        page(activity, SettingInfoFragment.class).findViewById(R.id.account_avatar_layout).performClick();
        // as for an app targeting Android 7 or later, a file URI may not leave it
        android.os.StrictMode.enableDeathOnFileUriExposure();
        try {
            page(activity, SettingAvatarFragment.class).findViewById(R.id.take_tv).performClick();
        } finally {
            // Disabled in finally so the StrictMode check does not carry over to later code, even
            // if the tap throws.
            android.os.StrictMode.disableDeathOnFileUriExposure();
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is expected to write to the EXTRA_OUTPUT URI, so the test writes the picture
        // there itself and returns RESULT_OK with no data.
        android.net.Uri photo = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        picture(activity.getContentResolver().openOutputStream(photo));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        page(activity, CropImageFragment.class).findViewById(R.id.save_tv).performClick();
        waitUntil("the avatar on the server", () -> ApiServer.find("avatars", "userId", user.get("userId").getAsLong()) != null);
        // Waiting for the avatar page again checks that the crop page closed after the save.
        page(activity, SettingAvatarFragment.class);
    }

    private static void picture(java.io.OutputStream stream) throws java.io.IOException {
        // A one-colour 800 by 600 bitmap gives the crop page a real image to load. The
        // try-with-resources block closes the given stream after the PNG is written.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.OutputStream out = stream) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        grantAsked();
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        page(activity, SettingInfoFragment.class).findViewById(R.id.account_avatar_layout).performClick();
        page(activity, SettingAvatarFragment.class).findViewById(R.id.gallery_tv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked file is created in the cache dir and handed back as a file URI in the
        // result's data.
        java.io.File chosen = new java.io.File(activity.getCacheDir(), "chosen.png");
        picture(new java.io.FileOutputStream(chosen));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(chosen)));
        page(activity, CropImageFragment.class).findViewById(R.id.save_tv).performClick();
        waitUntil("the avatar on the server", () -> ApiServer.find("avatars", "userId", user.get("userId").getAsLong()) != null);
        page(activity, SettingAvatarFragment.class);
    }

    @Test
    public void anEmailIsBoundToAPhoneAccountWithACode() {
        JsonObject phoneUser = new JsonObject();
        // nextId supplies a fresh id, also used in the phone number so this account differs from
        // others made the same way.
        phoneUser.addProperty("userId", ApiServer.nextId());
        phoneUser.addProperty("phone", "1390000" + ApiServer.nextId());
        phoneUser.addProperty("password", "abc12345");
        phoneUser.addProperty("visitor", false);
        ApiServer.table("accounts").add(phoneUser);
        // Logs in as this phone account in place of the @Before user and waits until the login
        // service reports its id.
        BusinessHelper.getInstance().getLoginBusinessComponentService().login(phoneUser.get("phone").getAsString(), "abc12345", 2).test();
        waitUntil("login", () -> BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId() == phoneUser.get("userId").getAsLong());
        String mail = "bound" + ApiServer.nextId() + "@mail.test";
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.account_bind_layout).performClick();
        FragmentAccountBindBinding binding = DataBindingUtil.getBinding(page(activity, AccountBindFragment.class));
        binding.emailLayout.performClick();
        View bind = page(activity, BindEmailLayoutFragment.class);
        ((android.widget.EditText) bind.findViewById(R.id.email_edt)).setText(mail);
        bind.findViewById(R.id.bind_code).performClick();
        // The verification code is read from the server's codes table once it exists and is typed
        // in the way a user would enter it.
        waitUntil("the code sent", () -> ApiServer.find("codes", "account", mail) != null);
        ((android.widget.EditText) bind.findViewById(R.id.verify_code)).setText(ApiServer.find("codes", "account", mail).get("code").getAsString());
        bind.findViewById(R.id.bind_email).performClick();
        // The e-mail must first reach the account record and then, after the return to the bind
        // page, its view model.
        waitUntil("the e-mail on the account", () -> phoneUser.has("email") && mail.equals(phoneUser.get("email").getAsString()));
        page(activity, AccountBindFragment.class);
        waitUntil("the e-mail shown", () -> mail.equals(binding.getBindViewModel().getEmail()));
    }

    @Test
    public void aPhoneIsBoundToAnEmailAccountWithACode() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.account_bind_layout).performClick();
        FragmentAccountBindBinding binding = DataBindingUtil.getBinding(page(activity, AccountBindFragment.class));
        // For this e-mail account, tapping the e-mail row leaves the bind page on top, which the
        // next line checks.
        binding.emailLayout.performClick();
        assertTrue(AccountBindFragment.class.isInstance(top(activity)));
        binding.phoneLayout.performClick();
        View bind = page(activity, BindPhoneLayoutFragment.class);
        ((android.widget.EditText) bind.findViewById(R.id.phone_edt)).setText("13800000042");
        bind.findViewById(R.id.bind_code).performClick();
        waitUntil("the code sent", () -> ApiServer.find("codes", "account", "13800000042") != null);
        ((android.widget.EditText) bind.findViewById(R.id.verify_code)).setText("000000");
        bind.findViewById(R.id.bind_phone).performClick();
        waitUntil("the wrong code refused", () -> !user.has("phone") && BindPhoneLayoutFragment.class.isInstance(top(activity)));
        ((android.widget.EditText) bind.findViewById(R.id.verify_code)).setText(ApiServer.find("codes", "account", "13800000042").get("code").getAsString());
        bind.findViewById(R.id.bind_phone).performClick();
        waitUntil("the phone on the account", () -> user.has("phone") && "13800000042".equals(user.get("phone").getAsString()));
        page(activity, AccountBindFragment.class);
        waitUntil("the phone shown", () -> "13800000042".equals(binding.getBindViewModel().getPhone()));
    }
}
