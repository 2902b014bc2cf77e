package com.obteto.interactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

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

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Health goals, units, about and account binding, each from the mine page, with the server and band stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsJobsTest extends TestSteps {
    private JsonObject user;

    @Before
    public void signIn() {
        user = signIn("set", "nickname", "Sam", "height", 170, "weight", 60);
    }

    private static Activity mine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class);
        return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
    }

    private static Fragment top(Activity activity) {
        return (Fragment) ((SupportActivity) activity).getTopFragment();
    }

    private static View page(Activity activity, Class<?> cls) {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(top(activity)) && top(activity).getView() != null);
        return top(activity).getView();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theStepGoalIsSavedAndSentToTheBand() {
        Band band = Band.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        idle();
        device.connectDevice(band.mac).test();
        waitUntil("connected", device::isConnected);
        device.authorization(true).test();
        waitUntil("authorised", () -> band.authorized);
        int before = band.settings.size();

        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.step_rl).performClick();
        View goals = page(activity, SettingHealthGoalsFragment.class);
        SeekBar steps = goals.findViewById(R.id.seek_bar);
        waitUntil("the step page", () -> steps.isShown() || steps != null);
        steps.setProgress(19); // 10000 steps
        ((PMPDBar) goals.findViewById(R.id.toolbar)).getRightTv().performClick();
        waitUntil("the goal on the server", () -> user.has("stepGoal") && user.get("stepGoal").getAsInt() == 10000);
        waitUntil("the goal on the band", () -> band.settings.size() > before);
        page(activity, MineFragment.class);
    }

    @Test
    public void imperialUnitsShowInTheProfile() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.unit_layout).performClick();
        page(activity, SettingUnitFragment.class).findViewById(R.id.inch_rb).performClick();
        ((SettingUnitFragment) top(activity)).pop();
        ((SettingFragment) top(activity)).pop();
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        View info = page(activity, SettingInfoFragment.class);
        waitUntil("feet and pounds", () -> shows(info, "5'7\"") && shows(info, "132lb"));
    }

    @Test
    public void aboutChecksForAnAppUpdate() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.about_layout).performClick();
        page(activity, AboutUsFragment.class).findViewById(R.id.app_version_layout).performClick();
        Intent check;
        do {
            check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (check != null && !CheckUpgradeService.class.getName().equals(check.getComponent().getClassName()));
        assertEquals(CheckUpgradeService.class.getName(), check == null ? null : check.getComponent().getClassName());
    }

    @Test
    public void boundThirdPartyAccountsAreListedAndUnbound() {
        JsonObject bind = new JsonObject();
        bind.addProperty("platform", "wechat");
        bind.addProperty("openId", "wx-sam");
        bind.add("userId", user.get("userId"));
        ApiServer.table("thirdBinds").add(bind);
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.account_bind_layout).performClick();
        FragmentAccountBindBinding binding = DataBindingUtil.getBinding(page(activity, AccountBindFragment.class));
        waitUntil("the bound account", () -> "wx-sam".equals(binding.getBindViewModel().getWechatOpenId()));
        assertEquals(user.get("email").getAsString(), binding.getBindViewModel().getEmail());
        binding.wechatLayout.performClick();
        waitUntil("unbound", () -> ApiServer.find("thirdBinds", "openId", "wx-sam") == null);
        waitUntil("the list reloaded", () -> binding.getBindViewModel().getWechatOpenId() == null);
        assertNull(binding.getBindViewModel().getQqOpenId());
        assertTrue(binding.getBindViewModel().getPhone() == null || binding.getBindViewModel().getPhone().isEmpty());
    }

    @Test
    public void anAvatarTakenWithTheCameraIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        page(activity, SettingInfoFragment.class).findViewById(R.id.account_avatar_layout).performClick();
        page(activity, SettingAvatarFragment.class).findViewById(R.id.take_tv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        android.net.Uri photo = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo.getPath())) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        page(activity, CropImageFragment.class).findViewById(R.id.save_tv).performClick();
        waitUntil("the avatar on the server", () -> ApiServer.find("avatars", "userId", user.get("userId").getAsLong()) != null);
        page(activity, SettingAvatarFragment.class);
    }

    @Test
    public void aPhoneIsBoundToAnEmailAccountWithACode() {
        Activity activity = mine();
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.account_bind_layout).performClick();
        FragmentAccountBindBinding binding = DataBindingUtil.getBinding(page(activity, AccountBindFragment.class));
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

    /** The system's media scanner, which the platform asks about a file handed to the camera app. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String s, String[] a) {
            return 0;
        }
    }
}
