/*
 * Drives the account screens through Robolectric against the in-process ApiServer, typing into
 * fields, clicking buttons, then checking the next started intent, the latest toast, the server's
 * tables and the values saved through SPUtils. Robolectric records a started activity without
 * launching it, so each flow opens the following screen itself from the captured intent. The
 * static helpers are shared with OlderAccountRulesTest: await polls a condition while advancing
 * the main looper, next waits for a started activity, and sentCode waits for the code the server
 * recorded for an account. setUp clears SmartApplication.loginBean so one test's login cannot
 * satisfy another test's assertions.
 */
package pmpd.lenovo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import hosts.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AuthBean;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.ui.activity.login.BindPhoneActivity;
import pmpd.lenovo.ui.activity.login.CountryCodeActivity;
import pmpd.lenovo.ui.activity.login.FindPassWordActivity;
import pmpd.lenovo.ui.activity.login.LoginActivity;
import pmpd.lenovo.ui.activity.login.LoginAndRegActivity;
import pmpd.lenovo.ui.activity.login.ModifyPassWordActivity;
import pmpd.lenovo.ui.activity.login.RegisterActivity;
import pmpd.lenovo.ui.activity.login.SetPasswordActivity;
import pmpd.lenovo.utils.SPUtils;

/** The older version's account screens against the server stand-in, each as a new user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountJobsTest {

    /**
     * The Robolectric application, fetched again before each test; used to build intents and to
     * read what the screens saved through SPUtils.
     */
    private Context context;

    /**
     * The server starts once for the whole class and nothing here clears its tables between tests,
     * so each test uses its own phone number or email to keep from matching rows that another test
     * left behind.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Login state lives in a static field, so without this reset a test could pass on a login
        // made by an earlier test.
        SmartApplication.loginBean = null;
    }

    /**
     * Polls up to 500 times; each pass runs main-looper work due within the next 10 ms of looper
     * time and also sleeps 10 ms of real time, so answers computed off the main thread have time
     * to arrive and be posted back. That caps the wait at roughly 5 seconds of sleeping.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that turned true on the last
        // pass still passes; otherwise the test fails with "no answer".
        assertTrue("no answer", done.call());
    }

    /** The next screen the activity starts, waiting for the server's answer. */
    static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null intent is
        // kept in the array and never fetched a second time; asking again would return the
        // following start or null.
        await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible, so its
     * views exist and its listeners are attached before the test touches it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Pending main-thread work runs before the click, so anything posted by earlier typing or
        // an earlier server answer has settled when the button handler reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The text of the latest toast, plain or in the older version's own toast layouts. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. A plain toast has no custom view and its text
        // comes from ShadowToast; a toast with its own layout is searched for its first TextView.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /**
     * Depth-first search that returns the text of the first TextView it reaches. A view that is
     * neither a TextView nor a ViewGroup, or a group with no text inside, gives null, and the
     * caller then moves on to the next sibling.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    static String sentCode(String target) throws Exception {
        // Waits until the smartCodes table has a row whose target equals the account and that row
        // carries a code. For example, after "get code" is clicked for 13700000002, the row with
        // target "13700000002" supplies the code that the test then types in.
        await(() -> ApiServer.find("smartCodes", "target", target) != null && ApiServer.find("smartCodes", "target", target).has("code"));
        return ApiServer.find("smartCodes", "target", target).get("code").getAsString();
    }

    /**
     * Puts a user row straight into smartUsers under the next server id and returns the same
     * object. The reset tests add fields to this object and wait on its password field, which
     * works only because the table holds this very object.
     */
    private static JsonObject user(String phone, String password, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        user.addProperty("sex", "1");
        user.addProperty("age", "631152000");
        ApiServer.table("smartUsers").add(user);
        return user;
    }

    @Test
    public void chooserOpensLoginAndRegisterAndLenovoIdSignsNobodyIn() {
        LoginAndRegActivity chooser = open(LoginAndRegActivity.class, new Intent(context, LoginAndRegActivity.class));
        chooser.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        chooser.findViewById(R.id.register).performClick();
        Intent register = shadowOf(chooser).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the comparison instead of passing by chance.
        assertEquals(RegisterActivity.VALUE_REGISTER_PHONE, register.getIntExtra(RegisterActivity.KEY_INTENT_TYPE, 0));

        chooser.findViewById(R.id.tv_lenovo_id).performClick();
        assertNull(shadowOf(chooser).getNextStartedActivity());
        // Only the prefix of the toast is compared, so any text that follows it does not matter.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("St error"));
    }

    @Test
    public void loginOpensHomeAndAWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        JsonObject user = user("13700000001", "a1234567", "Ann");
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        type(login, R.id.phone_num, "13700000001");
        type(login, R.id.password, "b1234567");
        click(login, R.id.login_btn);
        // A wrong password is answered with the server's message as a toast. After that no screen
        // has been started and loginBean is still null, so a failed login changes none of the
        // login state.
        await(() -> "Wrong account or password".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SmartApplication.loginBean);

        type(login, R.id.password, "a1234567");
        click(login, R.id.login_btn);
        // With the right password the home screen starts, and by then the login state has been
        // filled in: loginBean holds the server's user id, and SPUtils keeps the account, the
        // password and the nickname under the keys checked below.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(user.get("userId").getAsLong(), SmartApplication.loginBean.getUserId());
        assertEquals("13700000001", SPUtils.getString(context, "account_number"));
        assertEquals("a1234567", SPUtils.getString(context, "password"));
        assertEquals("Ann", SPUtils.getString(context, "user_name"));
    }

    @Test
    public void registerByPhoneWithACodeThenSetThePassword() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent(context, RegisterActivity.class)
                .putExtra(RegisterActivity.KEY_INTENT_TYPE, RegisterActivity.VALUE_REGISTER_PHONE));
        type(register, R.id.register_act_phone, "13700000002");
        click(register, R.id.register_act_get_check_num);
        String code = sentCode("13700000002");
        type(register, R.id.register_act_check_num, code);
        click(register, R.id.register_act_next);
        // The code is checked with the server, so next waits for the set-password screen instead
        // of reading the intent at once.
        assertEquals(SetPasswordActivity.class.getName(), next(register).getComponent().getClassName());

        // The screen is opened with a bare intent, so the account it goes on to register cannot
        // come from intent extras.
        SetPasswordActivity password = open(SetPasswordActivity.class, new Intent(context, SetPasswordActivity.class));
        type(password, R.id.setPassword_edit_password, "a1234567");
        // Typing a valid password enables the register button.
        assertTrue(password.findViewById(R.id.setPassword_btn_register).isEnabled());
        click(password, R.id.setPassword_btn_register);
        Intent wizard = next(password);
        assertEquals(GenderActivity.class.getName(), wizard.getComponent().getClassName());
        // Registration goes on to the profile wizard with USERSET 0; the default of -1 tells a
        // missing extra apart from 0.
        assertEquals(0, wizard.getIntExtra("USERSET", -1));

        JsonObject user = ApiServer.find("smartUsers", "phone", "13700000002");
        assertEquals("a1234567", user.get("password").getAsString());
        // With no country picked, the stored country code is "86", written without a plus sign.
        assertEquals("86", user.get("countryCode").getAsString());
        assertEquals(user.get("userId").getAsLong(), SmartApplication.loginBean.getUserId());
        assertEquals("13700000002", SPUtils.getString(context, "account_number"));
    }

    @Test
    public void theCountryCodeIsPickedFromTheSearchableList() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(context, RegisterActivity.class)
                .putExtra(RegisterActivity.KEY_INTENT_TYPE, RegisterActivity.VALUE_REGISTER_PHONE));
        click(register, R.id.choose_country);
        // The for-result variant is read so that the same intent can later be handed to
        // receiveResult and matched to the request.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        CountryCodeActivity countries = open(CountryCodeActivity.class, pick);
        ListView list = countries.findViewById(R.id.country_lv_list);
        // With an empty search the list shows every entry of the country_code_list array resource.
        assertEquals(context.getResources().getStringArray(R.array.country_code_list).length, list.getAdapter().getCount());

        // Typing into the search box filters the adapter straight away; "jap" leaves exactly one
        // row, Japan.
        type(countries, R.id.country_et_search, "jap");
        assertEquals(1, list.getAdapter().getCount());
        // Clicking a row sets the result and finishes the picker in the same click.
        shadowOf(list).performItemClick(0);
        assertTrue(countries.isFinishing());
        Intent result = shadowOf(countries).getResultIntent();
        assertEquals("Japan", result.getStringExtra("COUNTRYNAME"));
        assertEquals("+81", result.getStringExtra("COUNTRYNUMBER"));

        // Handing the picker's result back to the register screen updates both labels and stores
        // the dialing code in SPUtils under COUNTRYNUMBER.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("Japan", ((TextView) register.findViewById(R.id.register_country_name)).getText().toString());
        assertEquals("+81", ((TextView) register.findViewById(R.id.choose_country)).getText().toString());
        assertEquals("+81", SPUtils.getString(context, "COUNTRYNUMBER"));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        JsonObject user = user("13700000003", "a1234567", "Cid");
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        click(login, R.id.forget_pwd);
        // The forgotten-password link opens a popup window instead of a screen; the test finds
        // that popup through the application shadow and clicks its phone option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.register_phone).performClick();
        Intent byPhone = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassWordActivity.VALUE_FIND_PHONE, byPhone.getIntExtra(FindPassWordActivity.KEY_INTENT_TYPE, -1));
        FindPassWordActivity find = open(FindPassWordActivity.class, byPhone);
        type(find, R.id.find_phone, "13700000003");
        click(find, R.id.find_get_check_num);
        type(find, R.id.find_check_num, sentCode("13700000003"));
        click(find, R.id.find_ok);
        Intent setPassword = next(find);
        assertEquals(FindPassWordActivity.VALUE_SETPASSWORD, setPassword.getIntExtra(FindPassWordActivity.KEY_INTENT_TYPE, -1));
        // Once the code checks out, the reset screen is reached with the user's server id as a
        // long extra; 0 is the default when it is missing.
        assertEquals(user.get("userId").getAsLong(), setPassword.getLongExtra("UserId", 0));

        // The same activity class opens again in its set-password mode, read from the captured
        // intent.
        FindPassWordActivity reset = open(FindPassWordActivity.class, setPassword);
        type(reset, R.id.find_password, "b7654321");
        click(reset, R.id.find_ok);
        // Waits on the row object itself until the server has written the new password into it.
        await(() -> "b7654321".equals(user.get("password").getAsString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("13700000003", SPUtils.getString(context, "account_number"));
        // After the reset the account number is kept but the saved password is emptied, so the
        // login screen comes back filled in with the account alone.
        assertEquals("", SPUtils.getString(context, "password"));
    }

    @Test
    public void aThirdPartyAccountBindsAPhoneAndSetsItsPassword() throws Exception {
        AuthBean auth = new AuthBean();
        auth.setAppId("app");
        auth.setOpenId("open-9");
        // Login type 2 comes out on the server as platform "wechat", as the assertions below
        // check.
        auth.setLoginType(2);
        // The bean travels under the extra key "AUTH BEAN", written with a space.
        BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent(context, BindPhoneActivity.class).putExtra("AUTH BEAN", auth));
        type(bind, R.id.register_act_phone, "13700000004");
        click(bind, R.id.register_act_get_check_num);
        type(bind, R.id.register_act_check_num, sentCode("13700000004"));
        click(bind, R.id.register_act_next);
        Intent setPassword = next(bind);
        assertEquals(ModifyPassWordActivity.class.getName(), setPassword.getComponent().getClassName());

        ModifyPassWordActivity modify = open(ModifyPassWordActivity.class, setPassword);
        type(modify, R.id.setPassword_edit_password, "c1234567");
        click(modify, R.id.setPassword_btn_register);
        assertEquals(GenderActivity.class.getName(), next(modify).getComponent().getClassName());

        JsonObject user = ApiServer.find("smartUsers", "phone", "13700000004");
        assertNotNull(user);
        // The new server row joins the phone to the third-party identity, with the platform
        // derived from the login type and the open id copied over.
        assertEquals("wechat", user.get("platform").getAsString());
        assertEquals("open-9", user.get("openId").getAsString());
        assertEquals("c1234567", user.get("password").getAsString());
        assertEquals("c1234567", SPUtils.getString(context, "password"));
        // CUSERID keeps the user id as a string, whereas loginBean holds it as a long.
        assertEquals(user.get("userId").getAsString(), SPUtils.getString(context, "CUSERID"));
    }

    @Test
    public void registerByEmailWithACodeThenSetThePassword() throws Exception {
        RegisterActivity byPhone = open(RegisterActivity.class, new Intent(context, RegisterActivity.class)
                .putExtra(RegisterActivity.KEY_INTENT_TYPE, RegisterActivity.VALUE_REGISTER_PHONE));
        // On the phone form this button restarts the register screen in email mode instead of
        // signing in.
        click(byPhone, R.id.register_act_login);
        Intent switched = shadowOf(byPhone).getNextStartedActivity();
        assertEquals(RegisterActivity.VALUE_REGISTER_EMAIL, switched.getIntExtra(RegisterActivity.KEY_INTENT_TYPE, 0));
        RegisterActivity register = open(RegisterActivity.class, switched);
        // Email mode reuses the phone field for the address, and the code is stored under the
        // address as its target.
        type(register, R.id.register_act_phone, "ann@mail.test");
        click(register, R.id.register_act_get_check_num);
        type(register, R.id.register_act_check_num, sentCode("ann@mail.test"));
        click(register, R.id.register_act_next);
        assertEquals(SetPasswordActivity.class.getName(), next(register).getComponent().getClassName());

        SetPasswordActivity password = open(SetPasswordActivity.class, new Intent(context, SetPasswordActivity.class));
        type(password, R.id.setPassword_edit_password, "e1234567");
        click(password, R.id.setPassword_btn_register);
        assertEquals(GenderActivity.class.getName(), next(password).getComponent().getClassName());
        // The email sign-up stores the address in the user row's email field, which is how the row
        // is found here.
        JsonObject user = ApiServer.find("smartUsers", "email", "ann@mail.test");
        assertEquals("e1234567", user.get("password").getAsString());
        assertEquals(user.get("userId").getAsLong(), SmartApplication.loginBean.getUserId());
        assertEquals("ann@mail.test", SPUtils.getString(context, "account_number"));
    }

    @Test
    public void aForgottenPasswordIsResetByEmailWithACode() throws Exception {
        // A user with an empty phone; the email field is added after the row is stored and is
        // still seen by the server, because the table holds this same object.
        JsonObject user = user("", "a1234567", "Eve");
        user.addProperty("email", "eve@mail.test");
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        click(login, R.id.forget_pwd);
        // The popup's email option starts the reset screen in email mode.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.register_email).performClick();
        Intent byEmail = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassWordActivity.VALUE_FIND_EMAIL, byEmail.getIntExtra(FindPassWordActivity.KEY_INTENT_TYPE, -1));
        FindPassWordActivity find = open(FindPassWordActivity.class, byEmail);
        // In email mode the phone field takes the address, just as on the register screen.
        type(find, R.id.find_phone, "eve@mail.test");
        click(find, R.id.find_get_check_num);
        type(find, R.id.find_check_num, sentCode("eve@mail.test"));
        click(find, R.id.find_ok);
        Intent setPassword = next(find);
        assertEquals(user.get("userId").getAsLong(), setPassword.getLongExtra("UserId", 0));

        FindPassWordActivity reset = open(FindPassWordActivity.class, setPassword);
        type(reset, R.id.find_password, "f7654321");
        click(reset, R.id.find_ok);
        // As in the phone flow, the test waits until the server has changed the password on this
        // row object.
        await(() -> "f7654321".equals(user.get("password").getAsString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("eve@mail.test", SPUtils.getString(context, "account_number"));
    }
}
