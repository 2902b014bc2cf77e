package com.obteto.interactivity.mine;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.mine.completion.CompletionInfoFragment;

/**
 * Host of the mine screens: the profile completion when EXTRA_COMPLETION_INFO is true (after the
 * first login), else the mine page.
 */
public class MineActivity extends BaseActivity {
    public static final String EXTRA_COMPLETION_INFO = "EXTRA_COMPLETION_INFO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        if (findFragment(MineFragment.class) == null && findFragment(CompletionInfoFragment.class) == null) {
            if (getIntent().getBooleanExtra(EXTRA_COMPLETION_INFO, false)) {
                loadRootFragment(R.id.frame_layout, CompletionInfoFragment.getInstance());
            } else {
                loadRootFragment(R.id.frame_layout, MineFragment.getInstance());
            }
        }
    }
}
