/*
 * Opens DeviceActivity on the device page and checks it against the band that DeviceScreens
 * starts. It checks the battery and name shown, switches written through to the band's settings,
 * and which entries appear for the band's function list. It also checks the search offered when
 * nothing is paired, and renaming and disconnecting from My watch. Every test except the
 * disconnected one pairs the band first.
 */
package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obteto.interactivity.device.index.DeviceFragment;
import com.obteto.interactivity.device.watch.MyWatchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device page (Mark 0) and My watch, on a paired band. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageJobsTest extends DeviceScreens {

    private static String text(DeviceActivity activity, int id) {
        // Reads a TextView of the activity by id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void devicePageShowsTheBandAndWritesItsSwitches() {
        pair();
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        assertTrue(top(activity) instanceof DeviceFragment);
        // Battery arrives from the band asynchronously, so the test waits for it instead of
        // asserting at once.
        waitUntil("battery shown", () -> "87%".equals(text(activity, R.id.electricity_tv)));
        assertEquals(device().getDeviceName(), text(activity, R.id.device_name_tv));

        click(activity.findViewById(R.id.disconnect_tip_tv));
        // The wait covers the write reaching the band. The test reads the first byte of this
        // setting as 1 once the alert is on.
        waitUntil("disconnect alert on the band", () -> band.setting(0x01, 0x0E) != null && band.setting(0x01, 0x0E)[0] == 1);
        assertTrue(activity.findViewById(R.id.disconnect_tip_tv).isSelected());

        click(activity.findViewById(R.id.light_screen_tv));
        waitUntil("raise to light on the band", () -> activity.findViewById(R.id.light_screen_tv).isSelected()
                && band.setting(0x01, 0x09) != null);

        // The time-sync switch updates the service's flag as soon as it is clicked, because
        // click() has already idled the looper.
        boolean sync = device().getTimeSynchronize();
        click(activity.findViewById(R.id.time_sync_tv));
        assertEquals(!sync, device().getTimeSynchronize());
    }

    @Test
    public void entriesFollowTheBandsFunctionList() {
        pair();
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        idle();
        // With the band's starting function list, UV, NFC and the time layout stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.uv_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nfc_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.light_screen_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blood_pressure_calibration__tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.time_layout).getVisibility());

        // The page builds its entries from the function list read at connection time. So the link
        // is dropped and the band paired again before the page is reopened.
        band.functions.add("00200010");
        band.functions.add("00100002");
        band.functions.remove("00200004");
        band.dropLink();
        idle();
        pair();
        DeviceActivity again = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.uv_tv).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.watch_mode_tv).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.light_screen_tv).getVisibility());
    }

    @Test
    public void disconnectedPageOffersTheSearch() {
        // No pair() is done here, so the page opens in its disconnected state.
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_connect_remind_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_tv).getVisibility());
        // While disconnected, tapping the device row opens the search screen.
        click(activity.findViewById(R.id.device_layout));
        assertTrue(top(activity) instanceof com.obteto.interactivity.device.search.SearchDeviceFragment);
    }

    @Test
    public void myWatchRenamesAndDisconnects() {
        pair();
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        idle();
        assertTrue(device().isConnected());
        // After this call is made for the connected band's MAC, the tap below opens
        // MyWatchFragment.
        device().putFirstIntoFunction(device().getDeviceMac(), false);
        click(activity.findViewById(R.id.device_layout));
        assertEquals(MyWatchFragment.class, top(activity).getClass());
        MyWatchFragment watch = (MyWatchFragment) top(activity);
        // The binding is taken from the fragment's root view to reach its view model.
        com.obteto.interactivity.device.databinding.FragmentMyWatchBinding binding =
                android.databinding.DataBindingUtil.getBinding(watch.getView());
        assertNotNull(binding);
        binding.getModel().setBleName("Run Band");
        // The rename is complete once the model's name field updates; the device service's name is
        // then checked as well.
        waitUntil("renamed", () -> "Run Band".equals(binding.getModel().mWatchName.get()));
        assertEquals("Run Band", device().getDeviceName());
        binding.getModel().disconnectDevice();
        // Idling lets the disconnect finish before the connection state is read.
        idle();
        assertFalse(device().isConnected());
    }
}
