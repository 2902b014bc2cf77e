package com.obteto.interactivity.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.view.data.NotesDetailBean;
import com.obteto.basicres.view.data.UnderFitGraphDataBean;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.interactivity.heart.fragments.BaseHeartRateFragment;
import com.obteto.interactivity.heart.viewmodel.DayViewModel;
import com.obteto.interactivity.heart.viewmodel.WeekViewModel;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Heart rate: the day's extremes and its runs, and the week's time in zones, from the stored samples. */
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

    @Test
    public void theWeekNotesTimeInZonesAndTheDayMarksItsRuns() {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 9);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        long at9 = monday.getTimeInMillis() / 1000;
        HeartRateModelComponentService model = KernelHelper.getInstance().getService(HeartRateModelComponentService.class);
        for (int i = 0; i < 3; i++) {
            model.save(sample(at9 + 120 * i, 150));
        }
        RunEntity run = new RunEntity();
        run.userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        run.startTime = at9;
        run.endTime = at9 + 1800;
        BusinessHelper.getInstance().getSportBusinessComponentService().saveRun(run);

        WeekViewModel week = new WeekViewModel(RuntimeEnvironment.getApplication());
        week.getHeartRateDataOfWeek(MyDateUtils.getThisWeek());
        waitUntil("the week", () -> week.field.get() != null);
        List<NotesDetailBean> notes = ((UnderFitGraphDataBean) week.field.get().getMainDataList().get(0)).getBargrapNotesBeans();
        assertEquals(6, notes.size());
        int minutes = 0;
        for (NotesDetailBean note : notes) {
            minutes += Integer.parseInt(note.hour.get()) * 60 + Integer.parseInt(note.min.get());
        }
        assertEquals(6, minutes);

        DayViewModel day = new DayViewModel(RuntimeEnvironment.getApplication());
        day.getHeartRateOfDay(monday.getTime(), true);
        waitUntil("the day's runs", () -> day.fitXChipsList.get() != null);
        assertEquals(1, day.fitXChipsList.get().size());
        assertEquals(540f, day.fitXChipsList.get().get(0).getLeft(), 0.01f);
        assertEquals(570f, day.fitXChipsList.get().get(0).getRight(), 0.01f);
    }
}
