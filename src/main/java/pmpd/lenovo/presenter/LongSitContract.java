/*
 * Reads and sets the long-sitting reminder on the connected device: whether it is on, two time
 * windows and an interval. When the BLE service connects, the presenter takes the NotifyComponent,
 * registers as the sit listener and requests both the on state and the times. Replies come back
 * through open() and time() and are passed to the view. The setters and getSitMessage do nothing
 * until that connection has set mNotifyComponent.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.notifycomponent.ISit;
import com.smart.notifycomponent.NotifyComponent;
import com.smart.smartble.SmartManager;

import java.util.Date;

public interface LongSitContract {

    interface LongSitView extends MvpView {
        void sitOpen(boolean open);

        void sitTime(Date start1, Date end1, Date start2, Date end2, int space);
    }

    class LongSitPresenter extends BaseBlePresenter<LongSitView> implements ISit {
        private NotifyComponent mNotifyComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mNotifyComponent = NotifyComponent.getInstance(smartManager);
            mNotifyComponent.addSitListener(this);
            getSitMessage();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        public void getSitMessage() {
            if (mNotifyComponent != null) {
                mNotifyComponent.getSitOpen();
                mNotifyComponent.getSitTime();
            }
        }

        public void setSitOpen(boolean open) {
            if (mNotifyComponent != null)
                mNotifyComponent.setSitOpen(open);
        }

        public void setSitTime(Date startTime1, Date endTime1, Date startTime2, Date endTime2, int interval) {
            if (mNotifyComponent != null)
                mNotifyComponent.setSitTime(startTime1, endTime1, startTime2, endTime2, interval);
        }

        @Override
        public void open(boolean open) {
            if (getView() != null)
                getView().sitOpen(open);
        }

        @Override
        public void time(Date startTime1, Date endTime1, Date startTime2, Date endTime2, int interval) {
            if (getView() != null)
                getView().sitTime(startTime1, endTime1, startTime2, endTime2, interval);
        }

        /**
         * The outcomes of the set calls are ignored, so the view learns nothing about a failed
         * write.
         */
        @Override
        public void setSitOpenResult(boolean success) {

        }

        @Override
        public void setSitTimeResult(boolean success) {

        }

        @Override
        public void detachView() {
            // Unregisters from the component before the base class detaches the view.
            if (mNotifyComponent != null)
                mNotifyComponent.removeSitListener(this);
            super.detachView();
        }
    }

}
