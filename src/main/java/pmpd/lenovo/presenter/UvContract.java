/*
 * Shows UV readings from the watch. Once the BLE service connects, the presenter registers with
 * the data component. getUv requests a reading, which arrives in uv() and is forwarded to the
 * attached view. detachView unregisters the listener.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.listener.IUv;
import com.smart.smartble.SmartManager;

public interface UvContract {
    interface UvView extends MvpView {
        void uv(float uv);
    }
    class UvPresenter extends BaseBlePresenter<UvView> implements IUv {

        private DataComponent mDataComponent;

        @Override
        protected void serviceConnected(SmartManager manager) {
            mDataComponent = DataComponent.getInstance(manager);
            mDataComponent.addIUvListener(this);

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void uv(float uv) {
            if (getView() != null){
                getView().uv(uv);
            }
        }

        /**
         * Does nothing until serviceConnected has created the data component.
         */
        public void getUv(){
            if (mDataComponent != null){
                mDataComponent.requestUv();
            }
        }

        @Override
        public void detachView() {
            super.detachView();
            if (mDataComponent != null){
                mDataComponent.removeIUvListener(this);
            }
        }
    }
}
