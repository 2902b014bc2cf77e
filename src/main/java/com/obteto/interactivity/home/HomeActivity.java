/*
 * Shows the home layout and attaches NewHomeFragment as the root fragment in frame_layout_main,
 * skipping that when a restored instance already holds one so no second copy stacks up.
 */
package com.obteto.interactivity.home;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

/**
 * Host of the home dashboard fragment.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (findFragment(NewHomeFragment.class) == null) {
            loadRootFragment(R.id.frame_layout_main, NewHomeFragment.getInstance());
        }
    }
}
