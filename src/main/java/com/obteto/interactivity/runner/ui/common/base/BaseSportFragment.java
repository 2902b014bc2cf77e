/*
 * Drives the start, pause and stop controls of a sport screen, and only starts once location
 * permission, network and GPS are all in place. initView checks that the shared control layout is
 * included, wires the start and pause buttons and the long-press finish control, then applies the
 * current run state. start() marks the state running, runs the three checks together, and then
 * either calls the subclass's doStartSport or falls back to pause(). pause() marks the state
 * paused and calls doPauseSport. Holding the finish control shows a prompt popup that closes when
 * the hold ends, and a completed hold calls doStopSport.
 */
package com.obteto.interactivity.runner.ui.common.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.basicres.view.LongPressWrapper;
import com.obteto.business.util.GpsUtils;
import com.obteto.business.util.NetworkUtils;
import com.obteto.interactivity.runner.BR;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.RunState;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.Callable;

public abstract class BaseSportFragment<VB extends ViewDataBinding, C extends BaseViewModel> extends BaseFragment<VB, C> {

    /**
     * Run state bound to the layout as BR.runState; start() sets 1 and pause() sets 2, and the
     * initial 1 makes initView start automatically.
     */
    private RunState mRunState = new RunState(1);
    /**
     * Bound to the host activity in initView; start() uses it, so start() must not run before
     * initView.
     */
    private RxPermissions mRxPermissions;
    /**
     * Hold-to-stop prompt that is currently open, or null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Protected so subclasses can read it directly; it is set through setCreateByRunZone.
     */
    protected boolean createByRunZone = false;


    public BaseSportFragment() {
        super();
    }

    @Override
    protected void initView(View sportLayoutView) {
        // Fails fast because the control views looked up below come from that included layout and
        // would otherwise be null.
        if (sportLayoutView.findViewById(R.id.base_sport_layout) == null) {
            throw new IllegalStateException("layout must include R.layout.fragment_base_sport");
        }

        mRxPermissions = new RxPermissions(getActivity());
        /**
         * 初始化底部运动控制布局
         */
        LongPressWrapper sportControlLayout = sportLayoutView.findViewById(R.id.sport_finish);
        Button button = sportLayoutView.findViewById(R.id.pause_sport);
        Button start = sportLayoutView.findViewById(R.id.start_sport);
        sportControlLayout.setWrapperListener(getOnWrapperListener());
        button.setOnClickListener(getOnPauseListener());
        start.setOnClickListener(getOnStartListener());

        // Applies the state set by setDefaultSportState, which must be called before initView to
        // take effect here; a value other than 1 or 2 triggers neither start() nor pause().
        if (mRunState.getRunState() == 1) {
            start();
        }
        if (mRunState.getRunState() == 2) {
            pause();
        }
    }

    /**
     * Only stores the state; nothing is rebound or started until initView, start() or pause()
     * runs.
     */
    protected void setDefaultSportState(int state) {
        if (mRunState == null) {
             mRunState = new RunState(state);
        } else {
            mRunState.setRunState(state);
        }

    }

    public void setCreateByRunZone(boolean createByRunZone){
        this.createByRunZone = createByRunZone;
    }
    public boolean getCreateByRunZone(){
        return createByRunZone;
    }

    private View.OnClickListener getOnStartListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        };
    }


    //点击暂停回调
    private View.OnClickListener getOnPauseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        };
    }

    //长按结束回调
    private LongPressWrapper.OnLongPressWrapperListener getOnWrapperListener() {
        // A touch shows the prompt, an early release dismisses it, and a completed long press
        // dismisses it and stops the sport.
        return new LongPressWrapper.OnLongPressWrapperListener() {

            @Override
            public void onLongClick() {
                dismissHoldToStopPrompt();
                doStopSport();
            }

            @Override
            public void onLongClickCancel() {
                dismissHoldToStopPrompt();
            }

            @Override
            public void onTouchDown() {
                showHoldToStopPrompt();
            }
        };
    }

    private void showHoldToStopPrompt() {
        // Any earlier prompt is dismissed first, so a new touch does not stack popups; the popup
        // is created non-focusable and anchored to the finish control.
        dismissHoldToStopPrompt();
        View contentView = View.inflate(getContext(), R.layout.tip_hold_to_stop, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        PopupUtil.showAsDropUp(mPopupWindow, mBinding.getRoot().findViewById(R.id.sport_finish));
    }


    private void dismissHoldToStopPrompt() {
        // The reference is cleared only when the popup was showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁时,清除弹窗
        dismissHoldToStopPrompt();
    }

    /**
     * Offers the wireless settings screen when no network is available; cancel just closes the
     * dialog.
     */
    private void showNeedOpenNet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.net_open_tip);
        builder.setPositiveButton(R.string.open_gps, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * isForce receives shouldShowRequestPermissionRationale: when it is true the system can still
     * ask again, so only cancel is offered; when false, a button to the app's details settings is
     * added.
     */
    private void showNeedPermission(boolean isForce) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.run_no_permission);
        if (!isForce) {// 不再询问时 允许跳转到设置页面开启
            builder.setPositiveButton(R.string.open_gps, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


    /**
     * The positive button hands control to GpsUtils.openGPS.
     */
    private void showGpsOpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.gps_open_tip);
        builder.setPositiveButton(R.string.open_gps, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GpsUtils.openGPS(getContext());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    protected void start() {
        // The running state is shown before the checks finish; a failed check reverts it through
        // pause().
        mRunState.setRunState(1);
        mBinding.setVariable(BR.runState, mRunState);
        // requestEach emits one Permission for the single permission requested, so zip produces
        // exactly one combined result.
        Observable<Permission> gpsObservable = mRxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION);
        // fromCallable defers the network and GPS reads until zip subscribes, so they run each
        // time start() is called rather than once.
        Observable<Boolean> networkObservable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return NetworkUtils.isNetworkAvailable(getContext());
            }
        });

        Observable<Boolean> isOpenObservable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return GpsUtils.isOPen(getContext());
            }
        });
        Disposable disposable = Observable.zip(gpsObservable, networkObservable, isOpenObservable, new Function3<Permission, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Permission permission, Boolean isNetwork, Boolean isOpen) throws Exception {
                // The checks run in the order permission, network, GPS, and only the first failing
                // one shows a dialog.
                if (!permission.granted) {//权限没有同意
                    showNeedPermission(permission.shouldShowRequestPermissionRationale);
                    return false;
                }
                if (!isNetwork) {
                    showNeedOpenNet();
                    return false;
                }
                if (!isOpen) {
                    showGpsOpenDialog();
                    return false;
                }
                return true;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A false result leads to pause(), which calls doPauseSport even when doStartSport
                // never ran, so subclasses have to handle a pause without a prior start.
                if (aBoolean) {
                    doStartSport();
                } else {// 不能运动,暂停
                    pause();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the chain also ends in pause(), after the message is shown.
                showError(throwable.getLocalizedMessage());
                pause();
            }
        });

        // Added to the composite from getDisposable() so that the subscription is disposed along
        // with it.
        getDisposable().add(disposable);
    }

    /**
     * Also called from initView when the state is 2, and after a failed start, so doPauseSport can
     * run during setup.
     */
    protected void pause() {
        mRunState.setRunState(2);
        mBinding.setVariable(BR.runState, mRunState);
        doPauseSport();
    }

    /**
     * Called only after the permission, network and GPS checks have all passed.
     */
    protected abstract void doStartSport();

    protected abstract void doPauseSport();

    /**
     * Called when a long press on the finish control completes.
     */
    protected abstract void doStopSport();

}
