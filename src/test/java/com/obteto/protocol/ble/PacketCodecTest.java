/*
 * Builds C007 command frames and feeds hand-made reply frames to command, directory, package and
 * delete objects and to the OTA listener, all without a link. The tests check framing, checksum,
 * reply matching and the decoding of values. The sealed helper writes a valid checksum into each
 * reply so it passes the frame check.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obteto.protocol.ble.c001.ProtocolC001;
import com.obteto.protocol.ble.c001.listener.OTAStatesListener;
import com.obteto.protocol.ble.c007.api.BaseModelApiService;
import com.obteto.protocol.ble.c007.api.C007Command;
import com.obteto.protocol.ble.c007.api.ContentPackageApi;
import com.obteto.protocol.ble.c007.api.DeleteDataByUtcApi;
import com.obteto.protocol.ble.c007.api.DirectoryContentApi;
import com.obteto.protocol.ble.c007.api.InfraredTemperatureAlarmSettingApi;
import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.model.DataMsg;
import com.obteto.protocol.ble.model.DirectoryContentModel;
import com.obteto.protocol.ble.ota.UpdateInterface;
import com.obteto.protocol.ble.ota.c007.OTAFileMessage;
import com.obteto.protocol.ble.util.ByteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Frames of each command family, built and read without a link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PacketCodecTest {

    /**
     * Packs ints into bytes by truncation, so 0xFF and 255 both give -1.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * Replaces the last byte, passed as a 0 slot, with the checksum from makeProtocolCheck.
     */
    private static byte[] sealed(int... values) {
        byte[] b = bytes(values);
        b[b.length - 1] = BaseModelApiService.makeProtocolCheck(b);
        return b;
    }

    @Test
    public void setAndReadFramesCarryLengthTagAndChecksum() {
        C007Command set = new C007Command(0, BaseModelApiService.DEVICE_SET, 0x02, 0x05, bytes(0x05, 0x28, 0x01, 0xB3, 0x01));
        set.setTag(0x7F);
        byte[] frame = set.make();
        // The tag 0x7F sits at index 4, and the length byte at index 2 counts the bytes between
        // the tag and the final checksum: 8 here, and 4 in the replies below.
        assertEquals("230108317F010205052801B301C6", ByteHelper.toString(frame));
        assertTrue(BaseModelApiService.checkFrame(frame));
        // Flipping one payload bit makes the stored checksum mismatch, so checkFrame rejects the
        // frame.
        frame[9] ^= 1;
        assertFalse(BaseModelApiService.checkFrame(frame));

        // a set is answered by 0x40 with the same group, order and tag; result 0 is success
        byte[] ack = sealed(0x23, 0x01, 0x04, 0x31, 0x7F, 0x40, 0x02, 0x05, 0x00, 0);
        assertTrue(set.callback(ack, (byte) 1));
        assertTrue(set.success(ack, (byte) 1));
        byte[] refused = sealed(0x23, 0x01, 0x04, 0x31, 0x7F, 0x40, 0x02, 0x05, 0x01, 0);
        assertFalse(set.success(refused, (byte) 1));
        byte[] otherTag = sealed(0x23, 0x01, 0x04, 0x31, 0x10, 0x40, 0x02, 0x05, 0x00, 0);
        // This frame differs from ack only in the tag byte, 0x10 instead of 0x7F, and is not
        // matched to the command.
        assertFalse(set.callback(otherTag, (byte) 1));

        // a read is answered by 0x08 and gives the payload
        C007Command get = new C007Command(3, BaseModelApiService.DEVICE_GET, 0x01, 0x02);
        // The reply's tag byte is 3, the value given to this command's constructor. onSuccess
        // returns the payload byte 0x57 as the hex text 57.
        byte[] answer = sealed(0x23, 0x01, 0x04, 0x31, 0x03, 0x08, 0x01, 0x02, 0x57, 0);
        assertTrue(get.callback(answer, (byte) 1));
        assertEquals("57", get.onSuccess(answer));
        // The set's acknowledgement differs in tag, type, group and order, and is not taken as
        // this read's answer.
        assertFalse(get.callback(ack, (byte) 1));
    }

    @Test
    public void temperatureAlarmSendsTenthsInTwosComplement() {
        byte[] frame = new InfraredTemperatureAlarmSettingApi(9, true, -2.0f, 37.5f).make();
        // Bytes 8 to 12 are 0x01, then each temperature in tenths as a signed 16-bit value, high
        // byte first: -2.0 becomes -20 (0xFFEC) and 37.5 becomes 375 (0x0177).
        assertArrayEquals(bytes(0x01, 0xFF, 0xEC, 0x01, 0x77), java.util.Arrays.copyOfRange(frame, 8, 13));
        assertTrue(BaseModelApiService.checkFrame(frame));
    }

    @Test
    public void directoryAndPackagesDecodeEachDataStyle() {
        int utc = 1_700_000_000;
        ContentMessage message = new ContentMessage(2);
        DirectoryContentApi directory = new DirectoryContentApi(4, message);
        // The UTC is written high byte first into four bytes after the 0xF0 0x11 pair. After
        // onSuccess, the message holds one directory entry with a 120 s interval and a count of 2.
        byte[] entry = sealed(0x23, 0x01, 0x0C, 0x31, 0x04, 0x08, 0xF0, 0x11,
                utc >>> 24, (utc >> 16) & 0xFF, (utc >> 8) & 0xFF, utc & 0xFF, 0x00, 0x14, 0x30, 0x78, 0x02, 0);
        assertTrue(directory.callback(entry, (byte) 1));
        directory.onSuccess(entry);
        DirectoryContentModel model = message.getContents().get(0);
        assertEquals(120, model.getPerTime());
        assertEquals(2, model.getCount());

        ContentPackageApi packages = new ContentPackageApi(5, message);
        byte[] confirm = sealed(0x23, 0x01, 0x09, 0x31, 0x05, 0x08, 0xF0, 0x12, 0, 2, 0, 0, 0, 0, 0);
        // callback stays false for the confirm frame and for the first data frame, and turns true
        // with the second data frame.
        assertFalse(packages.callback(confirm, (byte) 1));
        byte[] first = new byte[20];
        byte[] second = new byte[20];
        // The two data frames differ at index 1 and share 2 at index 3. From index 4, the first
        // carries 64 to 79, and the second carries 90 at indexes 4 to 7 and 0xFF after.
        second[1] = 1;
        first[3] = second[3] = 2;
        for (int i = 4; i < 20; i++) {
            first[i] = (byte) (60 + i);
            second[i] = (byte) (i < 8 ? 90 : 0xFF);
        }
        assertFalse(packages.callback(first, (byte) 2));
        // The first frame is fed twice, with the counter arguments 2 and 3.
        assertFalse(packages.callback(first, (byte) 3));
        assertTrue(packages.callback(second, (byte) 4));
        List<DataMsg> samples = packages.onSuccess(second).getDatas();
        // Despite the repeat, 20 samples result, and the last is a 90 from the second frame.
        assertEquals(20, samples.size());
        // zone is the local UTC offset in whole hours, expressed in seconds. Sample times are the
        // directory UTC plus 120 s per sample minus zone, so at UTC+8 sample 19 is utc + 2280 -
        // 28800.
        int zone = ((new Date().getTimezoneOffset() / 60) * -1) * 3600;
        assertEquals(utc + 19 * 120 - zone, samples.get(19).getUtc());
        assertEquals(90, samples.get(19).getData());

        DeleteDataByUtcApi delete = new DeleteDataByUtcApi(6, message);
        // The delete reply uses type 0x80 and echoes the directory's UTC high byte first; both
        // callback and success accept it.
        byte[] deleted = sealed(0x23, 0x01, 0x0A, 0x31, 0x06, 0x80, 0xF0, 0x32, 0, 2,
                utc >>> 24, (utc >> 16) & 0xFF, (utc >> 8) & 0xFF, utc & 0xFF, 0, 0);
        assertTrue(delete.callback(deleted, (byte) 1));
        assertTrue(delete.success(deleted, (byte) 1));
    }

    @Test
    public void negativeEnvironmentTemperatureAndBloodPressureRecords() {
        ContentMessage message = new ContentMessage(9);
        // With the directory entry added directly, no directory frame is needed before the
        // confirm.
        message.getContents().add(new DirectoryContentModel(1000, 4, 600, 9, 1));
        ContentPackageApi packages = new ContentPackageApi(1, message);
        packages.callback(sealed(0x23, 0x01, 0x09, 0x31, 0x01, 0x08, 0xF0, 0x12, 0, 9, 0, 0, 0, 0, 0), (byte) 1);
        // Each value is two bytes, high byte first, read as signed: 0xFFCE gives -50 and 0x00FA
        // gives 250.
        packages.callback(bytes(0, 0, 0, 9, 0xFF, 0xCE, 0x00, 0xFA, 0xFF, 0xFF), (byte) 2);
        List<DataMsg> env = message.getDatas();
        // onSuccess is given null; the values come from the frames already passed to callback.
        packages.onSuccess(null);
        assertEquals(-50, env.get(0).getData());
        assertEquals(250, env.get(1).getData());

        ContentMessage bp = new ContentMessage(6);
        bp.getContents().add(new DirectoryContentModel(0, 8, 0, 6, 1));
        ContentPackageApi bpPackages = new ContentPackageApi(2, bp);
        bpPackages.callback(sealed(0x23, 0x01, 0x09, 0x31, 0x02, 0x08, 0xF0, 0x12, 0, 6, 0, 0, 0, 0, 0), (byte) 1);
        // A single data frame completes this read, and 121 and 79 come from its first two 16-bit
        // words.
        assertTrue(bpPackages.callback(bytes(0, 0, 0, 6, 0, 121, 0, 79, 0x65, 0x53, 0xF1, 0x00, 0xFF, 0xFF), (byte) 2));
        DataMsg record = bpPackages.onSuccess(null).getDatas().get(0);
        assertEquals(121, record.getData());
        assertEquals(79, record.getData2());
    }

    @Test
    public void otaEventsReachTheUpdateSteps() {
        final List<String> steps = new ArrayList<>();
        OTAStatesListener listener = new OTAStatesListener(new UpdateInterface() {
            public void bleIntervalReplay(byte[] o) { steps.add("checked"); }
            public void startOTAReplay(byte[] o) { steps.add("started"); }
            public void askMcuFileReplay(byte[] o) { steps.add("mcu"); }
            public void askFileDataReplay(byte[] o) { steps.add("ask " + ByteHelper.calculateLow(o[5], o[6], o[7], o[8])); }
            public void sendFileDataSuccessfully(byte[] o) { steps.add("got " + ByteHelper.calculateLow(o[0], o[1])); }
            public void fileDataComplete(byte[] o) { steps.add("complete"); }
            public void dealFileSuccessful(OTAFileMessage message) { }
        });
        // Each frame has the OTA group at index 6 and the event at index 7. FILE_CHECKED reaches
        // bleIntervalReplay, ASK_FILE_DATA reaches askFileDataReplay, and FILE_DATA_RECEIVED
        // reaches sendFileDataSuccessfully.
        int g = ProtocolC001.GROUP_OTA;
        listener.onData(sealed(0x23, 0x01, 0x03, 0x31, 0, 0x20, g, ProtocolC001.EVENT_FILE_CHECKED, 0));
        // Counted from the byte after the event, positions 5 to 8 hold 0x40, 0x01, 0 and 0, which
        // calculateLow reads low byte first as 0x0140 = 320; likewise 0x14, 0x00 gives 20.
        listener.onData(sealed(0x23, 0x01, 0x0C, 0x31, 0, 0x20, g, ProtocolC001.EVENT_ASK_FILE_DATA, 0, 0, 0, 0, 0, 0x40, 0x01, 0, 0, 0));
        listener.onData(sealed(0x23, 0x01, 0x05, 0x31, 0, 0x20, g, ProtocolC001.EVENT_FILE_DATA_RECEIVED, 0x14, 0x00, 0));
        // The completion frame carries 0x08 rather than 0x20 and adds no step, so it does not
        // reach fileDataComplete.
        listener.onData(sealed(0x23, 0x01, 0x03, 0x31, 0, 0x08, g, ProtocolC001.EVENT_FILE_COMPLETE, 0));
        assertEquals("[checked, ask 320, got 20]", steps.toString());
        // calculateLow of four 0xFF bytes is -1, so its four-byte result is a signed int.
        assertEquals(-1, ByteHelper.calculateLow((byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF));
    }
}
