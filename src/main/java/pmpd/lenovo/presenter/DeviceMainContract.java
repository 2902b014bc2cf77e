/*
 * Keeps a device screen in step with the disconnect-notification setting and the connection state.
 * When the BLE service binds, the presenter registers itself with the notify and connect
 * components and asks for the current setting. disconnectNotify then feeds switchChange, while a
 * failed connection or a connected device both trigger connectChange. detachView removes both
 * listeners before the base detach.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IConnect;
import com.smart.notifycomponent.NotifyComponent;
import com.smart.notifycomponent.listener.IDisconnectNotify;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleDevice;

public interface DeviceMainContract {
    interface DeviceMainView extends MvpView {
        void switchChange(boolean isOpen);

        void connectChange();
    }

    class DeviceMainPresenter extends BaseBlePresenter<DeviceMainView> implements IDisconnectNotify,IConnect {
        private NotifyComponent mNotifyComponent;
        private ConnectComponent mConnectComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mNotifyComponent = NotifyComponent.getInstance(smartManager);
            mNotifyComponent.addDisconnectNotify(this);
            mNotifyComponent.getDisconnectNotifySetting();
            mConnectComponent = ConnectComponent.getInstance(smartManager);
            mConnectComponent.addConnectListener(this);
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void disconnectNotify(boolean isOpen) {
            if (getView() != null){
                getView().switchChange(isOpen);
            }
        }
        /**
         * Does nothing until serviceConnected has created the notify component.
         */
        public void setDisconnectNotify(boolean state){
            if (mNotifyComponent != null){
                mNotifyComponent.setDisconnectNotify(state);
            }
        }

        @Override
        public void detachView() {
            // These null checks cover a view that detaches before the service ever connected.
            if (mNotifyComponent != null){
                mNotifyComponent.removeDisconnectNotify(this);
            }
            if (mConnectComponent != null){
                mConnectComponent.removeConnectListener(this);
            }
            super.detachView();
        }

        /**
         * Scan events and connectSuccessful are ignored; only connectFail and connectedDevice
         * reach the view.
         */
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
            if (getView() != null){
                getView().connectChange();
            }
        }

        @Override
        public void connectSuccessful() {

        }

        @Override
        public void connectedDevice() {
            if (getView() != null){
                getView().connectChange();
            }
        }
    }
}
