package com.obteto.interactivity.bloodPressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.blood.pressure.BloodPressureEntity;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.interactivity.bloodPressure.fragments.BaseBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.HandInputBloodPressureFragment;
import com.obteto.interactivity.bloodPressure.fragments.WeekBloodPressureFragment;

import hosts.ApiServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Blood pressure: a manual entry is saved and listed for the day; the week tab notes a day's readings. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    private static String await(io.reactivex.Single<String> single) {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the answer", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return (String) out[0];
    }

    private static Fragment top(BloodPressureActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void theWeekTabNotesMondaysReadings() {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 9);
        BloodPressureModelComponentService model = KernelHelper.getInstance().getService(BloodPressureModelComponentService.class);
        model.save(130, 85, monday.getTimeInMillis() / 1000, 1);
        model.save(118, 76, monday.getTimeInMillis() / 1000 + 3600, 1);
        BloodPressureActivity activity = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        waitUntil("the blood-pressure tabs", () -> top(activity) instanceof BaseBloodPressureFragment && top(activity).getView() != null);
        ((BaseBloodPressureFragment) top(activity)).changeUI(1);
        Fragment tabs = top(activity);
        waitUntil("the week tab", () -> tabs.getChildFragmentManager().findFragmentByTag(WeekBloodPressureFragment.class.getName()) != null);
        Fragment week = tabs.getChildFragmentManager().findFragmentByTag(WeekBloodPressureFragment.class.getName());
        // the notes under Monday's bar: average, highest, lowest of the day
        waitUntil("Monday's notes", () -> "124/80".equals(text(week, R.id.hour)));
        assertEquals(activity.getString(R.string.blood_average), text(week, R.id.name));
    }

    private static String text(Fragment fragment, int id) {
        CharSequence text = ((android.widget.TextView) fragment.getView().findViewById(id)).getText();
        return text == null ? null : text.toString();
    }

    @Test
    public void aManualEntryIsSavedAndListedForTheDay() throws Exception {
        BloodPressureActivity activity = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        waitUntil("the blood-pressure tabs", () -> top(activity) != null && top(activity).getView() != null);
        activity.findViewById(R.id.imageView4).performClick();
        waitUntil("manual input", () -> top(activity) instanceof HandInputBloodPressureFragment && top(activity).getView() != null);
        android.view.View page = top(activity).getView();
        ((EditText) page.findViewById(R.id.high_p_input)).setText("128");
        ((EditText) page.findViewById(R.id.low_p_input)).setText("84");
        page.findViewById(R.id.right_tv).performClick();
        BloodPressureModelComponentService model = KernelHelper.getInstance().getService(BloodPressureModelComponentService.class);
        long now = System.currentTimeMillis() / 1000;
        waitUntil("the saved reading", () -> !model.reqLocalBloodPressureList(now - 86400, now + 60).isEmpty());
        BloodPressureEntity saved = model.reqLocalBloodPressureList(now - 86400, now + 60).get(0);
        assertEquals(128, saved.highPressure);
        assertEquals(84, saved.lowPressure);
        JSONObject day = new JSONObject(await(BusinessHelper.getInstance().getBloodPressureBusinessComponentService()
                .getBloodPressureForDay(new Date())));
        assertEquals(128, day.getInt("recentHighP"));
        assertEquals("128/84", day.getJSONArray("resultList").getJSONObject(1).getString("num"));
    }
}
