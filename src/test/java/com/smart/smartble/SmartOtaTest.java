/*
 * Connects the band through the base class, writes a 30-byte firmware file to the app cache and
 * sends it with OTAComponent. It checks the order of the listener callbacks and that the band
 * received exactly the file's bytes.
 */
package com.smart.smartble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.smart.otacomponent.OTAComponent;
import com.smart.otacomponent.listener.IOTAListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Firmware over the band link, and the way into the band's DFU loader.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartOtaTest extends SmartBandTestBase {

    static class Progress implements IOTAListener {
        /**
         * Each callback appends one entry in call order; the state passed to onComplete and the
         * useTime passed to onProgress are not recorded.
         */
        final List<String> events = new ArrayList<>();

        public void onComplete(int state) {
            events.add("complete");
        }

        public void onFail() {
            events.add("fail");
        }

        public void otaStart() {
            events.add("start");
        }

        public void dealFile() {
            events.add("file");
        }

        public void onProgress(int progress, int useTime) {
            events.add(progress + "%");
        }
    }

    @Test
    public void firmwareFileIsSentPacketByPacket() throws IOException {
        byte[] firmware = new byte[30];
        for (int i = 0; i < firmware.length; i++) {
            // i*7 runs from 0 to 203 and is cast to byte, so values above 127 wrap, and every byte
            // in the file differs from the others.
            firmware[i] = (byte) (i * 7);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "band.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(firmware);
        }
        connectBand();
        Progress progress = new Progress();
        OTAComponent ota = OTAComponent.getInstance(manager);
        ota.addOTAListener(progress);
        ota.startPath(file.getAbsolutePath());
        // The transfer is handed to the library's worker; after draining it, the main looper is
        // idled so anything waiting there runs before the events are read.
        drainWorker();
        idle();
        // Three progress steps of one, two and three thirds, with the fraction dropped.
        assertEquals("[file, start, 33%, 66%, 100%, complete]", progress.events.toString());
        assertArrayEquals(firmware, band.firmwareFiles.get(0));
    }
}
