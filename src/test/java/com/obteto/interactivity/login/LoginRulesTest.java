/*
 * Checks the rules of the account screens without driving any UI. It covers the view models' input
 * checks, the server's refusals reached through the login service, and the sorting and search of
 * the country list. The server requests go through `LoginScreens.await`, which turns a failed
 * `Single` into an `IllegalStateException` carrying the server's message; `refused` relies on that
 * to compare messages.
 */
package com.obteto.interactivity.login;

import static com.obteto.interactivity.login.LoginScreens.account;
import static com.obteto.interactivity.login.LoginScreens.await;
import static com.obteto.interactivity.login.LoginScreens.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.obteto.interactivity.login.countrycode.CharacterParserUtil;
import com.obteto.interactivity.login.countrycode.CountryComparator;
import com.obteto.interactivity.login.countrycode.CountrySortModel;
import com.obteto.interactivity.login.countrycode.GetCountryNameSort;
import com.obteto.interactivity.login.index.LoginViewModel;
import com.obteto.interactivity.login.register.email.EmailRegisterViewModel;
import com.obteto.interactivity.login.register.phone.PhoneRegisterViewModel;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The input checks of the account screens, the server's refusals, and the country list rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * Starts the server before any test, since the refusal tests reach it through the login
     * service.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void loginNeedsAPhoneOrEmailAndAPasswordOfLettersAndDigits() {
        LoginViewModel model = new LoginViewModel(app());
        // Account then password; from top to bottom: empty account, seven digits, an e-mail
        // without a dot, empty password, six characters, letters only, digits only, and 21
        // characters. The accepted pair below has 8 characters mixing both kinds.
        String[][] refused = {{"", "abc12345"}, {"1380000", "abc12345"}, {"ann@mail", "abc12345"},
                {"13800000000", ""}, {"13800000000", "abc123"}, {"13800000000", "abcdefgh"}, {"13800000000", "12345678"},
                {"ann@mail.test", "abc123456789012345678"}};
        // The same model is reused, so each pair overwrites the last one and `isEnable` sees only
        // the current values.
        for (String[] in : refused) {
            model.mAccount.set(in[0]);
            model.mPassword.set(in[1]);
            assertFalse(in[0] + " / " + in[1], model.isEnable());
        }
        model.mAccount.set("ann@mail.test");
        model.mPassword.set("abc12345");
        assertTrue(model.isEnable());
    }

    @Test
    public void registerNeedsAWellFormedPhoneOrEmail() {
        PhoneRegisterViewModel phone = new PhoneRegisterViewModel(app());
        // Null, empty, 10 digits, 11 digits starting with 2 and 12 digits are all refused; only
        // the 11-digit number starting with 1 below passes.
        for (String in : new String[]{null, "", "1380000000", "23800000000", "138000000001"}) {
            phone.setPhone(in);
            assertFalse(in, phone.isEnable());
        }
        phone.setPhone("13800000000");
        assertTrue(phone.isEnable());
        EmailRegisterViewModel email = new EmailRegisterViewModel(app());
        // Each case lacks a name, an @, a domain, or a dot in the domain; the full address below
        // is accepted.
        for (String in : new String[]{null, "", "ann", "ann@", "@mail.test", "ann@mail"}) {
            email.setEmail(in);
            assertFalse(in, email.isEnable());
        }
        email.setEmail("ann@mail.test");
        assertTrue(email.isEnable());
    }

    /**
     * `fail` throws an `AssertionError`, which this `catch` does not catch, so an accepted request
     * still fails the test.
     */
    private static void refused(String message, io.reactivex.Single<String> request) {
        try {
            await(request);
            fail("accepted: " + message);
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void serverRefusesWrongCodesAndUncheckedRegistration() {
        // A malformed phone is refused before any code is sent, and an e-mail code for an unknown
        // account is refused.
        refused("Malformed phone or e-mail", login().phoneCode("12ab", "86", 1));
        refused("No such account", login().emailCode("nobody@mail.test", 2));
        // This request succeeds and stores a code for the number, so the steps below can find it.
        await(login().phoneCode("13300000021", "86", 1));
        // The server will not register a number until its code has been checked.
        refused("Verify the code first", login().phoneRegister("13300000021", "pass1234", "86", "China"));
        String code = LoginScreens.sentCode("13300000021");
        // Picks one of two fixed codes that cannot equal the one sent, so the check must be
        // refused.
        refused("Wrong verification code", login().checkPhoneCode("13300000021", code.equals("000000") ? "111111" : "000000", 1));
        await(login().checkPhoneCode("13300000021", code, 1));
        await(login().phoneRegister("13300000021", "pass1234", "86", "China"));
        // Once registered, the number can no longer ask for a code.
        refused("Already registered", login().phoneCode("13300000021", "86", 1));
    }

    @Test
    public void aResetWithoutACheckedCodeAndAWrongPasswordAreRefused() {
        // Age 0 is enough here; only the server id matters.
        long id = account("email", "dan@mail.test", "old12345", 0).get("userId").getAsLong();
        // A password reset needs a checked code first.
        refused("Verify the code first", login().updatePassword(id, "new12345"));
        // The old password still stands, so the new one cannot log in.
        refused("Wrong account or password", login().login("dan@mail.test", "new12345", 1));
    }

    @Test
    public void countriesSortByPinyinLetterAndSearchByNameSpellingOrCode() {
        CharacterParserUtil parser = new CharacterParserUtil();
        GetCountryNameSort sort = new GetCountryNameSort();
        List<CountrySortModel> list = new ArrayList<>();
        // Three Chinese names plus a Latin name with a non-ASCII first letter, to test both ends
        // of the sort.
        for (String[] c : new String[][]{{"中国大陆", "+86"}, {"阿根廷", "+54"}, {"Åland", "+358"}, {"日本", "+81"}}) {
            CountrySortModel model = new CountrySortModel(c[0], c[1], parser.getSelling(c[0]));
            model.sortLetters = sort.getSortLetterBySortKey(model.countrySortKey);
            list.add(model);
        }
        Collections.sort(list, new CountryComparator());
        // Sorted by spelling letter: A, R, Z; the Latin name sorts last under "#".
        assertEquals("阿根廷", list.get(0).countryName);
        assertEquals("日本", list.get(1).countryName);
        assertEquals("中国大陆", list.get(2).countryName);
        assertEquals("#", list.get(3).sortLetters);
        // Search matches spellings, codes with "+" and codes without it; "86" matches one entry
        // only, and an unknown text gives an empty list.
        assertEquals("中国大陆", sort.search("zhongguo", list).get(0).countryName);
        assertEquals("日本", sort.search("+81", list).get(0).countryName);
        assertEquals(1, sort.search("86", list).size());
        assertTrue(sort.search("xyz", list).isEmpty());
    }
}
