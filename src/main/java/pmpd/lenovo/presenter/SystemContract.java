/*
 * Runs the firmware and app update flow for the watch. When the BLE service connects, the
 * presenter registers for version, OTA and connection events and asks the watch for its firmware
 * version. The reply is formatted as a dotted string, saved, and checked against the server, which
 * decides whether the view is offered a newer firmware or app build. A downloaded file is unzipped
 * unless the device is a C001S, its path is handed to the view, and startOTA then sends it to the
 * watch while OTA progress flows back to the view. detachView unregisters the three listeners.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.attributescomponent.AttributesComponent;
import com.smart.attributescomponent.listener.IVersion;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.otacomponent.OTAComponent;
import com.smart.otacomponent.listener.IOTAListener;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

import java.io.File;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.VersionBean;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ZIP;
import pmpd.lenovo.version.DownLoaderTask;
import pmpd.lenovo.version.VersionControl;

public interface SystemContract {

    interface SystemView extends MvpView{

        void version(String version);

        void newVersionComplete(String path, String changeLog, boolean isForce);

        void otaOnStart();

        void otaOnProgress(int total, int progress);

        void otaOnComplete();

        void newFirmware(String url);

        void newAppVersion(String version, String changeLog, String url, boolean isForce);

        void noAppVersion();


        void noVersion();
    }
    class SystemPresenter extends BaseBlePresenter<SystemView> implements IVersion, VersionControl.VersionListener, DownLoaderTask.LoaderResultListener, IOTAListener, IConnect {

        private AttributesComponent mAttributesComponent;
        private ConnectComponent mConnectComponent;
        private VersionControl mVersionControl;
        private OTAComponent mOTAComponent;
        private DownLoaderTask mDownLoaderTask;
        private VersionBean mVersionBean;
        private static final String TAG = "AirUpgradeActivity";
        /**
         * Bound to the looper of the thread that creates the presenter; the unzip callback is
         * posted through it so that the view call runs on that thread.
         */
        private Handler mHandler = new Handler();
        /**
         * Download folder on external storage, resolved once when the class loads.
         */
        private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SMART/";

        @Override
        protected void serviceConnected(SmartManager manager) {

            mAttributesComponent = AttributesComponent.getInstance(manager);
            // The listener is added before getVersion so that the watch's reply reaches version().
            mAttributesComponent.addVersionListener(this);
            getVersion();

            mVersionControl = new VersionControl();
            // VersionControl reports back through onSuccessful, which starts a download, and
            // onNoVersion.
            mVersionControl.setVersionListener(this);

            mOTAComponent = OTAComponent.getInstance(manager);
            mOTAComponent.addOTAListener(this);


            mConnectComponent = ConnectComponent.getInstance(manager);
            mConnectComponent.addConnectListener(this);
        }

        /**
         * Public so the view can ask again. It does nothing until serviceConnected has created the
         * attributes component.
         */
        public void getVersion(){
            if (mAttributesComponent != null){
                mAttributesComponent.getVersion();
            }
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        /**
         * Parts 1, 2 and 15 become "1.2.15". That string is shown, saved under "firmware_version"
         * and checked with the server as type "firmware". With no view attached, none of these
         * three steps happens.
         */
        @Override
        public void version(int mainVersion, int minVersion, int childVersion) {
            if (getView() != null){
                StringBuffer versionString = new StringBuffer();
                versionString.append(mainVersion).append("." + minVersion).append("." + childVersion);
                getView().version(versionString.toString());
                SPUtils.putString(SmartApplication.getContext(), "firmware_version", versionString.toString());
                checkoutVersion(versionString.toString(), "firmware");
            }
        }
        /**
         * Compares dotted versions part by part as numbers and returns -1, 0 or 1. Non-digits are
         * stripped from each part, and a missing or empty part counts as 0. "1.2.15" against
         * "1.10" gives 1 = 1, then 2 < 10, so -1. "1.2" against "1.2.0" gives 0, and "v1" reads as
         * 1. A part too large for an int makes parseInt throw.
         */
        private static int compareVersion(String a, String b) {
            String[] x = a.split("\\.");
            String[] y = b.split("\\.");
            for (int k = 0; k < Math.max(x.length, y.length); k++) {
                String p = k < x.length ? x[k].replaceAll("\\D", "") : "";
                String q = k < y.length ? y[k].replaceAll("\\D", "") : "";
                int m = p.isEmpty() ? 0 : Integer.parseInt(p);
                int n = q.isEmpty() ? 0 : Integer.parseInt(q);
                if (m != n) {
                    return m < n ? -1 : 1;
                }
            }
            return 0;
        }

        /**
         * The type is "firmware" for watch firmware; any other value takes the app path, which
         * expects version to be an integer version code.
         */
        public void checkoutVersion(String version, String type){
            HttpObserver<BaseResult<VersionBean>> versionHttpObserver = new HttpObserver<BaseResult<VersionBean>>() {
                @Override
                public void onSuccess(BaseResult<VersionBean> bean) {
                    // The response is stored before any check, so onVersionResult later takes its
                    // change log from the latest response, even one without a success code.
                    mVersionBean = bean.getData();
                    if (mVersionBean != null){
                        if (Constant.CODE_SUCCESS == bean.getCode()){
                            if (getView() != null) {
                                Log.d("Http", " --- > " + bean.getData().toString());
                                Log.d(TAG, "version = " + version.hashCode());
                                Log.d(TAG, "min = " + mVersionBean.getMinVersion().hashCode());
                                Log.d(TAG, "new = " + mVersionBean.getNewVersion().hashCode());


                                if (type.equals("firmware")) {
                                    // Both offering branches make the same view call. With min
                                    // "1.3.0" and new "1.5.0", current "1.2.0" matches the first
                                    // branch and "1.4.0" the second, while "1.5.0" falls through
                                    // to noVersion.
                                    if (compareVersion(version, mVersionBean.getMinVersion()) <= 0 && compareVersion(version, mVersionBean.getNewVersion()) != 0) {
                                        getView().newFirmware(mVersionBean.getUrl());
                                    } else if (compareVersion(version, mVersionBean.getMinVersion()) > 0 && compareVersion(version, mVersionBean.getNewVersion()) < 0) {
                                        getView().newFirmware(mVersionBean.getUrl());
                                    } else {
                                        getView().noVersion();
                                    }
                                }
                                else {
                                    // A version string that is not a plain integer throws
                                    // NumberFormatException here, before any view call.
                                    int curVersion = Integer.parseInt(version);
                                    int newVersion, minVersion;
                                    try{
                                        minVersion = Integer.parseInt(mVersionBean.getMinVersionCode());
                                        newVersion = Integer.parseInt(mVersionBean.getNewVersionCode());
                                    }catch (NumberFormatException e){
                                        minVersion = 1100;
                                        newVersion = curVersion;
                                    }

                                    String descriptionLog;
                                    // The Chinese description is used when the language_code
                                    // resource equals "ch"; otherwise the English one is used.
                                    if ("ch".equals(SmartApplication.getContext().getResources().getString(R.string.language_code))){
                                        descriptionLog = mVersionBean.getDescription();
                                    }
                                    else {
                                        descriptionLog = mVersionBean.getDescriptionEnglish();
                                    }
                                    // At or below the minimum without being the newest, the update
                                    // is forced (true); between the two it is optional. With min
                                    // 1100 and new 1105, current 1100 is forced, 1102 is optional
                                    // and 1105 gets noAppVersion.
                                    if (curVersion <= minVersion && curVersion != newVersion) {
                                        getView().newAppVersion(mVersionBean.getNewVersion(), descriptionLog, mVersionBean.getUrl(), true);
                                    } else if (curVersion > minVersion && curVersion < newVersion) {
                                        getView().newAppVersion(mVersionBean.getNewVersion(), descriptionLog, mVersionBean.getUrl(), false);
                                    } else {
                                        getView().noAppVersion();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                }
            };
            HttpManager manager = HttpManager.getInstance();
            HttpService service = manager.getHttpService();
            // A firmware check sends the device number from DeviceCompat; an app check sends a
            // fixed identifier instead.
            if (type.equals("firmware")){
                manager.doHttp(service.getVersion(type, DeviceCompat.getDeviceNumber()), versionHttpObserver);
            } else {
                manager.doHttp(service.getVersion(type, "AP110002"), versionHttpObserver);
            }
        }

        /**
         * The first argument is used as the download URL; the second is not read.
         */
        @Override
        public void onSuccessful(String s, String s1) {
            Log.w(TAG, "onSuccessful"  + s );
            downLoad(s);
        }

        @Override
        public void onNoVersion() {
            if (getView() != null){
                getView().noVersion();
            }
        }

        public void downLoad(String url){
            Log.d("wsy", "url:" + url);
            // A null or empty URL starts no task, so no onVersionResult follows.
            if (!TextUtils.isEmpty(url)){
                // A fresh task is created for each download, and the field keeps only the latest
                // one.
                mDownLoaderTask = new DownLoaderTask(url, PATH);
                mDownLoaderTask.setLoaderResultListener(this);
                mDownLoaderTask.execute();
            }
        }
        @Override
        public void onVersionProgress(long total, long progress) {

        }

        /**
         * Download result. It picks the change log matching the UI language, then hands the file
         * to the view either unpacked or as-is depending on the device.
         */
        @Override
        public void onVersionResult(boolean isHadFile, String localFile) {
            Log.w(TAG, "onVersionResult = " + localFile);
            String changeLog = "";
            // If no server response has been stored yet, the change log stays empty.
            if (mVersionBean != null){
                if ("ch".equals(SmartApplication.getContext().getResources().getString(R.string.language_code))){
                    changeLog = mVersionBean.getDescription();
                }
                else {
                    changeLog = mVersionBean.getDescriptionEnglish();
                }
            }

            if (getView() != null){
                // On devices other than C001S, only a file whose name ends in "zip" is handled;
                // any other file leads to no view call.
                if (!DeviceCompat.isC001S()){
                    File file = new File(localFile);
                    if (file != null && file.getName().endsWith("zip")){
                        try {
                            final String finalChangeLog = changeLog;
                            // The archive is unpacked into the folder that holds it, and complete
                            // receives the path of the unpacked result.
                            ZIP.UnZipFolder(file.getAbsolutePath(), file.getParent(), new ZIP.ZipResult() {
                                @Override
                                public void complete(final String path) {
                                    // Posting through mHandler brings the view call onto the
                                    // handler's thread. getView is checked again because the view
                                    // may detach before the post runs.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getView() != null) {
                                                getView().newVersionComplete(path, finalChangeLog, true);
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            // If unzipping throws, the view is told noVersion instead of receiving
                            // a path.
                            e.printStackTrace();
                            getView().noVersion();
                        }
                    }
                }
                else if (DeviceCompat.isC001S()){
                    // A C001S device takes the downloaded file unchanged.
                    getView().newVersionComplete(localFile, changeLog, true);
                }
            }
        }

        /**
         * Sends the file at localFile to the watch; progress comes back through otaStart,
         * onProgress and onComplete. It does nothing before the service connects.
         */
        public void startOTA(String localFile){
            if (mOTAComponent != null){
                mOTAComponent.startPath(localFile);
            }
        }

        @Override
        public void dealFile() {

        }

        @Override
        public void otaStart() {
            if (getView() != null){
                getView().otaOnStart();
            }
        }

        @Override
        public void onProgress(int total, int current) {
            if (getView() != null){
                getView().otaOnProgress(total, current);
            }
        }

        @Override
        public void onComplete(int time) {
            if (getView() != null){
                getView().otaOnComplete();
            }
        }

        @Override
        public void onFail() {

        }

        @Override
        public void findNewDevice(BleDevice bleDevice) {

        }

        @Override
        public void leSanStart() {

        }

        @Override
        public void leSanEnd() {

        }

        @Override
        public void connectFail() {

        }

        /**
         * Each time the watch connects, its firmware version is read again, which repeats the
         * server check through version().
         */
        @Override
        public void connectedDevice() {
            if (mAttributesComponent != null){
                mAttributesComponent.getVersion();
            }
        }

        @Override
        public void connectSuccessful() {

        }

        /**
         * Removing the listeners stops the components from calling this presenter after the view
         * leaves.
         */
        @Override
        public void detachView() {
            super.detachView();
            if (mAttributesComponent != null){
                mAttributesComponent.removeVersionListener(this);
            }
            if (mOTAComponent != null){
                mOTAComponent.removeOTAListener(this);
            }
            if (mConnectComponent != null){
                mConnectComponent.removeConnectListener(this);
            }
        }
    }
}
