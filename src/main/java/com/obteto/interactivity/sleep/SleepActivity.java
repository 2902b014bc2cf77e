/*
 * Hosts the sleep screens. It reads the "Mark" extra and, when neither root fragment is already
 * present, loads SleepBaseFragment for 0 or MoodTestFragment for 1; any other value loads nothing.
 */
package com.obteto.interactivity.sleep;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

public class SleepActivity extends BaseActivity {
    private int mMark = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing extra defaults to 0, the sleep screen.
        mMark = getIntent().getIntExtra("Mark", 0);
        SleepBaseFragment sleepBaseFragment = findFragment(SleepBaseFragment.class);
        // The check looks for an existing SleepBaseFragment or MoodTestFragment before loading a root.
        if (sleepBaseFragment == null && findFragment(MoodTestFragment.class) == null) {
            switch (mMark) {
                case 0:
                    loadRootFragment(R.id.frame_layout_main, SleepBaseFragment.getInstance());
                    break;
                case 1:
                    loadRootFragment(R.id.frame_layout_main, MoodTestFragment.getInstance());
                    break;
                default:
                    break;
            }
        }
    }
}
