/*
 * Carries the result of a BLE authorization check to the screen. When the BLE service connects,
 * the presenter gets the ConnectComponent from the SmartManager and registers itself as its
 * authorization listener. The component then reports success, failure or timeout, and the
 * presenter passes each outcome to the attached view. Detaching the view unregisters the listener.
 */
package pmpd.lenovo.presenter.connect;

import android.content.ComponentName;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.connectComponent.ConnectComponent;
import com.smart.connectComponent.IAuthorization;
import com.smart.smartble.SmartManager;

import pmpd.lenovo.presenter.BaseBlePresenter;

public interface AuthorContract {

    interface AuthorView extends MvpView{

        /**
         * 授权验证成功
         */
        void authorSuccessful();
        /**
         * 授权验证失败
         */
        void authorFailure();

        /**
         * 授权验证超时
         */
        void authorTimeout();

    }

    class AuthorPresenter extends BaseBlePresenter<AuthorView> implements IAuthorization {

        private ConnectComponent mConnectComponent;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mConnectComponent=ConnectComponent.getInstance(smartManager);
            mConnectComponent.addAuthorzationListener(this);
        }

        /**
         * The authorization listener stays registered here; it is removed only in detachView.
         */
        @Override
        protected void serviceDisconnected(ComponentName name) {

        }

        @Override
        public void authorization(boolean author) {
            // Callbacks come from the component and can arrive when no view is attached, so they
            // are dropped then.
            if(getView()!=null){
                if(author){
                    getView().authorSuccessful();
                }else{
                    getView().authorFailure();
                }
            }
        }

        @Override
        public void AuthorizationTimeOut() {

            if(getView()!=null){
                getView().authorTimeout();
            }
        }

        /**
         * Unregisters before the base detach so the component stops calling back into a presenter
         * without a view; mConnectComponent is null if the service never connected.
         */
        @Override
        public void detachView() {
            if(mConnectComponent!=null){
                mConnectComponent.removeAuthorzationListener(this);
            }
            super.detachView();
        }
    }

}
