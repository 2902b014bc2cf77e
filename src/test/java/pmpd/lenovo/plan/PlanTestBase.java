/*
 * Shared base for the plan and run tests: it starts the local API server once per test class. It
 * also offers helpers that search a view tree by exact text and click a view found by text or by
 * id. The click helpers run the main looper's queued tasks after each click, so that work is done
 * before the caller asserts.
 */
package pmpd.lenovo.plan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import hosts.ApiServer;

import org.junit.BeforeClass;

/**
 * Starts the server stand-in (the app's HTTP clients then call this machine) and finds views by
 * their text and clicks them, as a person would.
 */
abstract class PlanTestBase {

    /**
     * Static and run once per class, before any test in that class builds an activity.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given text. It
     * returns the first match, or null when there is none, and does not check visibility.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the texts of shown TextViews in tree order. Hidden ones are left out, so the list
     * holds what a person would see.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static void click(Activity activity, String text) {
        // The text must be present: a null from byText makes the loop below throw a
        // NullPointerException.
        View view = byText(activity.getWindow().getDecorView(), text);
        // a text inside a clickable row clicks the row
        while (!view.isClickable() && view.getParent() instanceof View) {
            // The climb stops at the first clickable ancestor. If there is none, the click goes to
            // the topmost view reached.
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the tasks queued on the main looper, so the click's effects are done before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        // The id must exist in the activity's layout; otherwise findViewById returns null.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
