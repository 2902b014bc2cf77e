/*
 * Passes step totals to a HealthDataView: sumStep forwards each total to updateSteps while a view
 * is attached. The service connect and disconnect hooks are empty, so this presenter registers no
 * listener itself.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.dataComponent.listener.IUpdateSumStep;
import com.smart.smartble.SmartManager;

public interface HealthDataContract {

    interface HealthDataView extends MvpView {

        void updateSteps(int sum);
    }

    class HealthDataPresenter extends BaseBlePresenter<HealthDataView> implements IUpdateSumStep {

        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        /**
         * An update that arrives with no view attached is dropped.
         */
        @Override
        public void sumStep(int step) {
            if (getView() != null) {
                getView().updateSteps(step);
            }
        }

        @Override
        public void detachView() {
            super.detachView();

        }
    }
}
