package pmpd.lenovo.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.BleService;

import pmpd.lenovo.base.SmartApplication;

/**
 * Presenter of a screen that talks to the band: binds BleService while its view is attached and
 * hands the SmartManager to serviceConnected, where the subclass takes its components.
 */
public abstract class BaseBlePresenter<V extends MvpView> extends BasePresenter<V> {

    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof BleService.SmartBinder) {
                serviceConnected(((BleService.SmartBinder) service).getSmartManager());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceDisconnected(name);
        }
    };

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (!mBound) {
            Context context = SmartApplication.getContext();
            mBound = context.bindService(new Intent(context, BleService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void detachView() {
        if (mBound) {
            mBound = false;
            SmartApplication.getContext().unbindService(mConnection);
        }
        super.detachView();
    }

    protected abstract void serviceConnected(SmartManager smartManager);

    protected abstract void serviceDisconnected(ComponentName name);
}
