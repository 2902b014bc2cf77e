/*
 * Holds the file provider authority string as one shared public constant.
 */
package pmpd.lenovo.compat;

public class SDkCompat24 {

	public final static String FILE_PROVIDER = "smart.p0000.fileprovider";
}
