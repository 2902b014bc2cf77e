package com.obteto.interactivity.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.interactivity.heart.fragments.BaseHeartRateFragment;
import com.obteto.interactivity.heart.viewmodel.DayViewModel;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Heart rate: the screen opens, and the day view shows the stored samples' extremes. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static void waitUntil(String what, java.util.function.BooleanSupplier done) {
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

    private static HeartRateModel sample(long time, int value) {
        HeartRateModel m = new HeartRateModel();
        m.time = time;
        m.value = value;
        m.userId = KernelHelper.getTagId();
        m.dataSource = HeartRateModelComponentService.WATCH;
        return m;
    }

    @Test
    public void theDayShowsRestingHighestAndLowest() {
        HeartRateActivity activity = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        waitUntil("the heart-rate tabs", () -> activity.getSupportFragmentManager().findFragmentByTag(BaseHeartRateFragment.class.getName()) != null
                || !activity.getSupportFragmentManager().getFragments().isEmpty());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        long at8 = c.getTimeInMillis() / 1000;
        HeartRateModelComponentService model = KernelHelper.getInstance().getService(HeartRateModelComponentService.class);
        model.save(sample(at8, 64));
        model.save(sample(at8 + 120, 131));
        model.save(sample(at8 + 240, 72));
        DayViewModel day = new DayViewModel(RuntimeEnvironment.getApplication());
        day.getHeartRateOfDay(c.getTime(), true);
        waitUntil("the day's figures", () -> day.resultDetailList.get() != null);
        assertEquals("64", day.resultDetailList.get().get(0).getNum());
        assertEquals("131", day.resultDetailList.get().get(1).getNum());
        assertEquals("64", day.resultDetailList.get().get(2).getNum());
        assertEquals(3, day.lineDataList.get().size());
    }
}
