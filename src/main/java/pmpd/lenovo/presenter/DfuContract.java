/*
 * Drives a firmware-update screen. After the BLE service binds, it puts the device into DFU mode,
 * watches scan results for the DFU target, connects to it on request and tells the view when to
 * start the update. Connection callbacks arrive through IConnect. A failed connection restarts the
 * scan and tells the view, while again() restarts the scan without telling the view. detachView
 * removes the connect listener before the base detach.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.otacomponent.OTAComponent;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

public interface DfuContract {
    interface DfuMvpView extends MvpView {
        void beginUpdate();

        void beginLeSan();

        void endLeSan();

        void newDevice(BleDevice device);


    }

    class DfuPresenter extends BaseBlePresenter<DfuMvpView> implements IConnect {

        private static final String TAG = DfuPresenter.class.getSimpleName();

        private OTAComponent mOTAComponent;
        private ConnectComponent mConnectComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mOTAComponent = OTAComponent.getInstance(smartManager);
            mConnectComponent = ConnectComponent.getInstance(smartManager);
            // setHasAuthor(false) is applied before this presenter starts listening and before
            // intoDfu is called.
            mConnectComponent.setHasAuthor(false);
            mConnectComponent.addConnectListener(this);
            //进入dfu前需要先调用该方法
            mOTAComponent.intoDfu();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void detachView() {
            if (mConnectComponent != null){
                mConnectComponent.removeConnectListener(this);
            }
            super.detachView();
        }

        @Override
        public void findNewDevice(BleDevice device) {
            // Only devices whose advertised name equals DfuTarg reach the view; putting the
            // literal first makes a null name compare false instead of throwing.
            if ("DfuTarg".equals(device.getDevice().getName())){
                if (getView() != null){
                    getView().newDevice(device);
                }
            }
            }

        public void connectDevice(BleDevice device){
            if (mConnectComponent != null){
                mConnectComponent.connectDevice(device);

            }
        }

        @Override
        public void leSanEnd() {
            if (getView() != null){
                getView().endLeSan();
            }
        }

        @Override
        public void leSanStart() {

        }

        @Override
        public void connectFail() {
            // Stops and then starts the scan so that a fresh scan runs; nothing happens before
            // serviceConnected.
            if (mConnectComponent != null){
                mConnectComponent.stopLeScan();
                mConnectComponent.startLeScan();
                if (getView() != null){
                    getView().beginLeSan();
                }
            }
        }

        @Override
        public void connectSuccessful() {

        }

        @Override
        public void connectedDevice() {
            if (getView() != null){
                getView().beginUpdate();
            }
        }

        /**
         * Performs the same scan restart as connectFail but does not call beginLeSan on the view.
         */
        public void again() {
            if (mConnectComponent != null){
                mConnectComponent.stopLeScan();
                mConnectComponent.startLeScan();
            }

        }
    }
}
