/*
 * Reads and writes the watch's do-not-disturb switch and its time window. On service connect, the
 * presenter registers as the disturb listener and requests both values. The replies arrive in
 * disturbOpen and disturbTime and go to the attached view. openDisturb and sendDisturbTime write
 * new settings, and detachView unregisters the listener.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.notifycomponent.NotifyComponent;
import com.smart.notifycomponent.listener.IDisturb;
import com.smart.smartble.SmartManager;

import java.util.Date;

public interface WatchModeContract {

    interface WatchModeView extends MvpView{
        void disturbOpen(boolean open);
        void disturbTime(int st, int et);
    }

    class WatchModePresenter extends BaseBlePresenter<WatchModeView> implements IDisturb {

        private NotifyComponent mNotifyComponent;



        @Override
        protected void serviceConnected(SmartManager manager) {
            mNotifyComponent = NotifyComponent.getInstance(manager);
            // The listener is registered before the two requests so that their replies are not
            // missed.
            mNotifyComponent.addDisturbListener(this);
            mNotifyComponent.getDisturbSwitch();
            mNotifyComponent.getDisturbTime();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        /**
         * Write confirmations for openDisturb and sendDisturbTime arrive here and in
         * setDisturbTimeResult; neither updates the view.
         */
        @Override
        public void setDisturbOpenResult(boolean success) {

        }

        @Override
        public void setDisturbTimeResult(boolean success) {

        }

        @Override
        public void disturbOpen(boolean isOpen) {
            if (getView() != null){
                getView().disturbOpen(isOpen);
            }
        }

        @Override
        public void disturbTime(int st, int et) {
            if (getView() != null){
                getView().disturbTime(st, et);
            }
        }

        /**
         * Both setters do nothing until serviceConnected has created the notify component.
         */
        public void openDisturb(boolean open){
            if (mNotifyComponent != null){
                mNotifyComponent.setDisturb(open);
            }
        }
        public void sendDisturbTime(Date startDate, Date endDate, boolean open){
            if (mNotifyComponent != null){
                mNotifyComponent.setDisturbTime(startDate, endDate, open);
            }
        }

        @Override
        public void detachView() {
            super.detachView();
            if (mNotifyComponent != null){
                mNotifyComponent.removeDisturbListener(this);
            }
        }
    }
}
