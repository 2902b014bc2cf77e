/*
 * Hosts the camera page in one frame layout. It adds the page as the root only when none is
 * already held, so a recreated activity keeps its restored page.
 */
package com.obteto.interactivity.device.camera;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.device.R;

/**
 * Remote camera: hosts CameraFragment, where the band's key takes the photo.
 */
public class CameraActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        if (findFragment(CameraFragment.class) == null) {
            loadRootFragment(R.id.frame_layout, CameraFragment.getInstance());
        }
    }
}
