/*
 * Checks two running rules through the real presenter and activity under Robolectric. The first
 * test feeds step counts to RunningPresenter and collects the distance strings it hands to the
 * view. The second pushes locations into a built RunningActivity, presses finish, and reads the
 * route list that the started map screen gets as a serializable extra.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.presenter.RunningContract;
import pmpd.lenovo.ui.activity.run.run.LocationBean;
import pmpd.lenovo.ui.activity.run.run.NewMapActivity;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;

import static org.robolectric.Shadows.shadowOf;

/** The run's rules: distance from steps (0.765 m a step, shown in km to two places) and which fixes make the route. */
@RunWith(RobolectricTestRunner.class)
public class RunRulesTest extends PlanTestBase {

    /**
     * Kept in a field so the anonymous view stays reachable for the whole test and is not
     * collected while the presenter still calls it.
     */
    private RunningContract.RunningView view; // Mosby's presenter holds its view weakly

    @Test
    public void distanceIsStepsTimesStrideInKilometres() {
        final List<String> shown = new ArrayList<>();
        RunningContract.RunningPresenter presenter = new RunningContract.RunningPresenter();
        presenter.attachView(view = new RunningContract.RunningView() {
            public void showStepCount(int count) { }
            public void refreshProgress(double progress) { }
            public void showStepContent(String content) { shown.add(content); }
            public void refreshCount(String timeContent) { }
        });
        int[] steps = {0, 1, 10000, 13071};
        for (int step : steps) {
            presenter.stepChange(step);
        }
        // Trace: 1 step is 0.000765 km and rounds to 0.0, 10000 steps give 7.65, and 13071 steps
        // are 9.999315 km, which rounds to 10.0. The view gets the rounded number's plain string,
        // so 10.0 and not 10.00.
        assertEquals("[0.0, 0.0, 7.65, 10.0]", shown.toString());
    }

    @Test
    public void onlyFixesWithAPositiveCoordinateMakeTheRoute() {
        RunningActivity run = Robolectric.buildActivity(RunningActivity.class).setup().get();
        // A point counts only if its latitude or longitude is above zero. (0,0) and the
        // all-negative point are dropped, so the route keeps times 3, 4 and 5 in arrival order.
        double[][] fixes = {{0, 0}, {-33.9, -70.6}, {40.7, -74.0}, {-33.9, 151.2}, {39.9, 116.4}};
        long time = 1;
        for (double[] f : fixes) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(f[0]);
            location.setLongitude(f[1]);
            // Times run from 1 to 5, so each kept point can be identified in the route.
            location.setTime(time++);
            run.onLocationChanged(location);
        }
        // A null update must be ignored, since the route still holds exactly three points.
        run.onLocationChanged(null);
        run.findViewById(pmpd.lenovo.R.id.act_running_finish).performClick();
        Intent map = shadowOf(run).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<LocationBean> route = (List<LocationBean>) map.getSerializableExtra(NewMapActivity.LOCATIONS);
        assertEquals(3, route.size());
        assertEquals(3, route.get(0).getTime());
        assertEquals(-74.0, route.get(0).getLng(), 1e-9);
        assertEquals(5, route.get(2).getTime());
    }
}
