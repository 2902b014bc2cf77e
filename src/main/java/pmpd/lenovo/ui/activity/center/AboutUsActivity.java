/*
 * Screen that shows the app and device firmware versions, opens help pages, and runs both update
 * flows. Tapping the version row asks the presenter to check for a newer app, and newAppVersion
 * opens a dialog. Once storage permissions are held, that dialog's update button downloads the APK
 * through DownloadManager and hands the file to the system installer. Tapping the firmware row
 * reads the device version; newFirmware downloads the image and newVersionComplete offers the OTA,
 * whose callbacks drive a shared progress dialog. AppUrl and firmwareUrl stay set while a download
 * is pending, so a later permission grant can resume it.
 */
package pmpd.lenovo.ui.activity.center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pgyersdk.update.PgyUpdateManager;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.SystemContract;
import pmpd.lenovo.ui.activity.center.medal.HelpActivity;
import pmpd.lenovo.ui.activity.center.setting.dfuUpdate.AirUpgradeActivity;
import pmpd.lenovo.ui.activity.device.SearchDevicesActivity;
import pmpd.lenovo.utils.AppVersionUtils;
import pmpd.lenovo.utils.ToastUtils;
import pmpd.lenovo.utils.download.DownLoadObserver;
import pmpd.lenovo.utils.download.DownloadInfo;
import pmpd.lenovo.utils.download.DownloadManager;
import pmpd.lenovo.utils.download.NetWorkEvent;
import pmpd.lenovo.version.AppVersionManager;

/**
 * Implements View.OnClickListener so one onClick serves both the bound rows and the buttons of the
 * new-app-version dialog, which receives this activity as its listener.
 */
public class AboutUsActivity extends BaseMvpActivity<SystemContract.SystemPresenter> implements SystemContract.SystemView, View.OnClickListener {

    @BindView(R.id.toolbar)
    protected SmartToolbar mToolbar;//通用Toolbar
    @BindView(R.id.aboutSystem_view_version)
    protected EntryView mVersion;//软件版本号
    @BindView(R.id.aboutSystem_view_firmwareVersion)
    protected EntryView mFirmwareVersion;//设备固件版本
    @BindView(R.id.aboutSystem_view_problem)
    EntryView mAboutSystemProblem;//理疗帮助信息
    @BindView(R.id.aboutSystem_view_user_agreement)
    EntryView mAboutSystemViewUserAgreement;//用户协议
    @BindView(R.id.aboutSystem_view_background_kill)
    EntryView mAboutSystemViewBackgroundKill;//防杀进程

    private ProgressBar mProgressBar;

    /**
     * True only between onStart and onStop. newFirmware and newAppVersion check it, so no dialog
     * or firmware download starts while the screen is not visible.
     */
    private boolean isShowDialog = true;
    public static final int GET_UNKNOWN_APP_SOURCES = 110;
    public String apkPath;//APK路径
    /**
     * URL of the app update offered in the dialog. While it is non-empty,
     * onRequestPermissionsResult and a Wi-Fi event can start the download. It is cleared when a
     * download completes.
     */
    private String AppUrl;
    /**
     * URL of the firmware image to fetch, kept so onRequestPermissionsResult can start
     * presenter.downLoad after a grant. It is cleared in newVersionComplete.
     */
    private String firmwareUrl;

    /**
     * Local path of the downloaded firmware, kept because the dialog's update button runs later
     * and must pass it on to the upgrade step.
     */
    private String mPath = "";

    /**
     * Index 0 is write and index 1 is read. Both are checked in that order, and both are requested
     * together when either is missing.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE = 120;                  //危险权限请求回调标示
    public static final int INSTALL_PACKAGES_REQUESTCODE = 119;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Keeps the display on while this screen is open, so it does not turn off during a long
        // download or OTA progress display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isShowDialog = true;
        // Registration here pairs with the unregister in onStop, so onDownloadEvent arrives only
        // while visible. EventBus throws if the same subscriber is registered twice, so the
        // pairing must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowDialog = false;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.about_d_map));
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        mVersion.setTvValue(AppVersionManager.getVersion());//设置当前应用的版本
    }

    private void initEvent() {
    }


    @Override
    @OnClick({R.id.aboutSystem_view_problem, R.id.aboutSystem_view_background_kill,
            R.id.aboutSystem_view_version, R.id.aboutSystem_view_firmwareVersion,
            R.id.aboutSystem_view_user_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            //帮助中心
            case R.id.aboutSystem_view_problem:
                toActivity(HelpActivity.class, "WEB_URL", 0);
                break;
            //帮助中心
            case R.id.aboutSystem_view_background_kill:
                toActivity(HelpActivity.class, "WEB_URL", 2);
                break;
            //本地应用版本
            case R.id.aboutSystem_view_version:
                // Sends the installed version code, turned into a string by concatenation,
                // together with the type app.
                presenter.checkoutVersion(AppVersionUtils.getVersionCode(SmartApplication.getContext()) + "", "app");
                break;
            //本地固件版本
            case R.id.aboutSystem_view_firmwareVersion:
                // The firmware version can only be read from a connected device. When SmartManager
                // reports no discovery, the user is sent to the device search screen instead.
                if (SmartManager.isDiscovery()) {
                    presenter.getVersion();
                } else {
                    toActivity(SearchDevicesActivity.class);
                }
                break;
            case R.id.aboutSystem_view_user_agreement:
                toActivity(HelpActivity.class, "WEB_URL", 1);
                break;
            // This case and dialog_find_close are not in the @OnClick list. They arrive because
            // showNewVersionDialog passes this activity as the dialog buttons' listener.
            case R.id.dialog_find_update:
                //申请相应的权限  否则后面会出现问题
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                        hideDialog();

                        if (!TextUtils.isEmpty(AppUrl)) {
                            startDownload();
                        }
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }
                break;

            case R.id.dialog_find_close:
                hideDialog();
                break;

        }
    }

    @Subscribe
    public void onDownloadEvent(NetWorkEvent netWorkEvent) {
        // On Wi-Fi, a pending app download is started. On any other network, the dialog is closed
        // and the download for AppUrl is cancelled.
        if (netWorkEvent.isWifiNetWorkConnceted()) {
            if (!TextUtils.isEmpty(AppUrl)) {
                startDownload();
            }
        } else {
            hideDialog();
            cancelDownload();
        }
    }

    /**
     * Opens the progress dialog first, so mProgressBar is in place before DownloadManager starts
     * reporting progress.
     */
    private void startDownload() {
        showProgress(R.string.update_app_title);
        Log.d("Http", "-----> " + AppUrl);
        DownloadManager.getInstance().download(AppUrl, new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
                Log.d("DownloadManager", "Max = " + value.getTotal());
                Log.d("DownloadManager", "Progress = " + value.getProgress());
                if (mProgressBar != null) {
                    mProgressBar.setMax(100);
                    // Converts byte counts to a percentage against a fixed max of 100; for
                    // example, 512 of 2048 gives 0.25 * 100 = 25. The float cast avoids integer
                    // division, which would give 0 until the download finished.
                    mProgressBar.setProgress((int) ((float) value.getProgress() / value.getTotal() * 100.0f));
                }
            }

            @Override
            public void onComplete() {
                // Acts only when downloadInfo is present. It closes the progress dialog, clears
                // AppUrl so later grants or Wi-Fi events do not download again, keeps the file
                // name in apkPath for install retries, and starts installation.
                if (downloadInfo != null) {
                    hideDialog();
                    AppUrl = "";
                    Log.d("DownloadManager", "fileName = " + downloadInfo.getFileName());
                    apkPath = downloadInfo.getFileName();
                    onInstallApk(AboutUsActivity.this, downloadInfo.getFileName());
                }
            }
        });
    }

    private void cancelDownload() {
        DownloadManager.getInstance().cancel(AppUrl);
    }

    /**
     * Stores url in AppUrl before showing the dialog, so the update button handled in onClick
     * knows what to fetch. The dialog body is the version, a newline, then the log, and forced is
     * passed straight through.
     */
    private void showNewVersionDialog(String version, String log, String url, boolean forced) {
        StringBuffer desc = new StringBuffer();
        AppUrl = url;
        desc.append(version).append("\n").append(log);
        showTwoBtnHaveTitleDialog(R.layout.dialog_find_new_version, desc.toString(), R.id.dialog_find_content, this, R.id.dialog_find_close, R.id.dialog_find_update, R.id.tv_dialog_title, R.string.update_find_app_version, forced);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwrites the firmware row with the connect hint only when no device is discovered.
        // When a device is connected, the row keeps the value version() last set.
        if (!SmartManager.isDiscovery()) {
            mFirmwareVersion.setTvValue(getString(R.string.update_to_connect_tip));//未连接至DEVICE时进行设定
        }
    }

    @Override
    protected SystemContract.SystemPresenter createPresenter() {
        return new SystemContract.SystemPresenter();
    }

    @Override
    public void noVersion() {
        SnackBarManager.showSnackBar(mToolbar, getString(R.string.update_no_firmare_version), 4000);

    }

    @Override
    public void version(String version) {
        Log.d("wsy", version);
        mFirmwareVersion.setTvValue(version);
    }

    @Override
    public void noAppVersion() {
        SnackBarManager.showSnackBar(mToolbar, getString(R.string.update_no_firmare_version), 4000);
    }

    @Override
    public void newFirmware(String url) {
        // Ignored while the screen is not visible, and an empty url does nothing. firmwareUrl is
        // stored before the permission check so a later grant can start presenter.downLoad.
        if (isShowDialog) {
            firmwareUrl = url;
            if (!TextUtils.isEmpty(firmwareUrl)) {
                /*如果没有读写权限的话  进行请求*/
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                        presenter.downLoad(firmwareUrl);
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    public void newAppVersion(String version, String log, String url, boolean forced) {
        if (isShowDialog) {
            showNewVersionDialog(version, log, url, forced);
        }

    }

    @Override
    public void newVersionComplete(String path, String log, boolean forced) {
        Log.w("AirUpgradeActivity", "path = " + path);
        // Clears firmwareUrl so a later permission grant does not fetch the same firmware again.
        firmwareUrl = "";
        mPath = path;
        // Uses its own listener rather than this activity's onClick, because here the update
        // button must start a firmware upgrade, not the app download.
        showTwoBtnHaveTitleDialog(R.layout.dialog_find_new_version, log, R.id.dialog_find_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_find_update:
                        hideDialog();
//                        前往升级
                        Log.d("Http", mPath);
                        // C001S devices are upgraded in AirUpgradeActivity, which receives the
                        // path as the PATH extra. Other devices are handed to presenter.startOTA
                        // on this screen.
                        if (DeviceCompat.isC001S()) {
                            toActivity(AirUpgradeActivity.class, "PATH", mPath);
                        } else {
                            presenter.startOTA(mPath);
                        }
                        break;

                    case R.id.dialog_find_close:
                        hideDialog();
                        break;
                }
            }
        }, R.id.dialog_find_close, R.id.dialog_find_update, R.id.tv_dialog_title, R.string.update_find_firmware_version, forced);
    }

    @Override
    public void otaOnStart() {
        showProgress(R.string.update_ota_title);
    }

    /**
     * Shows a button-less dialog titled by the given string resource and caches its ProgressBar in
     * mProgressBar, which the download observer and otaOnProgress update. When there is no dialog
     * factory, mProgressBar keeps its previous value.
     */
    private void showProgress(int id) {
        showNoneBtnDialog(R.layout.dialog_ota_progress_layout, id, R.id.ota_title_tv);
        if (getDialogFactory() != null) {
            mProgressBar = (ProgressBar) getDialogFactory().findViewById(R.id.ota_progress);
        }
    }

    @Override
    public void otaOnProgress(int max, int progress) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
            mProgressBar.setProgress(progress);
        }

    }

    @Override
    public void otaOnComplete() {
        hideDialog();
        ToastManager.showBottom(SmartApplication.getContext(), getResources().getString(R.string.update_over), 1500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering the update manager or cancelling the download are
        // swallowed so teardown is not aborted.
        try {
            PgyUpdateManager.unregister();
            DownloadManager.getInstance().cancel(AppUrl);
        } catch (Exception e) {

        }
    }

    /**
     * Builds an install intent for fileName inside the SMART folder of external storage. From API
     * 26 the app needs permission to install unknown apps; without it, the user is sent to that
     * settings page. From API 24 a FileProvider content URI with read access is used, because file
     * URIs passed to other apps are rejected there.
     */
    public void onInstallApk(Context context, String fileName) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SMART/", fileName);


        if (android.os.Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = context.getPackageManager().canRequestPackageInstalls();

            if (canInstall) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(context, "pmpd.lenovo.fileprovider", apkFile);//在AndroidManifest中的android:authorities值
                    install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                context.startActivity(install);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                // Opens the unknown-sources settings page for this package. The result returns to
                // onActivityResult with GET_UNKNOWN_APP_SOURCES, and installation is retried
                // there.
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "pmpd.lenovo.fileprovider", apkFile);//在AndroidManifest中的android:authorities值
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(install);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE:
                // Only the first result is checked, which is the write permission given the array
                // order. On a grant, whichever download is pending resumes: app, firmware, or
                // both.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hideDialog();

                    if (!TextUtils.isEmpty(AppUrl)) {
                        startDownload();
                    }
                    if (!TextUtils.isEmpty(firmwareUrl)) {
                        presenter.downLoad(firmwareUrl);
                    }
                } else {
                    ToastUtils.showLoginError(this, getString(R.string.no_permission_remind));
                }
                break;
            case INSTALL_PACKAGES_REQUESTCODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onInstallApk(this, apkPath);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_UNKNOWN_APP_SOURCES:
                // Back from the settings screen: install only if the user allowed it there.
                if (getPackageManager().canRequestPackageInstalls()) {
                    onInstallApk(this, apkPath);
                }
                break;

            default:
                break;

        }
    }
}
