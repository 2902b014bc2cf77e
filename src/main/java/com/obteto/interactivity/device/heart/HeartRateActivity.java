/*
 * Hosts the heart-rate flow and switches between fragments in one frame. onCreate shows the
 * permission screen or the exercise-status screen depending on the CAMERA permission, and opens
 * the tips dialog; the toolbar's right button can reopen it. Callbacks from BaseHeartRateActivity
 * move the flow to the tip screen, then to the measuring screen, and forward readings.
 * finishMeasure ends the run and shows HeartResultFragment. onResume opens the camera through
 * HeartRateActivityPermissionsDispatcher once the permission is held.
 */
package com.obteto.interactivity.device.heart;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;

import me.yokeyword.fragmentation.ISupportFragment;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class HeartRateActivity extends BaseHeartRateActivity {
    private HeartRateStatusFragment mHeartRateStatusFragment; //进入页面 状态界面
    private HeartRateFragment mRateFragment; //提示界面
    private HeartMeasuringFragment mMeasuringFragment; //测量中页面
    private HeartTipsDialog mHeartTipsDialog; //提示弹框
    private PMPDBar mPMPDBar;
    /**
     * Count of high results: raised by one for each result of 160 or more, and lowered by one,
     * never below 0, for each lower result.
     */
    private int mMoreThan;
    private boolean openWayFromHeartRate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true, 0.5f)
                .titleBar(R.id.toolBar).init();
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            loadRootFragment(R.id.frame_layout, HeartPermissionFragment.getInstance());
        }else {
            loadRootFragment(R.id.frame_layout, HeartRateStatusFragment.getInstance());
        }
        // Defaults to false and is only passed on to the result fragment.
        openWayFromHeartRate = getIntent().getBooleanExtra("openWayFromHeartRate", false);
        mPMPDBar = (PMPDBar) findViewById(R.id.toolBar);
        mHeartTipsDialog = new HeartTipsDialog(this);
        if (!mHeartTipsDialog.isShowing()) {
            mHeartTipsDialog.show();
        }
        mPMPDBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeartTipsDialog != null && !mHeartTipsDialog.isShowing())
                    mHeartTipsDialog.show();
            }
        });

    }

    /*测量结束，显示结果*/
    public void finishMeasure() {
        reStop();
        // Example: results of 170, 165 and then 120 leave the count at 1, 2, then 1.
        if (getNowHeartRate() >= 160) {
            mMoreThan += 1;
        } else {
            if (mMoreThan > 0) {
                mMoreThan += -1;
            }
        }
        replaceFragment(HeartResultFragment.getInstance(getNowHeartRate(), mMoreThan, openWayFromHeartRate), false);
        closeLight();
    }

    /*重写开始方法*/
    @Override
    protected void showTipFragment(boolean isFollow) {
        // Already on the tip screen, so there is nothing to do.
        if (this.getTopFragment() instanceof HeartRateFragment) {
            return;
        }
        // Calls that don't follow the user's choice are ignored while the status screen is up; its
        // OK button passes isFollow true to get past this check.
        if (!isFollow) {
            if (this.getTopFragment() instanceof HeartRateStatusFragment) {
                return;
            }
        }
        // Created once and reused for later runs.
        if (mRateFragment == null) {
            mRateFragment = HeartRateFragment.getInstance();
        }
        reStart();
        openLight();
        replaceFragment(mRateFragment, false);

    }

    /*重写开始方法*/
    @Override
    protected void showMeasuringFragment() {
        // Ignored while measuring is already shown, or before the user has chosen a status.
        if (this.getTopFragment() instanceof HeartMeasuringFragment ||
                this.getTopFragment() instanceof HeartRateStatusFragment) {
            return;
        }
        if (mMeasuringFragment == null) {
            mMeasuringFragment = HeartMeasuringFragment.getInstance();
        }
        openLight();
        replaceFragment(mMeasuringFragment, false);
    }

    /*重写提醒更新心率方法*/
    @Override
    protected void onMeasuringHeartRate(String data) {
        ISupportFragment topFragment = this.getTopFragment();
        // Readings are dropped unless the measuring screen is on top.
        if (topFragment == mMeasuringFragment) {
            mMeasuringFragment.setHeartRate(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*获取权限*/
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            HeartRateActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
            reStart();
        }
    }

    void showCamera() {
        // Any exception from openCamera is printed and swallowed, so the activity stays open
        // without a camera.
        try {
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showRationaleForCamera(final PermissionRequest request) {
    }

    /**
     * Reached when the permission is denied but a rationale can still be shown; this closes the
     * screen.
     */
    void onCameraDenied() {
        finish();
    }

    void OnCameraNeverAskAgain() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher needs this forwarding to act on results for its own request code.
        HeartRateActivityPermissionsDispatcher.onRequestPermissionsResult(HeartRateActivity.this, requestCode, grantResults);
    }
}
