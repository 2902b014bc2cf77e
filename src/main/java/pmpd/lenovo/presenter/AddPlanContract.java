/*
 * Saves new or edited plans to the local database through DbManager and reports the outcome to the
 * view as a localized message. Both methods run synchronously on the caller's thread and call
 * getView() directly, so call them only while a view is attached.
 */
package pmpd.lenovo.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.plan.bean.NewPlanBean;

public interface AddPlanContract {
    interface AddPlanView extends MvpView {
        void addPlanSuccess(String content); //添加计划

        void onFail(String msg);

        void showPLoading();

        void closePLoading();


    }

    class AddPlanPresenter extends BasePresenter<AddPlanView> {

        private static final String TAG = AddPlanPresenter.class.getSimpleName();

        /**
         * Inserts the bean and then tells the view add_success; the view is notified as soon as
         * insertPlanBean returns.
         */
        public void insertPlanTask(NewPlanBean mNewPlanBean) {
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
                    getView().addPlanSuccess(SmartApplication.getContext().getResources().getString(R.string.add_success));
                }
            };
            DbManager manager = DbManager.getInstance(SmartApplication.getContext());
            manager.insertPlanBean(mNewPlanBean);
            getView().addPlanSuccess(SmartApplication.getContext().getResources().getString(R.string.add_success));
        }



        public void updatePlanTask(NewPlanBean mNewPlanBean){
            DbManager manager = DbManager.getInstance(SmartApplication.getContext());
            // The returned count is only logged, and the view gets edit_success whatever the count
            // is.
            int succ = manager.qudatePlanItem(mNewPlanBean);
            getView().addPlanSuccess(SmartApplication.getContext().getResources().getString(R.string.edit_success));
            Log.w("ARZE", "updatePlanTask::"+succ);
        }
    }
}
