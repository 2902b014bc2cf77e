/*
 * Declares a class with no fields or methods.
 */
package pmpd.lenovo.utils;

public class SDKUtils {
}
