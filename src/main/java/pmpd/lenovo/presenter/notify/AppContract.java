/*
 * Pairs a view that takes a list of AppBean entries through refreshNotify with a BLE presenter
 * whose attachView only defers to the base class and whose service callbacks do nothing.
 */
package pmpd.lenovo.presenter.notify;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

import java.util.List;

import pmpd.lenovo.bean.AppBean;
import pmpd.lenovo.presenter.BaseBlePresenter;

/**
 * @ClassName: AppContract
 * @Description: 类的描述 - app通知prensenter
 */
public interface AppContract {
    interface AppView extends MvpView {
        void refreshNotify(List<AppBean> mDatas);
    }

    class AppPresenter extends BaseBlePresenter<AppView> {
        @Override
        public void attachView(AppView view) {
            super.attachView(view);
        }

        /**
         * Left empty, so connecting to the BLE service starts no work here and this class never
         * calls refreshNotify.
         */
        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }
    }
}
