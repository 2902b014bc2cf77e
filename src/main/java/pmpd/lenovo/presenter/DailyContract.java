/*
 * Declares an empty view and a BLE presenter whose service connect and disconnect hooks are left
 * empty, so it holds no device state.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

public interface DailyContract {
    interface DailyView extends MvpView {

    }

    class DailyPresenter extends BaseBlePresenter<DailyView> {

        @Override
        protected void serviceConnected(SmartManager smartManager) {
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }


    }
}
