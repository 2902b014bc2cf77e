/*
 * Hosts one root fragment inside R.id.frame_layout and picks it from the integer "Mark" intent
 * extra. A caller starts the activity with Mark set to one of the OPEN_ constants, and the first
 * onCreate loads the matching fragment. Any other value, or a missing extra, falls back to the
 * device fragment.
 */
package com.obteto.interactivity.device;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.device.index.DeviceFragment;
import com.obteto.interactivity.device.search.SearchDeviceFragment;
import com.obteto.interactivity.device.search.SearchDeviceGuideFragment;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;

public class DeviceActivity extends BaseActivity {
    /**
     * Valid values of the "Mark" extra read in onCreate; each one selects one case of the switch
     * below.
     */
    public static final int OPEN_DEVICE_FRAGMENT = 0;
    public static final int OPEN_SEARCH_DEVICE_GUIDE_FRAGMENT = 1;
    public static final int OPEN_SEARCH_DEVICE_FRAGMENT = 2;
    public static final int OPEN_POINTER_CORRECTION_FRAGMENT = 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        // A missing extra reads as OPEN_DEVICE_FRAGMENT, so a plain start lands on the device
        // fragment.
        int mark = getIntent().getIntExtra("Mark",OPEN_DEVICE_FRAGMENT);
        // Loading is skipped when the activity is recreated, since the root fragment chosen by
        // "Mark" is then restored, so it is not added a second time.
        if (savedInstanceState == null) {
            switch (mark){
                case OPEN_DEVICE_FRAGMENT:
                    loadRootFragment(R.id.frame_layout, DeviceFragment.getInstance());
                    break;
                case OPEN_SEARCH_DEVICE_GUIDE_FRAGMENT:
                    loadRootFragment(R.id.frame_layout, SearchDeviceGuideFragment.getInstance());
                    break;
                case OPEN_SEARCH_DEVICE_FRAGMENT:
                    loadRootFragment(R.id.frame_layout, SearchDeviceFragment.getInstance(2));
                    break;
                case OPEN_POINTER_CORRECTION_FRAGMENT:
                    loadRootFragment(R.id.frame_layout, PointerCorrectionFragment.getInstance(0));
                    break;
                // An unknown Mark such as 7 is treated like OPEN_DEVICE_FRAGMENT.
                default:
                    loadRootFragment(R.id.frame_layout, DeviceFragment.getInstance());
                    break;
            }
        }
    }
}
