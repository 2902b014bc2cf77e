/*
 * Creates and edits plan lists in the local database for the stored current user and reports the
 * results to the view. Both methods run synchronously and call getView() directly.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.utils.SPUtils;

public interface CreatePlanListContract {
    interface CreatePlanView extends MvpView {
        void showPLoading();

        void closePLoading();


        void onFail(String msg);

        void onSuccess(long data);

        void onEditSuccess();
    }

    class CreatePlanPresenter extends BasePresenter<CreatePlanView> {
        private static final String TAG = CreatePlanPresenter.class.getSimpleName();

        public void createPlanManage(String listName) {
            // The user id is stored as text with "-1" as its default; Long.parseLong throws
            // NumberFormatException if the stored value is not numeric.
            String cuser = SPUtils.getString(SmartApplication.getContext(), "CUSERID", "-1");
            long mCuid = Long.parseLong(cuser);

            // With no stored user (-1), nothing is written and the view receives no callback.
            if (mCuid != -1) {
                BaseObserver observer = new BaseObserver() {
                    @Override
                    public void onFail(BaseEntity baseEntity, String code) {
                        getView().closePLoading();
                        Log.e(TAG, "onFail: " + code);
                        getView().onFail(code);
                    }

                    @Override
                    public void onSuccess(BaseEntity bean) {
                        getView().closePLoading();
                        Log.e(TAG, "onSuccess: " + bean);
                    }
                };
                PlanListBean mPlanListBean = new PlanListBean();
                mPlanListBean.setPlanListName(listName);
                mPlanListBean.setcUserId(mCuid);
                // The creation time is wall-clock milliseconds since the epoch.
                mPlanListBean.setPlanListCreateTime(System.currentTimeMillis());
                DbManager manager = DbManager.getInstance(SmartApplication.getContext());
                // The long returned by insertPlanListBean is passed to onSuccess unchanged.
                long isSuccess = manager.insertPlanListBean(mPlanListBean);
                getView().onSuccess(isSuccess);
            }
        }

        public void editPlanManage(PlanListBean data) {
            DbManager manager = DbManager.getInstance(SmartApplication.getContext());
            // The update count is only logged; onEditSuccess is called whatever the count is.
            int susseccful = manager.qudatePlanListItem(data);
            Log.e(TAG, "editPlanManage: " + susseccful);
            getView().onEditSuccess();
        }
    }
}
