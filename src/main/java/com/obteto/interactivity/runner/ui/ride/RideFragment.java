/*
 * Shows a ride in progress and drives a bound RideService through SportDispatchInterface. Start
 * and pause go straight to the service once it is connected. Before that, they bind and start the
 * service, and onServiceConnected then acts on the binding's run state. The service reports speed,
 * length and time by broadcast, and the receiver keeps length and time for the too-short check at
 * stop. A long enough stop takes the ride from the service and tears down both the service and the
 * receiver. It then saves the ride locally and replaces this screen with its detail view.
 */
package com.obteto.interactivity.runner.ui.ride;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentRideBinding;
import com.obteto.interactivity.runner.run.base.SportDispatchInterface;
import com.obteto.interactivity.runner.service.BaseSportService;
import com.obteto.interactivity.runner.service.RideService;
import com.obteto.interactivity.runner.ui.common.base.BaseSportFragment;
import com.obteto.interactivity.runner.ui.ride.detail.RideDetailFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class RideFragment extends BaseSportFragment<FragmentRideBinding, BaseViewModel> {
    private static final String TAG = "RideFragment";
    /**
     * Null until the service connects, and reset to null on disconnect or unbind; every caller
     * checks it before use.
     */
    private SportDispatchInterface mRunnerInterface;
    /**
     * Latest length and time from the broadcast; both stay 0 until the first update arrives, so
     * stopping before any update counts as too short.
     */
    private float length;
    private long time;

    /**
     * Keeps the receiver from being registered twice; set only after registration and cleared
     * after any unregister attempt.
     */
    private AtomicBoolean mRegisterUpdateCallback = new AtomicBoolean(false);
    /**
     * Set as soon as a bind is requested, before the connection exists, so unBindService can also
     * undo a bind that has not connected yet.
     */
    private boolean mBound;
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "onServiceConnected");
            mRunnerInterface = BaseSportService.asInterface(service);
            // Run state 1, which RideMainFragment passes when a ride begins, calls run(); state 2
            // calls takeCurrState(); any other value does nothing.
            if (mBinding.getRunState().getRunState() == 1) {
                mRunnerInterface.run();
            } else if (mBinding.getRunState().getRunState() == 2) {
                mRunnerInterface.takeCurrState();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, "onServiceDisconnected");
            mRunnerInterface = null;
        }
    };


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Missing extras default to 0; the instant speed is only displayed, while length and
            // time are also kept for doStopSport.
            float instantSpeed = intent.getFloatExtra("speed", 0);
            length = intent.getFloatExtra("length", 0);
            time = intent.getLongExtra("time", 0);
            refreshRun(instantSpeed, length, time);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so updates arrive from the start; the flag makes a repeated call
        // a no-op.
        registerUpdateCallback();
    }

    @Override
    protected void initView(View inflateView) {
        super.initView(inflateView);
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    @Override
    protected void doStartSport() {
        mBinding.toolbar.setTitle(R.string.riding);
        // When not yet connected this binds and starts the service, and run() then happens in
        // onServiceConnected if the run state is 1.
        if (null != mRunnerInterface) {
            mRunnerInterface.run();
        } else {
            bindService(true);
        }
    }

    @Override
    protected void doPauseSport() {
        mBinding.toolbar.setTitle(R.string.ride_pauseing);
        // Pause reaches the service only over an existing connection; otherwise the service is
        // bound and started, and what follows depends on the run state checked in
        // onServiceConnected.
        if (null != mRunnerInterface) {
            mRunnerInterface.pause();
        } else {
            bindService(true);
        }
    }

    @Override
    protected void doStopSport() {
        // Either limit alone triggers the dialog, e.g. length 800 with time 200 is still too
        // short.
        boolean rideTooShort = length < 500 || time < 300;
        if (rideTooShort) {
            showRunTooShortDialog(R.string.ride_too_short);
        } else {
            // With no connection nothing happens and the ride stays on screen.
            if (null != mRunnerInterface) {
                // The stop result is taken before destroy() and unBindService, since unBindService
                // sets mRunnerInterface to null.
                Single<RideEntity> single = mRunnerInterface.stop();
                mRunnerInterface.destroy();
                unBindService(true);
                unRegisterUpdateCallback();
                // A null result leaves nothing to save; the service is already unbound at this
                // point.
                if (null == single) {
                    return;
                }
                getDisposable().add(single.subscribe(new Consumer<RideEntity>() {
                    @Override
                    public void accept(RideEntity rideEntity) throws Exception {
                        // The saved row id is narrowed to int and opened as a local detail, and
                        // startWithPop takes this fragment off the stack so back does not return
                        // to the finished ride.
                        int resultId = (int) BusinessHelper.getInstance().getSportBusinessComponentService().saveRide(rideEntity);
                        startWithPop(RideDetailFragment.getInstance(resultId, RideDetailFragment.FROM_LOCAL));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the screen stays open with the service already
                        // unbound.
                        Log.e(TAG, "accept: ", throwable);
                    }
                }));
            }
        }
    }

    //骑行记录过短
    private void showRunTooShortDialog(int msg) {
        // The negative button has no listener and only closes the dialog, so the ride continues.
        // The positive one discards the ride by destroying and stopping the service, then closes
        // this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        builder.setNegativeButton(R.string.ride_go_on, null);
        builder.setPositiveButton(R.string.sport_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the service never connected there is nothing to destroy, so only finish()
                // runs.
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
        // Unbinds without stopping, so a started service keeps running after this screen is
        // destroyed.
        if (mBound) {
            unBindService(false);
        }
        unRegisterUpdateCallback();
        super.onDestroy();
    }

    private void registerUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            return;
        }

        // Only broadcasts with this action reach the receiver; it is registered on the host
        // context, which is why onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter("write_this_code_in_sunday");
        getContext().registerReceiver(mBroadcastReceiver, intentFilter);
        mRegisterUpdateCallback.set(true);
    }

    private void unRegisterUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            // Unregistering a receiver that is not registered throws; the failure is logged and
            // the flag is still cleared.
            try {
                getContext().unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unRegisterUpdateCallback 解注册广播失败");
            }
            mRegisterUpdateCallback.set(false);
        }
    }

    private void refreshRun(float instantSpeed, float distance, long time) {
        // Distance is divided by 1000 and shown with two decimals, e.g. 1234.5 becomes 1.23; speed
        // and time formatting come from Computer.
        mBinding.rideSpeed.setText(String.format("%.02f", Computer.computerSpeed2(instantSpeed)));
        mBinding.rideTotal.setText(String.format("%.02f", distance / 1000));
        mBinding.rideTime.setText(Computer.parseTime(time));
        double currentWeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();
        // Without a recorded weight the calorie text is left as it was.
        if (currentWeight > 0) {
            double currentKcal = Computer.computerKcal(currentWeight, distance);
            mBinding.rideKcal.setText(String.format("%.0f", currentKcal));
        }
    }

    private void bindService(boolean serviceStart) {
        // Skipped while connected, so an existing binding is reused.
        if (mRunnerInterface == null) {
            final Intent bindIntent = new Intent(getContext(), RideService.class);
            getContext().bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            mBound = true;
            // Starting the service as well keeps it alive after the fragment unbinds.
            if (serviceStart) {
                getContext().startService(bindIntent);
            }
        }
    }

    private void unBindService(boolean serviceStop) {
        if (mBound) {
            getContext().unbindService(mServiceConnection);
            mBound = false;
            // Cleared here because onServiceDisconnected is not called for an unbind the client
            // makes itself.
            mRunnerInterface = null;
            // Stopping and discarding a ride pass true; onDestroy passes false.
            if (serviceStop) {
                final Intent bindIntent = new Intent(getContext(), RideService.class);
                getContext().stopService(bindIntent);
            }
        }
    }

    public static RideFragment getInstance(int sportState) {
        final RideFragment rideFragment = new RideFragment();
        // RideMainFragment passes 1 here to begin a new ride.
        rideFragment.setDefaultSportState(sportState);
        return rideFragment;
    }
}
