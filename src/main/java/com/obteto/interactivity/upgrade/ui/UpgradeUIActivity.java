/*
 * Shows a centered, 300dp-wide dialog-style screen offering an APK upgrade for the AppVersionModel
 * carried by the intent that newInstance builds. The layout receives this activity as its handler,
 * so a tap on upgrade runs onUpgrade, which hands the download to UpgradeDownService. In normal
 * mode the screen then closes at once. In force mode it swaps to a progress view, ignores back,
 * tracks the service's status broadcasts through mBroadcastReceiver, and cancels the download when
 * destroyed. The saved language is applied in attachBaseContext before any resource is read.
 */
package com.obteto.interactivity.upgrade.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.language.LanguageUtil;
import com.obteto.interactivity.upgrade.AppVersionModel;
import com.obteto.interactivity.upgrade.R;
import com.obteto.interactivity.upgrade.databinding.ActivityUpgradeUiBinding;
import com.obteto.interactivity.upgrade.service.UpgradeDownService;

/**
 * @Desc: APK 升级弹窗
 */
public class UpgradeUIActivity extends Activity {

    private static final String TAG = "UpgradeUIActivity";
    private ActivityUpgradeUiBinding mBinding;
    /**
     * Extra keys shared by newInstance and onCreate; the two must stay in step.
     */
    private static final String KEY_INFO = "key_info";
    private static final String KEY_UPGRADE_MODE = "key_mode";
    private AppVersionModel mAppVersionModel;
    private boolean mIsForceUpgrade = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the activity was started without newInstance, yet startDown reads it
        // unconditionally.
        mAppVersionModel = getIntent().getParcelableExtra(KEY_INFO);
        mIsForceUpgrade = getIntent().getBooleanExtra(KEY_UPGRADE_MODE, false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_ui);
        // Exposes this activity's public methods to the layout's bindings.
        mBinding.setHandler(this);
        mBinding.setModel(mAppVersionModel);
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 300dp is converted to pixels, so the dialog has the same physical width on every screen
        // density.
        params.width = DisplayUtil.dp2px(this, 300);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty string is passed to LanguageUtil when no language was saved, and the wrapped
        // context then resolves every string resource, including R.string.language.
        SharedPreferences preferences = newBase.getSharedPreferences("language", MODE_PRIVATE);
        String language = preferences.getString("language", "");
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    public void onUpgrade(View view) {
        //1.开启下载 2.显示进度条界面
        //3.不可关闭
        startDown();
        // Normal mode leaves the download running in the service with notification progress. Force
        // mode keeps the dialog open and follows the download through broadcasts instead.
        if (!isForceUpgrade()) {
            finish();
        } else {
            mBinding.contentLayout.setVisibility(View.INVISIBLE);
            mBinding.progressLayout.setVisibility(View.VISIBLE);
            UpgradeDownService.registerReceiver(this, mBroadcastReceiver);
        }
    }

    public boolean isChina() {
        return "zh".equalsIgnoreCase(getString(R.string.language));
    }

    private void startDown() {
        String apkUrl = mAppVersionModel.getUrl();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        String cachePath =
                getExternalCacheDir() == null ? getCacheDir().getAbsolutePath()
                        : getExternalCacheDir().getAbsolutePath();
        // For example, a new version of "2.1.0" gives "newVersion_2.1.0.apk".
        String fileName = String.format("newVersion_%s.apk", mAppVersionModel.getNewVersion());

        UpgradeDownService.Builder builder =
                new UpgradeDownService.Builder(apkUrl, cachePath, fileName);
        // Downloads on any network, shows progress in a notification, and asks for the file to be
        // opened when it is done.
        startService(builder.onlyWifi(false).showProgressWithNotify(true).autoOpen(true).build(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving a forced upgrade cancels its download.
        if (mIsForceUpgrade)
            UpgradeDownService.stopDownLoad(this);
        UpgradeDownService.unregisterReceiver(this, mBroadcastReceiver);
    }

    public boolean isForceUpgrade() {
        return mIsForceUpgrade;
    }

    @Override
    public void onBackPressed() {
        // In force mode back is swallowed.
        if (mIsForceUpgrade)
            return;
        super.onBackPressed();
    }

    public static Intent newInstance(Context context, AppVersionModel appVersionModel, boolean isForceUpgrade) {
        Intent intent = new Intent(context, UpgradeUIActivity.class);
        intent.putExtra(KEY_INFO, appVersionModel);
        intent.putExtra(KEY_UPGRADE_MODE, isForceUpgrade);
        return intent;
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status counts as 1, and a missing progress counts as 0.
            int downState = intent.getIntExtra("status", 1);
            int currProgress = intent.getIntExtra("progress", 0);
            Log.i(TAG, "onReceive: download State" + downState);
            if (downState == 1) {
                // In force mode the upgrade content comes back so it can be tapped again;
                // otherwise the dialog closes.
                if (isForceUpgrade()) {
                    mBinding.contentLayout.setVisibility(View.VISIBLE);
                    mBinding.progressLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (downState == -1) {
                // On -1 the receiver stops listening and the content is restored. Tapping upgrade
                // again starts a new download and registers the receiver again.
                UpgradeDownService.unregisterReceiver(UpgradeUIActivity.this, mBroadcastReceiver);
                Toast.makeText(getBaseContext(), getString(R.string.upgrade_down_error), Toast.LENGTH_SHORT).show();
                mBinding.contentLayout.setVisibility(View.VISIBLE);
                mBinding.progressLayout.setVisibility(View.INVISIBLE);
            } else if (downState == 2) {

            } else if (downState == 3) {
                // Status 3 carries the current progress into the progress bar; status 2 is
                // ignored.
                mBinding.progressBar.setNowProgress(currProgress);
            }
        }
    };
}
