/*
 * Hosts AdFragment in frame_layout. findFragment is checked first, so a fragment restored after
 * recreation is kept instead of being loaded twice.
 */
package com.obteto.interactivity.ad;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

public class AdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        AdFragment fragment = findFragment(AdFragment.class);
        if (null == fragment) {
            fragment = AdFragment.getInstance();
            loadRootFragment(R.id.frame_layout, fragment);
        }
    }

}
