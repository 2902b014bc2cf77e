/*
 * Connects the main screen to the paired watch and to the backend server. When the BLE service
 * connects, serviceConnected gets the attribute, data, OTA and connect components from
 * SmartManager and registers the presenter as their listener. If a device has been discovered, it
 * also asks the watch for its firmware version. Device callbacks are passed on to the attached
 * MainView. The version reply goes to checkoutVersion, which asks the server for the latest
 * release and may report new firmware; downLoad fetches the package, onVersionResult unpacks it,
 * and startOTA passes the path to the OTA component, whose progress callbacks also reach the view.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.attributescomponent.AttributesComponent;
import com.smart.attributescomponent.listener.IPower;
import com.smart.attributescomponent.listener.IVersion;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.DataStyle;
import com.smart.dataComponent.WatchBean;
import com.smart.dataComponent.listener.IRequestData;
import com.smart.dataComponent.listener.ITarget;
import com.smart.dataComponent.listener.IUpdateSumStep;
import com.smart.otacomponent.OTAComponent;
import com.smart.otacomponent.listener.IOTAListener;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

import java.io.File;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.VersionBean;
import pmpd.lenovo.bean.db.SensorBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ZIP;
import pmpd.lenovo.version.DownLoaderTask;
import pmpd.lenovo.version.VersionControl;

/**
 * Groups the main screen's view callbacks with the presenter that raises them.
 */
public interface MainContract {


    /**
     * Callbacks the presenter raises on the main screen, driven by watch events and server
     * replies.
     */
    interface MainView extends MvpView{

        /**
         * 当前电量
         * @param electity
         */
        void electricity(int electity);

        /**
         * 监听设备充电状态
         * @param status
         * @param value
         */
        void newElectricity(int status, int value);

        /**
         * 是否需要更新
         */
        void needUpdateHardware();

        /**
         * Receives the two values from IPower.notifyElectricityLow, in the same order.
         */
        void notifyPowerLow(int type, int value);

        /**
         * Receives the step target reported by the data component.
         */
        void stepTarget(int step);

        void startRequest(DataStyle style);

        /**
         * 数据拉取完成
         * @param style
         */
        void stopRequest(DataStyle style);

        /**
         * 删除完成
         */
        void complete();

        /**
         * Raised when the connect component reports connectedDevice, not connectSuccessful.
         */
        void connectSuccessful();

        /**
         * Raised when a connection attempt fails.
         */
        void disconnect();

        /**
         * Receives the download URL from the server's version record when checkoutVersion decides
         * the watch firmware needs an update.
         */
        void newFirmware(String url);

        /**
         * isForce is true when the installed app code is at or below the server minimum and
         * differs from the newest code; otherwise an update is optional.
         */
        void newAppVersion(String newVersionName, String description, String url, boolean isForce);

        /**
         * url is the unzipped folder path or the downloaded file path, depending on the device
         * type; the presenter always passes force as true.
         */
        void newVersionComplete(String url, String description, boolean force);

        /**
         * The no-argument form is raised when a data request reports an error; the DataStyle form
         * is raised when a delete completes.
         */
        void stopRequest();

        /**
         * Receives the running step total pushed by the watch after onStartRequestStep.
         */
        void sumStep(int step);

        void otaOnStart();

        void otaOnProgress(int max, int progress);

        void otaOnComplete();

        /**
         * Only raised when the server reply code equals Constant.CODE_SUCCESS.
         */
        void getLastUploadTime(BaseResult<Long> bean);

        /**
         * Raised for every successful HTTP reply to putSensorData, without checking the reply
         * code.
         */
        void upDataSuccessful(BaseResult<Long> bean);

        void getDataSuccessful(BaseResult<List<WatchBeanLink>> bean);

        /**
         * Raised when the getSensorData HTTP call fails.
         */
        void getDataFailure();

        void upDateProjectSuccess();

        void upDateBirthdaySuccess();
    }

    /**
     * Presenter for MainView that implements every device, download and OTA listener it registers.
     * Component fields stay null until serviceConnected runs, so the public methods that use them
     * check for null first.
     */
    class MainPresenter extends BaseBlePresenter<MainView> implements IVersion, IPower, ITarget, IRequestData, IConnect, VersionControl.VersionListener , IUpdateSumStep, DownLoaderTask.LoaderResultListener, IOTAListener {

        private AttributesComponent mAttributesComponent;
        private static final String TAG = "MainPresenter";
        private DataComponent mDataComponent;
        private ConnectComponent mConnectComponent;
        private OTAComponent mOTAComponent;
        private VersionBean mVersionBean;
        private DownLoaderTask mDownLoaderTask;
        /**
         * Download folder for update packages, fixed once when the class loads: the external
         * storage root plus "/SMART/".
         */
        private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SMART/";
        /**
         * Becomes true once a firmware version request has been sent at connect time; read through
         * getCheckHardware.
         */
        private boolean checkedHaredWare = false;
        /**
         * Created with no Looper argument, so it posts to the Looper of the thread that built the
         * presenter; onVersionResult uses it to reach the view from the unzip callback.
         */
        private Handler mHandler = new Handler();


        /**
         * Handles replies to putSensorData and passes each success to the view; failures are not
         * reported.
         */
        HttpObserver mHttpObserver = new HttpObserver<BaseResult<Long>>(false) {
            @Override
            public void onSuccess(BaseResult<Long> bean) {
                if(getView() != null){
                    getView().upDataSuccessful(bean);
                }
            }
            @Override
            public void onFail(Throwable e) {

            }
        };

        /**
         * Handles replies to getSensorData; both success and failure reach the view.
         */
        HttpObserver sensorHttpObserver = new HttpObserver<BaseResult<List<WatchBeanLink>>>() {
            @Override
            public void onSuccess(BaseResult<List<WatchBeanLink>> bean) {
                if(getView() != null){
                    getView().getDataSuccessful(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if(getView() != null){
                    getView().getDataFailure();
                }

            }
        };

        /**
         * Handles replies to updateProjectId; the view hears only about replies whose code is
         * CODE_SUCCESS.
         */
        HttpObserver projectIdHttpObserver = new HttpObserver<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> bean) {
                if(Constant.CODE_SUCCESS == bean.getCode()){
                    if(getView() != null){
                        getView().upDateProjectSuccess();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        };

        /**
         * Handles replies to updateUserBirthday; only a CODE_SUCCESS reply notifies the view.
         */
        HttpObserver birthdayObserver = new HttpObserver<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> bean) {
                if(Constant.CODE_SUCCESS == bean.getCode()){
                    if(getView() != null){
                        getView().upDateBirthdaySuccess();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        };

        /**
         * Runs once the BLE service is bound. Each component is fetched from the same SmartManager
         * and this presenter is registered with it before the version check, so the version()
         * reply has a listener waiting.
         */
        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mAttributesComponent = AttributesComponent.getInstance(smartManager);
            mAttributesComponent.addPowerListener(this);
            mAttributesComponent.addVersionListener(this);

            mDataComponent = DataComponent.getInstance(smartManager);
            mDataComponent.addTargetListener(this);
            mDataComponent.addRequestDataListener(this);
            mDataComponent.addSumStepListener(this);

            mOTAComponent = OTAComponent.getInstance(smartManager);
            mOTAComponent.addOTAListener(this);

            mConnectComponent = ConnectComponent.getInstance(smartManager);
            mConnectComponent.addConnectListener(this);
            checkoutVersionCode();
        }

        /**
         * Asks the watch for its version only when SmartManager reports a discovered device, then
         * records that the check was made; with no device, nothing is sent and the flag stays
         * false.
         */
        private void checkoutVersionCode() {
            if (SmartManager.isDiscovery()) {
                getVersionCode();
                checkedHaredWare = true;
            }
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        /**
         * Starts a step data pull, which the watch reports through startRequest and the other
         * IRequestData callbacks.
         */
        public void requestStep() {
            mDataComponent.requestContent(DataStyle.STEP);
        }

        /**
         * Begins the live step-total stream, which arrives in sumStep; does nothing before the
         * service connects.
         */
        public void onStartRequestStep(){
            if ( mDataComponent != null ) {
                mDataComponent.requestSumStep();
            }
        }

        /**
         * Pauses the live step-total stream; safe to call before the service connects because of
         * the null check.
         */
        public void onPauseRequestStep(){
            if ( mDataComponent != null ) {
                mDataComponent.pauseSumStep();
            }
        }

        @Override
        public void electricity(int electity) {
            if ( getView() != null ) {
                getView().electricity(electity);
            }
        }

        @Override
        public void batteryAndElectricity(int status, int electity) {
            if ( getView() != null ) {
                getView().newElectricity(status ,electity);
            }
        }

        @Override
        public void notifyElectricityLow(int electity, int soc) {
            if ( getView() != null )
                getView().notifyPowerLow(electity,soc);
        }

        /**
         * Unregisters the power, target, request-data and connect listeners before the base class
         * detaches the view; null checks cover a view that detaches before the service ever
         * connected.
         */
        @Override
        public void detachView() {
            if ( mAttributesComponent != null ) {
                mAttributesComponent.removePowerListener(this);
            }
            if ( mDataComponent != null ) {
                mDataComponent.removeTargetListener(this);
                mDataComponent.removeRequestDatapListener(this);
            }
            if ( mConnectComponent != null ) {
                mConnectComponent.removeConnectListener(this);
            }
            super.detachView();
        }

        @Override
        public void target(int target) {
            if ( getView() != null ) {
                getView().stepTarget(target);
            }
        }

        /**
         * Deletes stored STEP data, then SLEEP data. Each delete reports back through
         * deleteComplete, and the view's complete() is tied to the SLEEP one.
         */
        public void delete() {
            if ( mDataComponent != null ) {
                mDataComponent.deleteByDataStyle(DataStyle.STEP);
                mDataComponent.deleteByDataStyle(DataStyle.SLEEP);
            }
        }


        /**
         * Tells the view a pull has started, but only while a device is discovered.
         */
        @Override
        public void startRequest(DataStyle style) {
            if (SmartManager.isDiscovery())
                getView().startRequest(style);
        }

        @Override
        public void requestProgress(int max, int progress) {

        }

        @Override
        public void requestComplete(DataStyle style, List<WatchBean> beans) {

        }

        @Override
        public void requestError(int code, String msg) {
            if (getView() != null) {
                getView().stopRequest();
            }
        }

        /**
         * Every finished delete stops the view's progress for that style; only the SLEEP delete,
         * the second one delete() issues, also raises complete().
         */
        @Override
        public void deleteComplete(DataStyle style) {
            if ( getView() != null ) {
                getView().stopRequest(style);
            }

            if ( getView() != null && DataStyle.SLEEP == style){
                getView().complete();
            }
        }

        @Override
        public void findNewDevice(BleDevice device) {

        }

        @Override
        public void leSanEnd() {

        }

        @Override
        public void leSanStart() {

        }

        @Override
        public void connectFail() {
            if ( getView() != null ){
                getView().disconnect();
            }
        }

        /**
         * Connection success reaches the view through this callback; connectSuccessful below is
         * left empty.
         */
        @Override
        public void connectedDevice() {
            if (getView() != null) {
                getView().connectSuccessful();
            }
        }

        @Override
        public void connectSuccessful() {

        }

        private void getVersionCode() {
            if ( mAttributesComponent != null )
                mAttributesComponent.getVersion();
        }

        /**
         * Builds the dotted version string from the three parts, for example 2, 1 and 7 give
         * "2.1.7". It saves the string under "firmware_version" and checks it against the server
         * as firmware. None of this happens if no view is attached.
         */
        @Override
        public void version(int mainVersion, int minVersion, int childVersion) {
            if (getView() != null) {
                SPUtils.putString(SmartApplication.getContext(),
                        "firmware_version", String.valueOf(mainVersion) + "." + minVersion + "." + childVersion);
                String versionName = String.valueOf(mainVersion) + "." + minVersion + "." + childVersion;
                checkoutVersion(versionName,"firmware");
            }

        }

        /**
         * Asks the server for the latest release of the given type. For "firmware", version must
         * be dotted and is compared with compareVersion. For any other type, version must be a
         * decimal integer string, because it goes through Integer.parseInt along with the server's
         * code fields.
         */
        public void checkoutVersion(final String version, final String type){
            HttpObserver<BaseResult<VersionBean>> httpObserver = new HttpObserver<BaseResult<VersionBean>>() {
                @Override
                public void onSuccess(final BaseResult<VersionBean> bean) {
                    // The reply's data is stored in mVersionBean even when the code is not a
                    // success, so onVersionResult reads whatever record arrived last.
                    mVersionBean = bean.getData();
                    if(mVersionBean != null){
                        if(Constant.CODE_SUCCESS == bean.getCode()){
                            mVersionBean = bean.getData();
                            Log.d("Http"," --- > " + bean.getData().toString());
                            Log.d(TAG,"version = " + version.hashCode());
                            Log.d(TAG,"min = " + mVersionBean.getMinVersion().hashCode());
                            Log.d(TAG,"new = " + mVersionBean.getNewVersion().hashCode());

                            if (type.equals("firmware")) {
                                if(getView() != null){
                                    // Update if the current version is at or below the minimum but
                                    // not the newest, or between the minimum and the newest.
                                    // Example: current "1.0.5", minimum "1.0.5", newest "1.1.0"
                                    // gives compare results 0 and -1, so the first branch reports
                                    // new firmware.
                                    if(compareVersion(version, mVersionBean.getMinVersion()) <= 0 && compareVersion(version, mVersionBean.getNewVersion()) != 0){
                                        getView().newFirmware(mVersionBean.getUrl());
                                    }else if(compareVersion(version, mVersionBean.getMinVersion()) > 0 && compareVersion(version, mVersionBean.getNewVersion()) < 0){
                                        getView().newFirmware(mVersionBean.getUrl());
                                    }else{
                                        Log.d("Http","固件最新版本");
                                    }
                                }
                            } else {
                                int version_Code = Integer.parseInt(version);
                                int min_version_code = Integer.parseInt(mVersionBean.getMinVersionCode());
                                int new_version_code = Integer.parseInt(mVersionBean.getNewVersionCode());
                                String description = "";
                                // The description language follows the language_code resource:
                                // "ch" uses the default description, anything else the English
                                // one.
                                if ("ch".equals(SmartApplication.getContext().getResources().getString(R.string.language_code))) {
                                    description = mVersionBean.getDescription();
                                } else {
                                    description = mVersionBean.getDescriptionEnglish();
                                }
                                if(getView() != null){
                                    // Example: code 10, minimum 12, newest 15 gives a forced
                                    // update; code 13 gives an optional one; code 15 takes neither
                                    // branch and only logs.
                                    if(version_Code <= min_version_code && version_Code != new_version_code ){
                                        getView().newAppVersion(mVersionBean.getNewVersion(), description, mVersionBean.getUrl(), true);
                                    }else if(version_Code > min_version_code && version_Code < new_version_code){
                                        getView().newAppVersion(mVersionBean.getNewVersion(), description, mVersionBean.getUrl(), false);
                                    }else{
                                        Log.d("Http","APP最新版本");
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
            HttpManager httpManager = HttpManager.getInstance();
            HttpService httpService = httpManager.getHttpService();
            // Firmware lookups are keyed by the connected device number; all other lookups use the
            // hard-coded projectId value.
            if(type.equals("firmware")){
                httpManager.doHttp(httpService.getVersion(type,DeviceCompat.getDeviceNumber()),httpObserver);
            }else{
                httpManager.doHttp(httpService.getVersion(type, "AP110002"),httpObserver);
            }

        }

        /**
         * Compares dotted versions part by part as numbers and treats a missing part as 0. Returns
         * -1, 0 or 1. Example: "1.2" against "1.10" ties on 1, then 2 < 10, giving -1; "1.0"
         * against "1" gives 0.
         */
        private static int compareVersion(String a, String b) {
            String[] pa = a.split("\\.");
            String[] pb = b.split("\\.");
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? parseVersionPart(pa[i]) : 0;
                int y = i < pb.length ? parseVersionPart(pb[i]) : 0;
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
            return 0;
        }

        /**
         * Drops every non-digit, so "3b" becomes 3 and a part with no digits becomes 0. A run of
         * digits too long for an int still makes Integer.parseInt throw.
         */
        private static int parseVersionPart(String part) {
            String digits = part.replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }

        @Override
        public void onSuccessful(String tag, String result) {
            if ( getView() != null ) {

            }
        }

        @Override
        public void onNoVersion() {

        }

        public boolean getCheckHardware() {
            return checkedHaredWare;
        }

        /**
         * Fetches the last upload time for the user; the view hears about it only when the reply
         * code is CODE_SUCCESS.
         */
        public void getLastUploadTime(long userId) {
            HttpObserver<BaseResult<Long>> observer = new HttpObserver<BaseResult<Long>>(false) {
                @Override
                public void onSuccess(BaseResult<Long> bean) {
                    if(bean.getCode() == Constant.CODE_SUCCESS){
                        if(getView() != null){
                            getView().getLastUploadTime(bean);
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }
            };
            HttpManager httpManager = HttpManager.getInstance();
            HttpService httpService = httpManager.getHttpService();
            httpManager.doHttp(httpService.getLastUploadTime(userId), observer);
        }

        /**
         * Loads the sensor fields into the shared HttpManager as parameters; they must all be set
         * before getRequestBody() builds the body.
         */
        public void putSensorData(SensorBean sensorBean) {
            HttpManager httpManager = HttpManager.getInstance();
            httpManager.setParams("userId", sensorBean.getUserId());
            httpManager.setParams("time", sensorBean.getTime());
            httpManager.setParams("dataList", sensorBean.getDataList());
            HttpService httpService = httpManager.getHttpService();
            httpManager.doHttp(httpService.putSensorData(httpManager.getRequestBody()), mHttpObserver);
        }

        /**
         * Requests sensor data for the user between startTime and endTime; the reply goes to
         * sensorHttpObserver.
         */
        public void getSensorData(String userId, long startTime, long endTime) {
            HttpManager httpManager = HttpManager.getInstance();
            httpManager.setParams("userId", userId);
            httpManager.setParams("startTime", startTime);
            httpManager.setParams("endTime", endTime);
            HttpService httpService = httpManager.getHttpService();
            httpManager.doHttp(httpService.getSensorData(httpManager.getRequestBody()), sensorHttpObserver);
        }

        /**
         * Does nothing for a null or empty userId; otherwise sends the user id with the hard-coded
         * projectId value.
         */
        public void updateProjectId(String userId) {
            if(!TextUtils.isEmpty(userId)){
                HttpManager httpManager = HttpManager.getInstance();
                httpManager.setParams("userId", userId);
                httpManager.setParams("projectId", "AP110002");
                HttpService httpService = httpManager.getHttpService();
                httpManager.doHttp(httpService.updateProjectId(httpManager.getRequestBody()), projectIdHttpObserver);
            }
        }

        /**
         * millis must be a decimal long string, or Long.parseLong throws before any request is
         * sent.
         */
        public void updateUserBirthday(String userID, String millis){

            HttpManager httpManager = HttpManager.getInstance();
            httpManager.setParams("userId", userID);
            //毫秒转换为秒
            long age = Long.parseLong(millis)/1000;
            httpManager.setParams("age", age);
            HttpService httpService = httpManager.getHttpService();
            httpManager.doHttp(httpService.updateUserInfo(httpManager.getRequestBody()), birthdayObserver);
        }

        @Override
        public void sumStep(int step) {
            Log.d(TAG, "总步数 = " + step);
            if ( getView() != null ) {
                getView().sumStep(step);
            }
        }

        /**
         * Ignores a null or empty URL. Otherwise it starts a new download task into PATH, and the
         * task reports back through onVersionProgress and onVersionResult.
         */
        public void downLoad(String url) {

            Log.w(TAG, "url:" + url);

            if ( !TextUtils.isEmpty(url) ) {
                mDownLoaderTask = new DownLoaderTask(url, PATH);
                mDownLoaderTask.setLoaderResultListener(this);
                mDownLoaderTask.execute();
            }

        }

        @Override
        public void onVersionProgress(long total, long progress) {

        }

        /**
         * Picks the description language from mVersionBean, or leaves it empty if no version
         * record has arrived yet. Nothing reaches the view if no view is attached.
         */
        @Override
        public void onVersionResult(boolean result, final String filePath) {

            String description = "";

            if (mVersionBean != null) {
                if ("ch".equals(SmartApplication.getContext().getResources().getString(R.string.language_code))) {
                    description = mVersionBean.getDescription();
                } else {
                    description = mVersionBean.getDescriptionEnglish();
                }
            }

            if ( getView() != null ) {
                // For devices other than C001S, only a file whose name ends in "zip" is passed on.
                // It is unzipped into its own folder, and the view gets the path reported by the
                // unzip callback.
                if ( !DeviceCompat.isC001S() ) {
                    final File file = new File(filePath);
                    if (file.getName().endsWith("zip")) {

                        // The anonymous callback can only capture a final local, so description is
                        // copied here.
                        final String finalDescription = description;
                        try {
                            ZIP.UnZipFolder(file.getAbsolutePath(), file.getParent(), new ZIP.ZipResult() {
                                @Override
                                public void complete(final String path) {
                                    // Posting through mHandler runs the view call on the
                                    // presenter's creating thread, whichever thread complete()
                                    // fires on; the view is checked again because it may have
                                    // detached meanwhile.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ( getView() != null )
                                                getView().newVersionComplete(path, finalDescription,true);
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else if ( DeviceCompat.isC001S() ) {
                    getView().newVersionComplete(filePath, description,true);
                }
            }
        }

        /**
         * Starts the OTA component on a package path, usually one from newVersionComplete. It
         * reports back through otaStart, onProgress and onComplete, and does nothing before the
         * service connects.
         */
        public void startOTA(String path) {
            if ( mOTAComponent != null )
                mOTAComponent.startPath(path);
        }

        @Override
        public void dealFile() {

        }

        @Override
        public void otaStart() {
            if ( getView() != null ) {
                getView().otaOnStart();
            }
        }

        @Override
        public void onProgress(int max, int progress) {
            if ( getView() != null ) {
                getView().otaOnProgress(max, progress);
            }
        }

        /**
         * The reported version number is not passed on; the view only learns that OTA has
         * finished.
         */
        @Override
        public void onComplete(int version) {
            if ( getView() != null ) {
                getView().otaOnComplete();
            }
        }

        @Override
        public void onFail() {

        }
    }

}
