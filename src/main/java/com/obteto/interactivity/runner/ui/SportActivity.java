/*
 * Opens the sport screens by choosing one root fragment for frame_layout on first creation. If the
 * sport service reports state 1 or 2, restoreSport reopens the screen for the sport type the
 * service reports. Otherwise the intent extras decide: KEY_DETAIL jumps straight to a sport
 * screen, and anything else opens PrepareRunFragment on the page that KEY_TYPE names. When
 * savedInstanceState is present nothing is loaded, because the fragment manager brings back the
 * fragments it already had.
 */
package com.obteto.interactivity.runner.ui;

import android.os.Bundle;
import android.util.Log;

import com.obteto.basicres.BaseActivity;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.ui.climb.ClimbFragment;
import com.obteto.interactivity.runner.ui.ride.RideFragment;
import com.obteto.interactivity.runner.ui.run.RunnerFragment;

public class SportActivity extends BaseActivity {

    public static final String KEY_TYPE = "sport_type";
    public static final String KEY_DETAIL = "sport_detail";
    private static final String TAG = "SportActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runner);
        int sportState = BusinessHelper.getInstance().getSportInteractivityComponentService().getSportState();
        int type = BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType();
        Log.i(TAG, "onCreate: sportState=" + sportState + ",sportType=" + type);
        // Defaults to 0, the first sport page, when the extra is absent.
        int key_type = getIntent().getIntExtra(KEY_TYPE, 0);
        boolean key_detail = getIntent().getBooleanExtra(KEY_DETAIL, false);

        // Returns after logging, so a recreated activity keeps the restored fragments instead of
        // stacking a second root on top of them.
        if (savedInstanceState != null) {
            return;
        }

        if (sportState == 1 || sportState == 2) {
            //恢复运动
            restoreSport(sportState, type, key_type);
        } else {
            if (key_detail) {
                //详情跳转到指定运动界面
                startSportFromRunZone(key_type);
            } else {
                // Type 3 loads a new preparation screen without the findFragment check. Other
                // types load one only if none exists yet.
                if (key_type == 3) {
                    loadRootFragment(R.id.frame_layout, PrepareRunFragment.getInstance(key_type));
                } else {
                    //准备页面
                    if (findFragment(PrepareRunFragment.class) == null) {
                        loadRootFragment(R.id.frame_layout, PrepareRunFragment.getInstance(key_type));
                    }
                }
            }
        }
    }

    //恢复上一次的运动
    private void restoreSport(int sportState, int type, int key_type) {

        // Type values follow the page order in PrepareRunFragment: 0 run, 1 climb, 2 ride. A value
        // of -1 opens the preparation screen. Any other value, such as 3, loads nothing and leaves
        // frame_layout empty.
        switch (type) {
            case -1:
                //准备页面
                if (findFragment(PrepareRunFragment.class) == null) {
                    loadRootFragment(R.id.frame_layout, PrepareRunFragment.getInstance(key_type));
                }
                break;
            case 0:
                //展示到跑步页面
                if (findFragment(RunnerFragment.class) == null) {
                    // sportState is handed to the screen, which then starts in that state.
                    loadRootFragment(R.id.frame_layout, RunnerFragment.getInstance(sportState));
                }
                break;
            case 2:
                //展示到骑行页面
                if (findFragment(RideFragment.class) == null) {
                    loadRootFragment(R.id.frame_layout, RideFragment.getInstance(sportState));
                }
                break;
            case 1:
                //展示到登山页面
                if (findFragment(ClimbFragment.class) == null) {
                    loadRootFragment(R.id.frame_layout, ClimbFragment.getInstance(sportState));
                }
                break;
            default:
                break;
        }
    }

    private void startSportFromRunZone(int key_type) {
        // Each screen gets state 1, the same value the restore path treats as a sport in progress.
        // Types other than 0, 1 and 2 load nothing.
        switch (key_type) {
            case 0:
                loadRootFragment(R.id.frame_layout, RunnerFragment.getRunZeroInstance(1));
                break;
            case 2:
                loadRootFragment(R.id.frame_layout, RideFragment.getInstance(1));
                break;
            case 1:
                loadRootFragment(R.id.frame_layout, ClimbFragment.getInstance(1));
                break;
            default:
                break;

        }
    }
}
