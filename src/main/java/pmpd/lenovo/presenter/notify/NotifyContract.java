/*
 * Declares an empty MvpView and a BLE presenter for it whose connect and disconnect callbacks are
 * empty, so the presenter adds nothing beyond what BaseBlePresenter provides.
 */
package pmpd.lenovo.presenter.notify;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.presenter.BaseBlePresenter;

/**
 * @ClassName: NotifyContract
 * @Description: 类的描述 - app通知界面Presenter
 */
public interface NotifyContract {
    interface NotifyView extends MvpView {
    }


    class NotifyPresenter extends BaseBlePresenter<NotifyView> {
        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }
    }
}
