package pmpd.lenovo.utils;

/**
 * A private constructor stops instances from being created, and the class declares no other
 * members.
 */
public class GsonUtils {
    private GsonUtils() {
    }


}
