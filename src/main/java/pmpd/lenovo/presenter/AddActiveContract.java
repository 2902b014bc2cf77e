/*
 * Declares an MVP view with no methods and a BLE presenter whose service connect and disconnect
 * hooks do nothing.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

public interface AddActiveContract {
    interface AddActiveView extends MvpView {

    }

    class AddActivePresenter extends BaseBlePresenter<AddActiveView>{

        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }
    }
}
