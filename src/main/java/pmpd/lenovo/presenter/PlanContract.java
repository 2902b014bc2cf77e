/*
 * Defines the plan overview screen's view callbacks and a presenter that reads plan data from the
 * local DbManager and pushes it to the view. Each public fetch method first resolves the current
 * user id from shared preferences and skips the work when it is -1. It then calls the view
 * synchronously with today's sum or the stored plan lists. Deletion removes the plan list row,
 * removes its linked plan rows only when exactly one list row went, and then reports the deleted
 * bean. The two request flags are shared state that closeLoading checks before hiding the loading
 * indicator.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.utils.SPUtils;

public interface PlanContract {
    interface PlanView extends MvpView {
        void toDaySum(long sum);

        void showPLoading();

        void closePLoading();

        void planInfo(List<PlanListBean> list);

        void deleteSuccess(PlanListBean planListBean);

        void onFail(String s);
    }

    class PlanPresenter extends BasePresenter<PlanView> {
        private static final String TAG = "PlanPresenter";
        /**
         * Holds the bean passed to the latest deletePlanManage call so that the deletion callbacks
         * report that same item.
         */
        private PlanListBean planListBean;
        /**
         * closeLoading needs both flags true before it hides the indicator; each flag is set by
         * its own request's observer callbacks.
         */
        private boolean reqToDaySum = false, reqPlanManage = false;

        public void getToDaySum() {
            long cuserId = getCuserId();
            if (cuserId != -1) {
                BaseObserver<BaseEntity<Double>> baseObserver = new BaseObserver<BaseEntity<Double>>() {
                    @Override
                    public void onFail(BaseEntity<Double> bean, String errorMsg) {
                        reqToDaySum = true;
                        closeLoading();
                        getView().onFail(errorMsg);
                        Log.e(TAG, "onFail bean: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<Double> bean) {
                        reqToDaySum = true;
                        closeLoading();
                        double object = bean.getObject();
                        // The int cast drops the fractional part, so 2.9 reaches the view as 2.
                        getView().toDaySum((int) object);
                    }
                };
                reqToDaySum = false;
                DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
                // The int cast drops any fractional part and narrows the value before it is
                // widened back to long for toDaySum.
                int toDayPlanSum = (int) dbManager.queryToDayPlanSum();
                getView().toDaySum(toDayPlanSum);
            }

        }

        public void getPlanManageInfo() {
            long cuserId = getCuserId();
            if (cuserId != -1) {
                BaseObserver<BaseEntity<List<PlanListBean>>> baseObserver = new BaseObserver<BaseEntity<List<PlanListBean>>>() {
                    @Override
                    public void onFail(BaseEntity<List<PlanListBean>> bean, String errorMsg) {
                        reqPlanManage = true;
                        closeLoading();
                        Log.e(TAG, "onFail bean: " + errorMsg);
                        getView().onFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<PlanListBean>> bean) {
                        reqPlanManage = true;
                        closeLoading();
                        if (bean != null) {
                            getView().planInfo(bean.getObject());
                        }
                    }
                };
                DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
                // A null list from the database leaves the view untouched.
                List<PlanListBean> planListBeen = dbManager.queryPlanList(getCuserId());
                if (planListBeen != null) {
                    getView().planInfo(planListBeen);
                }
            }
        }


        public void deletePlanManage(PlanListBean bean) {
            BaseObserver<BaseEntity<Boolean>> observer = new BaseObserver<BaseEntity<Boolean>>() {
                @Override
                public void onFail(BaseEntity<Boolean> bean, String errorMsg) {
                    getView().closePLoading();
                    getView().onFail(errorMsg);
                }

                @Override
                public void onSuccess(BaseEntity<Boolean> bean) {
                    getView().closePLoading();
                    getView().deleteSuccess(planListBean);
                }
            };
            planListBean = bean;
            DbManager dbManager = DbManager.getInstance(SmartApplication.getContext());
            // deletePlanListItem must return exactly 1; any other result skips both the
            // linked-plan cleanup and the view callback.
            int successful = dbManager.deletePlanListItem(bean.getPlanListId());
            if (1 == successful) {
                // Plans tied to this list id are removed only after the list row itself is gone.
                dbManager.deletePlanToListIdItem(bean.getPlanListId());
                getView().deleteSuccess(planListBean);
            }


        }

        /**
         * Reads the id stored as a string under "CUSERID". A missing key yields the "-1" default,
         * which callers use to skip their work. A non-numeric stored string makes parseLong throw
         * NumberFormatException.
         */
        private long getCuserId() {
            String cuserId = SPUtils.getString(SmartApplication.getContext(), "CUSERID", "-1");
            return Long.parseLong(cuserId);
        }

        private void closeLoading() {
            // Whichever request reports back first leaves the indicator showing; it closes only
            // when both the today-sum and plan-list flags are set.
            if (reqToDaySum && reqPlanManage) {
                getView().closePLoading();
            }
        }
    }
}
