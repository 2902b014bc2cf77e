package com.obteto.interactivity.home;

import static org.junit.Assert.assertFalse;

import com.obteto.interactivity.device.DeviceScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's battery check reads the band's report ({type 1, value %}): a band at 10 % or below raises the prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeBatteryTest extends DeviceScreens {

    @Test
    public void aLowBandRaisesTheBatteryPrompt() {
        band.battery = 8;
        pair();
        HomeViewModel home = new HomeViewModel(RuntimeEnvironment.getApplication());
        home.reqPower();
        waitUntil("the low-battery prompt", () -> home.mPowerPopup.get());
        assertFalse(home.mPowerTip.get());
    }
}
