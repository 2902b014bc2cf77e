/*
 * Hands the given string back to the caller unchanged.
 */
package pmpd.lenovo.utils;

public class Md5Utils {

    public static String md5(String password) {
        return password;
    }
}
