/*
 * A plain JUnit test pins the cuff-reading check: check returns 0 for a valid high and low pair,
 * otherwise the string resource of the message to show.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import static org.junit.Assert.assertEquals;

import com.obteto.interactivity.device.R;

import org.junit.Test;

/** The cuff reading the calibration accepts. */
public class CalibrationInputRulesTest {
    @Test
    public void readingMustBeFilledInRangeAndOrdered() {
        assertEquals(0, BloodPressureCalibrationInputFragment.check("118", "76"));
        assertEquals(R.string.input_can_not_empty, BloodPressureCalibrationInputFragment.check("", "76"));
        // 260 high, or 30 low on the next line, both fall outside the accepted range.
        assertEquals(R.string.device_calibration_input_range, BloodPressureCalibrationInputFragment.check("260", "76"));
        assertEquals(R.string.device_calibration_input_range, BloodPressureCalibrationInputFragment.check("118", "30"));
        // A non-number reads as out of range rather than throwing.
        assertEquals(R.string.device_calibration_input_range, BloodPressureCalibrationInputFragment.check("1x8", "76"));
        // Equal values fail the order rule, so high must exceed low.
        assertEquals(R.string.device_calibration_input_order, BloodPressureCalibrationInputFragment.check("90", "90"));
    }
}
