/*
 * Shows a climbing session. The fragment binds to ClimbService and drives it through
 * SportDispatchInterface, while a broadcast receiver registered in onCreate delivers live speed,
 * distance, time and altitude. Start and pause bind the service first if no interface is held;
 * once connected, the run state held in the binding decides whether the service is told to run or
 * asked for its current state. Stopping checks the latest distance and time, then asks the service
 * for the finished ClimbEntity, saves it and replaces this screen with the climb detail page. A
 * location and weather request fills the weather label each time the view is created.
 */
package com.obteto.interactivity.runner.ui.climb;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.entity.location.LocationEntity;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentClimbBinding;
import com.obteto.interactivity.runner.run.base.SportDispatchInterface;
import com.obteto.interactivity.runner.service.BaseSportService;
import com.obteto.interactivity.runner.service.ClimbService;
import com.obteto.interactivity.runner.ui.climb.detail.ClimbDetailFragment;
import com.obteto.interactivity.runner.ui.common.base.BaseSportFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ClimbFragment extends BaseSportFragment<FragmentClimbBinding, BaseViewModel> {

    private static final String TAG = "ClimbFragment";
    /**
     * Null until onServiceConnected, and set back to null on disconnect or unbind. The do* methods
     * use null to decide whether they must bind.
     */
    private SportDispatchInterface mRunnerInterface;
    /**
     * True from bindService until unBindService, which checks it so the fragment never unbinds
     * twice.
     */
    private boolean mServiceBound;

    /**
     * Prevents registering the receiver twice, and prevents unregistering it when it was never
     * registered.
     */
    private AtomicBoolean mRegisterUpdateCallback = new AtomicBoolean(false);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_climb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance. It stays registered until the sport is stopped or
        // onDestroy runs.
        registerUpdateCallback();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        // Runs each time the view is created.
        requestWeather();
    }

    private void requestWeather() {
        BusinessHelper.getInstance().getLocationBusinessComponentService().requestLocation(new LocationBusinessComponentService.OnLocationListener() {
            @Override
            public void onSuccess(LocationEntity entity) {
                Log.i(TAG, "onSuccess: " + entity);
                // The time is passed in seconds since the epoch.
                DisposableSingleObserver disposableSingleObserver = BusinessHelper.getInstance().getDeviceBusinessComponentService().getWeather(entity.getCountry(),
                        entity.getProvince(),
                        entity.getCity(),
                        entity.getDistrict(),
                        System.currentTimeMillis() / 1000,
                        entity.getPlace(),
                        entity.getLongitude(),
                        entity.getLatitude()
                ).subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String string) {
                        Log.i(TAG, "onSuccess: " + string);
                        // Maps the language resource to the code parseWeatherCode takes: zh
                        // becomes cn, en stays en, and any other value passes through unchanged.
                        String language = getContext().getString(R.string.language);
                        if ("en".equals(language)) {
                            language = "en";
                        } else if ("zh".equals(language)) {
                            language = "cn";
                        }
                        try {
                            JSONObject object = new JSONObject(string);
                            // optInt returns 0 when temp is missing, so the label then shows 0 as
                            // the temperature.
                            int temperature = object.optInt("temp");
                            String weatherNumber = object.optString("weatherNumber");
                            String weather = BusinessHelper.getInstance().getDeviceBusinessComponentService()
                                    .parseWeatherCode(getContext(), weatherNumber, language);
                            mBinding.climbWeather.setText(getString(R.string.weather_format, weather, temperature));
                        } catch (Exception e) {
                            // A response that is not valid JSON leaves the weather label
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getLocalizedMessage());
                    }
                });
                // Kept in the container from getDisposable, so it is disposed together with the
                // fragment's other subscriptions.
                getDisposable().add(disposableSingleObserver);
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                Log.e(TAG, "onFail: errorCode=" + errorCode + ",errorInfo=" + errorInfo);
            }
        });
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "onServiceConnected");
            mRunnerInterface = BaseSportService.asInterface(service);
            // Run state 1 tells the service to run, and state 2 only asks for its current state.
            // Any other state sends nothing.
            if (mBinding.getRunState().getRunState() == 1) {
                mRunnerInterface.run();
            } else if (mBinding.getRunState().getRunState() == 2) {
                mRunnerInterface.takeCurrState();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, "onServiceDisconnected");
            // Called when the service's process dies, not on unbindService. Clearing the interface
            // makes the next start or pause bind again.
            mRunnerInterface = null;
        }
    };

    /**
     * Latest distance and elapsed time from the broadcasts. doStopSport compares them with its
     * minimums.
     */
    private float length;
    private long time;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, so an empty broadcast shows zeros and an altitude of
            // --.
            float currentSpeed = intent.getFloatExtra("speed", 0f);
            length = intent.getFloatExtra("length", 0f);
            time = intent.getLongExtra("time", 0);
            double altitude = intent.getDoubleExtra("altitude", 0);
            refreshRun(currentSpeed, length, time, altitude);
        }
    };

    @Override
    protected void doStartSport() {
        mBinding.toolbar.setTitle(R.string.climbing);
        if (mRunnerInterface != null) {
            mRunnerInterface.run();
        } else {
            // Binding with true also starts the service, so it keeps running after an unbind.
            // onServiceConnected then sends run if the run state is 1.
            bindService(true);
        }
    }

    @Override
    protected void doPauseSport() {
        mBinding.toolbar.setTitle(R.string.climb_pauseing);
        if (mRunnerInterface != null) {
            mRunnerInterface.pause();
        } else {
            // With no interface yet, this only binds and starts the service. pause is not sent
            // from here; onServiceConnected sends whatever the current run state calls for.
            bindService(true);
        }
    }

    @Override
    protected void doStopSport() {
        //以下2个都有提示
        if (length < 500f || time < 300) {
            showRunTooShortDialog(R.string.climb_too_short);
            return;
        }
        // With no interface held, nothing happens even after the length check passes.
        if (mRunnerInterface != null) {
            // stop runs first, while the interface is still held, because unBindService below sets
            // it to null.
            Single<ClimbEntity> single = mRunnerInterface.stop();
            mRunnerInterface.destroy();
            unBindService(true);
            // Stops live updates, so the screen no longer changes after stopping.
            unRegisterUpdateCallback();
            // A null result means there is nothing to save. The service is already stopped and the
            // screen stays.
            if (single == null) {
                return;
            }
            Disposable subscribe = single.subscribe(new Consumer<ClimbEntity>() {
                @Override
                public void accept(ClimbEntity entity) throws Exception {
                    // The id returned by saveClimb is narrowed to an int for the detail screen.
                    int climbId = (int) BusinessHelper.getInstance().getSportBusinessComponentService().saveClimb(entity);
                    // startWithPop replaces this fragment with the detail page, so going back does
                    // not return to the finished climb.
                    startWithPop(ClimbDetailFragment.getInstance(climbId, 1));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e(TAG, "accept: ", throwable);
                }
            });
            getDisposable().add(subscribe);
        }
    }

    private void showRunTooShortDialog(int publicStringId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String message = getContext().getString(publicStringId);
        builder.setMessage(message);
        // The negative button only closes the dialog and leaves the sport running.
        builder.setNegativeButton(R.string.climb_go_on, null);
        builder.setPositiveButton(R.string.sport_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel discards the session. The service is destroyed and stopped without
                // calling stop(), so nothing is saved, and then the screen closes.
                if (mRunnerInterface != null) {
                    mRunnerInterface.destroy();
                    unBindService(true);
                }
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        // Unbinds with false, so leaving the screen keeps the service running. Only stopping or
        // cancelling stops it.
        if (mServiceBound) {
            unBindService(false);
        }
        unRegisterUpdateCallback();
        super.onDestroy();
    }

    private void registerUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            return;
        }

        // Only broadcasts with exactly this action reach mBroadcastReceiver.
        IntentFilter filter = new IntentFilter("write_this_code_in_sunday");
        getContext().registerReceiver(mBroadcastReceiver, filter);
        mRegisterUpdateCallback.set(true);
    }

    private void unRegisterUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            try {
                // unregisterReceiver throws if the receiver is not registered. The failure is
                // logged, and the flag is cleared anyway.
                getContext().unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unRegisterUpdateCallback 解注册广播失败");
            }
            mRegisterUpdateCallback.set(false);
        }
    }

    private void refreshRun(float speed, float length, long time, double altitude) {
        // Speed is converted by Computer.computerSpeed2 and shown with two decimals. Distance is
        // divided by 1000, so 1234.5 becomes 1.23.
        mBinding.climbSpeed.setText(String.format("%.02f", Computer.computerSpeed2(speed)));
        mBinding.climbTotal.setText(String.format("%.02f", length / 1000));
        mBinding.climbTime.setText(Computer.parseTime(time));
        // An altitude of exactly 0, which is also the default when the extra is missing, shows --
        // instead of a number.
        mBinding.climbAltitude.setText(altitude == 0 ? "--" : String.format("%.1f", altitude));
    }

    private void bindService(boolean createService) {
        // Skips binding when an interface is already held. mServiceBound is set at once, before
        // the connection callback arrives.
        if (mRunnerInterface == null) {
            Intent intent = new Intent(getContext(), ClimbService.class);
            getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            mServiceBound = true;
            // startService lets the service outlive the binding.
            if (createService) {
                getContext().startService(intent);
            }
        }
    }

    private void unBindService(boolean exit) {
        // Does nothing unless the service is bound. exit = true also stops
        // the service.
        if (mServiceBound) {
            getContext().unbindService(mServiceConnection);
            mServiceBound = false;
            mRunnerInterface = null;
            if (exit) {
                Intent intent = new Intent(getContext(), ClimbService.class);
                getContext().stopService(intent);
            }
        }
    }


    public static ClimbFragment getInstance(int state) {
        ClimbFragment climbFragment = new ClimbFragment();
        // The state is stored through setDefaultSportState. SportActivity passes either the sport
        // service's state or 1.
        climbFragment.setDefaultSportState(state);
        return climbFragment;
    }
}
