/*
 * Serves the device detail screen: battery readings, renaming and disconnecting. When the BLE
 * service connects, the presenter takes both the attributes and connect components from the
 * SmartManager and registers for power events. It then asks for both kinds of reading, and the
 * replies come back through electricity and batteryAndElectricity to the view. Rename and
 * disconnect go straight to the matching component and do nothing before the service connects.
 */
package pmpd.lenovo.presenter.equiment;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.attributescomponent.AttributesComponent;
import com.smart.attributescomponent.listener.IPower;
import com.smart.connectComponent.ConnectComponent;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.presenter.BaseBlePresenter;

public interface EquipmentContract {


    interface EquipmentView extends MvpView{

        void refreshElectricity(int electricity);

        void refreshNewElectricity(int battery,int electricity);

    }
    class EquipmentPresenter extends BaseBlePresenter<EquipmentView> implements
            IPower, IEquipment {

        private com.smart.attributescomponent.AttributesComponent mAttributesComponent;

        private ConnectComponent mConnectComponent;


        @Override
        public void attachView(EquipmentView view) {
            super.attachView(view);
        }

        @Override
        protected void serviceConnected(SmartManager smartManager) {

            mAttributesComponent= AttributesComponent.getInstance(smartManager);
            mConnectComponent=ConnectComponent.getInstance(smartManager);
            // The listener is added before the two requests so that their replies have a receiver.
            mAttributesComponent.addPowerListener(this);
            mAttributesComponent.getElectricity();
            mAttributesComponent.getNewElectricity();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void electricity(int power) {

            if(getView()!=null){
                getView().refreshElectricity(power);
            }
        }

        @Override
        public void batteryAndElectricity(int battery, int electricity) {
            if(getView()!=null){
                getView().refreshNewElectricity(battery,electricity);
            }
        }

        /**
         * Low-battery notices are received but not shown on this screen.
         */
        @Override
        public void notifyElectricityLow(int battery, int electricity) {

        }


        /**
         * Does nothing while mAttributesComponent is still null, that is, before serviceConnected.
         */
        public void changeBleName(String bleName){
            if(mAttributesComponent!=null){
                mAttributesComponent.changeBleName(bleName);
            }
        }

        /**
         * Removes the power listener so late readings no longer reach this presenter.
         */
        @Override
        public void detachView() {
            if(mAttributesComponent!=null){
                mAttributesComponent.removePowerListener(this);
            }
            super.detachView();
        }

        @Override
        public void disconnect() {

            if(mConnectComponent!=null){
                mConnectComponent.disConnectDevice();
            }
        }
    }
}
