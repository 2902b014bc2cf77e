/*
 * Builds the function menu with no BLE work. The presenter builds the whole grouped list when the
 * view attaches and hands it over at once. Service connect and disconnect events are ignored.
 */
package pmpd.lenovo.presenter.function;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.FunctionBean;
import pmpd.lenovo.presenter.BaseBlePresenter;

public interface FunctionContract {

    interface  FunctionView extends MvpView {

        /**
         * 刷新功能列表
         */
        void refreshFunctions(List<FunctionBean> bodyBeans);
    }

    class FunctionPresenter extends BaseBlePresenter<FunctionView>  {

        @Override
        public void attachView( FunctionView view) {
            super.attachView(view);

            // The list is rebuilt on every attach from the application context, so the capability
            // checks inside FunctionHelper are re-run each time.
            List<FunctionBean> functionBeen=FunctionHelper.initFunctions(SmartApplication.getContext());
            getView().refreshFunctions(functionBeen);
        }

        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

    }

}
