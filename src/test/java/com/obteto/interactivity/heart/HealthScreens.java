package com.obteto.interactivity.heart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

/** Steps of the heart-rate and blood-pressure screen tests: open as the app does, switch tabs, read figures. */
public final class HealthScreens {
    private HealthScreens() {
    }

    /** A new account signed in and bound as the data user, as the app binds it once a band is authorised. */
    public static void signInWithBand(String prefix, Object... fields) {
        TestSteps.signIn(prefix, fields);
        // an installed package is signed; the binding sends the certificate's fingerprint
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        String account = String.valueOf(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
        Object[] out = new Object[1];
        KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class).bindSdkUser("3.1.5", account)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        TestSteps.waitUntil("the data user", () -> out[0] != null);
        assertTrue(String.valueOf(out[0]), out[0] instanceof Long && KernelHelper.getTagId() == (Long) out[0]);
    }

    /** The activity that start (a component service's start method) launches from another screen. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The tab host's child page of the given class once it shows. */
    public static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        TestSteps.waitUntil(type.getSimpleName(), () -> {
            Fragment f = tabs.getChildFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.getView() != null && f.isVisible();
        });
        return type.cast(tabs.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Taps the toolbar's period button and picks day (R.id.rb1), week (rb2) or month (rb3). */
    public static void tab(Fragment tabs, int radio) {
        View button = tabs.getView().findViewById(R.id.right_iv);
        assertTrue("the period button shows", button.isShown());
        button.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(radio).performClick();
        TestSteps.idle();
    }

    /** The figure of a chart card's conclusion row (0 = first). */
    public static String figure(View page, int chart, int row) {
        int[] rows = {R.id.no1, R.id.no2, R.id.no3, R.id.no4, R.id.no5, R.id.no6, R.id.no7, R.id.no8, R.id.no9};
        View item = page.findViewById(chart).findViewById(R.id.conclusion).findViewById(rows[row]);
        CharSequence text = ((TextView) item.findViewById(R.id.textView8)).getText();
        return text == null ? null : text.toString();
    }

    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    /** Seconds at the given time of the day daysBack days before today. */
    public static long at(int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
