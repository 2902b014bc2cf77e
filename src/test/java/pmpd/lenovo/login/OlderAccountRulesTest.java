/*
 * Checks the input rules in StringUtils and in the login, register and set-password presenters
 * without opening any screen. A single View class implements all three view contracts, records
 * whether loading is showing and the last answer, and is attached straight to each presenter. The
 * toast text and the await and sentCode helpers come from OlderAccountJobsTest, and the server
 * starts once for the class. The tests show that malformed input ends in a toast with no loading
 * and no server row, while a wrong code goes to the server and comes back refused.
 */
package pmpd.lenovo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pmpd.lenovo.login.OlderAccountJobsTest.await;
import static pmpd.lenovo.login.OlderAccountJobsTest.sentCode;
import static pmpd.lenovo.login.OlderAccountJobsTest.toast;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.presenter.LoginContract;
import pmpd.lenovo.presenter.RegisterContract;
import pmpd.lenovo.presenter.SetPasswordContract;
import pmpd.lenovo.utils.StringUtils;

/** What the account screens accept before they ask the server, and how a refused code comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartApplication.class)
public class OlderAccountRulesTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * loading goes true on showPLoading and false on closePLoading, so it stays false when the
     * presenter never starts a request. answer is set only by a login success or a code-check
     * success, so null means neither callback arrived; every other callback does nothing.
     */
    static class View implements LoginContract.LoginView, RegisterContract.RegisterView, SetPasswordContract.SetPasswordView {
        boolean loading;
        BaseResult answer;

        @Override public void showPLoading() { loading = true; }
        @Override public void closePLoading() { loading = false; }
        @Override public void onLoginSuccess(BaseResult result, String message) { answer = result; }
        @Override public void onLoginFail(String message) { }
        @Override public void threeLoginSuccess(LoginBean bean) { }
        @Override public void onSendRegisterCodeSuccess(BaseResult result) { }
        @Override public void onSendRegistCodeFail() { }
        @Override public void onCheckCodeSuccess(BaseResult result) { answer = result; }
        @Override public void onCheckCodeFail(String message) { }
        @Override public void onRegisterSuccess(LoginBean bean) { }
        @Override public void onRegisterFail(String message) { }
    }

    @Test
    public void accountPasswordAndCodeFormats() {
        // Phone rules depend on the country code. With "+86", an 11-digit number starting with 1
        // passes, while one starting with 2 fails. With "+81", ten plain digits pass but a number
        // with a dash fails. An empty number passes only when the last argument is true.
        assertTrue(StringUtils.checkPhoneData("13800000000", "+86", false));
        assertFalse(StringUtils.checkPhoneData("23800000000", "+86", false));
        assertFalse(StringUtils.checkPhoneData("1380000000", "86", false));
        assertTrue(StringUtils.checkPhoneData("9012345678", "+81", false));
        assertFalse(StringUtils.checkPhoneData("90-1234", "+81", false));
        assertTrue(StringUtils.checkPhoneData("", "+86", true));
        assertFalse(StringUtils.checkPhoneData("", "+86", false));

        // An address with no dot after the @ fails, and so does one with a space in it.
        assertTrue(StringUtils.checkEmailData("ann.lee@mail.example", false));
        assertFalse(StringUtils.checkEmailData("ann@mail", false));
        assertFalse(StringUtils.checkEmailData("ann lee@mail.example", false));

        // An 8-character password passes; one with a space fails, and so do the 5-character and
        // the 17-character ones.
        assertTrue(StringUtils.checkPasswordData("a1234567", false));
        assertFalse(StringUtils.checkPasswordData("a12 4567", false));
        assertFalse(StringUtils.checkPasswordData("a1234", false));
        assertFalse(StringUtils.checkPasswordData("a1234567890123456", false));

        // Six digits pass; letters, three digits or null fail.
        assertTrue(StringUtils.checkCodeData("123456"));
        assertFalse(StringUtils.checkCodeData("12a4"));
        assertFalse(StringUtils.checkCodeData("123"));
        assertFalse(StringUtils.checkCodeData(null));
    }

    @Test
    public void loginRefusesAMalformedAccountWithoutAsking() {
        View view = new View();
        LoginContract.LoginPresenter presenter = new LoginContract.LoginPresenter();
        presenter.attachView(view);
        // The account "ann@mail" fails the email rule, so the presenter shows the same text the
        // server sends for a wrong password and never starts loading or asks the server.
        presenter.login("ann@mail", "a1234567", "+86");
        assertEquals("Wrong account or password", toast());
        assertFalse(view.loading);
        assertNull(view.answer);
    }

    @Test
    public void codesGoOnlyToWellFormedAccountsAndAWrongCodeIsRefused() throws Exception {
        View view = new View();
        RegisterContract.RegisterPresenter presenter = new RegisterContract.RegisterPresenter();
        presenter.attachView(view);
        // With "+86", "2380000000" fails the phone rule and a malformed address fails the email
        // rule; each gets its own toast, and no code row exists for the number afterwards, so
        // nothing was sent.
        presenter.sendRegistCode(112, "+86", "2380000000", "zh_cn", "00000", true);
        assertEquals("手机号输入有误", toast());
        presenter.sendRegistCode(113, "+86", "ann@mail", "zh_cn", "00000", true);
        assertEquals("邮箱输入有误", toast());
        assertNull(ApiServer.find("smartCodes", "target", "2380000000"));

        // The same number with "+81" passes, and the server records a code for it.
        presenter.sendRegistCode(112, "+81", "2380000000", "zh_cn", "00000", true);
        String code = sentCode("2380000000");

        // A code with letters fails the format check, so loading never starts.
        presenter.checkCode(112, "+81", "2380000000", "12ab");
        assertFalse(view.loading);
        // Sends a well-formed six-digit code that cannot be the one sent: if the sent code is
        // "000000" it sends "000001", otherwise "000000".
        presenter.checkCode(112, "+81", "2380000000", code.equals("000000") ? "000001" : "000000");
        // The refusal comes back through onCheckCodeSuccess carrying the server's result code
        // 11004, and the presenter also shows a toast for it.
        await(() -> view.answer != null);
        assertEquals(11004, view.answer.getCode());
        assertEquals("Checking the code failed", toast());
    }

    @Test
    public void aNewPasswordNotStartingWithALetterIsRefusedWithoutAsking() throws Exception {
        View view = new View();
        SetPasswordContract.SetPasswordPresenter presenter = new SetPasswordContract.SetPasswordPresenter();
        presenter.attachView(view);
        // "1abcdefg" starts with a digit, so it is refused with a toast before loading starts, and
        // no user row is created for the phone.
        presenter.register("+8613700000010", "123456", "1abcdefg", "1abcdefg", "13700000010");
        assertEquals("The password is 8 to 18 letters, digits or underscores and starts with a letter", toast());
        assertFalse(view.loading);
        assertNull(ApiServer.find("smartUsers", "phone", "13700000010"));
    }
}
