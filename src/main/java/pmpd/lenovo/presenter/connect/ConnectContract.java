/*
 * Drives the device search and connection screen. When the BLE service connects, the presenter
 * gets the ConnectComponent, marks authorization as required, registers itself for scan and
 * connection events and starts scanning. Found devices, the end of a scan, connection failures and
 * completed connections go to the view, but only while one is attached. View actions (search,
 * refresh, connect, disconnect) are passed to the component and do nothing until the service has
 * connected. Detaching stops scanning and unregisters the listener.
 */
package pmpd.lenovo.presenter.connect;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

import pmpd.lenovo.presenter.BaseBlePresenter;
import pmpd.lenovo.presenter.IConnectPresenter;

public interface ConnectContract {

    /**
     * 当前蓝牙设备列表
     */
    interface ConnectView extends MvpView{

        /**
         * 添加设备到列表中
         * @param bleDevice 设备
         */
        void addNewDevice(BleDevice bleDevice);

        /**
         * 搜索完成
         */
        void searchEnd();

        /**
         * 连接失败
         */
        void connectFail();
        /**
         * 连接设备
         */
        void connectDevice();

        /**
         * 连接 过程中
         */
        void connectingDevice();

    }

    class ConnectPresenter extends BaseBlePresenter<ConnectView> implements
            IConnect, IConnectPresenter {

        private static final String TAG="ConnectPresenter";

        private ConnectComponent mConnectComponent;


        @Override
        protected void serviceConnected(SmartManager smartManager) {

            mConnectComponent=ConnectComponent.getInstance(smartManager);
            // The listener is registered before startSearch runs, so devices found by the first
            // scan reach findNewDevice.
            mConnectComponent.setHasAuthor(true);
            mConnectComponent.addConnectListener(this);
            startSearch();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void findNewDevice(BleDevice bleDevice) {

            if(getView()!=null){
                getView().addNewDevice(bleDevice);
            }
        }

        @Override
        public void leSanEnd() {

            if(getView()!=null){
                getView().searchEnd();
            }
        }

        /**
         * The start of a scan and connectSuccessful are not shown in the view; a finished
         * connection reaches it through connectedDevice instead.
         */
        @Override
        public void leSanStart() {

        }

        @Override
        public void connectFail() {

            if(getView()!=null){
                getView().connectFail();
            }
        }

        @Override
        public void connectedDevice() {

            if(getView()!=null){
                getView().connectDevice();
            }
        }

        @Override
        public void connectSuccessful() {

        }

        @Override
        public void startSearch() {

            if(mConnectComponent!=null){
                mConnectComponent.startLeScan();
            }
        }

        /**
         * Stopping before starting again restarts the scan rather than overlapping it with one
         * already running.
         */
        @Override
        public void refreshSearch() {

            if(mConnectComponent!=null){
                mConnectComponent.stopLeScan();
                mConnectComponent.startLeScan();
            }
        }

        @Override
        public void connectDevice(BleDevice bleDevice) {

            // The view is switched to its connecting state as soon as the request is made; the
            // outcome comes later through connectedDevice or connectFail.
            if(mConnectComponent!=null){
                mConnectComponent.connectDevice(bleDevice);
                getView().connectingDevice();
            }
        }

        /**
         * The component's disconnect takes no device, so this acts on whatever connection the
         * component currently holds.
         */
        @Override
        public void disConnectDevice(BleDevice bleDevice) {

            if(mConnectComponent!=null){
                mConnectComponent.disConnectDevice();
            }
        }

        /**
         * Stops any scan still running and unregisters, so scan and connection events no longer
         * reach this presenter after the view is gone.
         */
        @Override
        public void detachView() {
            super.detachView();
            if(mConnectComponent!=null){
                mConnectComponent.stopLeScan();
                mConnectComponent.removeConnectListener(this);
            }
        }
    }
}
