/*
 * Puts the ITimeOperate operations for a watch-face time screen on top of a TimeComponent taken
 * from the BLE SmartManager. The component is fetched and its polling started when the BLE service
 * connects. Until then every operation does nothing, because each one checks mTimeComponent for
 * null. Detaching the view stops the polling before the base class detaches.
 */
package pmpd.lenovo.presenter.time;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;
import com.smart.timecomponent.TimeComponent;

import java.util.Date;

import pmpd.lenovo.presenter.BaseBlePresenter;

/**
 * @ClassName: TimeContract
 * @Description: 类的描述 -表盘同步时间
 */
public interface TimeContract {
    interface TimeView extends MvpView {

    }

    class TimePresenter extends BaseBlePresenter<TimeView> implements ITimeOperate {

        /**
         * Null until serviceConnected runs; every method below depends on that check.
         */
        private TimeComponent mTimeComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mTimeComponent = TimeComponent.getInstance(smartManager);
            startTime();
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void sendTime(int smartId, Date date, int position) {
            if (mTimeComponent != null) {
                // The position is set before the date is sent, and both calls go to the same
                // smartId.
                mTimeComponent.setPosition(smartId, position);
                mTimeComponent.setMcuTime(smartId, date);
            }
        }

        @Override
        public void intoSmall(int smartId, int placement) {
            if (mTimeComponent != null) {
                mTimeComponent.intoSmallClock(smartId, placement);
            }
        }

        @Override
        public void startTime() {
            if (mTimeComponent != null) {
                // Also called from serviceConnected, so polling begins as soon as the component
                // exists; a call made earlier has no effect.
                mTimeComponent.startTime(10 * 1000);
            }
        }

        @Override
        public void outTime() {
            if (mTimeComponent != null) {
                mTimeComponent.stopTime();
            }
        }

        @Override
        public void detachView() {
            // Stops polling first, while the component is still reachable, so the polling does not
            // outlive the view.
            outTime();
            super.detachView();
        }
    }
}
