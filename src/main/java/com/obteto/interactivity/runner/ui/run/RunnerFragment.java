/*
 * Runs the live running screen by binding to RunService, which hands back a SportDispatchInterface
 * used to run, pause, stop and destroy the run, while a broadcast receiver feeds speed, distance
 * and time into the on-screen figures. The distance and time from those broadcasts are also kept
 * in fields, and doStopSport uses them to decide whether the run is saved or dropped. If start or
 * pause is pressed before the service is connected, the fragment binds and starts the service, and
 * onServiceConnected then applies the run state held by the binding. On a saved stop, the
 * service's RunEntity is stored, the service is unbound and stopped, and RunDetailFragment
 * replaces this screen.
 */
package com.obteto.interactivity.runner.ui.run;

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
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentRunnerBinding;
import com.obteto.interactivity.runner.run.base.SportDispatchInterface;
import com.obteto.interactivity.runner.service.RunService;
import com.obteto.interactivity.runner.ui.common.base.BaseSportFragment;
import com.obteto.interactivity.runner.ui.run.detail.RunDetailFragment;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class RunnerFragment extends BaseSportFragment<FragmentRunnerBinding, BaseViewModel> {
    private static final String TAG = "RunnerFragment";
    /**
     * Lets registerUpdateCallback register the receiver at most once, and lets
     * unRegisterUpdateCallback unregister only after a registration.
     */
    private AtomicBoolean mRegisterUpdateCallback = new AtomicBoolean(false);
    /**
     * Last distance received in a broadcast. It stays 0 until the first broadcast arrives, so
     * stopping before any update takes the too-short branch.
     */
    private float length;
    /**
     * Last elapsed time received in a broadcast, compared with 300 in doStopSport.
     */
    private long time;
    /**
     * Null until onServiceConnected runs, and set back to null on unbind or disconnect, so every
     * caller checks it first.
     */
    private SportDispatchInterface mRunnerInterface;
    /**
     * True from bindService until unBindService, so unbindService is called once per binding.
     */
    private boolean mServiceBound;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_runner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means updates are received for the fragment's whole life, until
        // a saved stop or onDestroy removes the receiver.
        registerUpdateCallback();
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    protected void doStartSport() {
        mBinding.toolbar.setTitle(R.string.running);
        // Without a connected service, bindService(true) starts and binds it, and
        // onServiceConnected calls run() when the binding's run state is 1.
        if (mRunnerInterface != null) {
            mRunnerInterface.run();
        } else {
            bindService(true);
        }
    }

    @Override
    protected void doPauseSport() {
        mBinding.toolbar.setTitle(R.string.run_pauseing);
        // Without a connected service, onServiceConnected calls takeCurrState() for run state 2
        // rather than pause().
        if (mRunnerInterface != null) {
            mRunnerInterface.pause();
        } else {
            bindService(true);
        }
    }

    @Override
    protected void doStopSport() {
        // a run shorter than 500 m or 300 s is not saved
        if (length < 500f || time < 300) {
            // Runs opened from the run zone skip the dialog: the service is torn down and the
            // run-zone activity is reopened with fixed arguments.
            if (getCreateByRunZone()) {
                if (mRunnerInterface != null) {
                    // destroy() must come before unBindService, which sets mRunnerInterface to
                    // null.
                    mRunnerInterface.destroy();
                    unBindService(true);
                }
                BusinessHelper.getInstance().getRunningZoneInteractivityComponentService().startRunningZoneActivity(getActivity(), 3, -1.0, true);
                finish();
            } else {
                showRunTooShortDialog(R.string.run_too_short);
            }
            return;
        }
        if (mRunnerInterface != null) {
            // stop() is taken before destroy() so the run's entity is obtained while the service
            // still holds it, and the receiver is removed so no late broadcast updates a finished
            // screen.
            Single<RunEntity> runEntitySingle = mRunnerInterface.stop();
            mRunnerInterface.destroy();
            unBindService(true);
            unRegisterUpdateCallback();
            // With no Single, nothing is saved and the screen stays, although the service has
            // already been stopped.
            if (runEntitySingle == null) {
                return;
            }
            getDisposable().add(runEntitySingle.subscribe(new Consumer<RunEntity>() {
                @Override
                public void accept(RunEntity entity) throws Exception {
                    // saveRun returns a long id, cast here to int for RunDetailFragment.
                    // startWithPop swaps out this fragment, so going back does not return to the
                    // ended run.
                    int runId = (int) BusinessHelper.getInstance().getSportBusinessComponentService().saveRun(entity);
                    startWithPop(RunDetailFragment.getInstance(runId, 1, getCreateByRunZone()));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e(TAG, "accept: ", throwable);
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        if (mServiceBound) {
            // Unbinding without stopping leaves the started service running, so a run in progress
            // keeps going after this fragment is destroyed.
            unBindService(false);
        }
        unRegisterUpdateCallback();
        super.onDestroy();
    }

    private void registerUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            return;
        }
        // Only broadcasts sent with this exact action reach onReceive.
        IntentFilter filter = new IntentFilter("write_this_code_in_sunday");
        getContext().registerReceiver(mBroadcastReceiver, filter);
        mRegisterUpdateCallback.set(true);
    }

    private void unRegisterUpdateCallback() {
        if (mRegisterUpdateCallback.get()) {
            try {
                // unregisterReceiver throws if the receiver is not registered. The failure is
                // logged and the flag is cleared anyway.
                getContext().unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unRegisterUpdateCallback 解注册广播失败");
            }
            mRegisterUpdateCallback.set(false);
        }
    }

    private void bindService(boolean start) {
        if (mRunnerInterface == null) {
            Intent runIntent = new Intent(getContext(), RunService.class);
            // The flag is sent to the service, and onServiceConnected reads it back through
            // isCreateByRunZone.
            runIntent.putExtra("create_by_run_zero", createByRunZone);
            getContext().bindService(runIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            mServiceBound = true;
            if (start) {
                // Starting the service as well as binding to it keeps it alive once unbound. It
                // ends only through unBindService(true).
                getContext().startService(runIntent);
            }
        }
    }

    private void unBindService(boolean stop) {
        if (mServiceBound) {
            // Clearing the interface makes the next start or pause bind again.
            getContext().unbindService(mServiceConnection);
            mServiceBound = false;
            mRunnerInterface = null;
            if (stop) {
                Intent runIntent = new Intent(getContext(), RunService.class);
                getContext().stopService(runIntent);
            }
        }
    }

    private void showRunTooShortDialog(int msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);

        // Continue only closes the dialog, so the run carries on.
        builder.setNegativeButton(R.string.run_go_on, null);

        builder.setPositiveButton(R.string.sport_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Leaving discards the run with the same teardown as the run-zone branch.
                if (mRunnerInterface != null) {
                    mRunnerInterface.destroy();
                    unBindService(true);
                }
                finish();
            }
        });
        builder.show();
    }

    private void refreshRun(float speed, float length, long time) {
        //sync data to ui
        mBinding.runCount.setText(String.format("%.02f", length / 1000));
        mBinding.runMinkm.setText(Computer.parsePace(speed));
        double weight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();
        // Calories are shown only when the user's weight is known and positive. Otherwise the
        // field keeps its previous text.
        if (weight > 0) {
            mBinding.runKcal.setText(String.format("%.0f", Computer.computerKcal(weight, length)));
        }
        mBinding.runTime.setText(Computer.parseTime(time));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "onServiceConnected");
            mRunnerInterface = RunService.asInterface(iBinder);
            // State 1 resumes running and state 2 calls takeCurrState. Any other state sends no
            // command.
            if (mBinding.getRunState().getRunState() == 1) {
                mRunnerInterface.run();
            } else if (mBinding.getRunState().getRunState() == 2) {
                mRunnerInterface.takeCurrState();
            }
            // The service's flag replaces the fragment's, so a rebound fragment learns whether the
            // run came from the run zone.
            setCreateByRunZone(mRunnerInterface.isCreateByRunZone());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.w(TAG, "onServiceDisconnected");
            mRunnerInterface = null;
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, which counts as too short on stop.
            float speed = intent.getFloatExtra("speed", 0);
            RunnerFragment.this.length = intent.getFloatExtra("length", 0);
            RunnerFragment.this.time = intent.getLongExtra("time", 0);
            refreshRun(speed, length, time);
        }
    };

    public static RunnerFragment getInstance(int state) {
        RunnerFragment sportFragment = new RunnerFragment();
        sportFragment.setDefaultSportState(state);
        return sportFragment;
    }

    /**
     * Same as getInstance, but marks the run as created by the run zone, which changes the stop
     * flow.
     */
    public static RunnerFragment getRunZeroInstance(int state) {
        RunnerFragment sportFragment = new RunnerFragment();
        sportFragment.setDefaultSportState(state);
        sportFragment.setCreateByRunZone(true);
        return sportFragment;
    }
}
