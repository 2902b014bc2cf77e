/*
 * Defines the plan-list screen's view callbacks and a presenter that mixes one network request
 * with local DbManager reads and writes. getTodayPlanList sends the user id through
 * RetrofitManager and wraps the request in a loading indicator. The query, delete and create
 * methods run synchronously on the database and hand their results straight to the view.
 * deletePlans ends by re-querying its list, so the view receives the refreshed plans.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import io.reactivex.Observable;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.utils.SPUtils;

public interface PlanListContract {
    interface PlanListView extends MvpView {
        void showPLoading();

        void closePLoading();

        void getPlansSuccess(List<NewPlanBean> list);

        void createPlanList(long planListId);

        void onFail(String s);
    }

    class PlanListPresenter extends BasePresenter<PlanListView> {
        private final static String TAG = "PlanListPresenter";

        public void getTodayPlanList() {
            // Read here with SPUtils.getInt; the -1 default skips the request.
            int cuserId = SPUtils.getInt(SmartApplication.getContext(), "CUSERID", -1);
            if (cuserId != -1) {
                BaseObserver<BaseEntity> planListObserver = new BaseObserver<BaseEntity>() {
                    @Override
                    public void onFail(BaseEntity bean, String errorMsg) {
                        getView().closePLoading();
                        Log.e(TAG, "onFail: " + errorMsg);
                        getView().onFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity bean) {
                        getView().closePLoading();
                        Log.e(TAG, "onSuccess: " + bean);
                    }
                };
                // The indicator is shown before the request so that both observer callbacks can
                // close it.
                getView().showPLoading();
                RetrofitManager manager = RetrofitManager.getInstance();
                // Parameters are set on the shared RetrofitManager instance before getRequestBody
                // builds the body from them.
                manager.setParams("cuserId", cuserId);
                Observable<BaseEntity> todayPlanList = manager.create().getTodayPlanList(manager.getRequestBody());
                addThread(todayPlanList, planListObserver, true);
            }
        }

        /**
         * Loads the plans stored under planListId from the local database and passes the list, as
         * returned, to getPlansSuccess.
         */
        public void queryPlans(int planListId) {
            DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
            List<NewPlanBean> newPlanBeen = dbManager.queryPlans(planListId);
            (getView()).getPlansSuccess(newPlanBeen);
        }
        /**
         * Works the same as queryPlans but uses the database's query for today's plans instead of
         * a list id.
         */
        public void queryToDayPlans(){
            DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
            List<NewPlanBean> newPlanBeen = dbManager.queryToDayPlans();
            (getView()).getPlansSuccess(newPlanBeen);
        }

        public void deletePlans(NewPlanBean bean) {
            DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
            dbManager.deletePlanItem(bean.getPlanId());
            // Re-queries the deleted plan's own list so the view redraws without that item.
            queryPlans(bean.getPlanListId());
        }

        public void createPlanManage(String planName) {
            String cuserId = SPUtils.getString(SmartApplication.getContext(), "CUSERID", "-1");
            // A non-numeric stored id makes parseLong throw; the "-1" default skips creation.
            long cuserid = Long.parseLong(cuserId);
            if (cuserid != -1) {
                BaseObserver<BaseEntity> observer = new BaseObserver<BaseEntity>() {
                    @Override
                    public void onFail(BaseEntity bean, String errorMsg) {
                        getView().closePLoading();
                        Log.e(TAG, "onFail: " + errorMsg);
                        getView().onFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity bean) {
                        getView().closePLoading();
                        Log.e(TAG, "onSuccess: " + bean);
                    }
                };
                PlanListBean bean = new PlanListBean();
                bean.setPlanListName(planName);
                bean.setcUserId(cuserid);
                // The creation time is stamped in epoch milliseconds from the device clock.
                bean.setPlanListCreateTime(System.currentTimeMillis());
                DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
                long successful = dbManager.insertPlanListBean(bean);
                // The value returned by insertPlanListBean is passed unchanged to createPlanList.
                getView().createPlanList(successful);
            }
        }
    }
}
