/*
 * Loads sleep analysis for a date through SleepDataComponent, and fetches sensor records over HTTP
 * for a user and time range. Attaching the view creates the component, registers the presenter as
 * its result observer and immediately requests today's data. Results come back through
 * onSuccessful, which forwards the first result's tree and time to the view. Sensor data is
 * requested through the shared HttpManager and delivered by sensorHttpObserver. Every view call
 * checks getView() for null, so results that arrive after detach are dropped.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.sleepdatacompent.ResultObserve;
import com.smart.sleepdatacompent.SleepDataComponent;
import com.smart.sleepdatacompent.bean.SleepResultData;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.smartble.SmartManager;

import java.util.Date;
import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.DataCompatUtil;

public interface SleepAnalysisContract {

    interface SleepAnalysisView extends MvpView {

        void refreshSleepData(List<SleepTreeBeanCompat> mSleepTreeBeen, int sumTime);

        void getDataFailure();

        void getDataSuccessful(BaseResult<List<WatchBeanLink>> bean );
    }

    class SleepAnalysisPresenter extends BaseBlePresenter<SleepAnalysisView> implements ResultObserve{
        private SleepDataComponent mSleepDataComponent;

        @Override
        public void attachView(SleepAnalysisView view) {
            super.attachView(view);
            // The component is recreated on each attach, so requestSleep works only after
            // attachView has run.
            mSleepDataComponent = new SleepDataComponent();
            mSleepDataComponent.setResultListener(this);
            // new Date() is the current moment, so the first load covers today.
            requestSleep(new Date());
        }

        /**
         * DataCompatUtil builds the watch data for the date, and that data is passed to the
         * component together with the date itself.
         */
        public void requestSleep(Date date) {
            mSleepDataComponent.updateData(SmartApplication.getContext(),
                    DataCompatUtil.adapterWatchBeanCompat(SmartApplication.getContext(), date),date);
        }


        public void getSensorData(String userId, long startTime, long endTime) {
            HttpManager httpManager = HttpManager.getInstance();
            // Parameters are set on the shared HttpManager instance before getRequestBody builds
            // the body from them.
            httpManager.setParams("userId",userId);
            httpManager.setParams("startTime",startTime);
            httpManager.setParams("endTime",endTime);
            HttpService  httpService = httpManager.getHttpService();
            httpManager.doHttp(httpService.getSensorData(httpManager.getRequestBody()),sensorHttpObserver);
        }

        @Override
        protected void serviceConnected(SmartManager smartManager) {
        }

        @Override
        protected void serviceDisconnected(ComponentName name) {
        }

        @Override
        public void detachView() {
            super.detachView();
        }

        @Override
        public void onInterrupt() {

        }

        @Override
        public void onSuccessful(List list) {
            // The raw list is cast unchecked; a null or empty result is ignored, and only the
            // first element reaches the view.
            List<SleepResultData> sleepResultData = (List<SleepResultData>) list;
            if (sleepResultData != null && sleepResultData.size() > 0) {
                List<SleepTreeBeanCompat> sleepBeanCompats = sleepResultData.get(0).getmTreeBeen();
                if(mSleepDataComponent!=null && getView()!=null)
                getView().refreshSleepData(sleepBeanCompats, sleepResultData.get(0).getmTime());
            }
        }


        /**
         * Initialised with the instance, so it exists before any getSensorData call; it passes the
         * whole result, not only its data, to the view.
         */
        HttpObserver<BaseResult<List<WatchBeanLink>>> sensorHttpObserver = new HttpObserver<BaseResult<List<WatchBeanLink>>>() {
            @Override
            public void onSuccess(BaseResult<List<WatchBeanLink>> bean) {
                if(getView()!=null){
                    getView().getDataSuccessful(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
               if (getView()!=null) {
                   getView().getDataFailure();
               }
            }
        };
    }
}
