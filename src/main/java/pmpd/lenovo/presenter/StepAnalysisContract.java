/*
 * Defines the callbacks a step analysis view receives and the presenter that feeds it. The
 * presenter forwards running step totals from the watch and the results of two HTTP requests to
 * the attached view: calories for a step sum, and sensor records for a user and time range. Every
 * path checks getView() for null first, so a result that arrives after the view has detached is
 * dropped.
 */
package pmpd.lenovo.presenter;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.dataComponent.listener.IUpdateSumStep;
import com.smart.smartble.SmartManager;

import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.CaloriesBean;
import pmpd.lenovo.utils.Constant;

public interface StepAnalysisContract {
    interface StepAnalysisView extends MvpView {
        void updateSumSteps(int sumStep);
        void showPackageData(List<DbWatchBean> dbWatchBeanList);
        void showCalories(CaloriesBean caloriesBean);
        void getDataSuccessful(BaseResult<List<WatchBeanLink>> result);
        void getDataFailure();
    }
    class StepAnalysisPresenter extends BaseBlePresenter<StepAnalysisView> implements IUpdateSumStep {
        @Override
        protected void serviceConnected(SmartManager manager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }
        public void requestCalories(double stepmSum){
            // A new observer is built on each call, so overlapping calorie requests each deliver
            // their own result.
            HttpObserver<BaseResult<CaloriesBean>> caloriesHttpObserver = new HttpObserver<BaseResult<CaloriesBean>>(false) {
                @Override
                public void onSuccess(BaseResult bean) {
                    // Only a success code with non-null data reaches the view; any other response
                    // makes no view call.
                    if (bean.getCode() == Constant.CODE_SUCCESS)
                        if (getView()!=null)
                            if (bean.getData()!=null)
                                getView().showCalories((CaloriesBean)bean.getData());
                }
                @Override
                public void onFail(Throwable e) {

                }
            };
            HttpManager manager = HttpManager.getInstance();
            HttpService service = manager.getHttpService();
            manager.doHttp(service.getCalories(stepmSum), caloriesHttpObserver);
        }

        public void getSensorData(String userId, long startTime, long endTime){
            HttpManager manager = HttpManager.getInstance();
            // The three values are stored on the HttpManager instance and collected by
            // getRequestBody below, so they must be set before that call builds the body.
            manager.setParams("userId", userId);
            manager.setParams("startTime", startTime);
            manager.setParams("endTime", endTime);
            HttpService service = manager.getHttpService();
            manager.doHttp(service.getSensorData(manager.getRequestBody()), sensorHttpObserver);
        }
        /**
         * A single observer field serves every getSensorData call. Unlike requestCalories, it
         * passes the whole result to the view without checking the code, so the view must inspect
         * the code itself.
         */
        HttpObserver<BaseResult<List<WatchBeanLink>>> sensorHttpObserver = new HttpObserver<BaseResult<List<WatchBeanLink>>>() {
            @Override
            public void onSuccess(BaseResult<List<WatchBeanLink>> bean) {
                if (getView()!=null){
                    getView().getDataSuccessful(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView()!=null){
                    getView().getDataFailure();
                }
            }
        };

        @Override
        public void detachView() {
            super.detachView();
        }
        /**
         * Step-total callback from IUpdateSumStep; it passes the value through unchanged to the
         * attached view.
         */
        @Override
        public void sumStep(int sumValue) {
            if (getView() != null){
                getView().updateSumSteps(sumValue);
            }
        }
    }
}
