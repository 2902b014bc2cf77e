/*
 * Keeps a cached alarm list in step with a connected device. Attaching the view loads the cache
 * and shows it. When the BLE service connects, the presenter registers as alarm listener and asks
 * the device for alarms starting at index 0. Device replies come through alarm(), which updates
 * the cache and refreshes the view. Detaching writes five slots back to the device and
 * unregisters, but only once a component was obtained.
 */
package pmpd.lenovo.presenter.alarm;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.alarmcomponent.AlarmComponent;
import com.smart.alarmcomponent.IAlarm;
import com.smart.smartble.SmartManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.presenter.BaseBlePresenter;
import pmpd.lenovo.ui.activity.device.alarm.AlarmCacheHelper;

public interface AlarmContract {

    interface AlarmView extends MvpView {

        void refreshAlarm(List<AlarmEventBean> alarmEventBeen);
    }

    class AlarmPresenter extends BaseBlePresenter<AlarmView> implements IAlarm {

        private static final String TAG = "AlarmPresenter";

        private AlarmComponent mAlarmComponent;


        @Override
        public void attachView(AlarmView view) {
            // The base attach must run first so that getView() below returns this view.
            super.attachView(view);
            AlarmCacheHelper.initAlarm(SmartApplication.getContext());
            getView().refreshAlarm(AlarmCacheHelper.getAlarmList(SmartApplication.getContext()));
        }

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mAlarmComponent = AlarmComponent.getInstance(smartManager);
            mAlarmComponent.addAlarmListener(this);
            // Replies to this request come back through alarm(); an index of 0 there clears the
            // cache.
            mAlarmComponent.getAlarm(0);
        }

        @Override
        protected void serviceDisconnected(ComponentName componentName) {

        }

        @Override
        public void detachView() {
            super.detachView();
            // A null component means the service never connected, so nothing is sent to the
            // device.
            if (mAlarmComponent != null){
                setAlarm();
                mAlarmComponent.removeAlarmListener(this);
            }
        }

        private void setAlarm(){
            List<AlarmEventBean> eventBeen = AlarmCacheHelper.getAlarmList(SmartApplication.getContext());
            // The device has five fixed slots, so each is written every time: cached alarms fill
            // the first ones and the rest get an empty bean.
            for (int i = 0; i < 5; i++) {
                AlarmEventBean alarmEventBean;
                // Starts at 0, so empty slots are sent as closed.
                int open = 0;
                if (i < eventBeen.size()){
                    alarmEventBean = eventBeen.get(i);
                    if (alarmEventBean.isOpenType()){
                        open = 1;
                    }else {
                        open = 0;
                    }
                    // The low seven bits are weekdays. If none is set, only today's bit is used:
                    // on a Wednesday DAY_OF_WEEK is 4, week is 3 and the repeat becomes 1 << 3 =
                    // 8, a one-off alarm without the 0x80 flag.
                    if ((alarmEventBean.getRepeatTime() & 0x7f) == 0){
                        //没有选定循环周，获取当前周
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        alarmEventBean.setRepeatTime(1 << week);
                    }else {
                        // If any weekday is set, bit 0x80 is added, which alarm() reads back as
                        // marking a repeating alarm.
                        alarmEventBean.setRepeatTime(alarmEventBean.getRepeatTime() | 0x80);
                    }
                }else {
                    alarmEventBean = AlarmCacheHelper.getEmptyEventBean();
                }

                // Device slots are numbered 1 to 5, while list positions are 0 to 4.
                mAlarmComponent.setAlarm(i + 1, alarmEventBean.getAlarmTime(), open, alarmEventBean.getRepeatTime());
            }
        }

        /**
         * 设置闹钟回调，index 为 0 时清空闹钟
         */
        @Override
        public void alarm(int index, int time, int open, int repeat) {
            // Only indexes 0 to 5 are handled. Any other index is ignored, with no refresh.
            if (5 >= index){
                if (index == 0){
                    AlarmCacheHelper.clearAlarmBean(SmartApplication.getContext());
                }else {
                    // Device slot n maps to cache position n - 1.
                    AlarmEventBean alarmEventBean = AlarmCacheHelper.getAlarmEventBean(SmartApplication.getContext(), index - 1);
                    // A reply with repeat 0 leaves the cache unchanged and skips the refresh.
                    if (repeat == 0) return;
                    if ((repeat & 0x80) != 0x80) {
                        alarmEventBean.setRepeatTime(repeat & 0x80);
                        alarmEventBean.setRepeat(false);
                    } else {
                        alarmEventBean.setRepeatTime(repeat);
                        alarmEventBean.setRepeat(true);
                    }
                    alarmEventBean.setAlarmTime(time);
                    alarmEventBean.setOpenType(open == 1);
                    AlarmCacheHelper.setAlarm(SmartApplication.getContext(), index - 1, alarmEventBean);
                }
                getView().refreshAlarm(AlarmCacheHelper.getAlarmList(SmartApplication.getContext()));
            }

        }
    }
}
