/*
 * Walks each account job through the real login screens under Robolectric: phone and e-mail login,
 * registration, password reset, country choice, third-party sign-in and binding. Each test opens
 * `LoginActivity`, reaches each fragment with `page`, fills fields with `type` or `enterCode`, and
 * presses buttons with `click`. It then checks where the app went, either through `nextActivity`
 * or by the top fragment, and what `ApiServer` holds. Accounts are seeded through `account` and
 * verification codes are read back from the server's `codes` table, so every step depends on the
 * server started once in `startServer`. The login service returned by `login()` shows who is
 * signed in.
 */
package com.obteto.interactivity.login;

import static com.obteto.interactivity.login.LoginScreens.account;
import static com.obteto.interactivity.login.LoginScreens.click;
import static com.obteto.interactivity.login.LoginScreens.enterCode;
import static com.obteto.interactivity.login.LoginScreens.login;
import static com.obteto.interactivity.login.LoginScreens.nextActivity;
import static com.obteto.interactivity.login.LoginScreens.page;
import static com.obteto.interactivity.login.LoginScreens.sentCode;
import static com.obteto.interactivity.login.LoginScreens.toast;
import static com.obteto.interactivity.login.LoginScreens.type;
import static com.obteto.interactivity.login.LoginScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.login.bind.BindEmailFragment;
import com.obteto.interactivity.login.bind.BindPhoneFragment;
import com.obteto.interactivity.login.bindthird.CheckThirdCodeFragment;
import com.obteto.interactivity.login.bindthird.SetThirdPasswordFragment;
import com.obteto.interactivity.login.checkcode.CheckCodeFragment;
import com.obteto.interactivity.login.find.email.FindAccountByEmailFragment;
import com.obteto.interactivity.login.find.phone.FindAccountByPhoneFragment;
import com.obteto.interactivity.login.fragment.ChooseCountryFragment;
import com.obteto.interactivity.login.fragment.ResetPasswordFragment;
import com.obteto.interactivity.login.fragment.SetPasswordFragment;
import com.obteto.interactivity.login.index.LoginFragment;
import com.obteto.interactivity.login.register.email.RegisterWithEmailFragment;
import com.obteto.interactivity.login.register.phone.RegisterWithPhoneFragment;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account jobs, each from the screen the app opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Class name compared against the started intent's component; several jobs end in this
     * activity when the profile still needs completing.
     */
    private static final String MINE = "com.obteto.interactivity.mine.MineActivity";

    /**
     * Starts the server once for the whole class; every test seeds or reads its tables and the
     * app's requests reach it.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * `setup()` takes the activity through create, start and resume, so its first fragment is
     * being attached when this returns.
     */
    private static Activity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Covers both outcomes from the same page: the rejected attempt must leave no signed-in user
     * before the correct password is tried.
     */
    @Test
    public void phoneLoginOpensHomeAndAWrongPasswordShowsTheServersMessage() {
        // A nonzero age gives the account a birthday, so a successful login goes to home rather
        // than to profile completion.
        account("phone", "13800000001", "abc12345", 631152000);
        Activity activity = loginScreen();
        View page = page(activity, LoginFragment.class);
        type(page, R.id.account_edt, "13800000001");
        type(page, R.id.password_edt, "abc99999");
        // Eleven digits and an eight-character letters-and-digits password are enough to enable
        // the button.
        assertTrue(page.findViewById(R.id.login_tv).isEnabled());
        click(page, R.id.login_tv);
        // The toast text must equal the server's refusal message, polled until it appears.
        waitUntil("the error", () -> "Wrong account or password".equals(toastOrNull()));
        // A user id of zero or less means nobody is signed in after the refusal.
        assertTrue(login().getUserId() <= 0);

        // Retypes on the same page without reopening the screen, so the page must survive a failed
        // attempt.
        type(page, R.id.password_edt, "abc12345");
        click(page, R.id.login_tv);
        Intent next = nextActivity(activity);
        // Only the suffix is checked, so the home activity's package is not pinned.
        assertTrue(next.getComponent().getClassName().endsWith("HomeActivity"));
        assertFalse(login().isVisitor());
        assertEquals("Ann", login().getNickName());
    }

    /**
     * Age 0 leaves the birthday unset, which sends even a correct login to the profile-completion
     * activity instead of home.
     */
    @Test
    public void emailLoginWithoutBirthdayOpensProfileCompletion() {
        account("email", "ann@mail.test", "abc12345", 0);
        Activity activity = loginScreen();
        View page = page(activity, LoginFragment.class);
        type(page, R.id.account_edt, "ann@mail.test");
        type(page, R.id.password_edt, "abc12345");
        click(page, R.id.login_tv);
        assertEquals(MINE, nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void lastThirdPartyLoginTypeIsShownAsABubble() {
        // The preference is written before the screen opens, because the login page reads the last
        // third-party type while it builds.
        com.obteto.basicres.util.SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "BEFORE_LOGIN_TYPE", "qq");
        page(loginScreen(), LoginFragment.class);
        // Advances the main looper clock by 600 ms so that a popup posted with a delay has been
        // shown before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.PopupWindow bubble = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(bubble);
        assertEquals("Last used", ((TextView) bubble.getContentView().findViewById(R.id.bubble_iv)).getText().toString());
    }

    /**
     * The `zh` resources are used, and under them the registration sends country code 86, as
     * checked at the end.
     */
    @Test
    @Config(qualifiers = "zh")
    public void registerByPhoneThenProfileCompletion() {
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.register_tv);
        View page = page(activity, RegisterWithPhoneFragment.class);
        // The button stays disabled until a well-formed phone number is typed.
        assertFalse(page.findViewById(R.id.next_tv).isEnabled());
        type(page, R.id.phone_edt, "13900000002");
        click(page, R.id.next_tv);

        page = page(activity, CheckCodeFragment.class);
        // The code page shows the account the code went to.
        assertEquals("13900000002", ((TextView) page.findViewById(R.id.account_tv)).getText().toString());
        // The code is read from the server's `codes` table, and the test waits there until the
        // request has been recorded.
        enterCode(page, sentCode("13900000002"));

        page = page(activity, SetPasswordFragment.class);
        type(page, R.id.password_edt, "pass1234");
        // A valid password alone does not enable completion; the user-agreement box must also be
        // checked.
        assertFalse(page.findViewById(R.id.complete_tv).isEnabled());
        ((CheckBox) page.findViewById(R.id.user_agree_rb)).setChecked(true);
        click(page, R.id.complete_tv);

        assertEquals(MINE, nextActivity(activity).getComponent().getClassName());
        JsonObject user = ApiServer.find("accounts", "phone", "13900000002");
        // The service's signed-in user must be the account the server just created, matched by
        // `userId`.
        assertEquals(user.get("userId").getAsLong(), login().getUserId());
        assertEquals("86", user.get("countryCode").getAsString());
    }

    @Test
    public void registerByEmailThenProfileCompletion() {
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.register_tv);
        View page = page(activity, RegisterWithEmailFragment.class);
        type(page, R.id.email_edt, "bob@mail.test");
        click(page, R.id.next_tv);
        enterCode(page(activity, CheckCodeFragment.class), sentCode("bob@mail.test"));
        page = page(activity, SetPasswordFragment.class);
        type(page, R.id.password_edt, "pass1234");
        ((CheckBox) page.findViewById(R.id.user_agree_rb)).setChecked(true);
        click(page, R.id.complete_tv);
        assertEquals(MINE, nextActivity(activity).getComponent().getClassName());
        // Same flow as the phone registration but without `zh`; only the link between the
        // signed-in user and the new server row is checked.
        assertEquals(login().getUserId(), ApiServer.find("accounts", "email", "bob@mail.test").get("userId").getAsLong());
    }

    @Test
    public void registeredEmailOffersToLogIn() {
        // Pre-registers the address so the registration attempt meets an existing account.
        account("email", "taken@mail.test", "abc12345", 0);
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.register_tv);
        View page = page(activity, RegisterWithEmailFragment.class);
        type(page, R.id.email_edt, "taken@mail.test");
        click(page, R.id.next_tv);
        // A dialog, not the code page, follows pressing next.
        waitUntil("the dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // No code row exists for the address, so the server sent no code for an already registered
        // account.
        assertEquals(0, ApiServer.table("codes").stream().filter(c -> c.get("account").getAsString().equals("taken@mail.test")).count());
    }

    @Test
    @Config(qualifiers = "zh")
    public void resetPasswordByPhone() {
        // Seeds the old password so that the stored value is seen to change to the new one.
        account("phone", "13700000003", "old12345", 631152000);
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.forget_tv);
        View page = page(activity, FindAccountByPhoneFragment.class);
        type(page, R.id.phone_edt, "13700000003");
        click(page, R.id.next_tv);
        enterCode(page(activity, CheckCodeFragment.class), sentCode("13700000003"));
        page = page(activity, ResetPasswordFragment.class);
        type(page, R.id.password_edt, "new12345");
        click(page, R.id.complete_tv);
        // After completion the app returns to the login page, and this waits until the login
        // fragment is on top.
        page(activity, LoginFragment.class);
        // The password is read from the server's account row, so the check is on the stored value,
        // not on anything shown.
        assertEquals("new12345", ApiServer.find("accounts", "phone", "13700000003").get("password").getAsString());
    }

    @Test
    public void resetPasswordByEmail() {
        account("email", "cat@mail.test", "old12345", 631152000);
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.forget_tv);
        View page = page(activity, FindAccountByEmailFragment.class);
        type(page, R.id.email_edt, "cat@mail.test");
        click(page, R.id.next_tv);
        enterCode(page(activity, CheckCodeFragment.class), sentCode("cat@mail.test"));
        page = page(activity, ResetPasswordFragment.class);
        type(page, R.id.password_edt, "new12345");
        click(page, R.id.complete_tv);
        page(activity, LoginFragment.class);
        assertEquals("new12345", ApiServer.find("accounts", "email", "cat@mail.test").get("password").getAsString());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chooseCountryCodeFromTheList() {
        Activity activity = loginScreen();
        click(page(activity, LoginFragment.class), R.id.register_tv);
        click(page(activity, RegisterWithPhoneFragment.class), R.id.choose_country_tv);
        View page = page(activity, ChooseCountryFragment.class);
        android.widget.ListView list = page.findViewById(R.id.country_lv_list);
        com.obteto.interactivity.login.countrycode.CountrySortModel first =
                (com.obteto.interactivity.login.countrycode.CountrySortModel) list.getAdapter().getItem(0);
        assertEquals("A", first.sortLetters);

        type(page, R.id.country_et_search, "riben");
        assertEquals(1, list.getAdapter().getCount());
        // A null view and id 0 are enough here; only position 0 of the filtered list is selected.
        list.performItemClick(null, 0, 0);
        View register = page(activity, RegisterWithPhoneFragment.class);
        assertEquals("+81", ((TextView) register.findViewById(R.id.choose_country_tv)).getText().toString());
        // The choice is shown on the register page and also stored in the login service.
        assertEquals("+81", login().getCountryCode());
    }

    @Test
    public void thirdPartySignInReportsItIsNotAvailable() {
        Activity activity = loginScreen();
        View page = page(activity, LoginFragment.class);
        // Each platform button is found by its view tag rather than by id.
        for (String platform : new String[]{"QQ", "WeChat", "Sina", "Facebook", "Twitter", "Lenovo"}) {
            // Clears earlier toasts so that the previous platform's message cannot satisfy this
            // platform's wait.
            org.robolectric.shadows.ShadowToast.reset();
            page.findViewWithTag(platform).performClick();
            waitUntil(platform, () -> "Sign-in with this platform is not available".equals(toastOrNull()));
        }
        // None of the six presses signed anyone in.
        assertTrue(login().getUserId() <= 0);
    }

    @Test
    @Config(qualifiers = "zh")
    public void bindingAPhoneToAThirdPartyAccount() {
        Activity activity = loginScreen();
        page(activity, LoginFragment.class);
        // `LoginScreens.top` needs the activity to be a fragmentation `SupportActivity`; the bind
        // page is pushed from the login fragment as if a third-party sign-in had asked for it.
        LoginFragment loginFragment = (LoginFragment) LoginScreens.top(activity);
        // The platform name and its open id are handed to the bind page, which carries them to the
        // server when the binding completes.
        loginFragment.start(BindPhoneFragment.getInstance("QQ", "qq-open-1"));
        View page = page(activity, BindPhoneFragment.class);
        type(page, R.id.phone_edt, "13600000004");
        click(page, R.id.next_tv);
        enterCode(page(activity, CheckThirdCodeFragment.class), sentCode("13600000004"));
        page = page(activity, SetThirdPasswordFragment.class);
        type(page, R.id.password_edt, "pass1234");
        ((CheckBox) page.findViewById(R.id.user_agree_rb)).setChecked(true);
        click(page, R.id.complete_tv);
        assertEquals(MINE, nextActivity(activity).getComponent().getClassName());

        JsonObject user = ApiServer.find("accounts", "phone", "13600000004");
        // The row holds the password set on the last page, so the binding created or updated this
        // phone account.
        assertEquals("pass1234", user.get("password").getAsString());
        // Signs in with the same open id through the service; the reply is raw JSON, so a
        // substring match on `"userId":` checks that the open id now resolves to the bound
        // account.
        String reply = LoginScreens.await(login().login("key", "qq-open-1", ApplicationUtils.getProjectId(activity), "qq"));
        assertTrue(reply.contains("\"userId\":" + user.get("userId").getAsLong()));
    }

    @Test
    public void bindingAnEmailToAThirdPartyAccount() {
        Activity activity = loginScreen();
        page(activity, LoginFragment.class);
        ((LoginFragment) LoginScreens.top(activity)).start(BindEmailFragment.getInstance("WeChat", "wx-open-2"));
        View page = page(activity, BindEmailFragment.class);
        // An address without a dot after the @ keeps next disabled, as with e-mail registration.
        type(page, R.id.email_edt, "dan@mail");
        assertFalse(page.findViewById(R.id.next_tv).isEnabled());
        type(page, R.id.email_edt, "dan@mail.test");
        click(page, R.id.next_tv);
        page = page(activity, CheckThirdCodeFragment.class);
        assertEquals("dan@mail.test", ((TextView) page.findViewById(R.id.account_tv)).getText().toString());
        enterCode(page, sentCode("dan@mail.test"));
        page = page(activity, SetThirdPasswordFragment.class);
        type(page, R.id.password_edt, "pass1234");
        ((CheckBox) page.findViewById(R.id.user_agree_rb)).setChecked(true);
        click(page, R.id.complete_tv);
        assertEquals(MINE, nextActivity(activity).getComponent().getClassName());

        JsonObject user = ApiServer.find("accounts", "email", "dan@mail.test");
        assertEquals("pass1234", user.get("password").getAsString());
        // Same check as the phone binding, with the open id passed at the start and the platform
        // given in lower case.
        String reply = LoginScreens.await(login().login("key", "wx-open-2", ApplicationUtils.getProjectId(activity), "wechat"));
        assertTrue(reply.contains("\"userId\":" + user.get("userId").getAsLong()));
    }

    @Test
    public void comingBackFromTheEmailBindCodePageShowsNoRegisteredDialog() {
        Activity activity = loginScreen();
        page(activity, LoginFragment.class);
        ((LoginFragment) LoginScreens.top(activity)).start(BindEmailFragment.getInstance("WeChat", "wx-open-3"));
        View page = page(activity, BindEmailFragment.class);
        type(page, R.id.email_edt, "eve@mail.test");
        click(page, R.id.next_tv);
        // Waits until the code page is on top, which means next was accepted for a new address.
        page(activity, CheckThirdCodeFragment.class);
        // Going back must not leave behind a dialog saying the address is registered.
        activity.onBackPressed();
        page(activity, BindEmailFragment.class);
        // Runs the posted work once more so that any dialog triggered by the return would already
        // exist before the check.
        LoginScreens.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /**
     * Returns null when no toast exists yet, so that polling does not trip the assertion inside
     * `toast()`.
     */
    private static String toastOrNull() {
        return org.robolectric.shadows.ShadowToast.getLatestToast() == null ? null : toast();
    }
}
