/*
 * Zips a 100-byte image, passes the zip's path to updateFirmware and drives the looper until the
 * update ends. It then checks the final progress value and that the band holds exactly the image.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obteto.core.component.protocol.ble.model.UpdateProcessModel;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Firmware update over the C001 OTA exchange: the zipped image reaches the band chunk by chunk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandOtaTest extends BandTestBase {

    @Test
    public void zippedFirmwareIsSentWholeAndTheUpdateCompletes() throws Exception {
        connectAndAuthorize();
        // Each byte is i * 7 + 3, so bytes differ by position and a dropped or reordered chunk
        // breaks the array match.
        byte[] image = new byte[100];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7 + 3);
        }
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c007_1.0.7.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("c007_1.0.7.bin"));
            out.write(image);
            out.closeEntry();
        }

        TestObserver<UpdateProcessModel> update = protocol.updateFirmware(zip.getPath()).test();
        // Runs at most 200 steps of 25 ms, 5 s of looper time in all, and stops as soon as the
        // observer terminates.
        for (int i = 0; i < 200 && !update.isTerminated(); i++) {
            idleFor(25);
        }
        update.assertNoErrors().assertComplete();
        UpdateProcessModel last = update.values().get(update.valueCount() - 1);
        assertEquals(104, last.getStatus());
        assertEquals(100, last.getProcess());
        assertArrayEquals(image, band.otaImage);
        // More than seven progress values show that the image went over in several steps.
        assertTrue(update.valueCount() > 7);
    }
}
