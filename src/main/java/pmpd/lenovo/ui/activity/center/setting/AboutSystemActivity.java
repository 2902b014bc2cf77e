/*
 * Shows the app version and the device firmware version, and drives both update paths. For
 * firmware, a tap asks the presenter for the version when SmartManager reports discovery and
 * otherwise opens device search. The presenter answers through version, noVersion or
 * newVersionComplete, and the confirm button of the resulting dialog starts either the upgrade
 * screen or presenter.startOTA, whose otaOn callbacks feed a progress dialog. For the app, a tap
 * registers an update listener that shows either a snackbar or a dialog whose update button
 * carries the download URL in its tag. That listener is unregistered in onDestroy.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.presenter.SystemContract;
import pmpd.lenovo.ui.activity.center.setting.dfuUpdate.AirUpgradeActivity;
import pmpd.lenovo.ui.activity.device.SearchDevicesActivity;
import pmpd.lenovo.version.AppVersionManager;

/**
 * @description 关于系统
 */
public class AboutSystemActivity
        extends BaseMvpActivity<SystemContract.SystemPresenter>
        implements SystemContract.SystemView, View.OnClickListener {

    @BindView(R.id.aboutSystem_view_test)
    EntryView mAboutSystemViewTest;
    @BindView(R.id.toolbar)
    protected SmartToolbar mToolbar;
    @BindView(R.id.aboutSystem_view_version)
    protected EntryView mVersion;
    @BindView(R.id.aboutSystem_view_firmwareVersion)
    protected EntryView mFirmwareVersion;

    /**
     * Taken from the OTA dialog in showProgress. It stays null when no dialog factory exists, and
     * progress updates are then ignored.
     */
    private ProgressBar mProgressBar;
    /**
     * Firmware package path from the latest newVersionComplete, read later by the dialog's confirm
     * button.
     */
    private String mPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutsystem);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so the row reflects discovery state after returning from
        // device search. While discovered, it stays blank until version() fills it.
        if (!SmartManager.isDiscovery()) {
            mFirmwareVersion.setTvValue(getString(R.string.update_to_connect_tip));
        } else {
            mFirmwareVersion.setTvValue("");
        }
    }

    @Override
    protected SystemContract.SystemPresenter createPresenter() {
        return new SystemContract.SystemPresenter();
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.person_about_system));
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        mVersion.setTvValue(AppVersionManager.getVersion());

    }


    @Override
    @OnClick({R.id.aboutSystem_view_version, R.id.aboutSystem_view_firmwareVersion, R.id.aboutSystem_view_test})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutSystem_view_version:
                //APP版本号
                checkoutAppVersion();
                break;
            case R.id.aboutSystem_view_firmwareVersion:
                // Without discovery there is no device to query, so the user is sent to find one
                // first.
                if (SmartManager.isDiscovery()) {
                    presenter.getVersion();
                } else {
                    toActivity(SearchDevicesActivity.class);
                }
                break;

            case R.id.aboutSystem_view_test:
                //测试用
                toActivity(AirUpgradeActivity.class, "PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.zip");
                break;

            // These dialog ids are not in @OnClick. They arrive here only because the dialogs are
            // created with this activity as their click listener.
            case R.id.dialog_find_update://更新App版本
                // The tag holds the download URL that onUpdateAvailable set after the dialog was
                // shown.
                String url = (String) v.getTag();
                //版本检测的SDK的方法 检测的
                UpdateManagerListener.startDownloadTask(this, url);
                hideDialog();
                break;
            case R.id.dialog_find_close://取消更新APP版本

                hideDialog();
                break;
            case R.id.dialog_system_left_tv:
                hideDialog();
                break;
            case R.id.dialog_system_right_tv: //更新固件版本
                hideDialog();
                // C001S devices upgrade through the separate upgrade screen. Other devices run OTA
                // here through the presenter, which reports back via otaOnStart, otaOnProgress and
                // otaOnComplete.
                if (DeviceCompat.isC001S()) {
                    toActivity(AirUpgradeActivity.class, "PATH", mPath);
                    hideDialog();
                } else {
                    presenter.startOTA(mPath);
                }
                break;
        }
    }


    @Override
    public void noVersion() {
        // Shown for 4000 ms, anchored to the toolbar.
        SnackBarManager.showSnackBar(mToolbar, getString(R.string.update_no_firmare_version), 4000);
    }

    @Override
    public void version(String version) {
        Log.d("wsy", "version:" + version);
        mFirmwareVersion.setTvValue(version);
    }

    @Override
    public void newVersionComplete(String path, String description, boolean isEnforcement) {
        // Stored before the dialog opens because the confirm tap reaches onClick later and reads
        // this field.
        mPath = path;
        Log.d("wsy", "Path:" + mPath);
        showTwoBtnDialog(R.layout.dialog_system, R.string.update_find_new_version, R.id.dialog_system_tip_tv, this,
                R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
    }

    @Override
    public void noAppVersion() {

    }

    @Override
    public void newFirmware(String url) {

    }

    @Override
    public void newAppVersion(String versionName, String description, String url, boolean isEnforcement) {

    }

    @Override
    public void otaOnStart() {
        showProgress();
    }

    @Override
    public void otaOnProgress(int max, int progress) {
        if (mProgressBar != null) {
            // Max is reset on every update, so the bar follows whatever scale the presenter
            // reports. For example, max 200 with progress 50 fills a quarter.
            mProgressBar.setMax(max);
            mProgressBar.setProgress(progress);
        }
    }

    private void showProgress() {
        showNoneBtnDialog(R.layout.dialog_ota_progress_layout, R.string.update_ota_title, R.id.ota_title_tv);
        // The progress bar lookup depends on the dialog just shown, and the null check skips it
        // when no factory exists.
        if (null != getDialogFactory()) {
            mProgressBar = (ProgressBar) getDialogFactory().findViewById(R.id.ota_progress);
        }
    }

    @Override
    public void otaOnComplete() {
        hideDialog();
    }


    @Override
    protected void onStart() {
        super.onStart();


    }

    private void showNewVersionDialog(AppBean appBean) {
        String version = appBean.getVersionName();
        String note = appBean.getReleaseNote();

        StringBuffer buffer = new StringBuffer();
        // The dialog body reads as the new-version heading, a colon, the version name, a newline
        // and the release note.
        buffer.append(getString(R.string.update_find_new_version)).append(":").append(version).append("\n").append(note);
        showTwoBtnDialog(R.layout.dialog_find_new_version, buffer.toString(), R.id.dialog_find_content, this,
                R.id.dialog_find_close, R.id.dialog_find_update);
    }

    /**
     * 检测更新
     */
    private void checkoutAppVersion() {
        //参数1：上下文，参数2：FileProvider 的 authority
        PgyUpdateManager.register(this, "smart.p0000.fileprovider",
                new UpdateManagerListener() {
                    @Override
                    //没有新版本信息回调此方法
                    public void onNoUpdateAvailable() {
                        //版本已经是最新版本
                        SnackBarManager.showSnackBar(mToolbar, getString(R.string.update_no_firmare_version), 4000);
                    }

                    @Override
                    public void onUpdateAvailable(final String s) {
                        //检测到有新版本回调此方法，参数中包括AppBean对象
                        final AppBean appBean = getAppBeanFromString(s);
                        showNewVersionDialog(appBean);
                        // The tag can be set only after showNewVersionDialog has created the
                        // dialog, and the update tap later reads it back in onClick.
                        if (getDialogFactory() != null && getDialogFactory().findViewById(R.id.dialog_find_update) != null) {
                            getDialogFactory().findViewById(R.id.dialog_find_update).setTag(appBean.getDownloadURL());
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Errors from unregistering are caught and ignored so they do not interrupt
            // destruction.
            PgyUpdateManager.unregister();
        } catch (Exception e) {

        }

    }
}
