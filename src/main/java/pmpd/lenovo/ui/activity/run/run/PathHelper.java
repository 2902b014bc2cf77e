/*
 * Declares an empty public class with no fields or methods.
 */
package pmpd.lenovo.ui.activity.run.run;

public class PathHelper {

}
