/*
 * Lets a screen rename the connected BLE device once the BLE service is bound.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.attributescomponent.AttributesComponent;
import com.smart.smartble.SmartManager;

public interface ChangeBleContract {
    interface ChangeBleView extends MvpView {

    }

    class ChangeBlePresenter extends BaseBlePresenter<ChangeBleView> {
        private AttributesComponent mAttributesComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mAttributesComponent = AttributesComponent.getInstance(smartManager);
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        public void changeBleName(String name) {
            // Before serviceConnected has run, the component is null and the rename request is
            // dropped without any notice.
            if (mAttributesComponent != null) {
                mAttributesComponent.changeBleName(name);
            }
        }
    }
}
