/*
 * Defines the callbacks an upgrade screen can receive: the current and latest version, no newer
 * version, and the start, progress and completion of an upgrade. It also declares a presenter for
 * that view whose BLE service callbacks are empty.
 */
package pmpd.lenovo.presenter.ota;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.presenter.BaseBlePresenter;

/**
 * @ClassName: OtaContract
 * @Description: 类的描述 - ota 升级presenter
 */
public interface OtaContract {
    interface OtaView extends MvpView {
        /**
         * 当前版本
         */
        void onVersion(String version);

        /**
         * 最新版本
         */
        void newVersionComplete(String version);

        /**
         * 无最新版本
         */
        void noVersion();

        void otaOnStart();

        /**
         * Progress comes with its maximum so the view can scale it itself, for example 50 and 200
         * mean a quarter done.
         */
        void otaOnProgress(int progress, int max);

        void otaOnComplete();
    }

    class OtaPresenter extends BaseBlePresenter<OtaView> {


        @Override
        protected void serviceConnected(SmartManager smartManager) {

        }

        @Override
        protected void serviceDisconnected(ComponentName name) {

        }
    }
}
