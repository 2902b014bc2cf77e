/*
 * Shows the running layout above the lock screen. After inflating activity_running, it adds window
 * flags that dismiss the keyguard and let the window display while the device is locked.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.os.Bundle;
import android.view.WindowManager;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.RunningContract;

public class LockRunningActivity extends BaseMvpActivity<RunningContract.RunningPresenter> implements RunningContract.RunningView  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as RunningActivity but binds no views, so the view callbacks below
        // update nothing on it.
        setContentView(R.layout.activity_running);
        //解除锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        //锁屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public void refreshProgress(double distance) {

    }

    @Override
    public void refreshCount(String content) {

    }

    @Override
    public void showStepCount(int step) {

    }

    @Override
    public void showStepContent(String stepContent) {

    }

    @Override
    protected RunningContract.RunningPresenter createPresenter() {
        return null;
    }


}
