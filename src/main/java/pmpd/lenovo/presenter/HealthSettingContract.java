/*
 * Reads and writes the daily sport target on the connected device for a settings view. Once the
 * BLE service connects, the presenter takes the DataComponent, registers itself as the target
 * listener and asks for the current target. The reply arrives through target() and is passed to
 * the view. A sendTarget call made before the connection is dropped, because mDataComponent is
 * still null.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.dataComponent.DataComponent;
import com.smart.dataComponent.listener.ITarget;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.SPUtils;

public interface HealthSettingContract {


    interface HealthSettingView extends MvpView {
        void sportTarget(int target);
    }

    class HealthSettingPresenter extends BaseBlePresenter<HealthSettingView> implements ITarget {
        private DataComponent mDataComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mDataComponent = DataComponent.getInstance(smartManager);
            mDataComponent.addTargetListener(this);
            mDataComponent.getSportTarget();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        public void sendTarget(int value) {
            if (mDataComponent != null)
                mDataComponent.setSportTarget(value);

        }

        @Override
        public void target(int target) {
            if (getView() != null)
                getView().sportTarget(target);
        }

        @Override
        public void detachView() {
            // On leaving, sends the target stored under STEP_TARGET to the device, or 10000 when
            // none is stored. This happens before the base detach and before the listener is
            // removed.
            sendTarget(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000));
            super.detachView();
            if (mDataComponent != null)
                mDataComponent.removeTargetListener(this);
        }
    }
}
