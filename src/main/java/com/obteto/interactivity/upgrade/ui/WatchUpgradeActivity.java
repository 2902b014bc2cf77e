/*
 * Shows a centered, 300dp dialog offering a firmware upgrade for a connected watch, described by
 * the AppVersionModel passed through newInstance, and keeps the screen on while it is shown.
 * Tapping upgrade swaps the description for a progress area and calls startWatchUpgrade. That
 * method subscribes to the device service's update stream and keeps the subscription in a
 * CompositeDisposable, which is cleared in onDestroy. Each UpdateProcessModel it receives sets the
 * title text and the progress bar by status. Status 104 shows a success toast and closes the
 * screen; any error shows a failure toast and closes it. Back is always ignored, and force mode
 * also hides the close button, so the user cannot dismiss a forced upgrade.
 */
package com.obteto.interactivity.upgrade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obteto.basicres.callback.BaseAnalysisObserver;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.language.LanguageUtil;
import com.obteto.basicres.view.PmpdProgressbar;
import com.obteto.business.BusinessHelper;
import com.obteto.business.callback.DownLoadCallback;
import com.obteto.interactivity.upgrade.AppVersionModel;
import com.obteto.interactivity.upgrade.R;
import com.obteto.interactivity.upgrade.module.UpdateProcessModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 手表升级
 */
public class WatchUpgradeActivity extends Activity {

    private TextView mUpgradeTv, mCloseTv, mTitleTv, mContentTv, mUpgradeTitleTv;
    private LinearLayout mContentLayout, mProgressLayout;
    private PmpdProgressbar mPmpdProgressbar;
    /**
     * Assigned only by startDownLoadZip's success callback.
     */
    private String mWatchUpgradeFile;
    private AppVersionModel mModel;
    /**
     * When true the close button is hidden, making this a forced upgrade.
     */
    private boolean mUpgradeMode = false;
    private static final String UPGRADE_MODE = "Upgrade_Mode";
    /**
     * Doubles as the extra key under which newInstance stores the model.
     */
    private static final String TAG = WatchUpgradeActivity.class.getSimpleName();
    /**
     * Created in onCreate, before any click can call startWatchUpgrade, and cleared in onDestroy.
     */
    private CompositeDisposable disposable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_upgrade);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setContentTv below dereferences this, so the activity must be started through
        // newInstance.
        mModel = getIntent().getParcelableExtra(TAG);
        mUpgradeMode = getIntent().getBooleanExtra(UPGRADE_MODE, false);
        mContentLayout = findViewById(R.id.content_layout);
        mProgressLayout = findViewById(R.id.progress_layout);
        mUpgradeTv = findViewById(R.id.upgrade_tv);
        mCloseTv = findViewById(R.id.close_tv);
        mTitleTv = findViewById(R.id.title_tv);
        mContentTv = findViewById(R.id.content_tv);
        mUpgradeTitleTv = findViewById(R.id.upgrade_title_tv);
        mPmpdProgressbar = findViewById(R.id.upgrade_progress_bar);
        // Combined with the empty onBackPressed, hiding this leaves no user action that closes the
        // dialog.
        if (mUpgradeMode)
            mCloseTv.setVisibility(View.GONE);

        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUpgradeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is set to "downloading" before the first status arrives, so the
                // progress view is never blank.
                mContentLayout.setVisibility(View.GONE);
                mProgressLayout.setVisibility(View.VISIBLE);
                mUpgradeTitleTv.setText(R.string.device_downloading_file);
                startWatchUpgrade(mModel.getUrl());
            }
        });
        // Must run after the views are looked up and the model is read, since it writes into
        // mTitleTv and mContentTv.
        setContentTv();
        disposable = new CompositeDisposable();
        initWindow();
    }

    /**
     * @Describe init window
     */
    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.dp2px(this, 300);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * @Describe set the new version title and the description text
     */
    public void setContentTv() {
        // The version is appended with no separator, so a title resource "New version: " and
        // version "1.0.5" give "New version: 1.0.5".
        mTitleTv.setText(getString(R.string.device_find_watch_new_version) + mModel.getNewVersion());
        String content;
        // Only an exact "en" picks the English description; every other language value, such as
        // "zh" or "EN", uses the default description.
        boolean isEnglish = getString(R.string.language).equals("en");
        if (isEnglish) {
            content = mModel.getDescriptionEnglish();
        } else {
            content = mModel.getDescription();
        }
        mContentTv.setText(content);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences preferences = newBase.getSharedPreferences("language", MODE_PRIVATE);
        String language = preferences.getString("language", "");
         // The saved language, or an empty string when none is saved, decides the locale that
         // getString resolves in setContentTv.
         super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

    /**
     * Passing true for upgradeModel produces a forced upgrade with no close button.
     */
    public static Intent newInstance(Context context, AppVersionModel appVersionModel, boolean upgradeModel) {
        Intent intent = new Intent(context, WatchUpgradeActivity.class);
        intent.putExtra(TAG, appVersionModel);
        intent.putExtra(UPGRADE_MODE, upgradeModel);
        return intent;
    }

    /**
     * @Describe Download the upgrade file to the device
     */
    public void startDownLoadZip(String parentPath, String url) {
        // Progress goes to the bar. On success the full file path is kept and the bar is reset to
        // 0 for the next stage. On error a toast is shown and the screen closes.
        BusinessHelper.getInstance().getDeviceBusinessComponentService().startDownLoadZip(parentPath, url, new DownLoadCallback() {
            @Override
            public void onProgress(int progress) {
                mPmpdProgressbar.setCurrProgress(progress);
            }

            @Override
            public void onSuccess(String result) {
                // For example, parentPath "/data/cache" and result "fw.zip" give
                // "/data/cache/fw.zip".
                mWatchUpgradeFile = parentPath + "/" + result;
                mPmpdProgressbar.setCurrProgress(0);
            }

            @Override
            public void onError(Throwable e) {
                showError(getString(R.string.upgrade_down_error));
                finish();
            }
        });
    }

    /**
     * @param url : Upgrade the zip archive address
     * @Describe  startWatchUpgrade
     */
    public void startWatchUpgrade(String url) {
        // The returned subscription is added to disposable, so onDestroy can stop callbacks from
        // reaching views after the activity is gone.
        disposable.add(BusinessHelper.getInstance().getDeviceBusinessComponentService().reqFirmwareUpdateWithDownload(url)
                .subscribeWith(new BaseAnalysisObserver<UpdateProcessModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the stream ends the whole flow. Closing the screen also
                        // clears the subscription through onDestroy.
                        showError(getString(R.string.update_failure));
                        finish();
                    }

                    @Override
                    public void onComplete(UpdateProcessModel updateProcessModel) {
                        Log.i(TAG, "onComplete: " + updateProcessModel.toString());
                        // Each status gets its own title: 105 downloading with progress; 106
                        // validating with the bar reset to 0; 101 validating with the bar
                        // untouched; 102 entering upgrade mode; 103 updating with progress. Only
                        // 104 ends the flow, and any other status changes nothing.
                        if (updateProcessModel.getStatus() == 105) {
                            mUpgradeTitleTv.setText(R.string.device_downloading_file);
                            mPmpdProgressbar.setCurrProgress(updateProcessModel.getProcess());
                        } else if (updateProcessModel.getStatus() == 106) {
                            mUpgradeTitleTv.setText(R.string.device_validating);
                            mPmpdProgressbar.setCurrProgress(0);
                        } else if (updateProcessModel.getStatus() == 101) {
                            mUpgradeTitleTv.setText(R.string.device_validating);
                        } else if (updateProcessModel.getStatus() == 102) {
                            mUpgradeTitleTv.setText(R.string.device_entering_upgrade_mode);
                        } else if (updateProcessModel.getStatus() == 103) {
                            mUpgradeTitleTv.setText(getString(R.string.updating_do_not_disconnect));
                            mPmpdProgressbar.setCurrProgress(updateProcessModel.getProcess());
                        } else if (updateProcessModel.getStatus() == 104) {
                            // Runs only when a device MAC is available. It records for that MAC
                            // whether the model's jump timing equals 1.
                            if (mModel != null && !TextUtils.isEmpty(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac())) {
                                BusinessHelper.getInstance().getDeviceBusinessComponentService().putFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac(), 1 == mModel.getJumpTiming());
                            }
                            // A jump timing of 1 selects update_success_2. Any other value, or a
                            // null model, selects update_success.
                            if (mModel != null && mModel.getJumpTiming() == 1) {
                                showMsg(getString(R.string.update_success_2));
                            } else {
                                showMsg(getString(R.string.update_success));
                            }
                            // The toast was already queued, so it still appears after the activity
                            // finishes.
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * @param msg Prompt text
     * @Describe showMsg
     */
    public void showMsg(String msg) {
        // Uses the shared toast layout but leaves its icon in the layout's default state.
        // showError differs only in making the icon visible with the error image.
        Toast toast = new Toast(this);
        View view = getLayoutInflater().inflate(com.obteto.basicres.R.layout.layout_toast, null);
        TextView tv = (TextView) view.findViewById(com.obteto.basicres.R.id.toast_tv);
        ImageView iv = (ImageView) view.findViewById(com.obteto.basicres.R.id.toast_iv);
        tv.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * @param str Error text
     * @Describe showError
     */
    public void showError(String str) {
        // The custom view is centered, like the toast in showMsg.
        Toast toast = new Toast(this);
        View view = getLayoutInflater().inflate(com.obteto.basicres.R.layout.layout_toast, null);
        TextView tv = (TextView) view.findViewById(com.obteto.basicres.R.id.toast_tv);
        ImageView iv = (ImageView) view.findViewById(com.obteto.basicres.R.id.toast_iv);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(com.obteto.basicres.R.mipmap.icon_error);
        tv.setText(str);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the firmware-update subscription without closing the container.
        disposable.clear();
    }
}
