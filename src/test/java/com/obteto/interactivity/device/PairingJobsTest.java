/*
 * Robolectric tests walk pairing from the first start, or from the search guide, to a bound band.
 * guideFromStart sets two stored preferences, builds the main screen and idles until it starts
 * DeviceActivity. searchAndBind then steps both guide pages, waits for the scan list and taps the
 * band's row, ending once the band reports it is authorised. The first test then expects the home
 * screen. With band.pointers set, the second expects pointer correction first and the clock set on
 * the band before home.
 */
package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obteto.core.util.SpUtils;
import com.obteto.dmap.lenovo.MainActivity;
import com.obteto.interactivity.device.search.SearchDeviceFragment;
import com.obteto.interactivity.device.search.SearchDeviceGuideFragment;
import com.obteto.interactivity.device.search.SearchDeviceGuideFragment2;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;
import com.obteto.interactivity.device.databinding.FragmentPointerCorrectionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pairing as a new user meets it: step 4 of the start, the guide, the scan, binding and the first pointer calibration. */
@RunWith(RobolectricTestRunner.class)
public class PairingJobsTest extends DeviceScreens {

    private DeviceActivity guideFromStart() {
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "guide_version", 1);
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "user_privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = null;
        // Polls up to 400 rounds of idleFor(100), discarding any started activity other than
        // DeviceActivity so another screen started first does not end the search.
        for (int i = 0; i < 400 && next == null; i++) {
            idleFor(100);
            next = nextActivity(main);
            if (next != null && !DeviceActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = null;
            }
        }
        // Null after all rounds means the start never reached the device guide.
        assertNotNull("the start opens the device search guide", next);
        // The Mark extra must be 1; the default -1 would mean it is missing.
        assertEquals(1, next.getIntExtra("Mark", -1));
        return open(DeviceActivity.class, next);
    }

    private void searchAndBind(DeviceActivity activity) {
        assertTrue(top(activity) instanceof SearchDeviceGuideFragment);
        click(activity.findViewById(R.id.next_tv));
        if (!(top(activity) instanceof SearchDeviceGuideFragment2)) {
            // Bluetooth reads as off: the page offers to turn it on.
            ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Either way the second guide page must now be on top, and as that exact class.
        assertEquals(SearchDeviceGuideFragment2.class, top(activity).getClass());
        click(((SearchDeviceGuideFragment2) top(activity)).getView().findViewById(R.id.next_tv));
        assertTrue(top(activity) instanceof SearchDeviceFragment);
        // The list view exists only once the scan page has its view, and it has rows only once the
        // band is found, hence both checks.
        waitUntil("the band is listed", () -> ((SearchDeviceFragment) top(activity)).getView()
                .findViewById(R.id.device_rcv) != null
                && ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.device_rcv)).getChildCount() > 0);
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.device_rcv);
        // The first row must show the band's name before it is tapped to bind.
        assertEquals(band.name, ((TextView) list.getChildAt(0).findViewById(R.id.device_name_tv)).getText().toString());
        list.getChildAt(0).performClick();
        waitUntil("band authorised", () -> band.authorized);
    }

    @Test
    public void startFlowFindsBindsAndGoesHome() {
        DeviceActivity activity = guideFromStart();
        // Reaching the guide through the start flow must be recorded in the device service.
        assertTrue(device().getIntoSearchGuide());
        searchAndBind(activity);
        waitUntil("home opens", () -> {
            Intent next = nextActivity(activity);
            // Home is matched by class-name suffix, whatever package holds it.
            return next != null && next.getComponent().getClassName().endsWith("HomeActivity");
        });
        assertTrue(device().isConnected());
    }

    @Test
    public void bandWithHandsIsCalibratedAfterBinding() {
        // With pointers set, binding is expected to lead to pointer correction rather than
        // straight home.
        band.pointers = 3;
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_SEARCH_DEVICE_GUIDE_FRAGMENT);
        searchAndBind(activity);
        waitUntil("pointer calibration", () -> top(activity) instanceof PointerCorrectionFragment);
        PointerCorrectionFragment fragment = (PointerCorrectionFragment) top(activity);
        FragmentPointerCorrectionBinding binding = android.databinding.DataBindingUtil.getBinding(fragment.getView());
        binding.timeInputHourEdit.setText("12");
        binding.timeInputMinEdit.setText("0");
        binding.timeInputSecEdit.setText("0");
        idle();
        // All three fields are filled, and idle lets the binding update, before the next button is
        // expected to be enabled.
        assertTrue(binding.nextBtn.isEnabled());
        click(binding.nextBtn);
        waitUntil("calibrated and home", () -> {
            Intent next = nextActivity(activity);
            return next != null && next.getComponent().getClassName().endsWith("HomeActivity");
        });
        // The step that leads home must also have set the band's clock.
        assertTrue(band.clockSet);
    }
}
