/*
 * Walks the connect flow through ConnectPresenter and AuthorPresenter. Attaching starts a scan
 * that reports the test band. Connecting and waiting past the band's authorization delay stores
 * its identity, a dropped link is reported and then reconnected, and unbinding stops the
 * reconnection. Other tests cover a refused authorization and the equipment screen's battery,
 * version, serial number and rename.
 */
package pmpd.lenovo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smart.smartble.DeviceCompat;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.SmartBandTestBase;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.presenter.connect.AuthorContract;
import pmpd.lenovo.service.AttributeReceiver;
import pmpd.lenovo.presenter.connect.ConnectContract;
import pmpd.lenovo.presenter.equiment.EquipmentContract;

/**
 * The search, author and equipment screens' presenters against the band stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLinkPresenterTest extends SmartBandTestBase {

    static class ConnectView implements ConnectContract.ConnectView {
        final List<BleDevice> devices = new ArrayList<>();
        /**
         * Counts callbacks, so a reconnection shows up as a second connectDevice.
         */
        int connected, failed;

        public void addNewDevice(BleDevice bleDevice) {
            devices.add(bleDevice);
        }

        public void searchEnd() {
        }

        public void connectFail() {
            failed++;
        }

        public void connectDevice() {
            connected++;
        }

        public void connectingDevice() {
        }
    }

    static class AuthorView implements AuthorContract.AuthorView {
        /**
         * Stays empty until one of the three author callbacks sets it.
         */
        String result = "";

        public void authorSuccessful() {
            result = "ok";
        }

        public void authorFailure() {
            result = "refused";
        }

        public void authorTimeout() {
            result = "timeout";
        }
    }

    @Test
    public void aDroppedLinkIsReportedAndTheRememberedBandReconnectsUntilUnbound() {
        ConnectView view = new ConnectView();
        ConnectContract.ConnectPresenter presenter = new ConnectContract.ConnectPresenter();
        presenter.attachView(view);
        idle();
        BleDevice device = view.devices.get(0);
        // The band found by the scan must carry the expected hex string in its key.
        assertTrue(device.getKey().contains("FF5031303036"));

        presenter.connectDevice(device);
        idle();
        AuthorContract.AuthorPresenter authorPresenter = new AuthorContract.AuthorPresenter();
        authorPresenter.attachView(new AuthorView());
        // Waits past the band's authorization delay, so its answer is handled before the identity
        // is checked.
        idleFor(band.authorizationDelay + 100);
        assertEquals(band.mac, DeviceMessage.getInstance().getDeviceMac());
        assertEquals("P1006", DeviceCompat.getDeviceNumber());
        assertTrue(DeviceCompat.haveClock());

        band.dropLink();
        idle();
        assertFalse(SmartManager.isDiscovery());
        // The drop ends discovery and counts one failure. After 5.1 s the remembered band is back,
        // so connectDevice has now run twice.
        assertEquals(1, view.failed);
        idleFor(5100);
        assertTrue("the remembered band comes back", SmartManager.isDiscovery());
        assertEquals(2, view.connected);

        // Unbinding forgets the band: after 6 s there is still no reconnection, and its stored
        // UUID is cleared.
        presenter.disConnectDevice(device);
        idleFor(6000);
        assertFalse(SmartManager.isDiscovery());
        assertEquals("", DeviceMessage.getInstance().getDeviceUUID());
        authorPresenter.detachView();
        presenter.detachView();
    }

    @Test
    public void refusedAuthorizationIsReported() {
        band.acceptAuthorization = false;
        ConnectView view = new ConnectView();
        ConnectContract.ConnectPresenter presenter = new ConnectContract.ConnectPresenter();
        presenter.attachView(view);
        idle();
        presenter.connectDevice(view.devices.get(0));
        AuthorView author = new AuthorView();
        new AuthorContract.AuthorPresenter().attachView(author);
        idleFor(band.authorizationDelay + 100);
        assertEquals("refused", author.result);
        // A refused band leaves no MAC stored.
        assertEquals("", DeviceMessage.getInstance().getDeviceMac());
    }

    static class EquipmentView implements EquipmentContract.EquipmentView {
        /**
         * -1 marks a callback that never came, which tells it apart from a real reading of 0.
         */
        int electricity = -1, state = -1, level = -1;

        public void refreshElectricity(int value) {
            electricity = value;
        }

        public void refreshNewElectricity(int battery, int value) {
            state = battery;
            level = value;
        }
    }

    @Test
    public void batteryVersionSnAndRename() {
        band.battery = 64;
        band.charging = 1;
        // The receiver exists before connecting, so it hears the version and serial number read
        // during connection.
        new AttributeReceiver(manager);
        connectBand();
        assertEquals(2, DeviceMessage.getInstance().getVersion());
        assertEquals(band.sn, DeviceMessage.getInstance().getDeviceSn());

        EquipmentView view = new EquipmentView();
        EquipmentContract.EquipmentPresenter presenter = new EquipmentContract.EquipmentPresenter();
        presenter.attachView(view);
        idle();
        assertEquals(64, view.electricity);
        // Battery 64 with charging 1 must arrive both as the plain reading and as the state and
        // level pair.
        assertEquals(1, view.state);
        assertEquals(64, view.level);

        presenter.changeBleName("MY BAND");
        idle();
        assertEquals("MY BAND", band.name);
        presenter.detachView();
    }
}
