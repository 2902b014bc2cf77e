/*
 * Checks that starting the application under Robolectric installs the expected implementation
 * behind each component service, and that a helper getter reaches one of them. No @Config names an
 * application, so Robolectric starts the one the manifest declares before each test.
 * appStartInstallsThePresentComponents looks up each service interface by name through
 * KernelHelper and collects every mismatch into one message. The second test starts a screen
 * through BusinessHelper and reads the intent it sent.
 */
package com.obteto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obteto.core.KernelHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App.onCreate in the main process builds the registry from the real components. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Pairs of a service interface name and the implementation class name expected from
     * getService; the names are strings, so a missing class shows up as a mismatch rather than a
     * compile error.
     */
    private static final String[][] PRESENT = {
            {"com.obteto.core.component.util.ble.BleUtilComponentService", "com.obteto.util.bluetooth.BleUtilComponent"},
            {"com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService", "com.obteto.protocol.http.sdk.HttpSdkProtocolComponent"},
            {"com.obteto.core.component.model.step.StepModelComponentService", "com.obteto.model.step.StepModelComponent"},
            {"com.obteto.core.component.analysis.sleep.SleepAnalysisComponentService", "com.obteto.analysis.sleep.SleepAnalysisComponent"},
            {"com.obteto.core.component.analysis.step.StepAnalysisComponentService", "com.obteto.analysis.step.StepAnalysisComponent"},
            {"com.obteto.business.component.PlanBusinessComponentService", "com.obteto.business.plan.PlanBusinessComponent"},
            {"com.obteto.business.component.SleepBusinessComponentService", "com.obteto.business.sleep.SleepBusinessComponent"},
            {"com.obteto.business.component.SportBusinessComponentService", "com.obteto.business.sport.runner.SportBusinessComponent"},
            {"com.obteto.business.component.StatisticsBusinessComponentService", "com.obteto.business.statistics.StatisticsBussinessComponent"},
            {"com.obteto.business.component.AdInteractivityComponentService", "com.obteto.interactivity.ad.AdInteractivityComponent"},
            {"com.obteto.business.component.MineInteractivityComponentService", "com.obteto.interactivity.mine.MineInteractivityComponent"},
            {"com.obteto.business.component.SleepInteractivityComponentService", "com.obteto.interactivity.sleep.SleepInteractivityComponent"},
            {"com.obteto.business.component.StepInteractivityComponentService", "com.obteto.interactivity.step.StepInteractivityComponent"},
            {"com.obteto.business.component.UpgradeInteractivityComponentService", "com.obteto.interactivity.upgrade.UpgradeInteractivityComponent"},
            {"com.obteto.business.component.HeartRateInteractivityComponentService", "com.obteto.interactivity.heart.HeartRateInteractivityComponent"},
    };

    @Test
    public void appStartInstallsThePresentComponents() throws Exception {
        StringBuilder wrong = new StringBuilder();
        for (String[] pair : PRESENT) {
            Object component;
            // A missing interface class or a failing lookup is kept as the result, so the report
            // names the exception instead of stopping at the first error.
            try {
                component = KernelHelper.getInstance().getService(Class.forName(pair[0]));
            } catch (RuntimeException | ClassNotFoundException e) {
                component = e;
            }
            // Class names are compared exactly, so a subclass of the expected class also counts as
            // wrong.
            if (!pair[1].equals(component.getClass().getName())) {
                wrong.append(pair[0]).append(" -> ").append(component).append('\n');
            }
        }
        // Comparing with the empty string makes the failure message list every wrong pair at once.
        assertEquals("", wrong.toString());
        // the BLE util component binds its service while installing
        Application app = RuntimeEnvironment.getApplication();
        // After startup the application must hold at least one bound service connection.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void getterAnswersThroughTheInstalledComponent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The true argument comes back as the boolean extra EXTRA_COMPLETION_INFO on the started
        // intent.
        BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(activity, true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obteto.interactivity.mine.MineActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("EXTRA_COMPLETION_INFO", false));
    }
}
