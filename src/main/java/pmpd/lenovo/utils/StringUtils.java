package pmpd.lenovo.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/** Checks of what the user types in the account screens. allowEmpty lets an empty value pass. */
public class StringUtils {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,16}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    public static boolean checkPhoneData(String phone, String countryCode, boolean allowEmpty) {
        if (TextUtils.isEmpty(phone)) {
            return allowEmpty;
        }
        boolean china = countryCode == null || "86".equals(countryCode.replace("+", ""));
        return (china ? CHINA_PHONE : PHONE).matcher(phone).matches();
    }

    public static boolean checkEmailData(String email, boolean allowEmpty) {
        return TextUtils.isEmpty(email) ? allowEmpty : EMAIL.matcher(email).matches();
    }

    /** 6 to 16 visible characters without spaces. */
    public static boolean checkPasswordData(String password, boolean allowEmpty) {
        return TextUtils.isEmpty(password) ? allowEmpty : PASSWORD.matcher(password).matches();
    }

    public static boolean checkCodeData(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    /** The text without spaces, tabs and line breaks. */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** The number with at most one decimal, without a trailing ".0". */
    public static String setNumberAstrict(float number) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(1, BigDecimal.ROUND_HALF_UP);
        return value.stripTrailingZeros().toPlainString();
    }
}
