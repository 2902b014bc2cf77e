/*
 * Drives the home screen: it binds a HomeViewModel's observable fields to a refreshable list, a
 * weather area, the avatar and several dialogs and popups. onBindingView wires everything in one
 * pass. It sets up the pull-to-refresh, the click routing, the list adapter and one property
 * callback per view-model field, and only then requests the weather. Property callbacks carry data
 * from the view model to the views. Click handlers send the user to other modules through
 * BusinessHelper services, or to login when the user is a visitor. The shared Handler, the popup
 * and its CountDownTimer, and the mStop flag tie delayed prompts and the looping weather animation
 * to the fragment's visibility and view lifetime.
 */
package com.obteto.interactivity.home;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.basicres.view.upgrade.UpgradeProgressDialog;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.home.databinding.FragmentHomeBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Created in onBindingView over the view model's item list; it stays null until then, which is
     * why onSupportVisible checks it before refreshing the plan.
     */
    private HomeAdapter mHomeAdapter;
    //退出时的时间
    private long mExitTime;
    //设置允许再次点击返回按钮和再次点击之间的时间间隔
    private int mAllowExitTime = 2000;
    /**
     * Bubble shown under the device icon; showPrompt rebuilds it only when it is absent or not
     * showing, so a visible bubble is reused with new text.
     */
    private PopupWindow popupWindow;

    /**
     * Created on the first prompt and reused afterwards; it runs a single 5 s countdown that
     * dismisses the bubble, and it is cancelled when the fragment becomes invisible.
     */
    private CountDownTimer mTimer;
    /**
     * Main-thread handler for the delayed prompts and the startup tip; onDestroyView removes every
     * callback still pending on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Notified on the first frame of each weather-animation cycle and again when the cycle wraps;
     * each call is skipped while it is null.
     */
    private AnimationListener mAnimationListener;
    /**
     * Read by every queued animation step; showWeatherFrameAnimation clears it and
     * stopFrameAnimation sets it, so whichever ran last decides whether the loop continues.
     */
    private boolean mStop;

    /**
     * Created lazily on the first sync progress below 100 and kept for later updates, so repeated
     * progress values update one dialog instead of stacking new ones.
     */
    private UpgradeProgressDialog mSyncProgressDialog;

    /**
     * Callbacks for the weather frame animation: start fires on frame 0 and repeat fires on the
     * last frame before it loops back.
     */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationRepeat();

        void onAnimationEnd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets the new model on the binding before returning it, so layout expressions can read its
     * fields once the view binds.
     */
    @Override
    protected HomeViewModel initViewModel() {
        HomeViewModel homeViewModel = new HomeViewModel(getContext());
        mBinding.setModel(homeViewModel);
        return homeViewModel;
    }

    /**
     * The weather callbacks are registered before getWeather is called at the end, so the first
     * weather result already reaches the views.
     */
    @Override
    protected void onBindingView() {
        // Applies ImmersionBar with the toolbar as title bar so the toolbar accounts for the
        // status bar; onSupportVisible re-applies it with a font colour.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).init();

        mBinding.refreshLayout.setRefreshHeader(new HomeHeader(getContext()));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts the weather animation from frame 0; the mWeatherFinish or
                // mWeatherEntity callback stops it when the weather request settles.
                showWeatherFrameAnimation(0);
                mViewModel.getWeather();
                mViewModel.reqBloodPressurePackage();
                mViewModel.reqSleepDataForWatch();
            }
        });

        mViewModel.mRefreshFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The refresh header is closed only when the view model changes mRefreshFinish,
                // and its boolean value is passed on as the result of the refresh.
                mBinding.refreshLayout.finishRefresh(mViewModel.mRefreshFinish.get());
            }
        });

        //点击头像
        mBinding.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors go to login; signed-in users open the mine screen with false as its
                // flag. The nickname click below routes the same way.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), false);
                }
            }
        });
        //点击昵称
        mBinding.nickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), false);
                }
            }
        });
        //点击设备
        mBinding.deviceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(getActivity());
            }
        });

        // The adapter shares mHomeItemModels with the view model, so changes the view model makes
        // to that list are what the list shows.
        mBinding.homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeAdapter = new HomeAdapter(mViewModel.mHomeItemModels, mViewModel);
        mBinding.homeRv.setAdapter(mHomeAdapter);

        // Runs once at bind time whether or not a device is connected; the connection callback
        // below calls getOneDayStep instead.
        mViewModel.mHealthStepModel.getDbOneDayStep();


        mViewModel.mDeviceConnect.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On connect, the callback turns sport scenes on, fetches the day's steps and
                // starts the scenes listener, then requests sleep data and power and runs a watch
                // upgrade check. On disconnect it undoes only the listener and the
                // isIntoSportScenes flag.
                if (mViewModel.mDeviceConnect.get()) {
                    mViewModel.setSportScenes(true);
                    mViewModel.mHealthStepModel.getOneDayStep();
                    mViewModel.mHealthStepModel.addSportScenesListener();
                    mViewModel.reqSleepDataForWatch();
                    mViewModel.reqPower();
                    BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkWatchUpgrade(getContext(), true);
                } else {
                    mViewModel.mHealthStepModel.removeSportScenesListener();
                    mViewModel.isIntoSportScenes = false;
                }
            }
        });

        mViewModel.mPowerTip.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The battery dialog appears only on a change to true; a change back to false
                // fires this callback but shows nothing.
                if (mViewModel.mPowerTip.get()) {
                    buildAlertDialog()
                            .setTitle(R.string.device_battery_low_tip_title)
                            .setMessage(R.string.device_battery_low_tip_msg)
                            .setNegativeButton(R.string.device_battery_low_btn, null)
                            .show();
                }
            }
        });

        mViewModel.mPowerPopup.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to mPowerPopup schedules the low-battery bubble 1 s later on
                // mHandler, so onDestroyView cancels it if the view goes first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPrompt(getString(R.string.device_battery_low_popou_title));
                    }
                }, 1000);
            }
        });

        mViewModel.mAvatar.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The user's sex is passed along with the avatar value to loadHeaderAvatar.
                ImageUtils.loadHeaderAvatar(HomeFragment.this, mBinding.avatarIv, mViewModel.mAvatar.get(), BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSex());
            }
        });

        mHomeAdapter.setOnChildRvClickListener(new HomeAdapter.OnChildRvClickListener() {
            @Override
            public void onChildClick(int baseId, int position) {
                // 活动列表
                if (baseId == mHomeAdapter.ACTIVITY && position < mViewModel.mHomeActivityModel.size()) {
                    mViewModel.mHomeActivityModel.get(position).onClickImage(HomeFragment.this);
                }
            }
        });

        //点击事件
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Visitors are sent to login and the handler returns, so no item action runs for
                // them.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                    return;
                }
                if (viewId == R.id.rank_layout) {
                    // The rank fragment is built from the current step value and pushed with
                    // start.
                    start((ISupportFragment) BusinessHelper.getInstance().getStepInteractivityComponentService().getRankFragmentWithStep(mViewModel.mHealthStepModel.getValue()));
                } else if (viewId == R.id.smell_layout) {
                    BusinessHelper.getInstance().getSleepInteractivityComponentService().startSleepActivity(getActivity(), 1);
                } else if (viewId == R.id.run_view) {
                    // Run opens sport 0 only when getSportType is -1 or 0; any other type shows
                    // the busy tip instead. For example, type 2 with a run tap leads to
                    // showSportTip. Climb and cycling follow the same rule with 1 and 2.
                    if (BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != -1 && BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != 0) {
                        showSportTip();
                    } else {
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity(), 0);
                    }
                } else if (viewId == R.id.climb_view) {
                    if (BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != -1 && BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != 1) {
                        showSportTip();
                    } else {
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity(), 1);
                    }
                } else if (viewId == R.id.cycling_view) {
                    if (BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != -1 && BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != 2) {
                        showSportTip();
                    } else {
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity(), 2);
                    }
                } else if (viewId == R.id.swim_view) {
                    // Swim starts sport 3 only when getSportType is -1; every other type, 3
                    // included, shows the tip.
                    if (BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType() != -1) {
                        showSportTip();
                    } else {
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity(), 3);
                    }
                }
                //启动训练计划详情
                else if (viewId == R.id.plan_item_layout) {
                    BusinessHelper.getInstance().getPlanInteractivityComponentService().startPlanActivity(getActivity());
                }
            }
        });

        //同步数据进度
        mViewModel.mSyncProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Values of 100 or more close the dialog and stop there. Anything lower, 0
                // included, updates the dialog and shows it. For example, 40 shows 40, and a later
                // 100 dismisses it.
                if (mViewModel.mSyncProgress.get() > 0 && mViewModel.mSyncProgress.get() >= 100) {
                    if (mSyncProgressDialog != null && mSyncProgressDialog.isShowing()) {
                        mSyncProgressDialog.dismiss();
                    }
                    return;
                }
                // The dialog is built only when a context exists, and only once, so later updates
                // reuse the same instance.
                if (mSyncProgressDialog == null && getContext() != null) {
                    mSyncProgressDialog = new UpgradeProgressDialog(getContext());
                    mSyncProgressDialog.setDialogTitle(getString(R.string.home_data_is_being_migrated_please_wait));
                }
                mSyncProgressDialog.setProgress(mViewModel.mSyncProgress.get());
                if (!mSyncProgressDialog.isShowing()) {
                    mSyncProgressDialog.show();
                }
            }
        });

        mViewModel.mWriteDataSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A toast is shown only when the field becomes true; the failure callback below
                // works the same way.
                if (mViewModel.mWriteDataSuccess.get()) {
                    showMsg("分包写入文件成功");
                }
            }
        });

        mViewModel.mWriteDataFailure.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mWriteDataFailure.get()) {
                    showMsg("分包写入文件失败");
                }
            }
        });

        mViewModel.mWeatherFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The weather request has ended, so the animation is stopped. Without an entity,
                // the no-data image replaces whatever frame was last drawn.
                stopFrameAnimation();
                if (mViewModel.mWeatherEntity.get() == null) {
                    mBinding.weatherIv.setImageResource(R.mipmap.home_img_weather_nodata);
                }
            }
        });

        mViewModel.mWeatherEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Builds the label from the code's name plus the temperature and a degree sign.
                // For example, code "00" at temperature 25 gives the name listed for "00", then "
                // 25°", with the sunny image.
                if (mViewModel.mWeatherEntity.get() != null) {
                    stopFrameAnimation();
                    mBinding.weatherTv.setText(getWeatherName(mViewModel.mWeatherEntity.get().getWeatherNumber()) + " " + mViewModel.mWeatherEntity.get().getTemp() + "°");
                    mBinding.weatherIv.setImageResource(getWeatherImg(mViewModel.mWeatherEntity.get().getWeatherNumber()));
                }
            }
        });

        mViewModel.getWeather();

        mBinding.weatherLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getWeatherInteractivityComponentService().startWeatherActivity(getActivity());
            }
        });
    }

    /**
     * Each call posts one step 100 ms later on the weather image view. The step draws res[frame]
     * and then calls this method again with the next index, wrapping to 0 after the last. With 4
     * frames, one cycle takes about 400 ms. getRes re-reads the frame array on every step.
     */
    private void showWeatherFrameAnimation(int currentFrame) {
        final int[] res = getRes();
        final int startFrame = 0;
        // With an empty array endFrame is -1, and the first step's res[0] access would throw.
        final int endFrame = res.length - 1;
        int frame = currentFrame;
        // Clearing the flag here makes a new start override an earlier stopFrameAnimation.
        mStop = false;
        mBinding.weatherIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mStop) {
                    return;
                }
                // frame 0 marks the start of a cycle, reached both on the first call and after
                // every wrap.
                if (frame == startFrame) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationStart();
                    }
                }
                mBinding.weatherIv.setImageResource(res[frame]);

                if (frame == endFrame) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationRepeat();
                    }
                    showWeatherFrameAnimation(0);
                } else {
                    showWeatherFrameAnimation(frame + 1);
                }
            }
        }, 100);
    }

    /**
     * Does not remove the queued step; the next step sees the flag and returns without
     * rescheduling, which ends the chain.
     */
    private void stopFrameAnimation() {
        mStop = true;
    }

    @Override
    public void onDestroyView() {
        // Removes pending prompt and startup-tip runnables from mHandler so they cannot run
        // against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 显示运动提示框
     */
    private void showSportTip() {
        // Returns early without a context, because the dialog and resources need one.
        if (getContext() == null) {
            return;
        }
        int sportType = BusinessHelper.getInstance().getSportInteractivityComponentService().getSportType();
        // Type 0 maps to the run name, 1 to the climb name, and every other value to the
        // home_sport_ribe string.
        String sportName = sportType == 0 ? getResources().getString(R.string.home_sport_run) : sportType == 1 ?
                getResources().getString(R.string.home_sport_climb) : getResources().getString(R.string.home_sport_ribe);
        buildAlertDialog()
                .setMessage(getResources().getString(R.string.home_sporting_dialog_msg, sportName))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the list clicks, this opens the sport screen without a type
                        // argument.
                        BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity());
                    }
                })
                .show();
    }

    /**
     * 提示后台允许App启动的弹窗
     */
    private void showAppBackgroundTip() {
        if (getContext() == null) {
            return;
        }
        // Returns early when there is no context or when the view model says the tip should not
        // open; otherwise it shows the dialog.
        if (!mViewModel.isShouldOpenBgTip()) {
            return;
        }

        // When no device is connected, the connect-device bubble is also scheduled 1 s later,
        // alongside the dialog.
        if (!BusinessHelper.getInstance().getDeviceBusinessComponentService().isConnected()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPrompt(getString(R.string.home_connect_device_tip));
                }
            }, 1000);
        }

        buildAlertDialog()
                .setMessage(R.string.home_ipowerful_tip)
                .setNegativeButton(R.string.home_ignore, null)
                .setPositiveButton(R.string.home_set_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls noOpenBgTip before opening the web page. The page URL is the
                        // background-permanent URL with the language string appended.
                        mViewModel.noOpenBgTip();
                        start(WebFragment.getInstance(ApplicationUtils.getBackgroundPermanentUrl(getContext()) + getString(R.string.language), getString(R.string.mine_open_the_app_in_the_background)));
                    }
                })
                .show();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Posting the tip runs it after the current message instead of inside the lazy-init
        // callback; onDestroyView drops it if it is still pending.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showAppBackgroundTip();
            }
        });
    }

    /**
     * 刷新训练计划并设置状态栏字体颜色
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // mHomeAdapter is null if this runs before onBindingView has created it.
        if (mHomeAdapter != null) {
            mHomeAdapter.refreshPlan();
        }
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(getResources().getBoolean(R.bool.home_status_bar_dark_font)).init();
    }


    private void showPrompt(String hint) {
        if (getContext() == null) {
            return;
        }
        // A bubble that is already showing is kept and only its text changes; otherwise a fresh
        // one is built from layout_prompt_bubble.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = PopupUtil.buildPopup(getContext(), R.layout.layout_prompt_bubble);
        }
        TextView contentTv = popupWindow.getContentView().findViewById(R.id.bubble_iv);
        contentTv.setText(hint);
        // Anchors the bubble below the device icon, using 34 converted by dp2px as the offset.
        PopupUtil.showAsDropDown(popupWindow, mBinding.deviceIv, DisplayUtil.dp2px(getContext(), 34));
        // onTick does nothing; with both interval and total at 5000 ms, only onFinish matters, and
        // it closes the bubble if it is still showing.
        if (mTimer == null) {
            mTimer = new CountDownTimer(5000, 5000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            };
        }
        // Cancel then start restarts the countdown, so each new prompt stays up a full 5 s from
        // its latest call.
        mTimer.cancel();
        mTimer.start();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the bubble and stops its countdown when the fragment leaves view, so the bubble
        // does not stay up over another screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 滑动到顶部
     */
    public void scrollTop() {
        mBinding.homeRv.smoothScrollToPosition(0);
    }

    /**
     * Returns a plain new instance with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The first press records the time, shows the exit hint and consumes the event. A press
        // within 2000 ms defers to super. For example, presses at 10000 and 11500 ms differ by
        // 1500 and go on to super. Since mExitTime starts at 0, the very first press always shows
        // the hint.
        if (System.currentTimeMillis() - mExitTime > mAllowExitTime) {
            mExitTime = System.currentTimeMillis();
            showMsg(getResources().getString(R.string.home_touch_again_to_exit));
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    /**
     * Maps the weather code string to an image; any code not listed, such as "20", keeps the
     * no-data image.
     */
    private int getWeatherImg(String weatherNumber) {
        int imgSrc = R.mipmap.home_img_weather_nodata;
        // Switching on a String requires weatherNumber to be non-null.
        switch (weatherNumber) {
            case "00":
                imgSrc = R.mipmap.home_img_weather_sunny;
                break;
            case "01":
                imgSrc = R.mipmap.home_img_weather_cloudy;
                break;
            case "02":
                imgSrc = R.mipmap.home_img_weather_overcast;
                break;
            case "03":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "04":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "05":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "06":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "07":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "08":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "09":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "10":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "11":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "12":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "13":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "14":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "15":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "16":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "17":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "18":
                imgSrc = R.mipmap.home_img_weather_fog;
                break;
            case "19":
                imgSrc = R.mipmap.home_img_weather_ice;
                break;
            case "21":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "22":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "23":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "24":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "25":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "26":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "27":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "28":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
            case "29":
                imgSrc = R.mipmap.home_img_weather_duststorm;
                break;
            case "30":
                imgSrc = R.mipmap.home_img_weather_duststorm;
                break;
            case "31":
                imgSrc = R.mipmap.home_img_weather_duststorm;
                break;
            case "32":
                imgSrc = R.mipmap.home_img_weather_fog;
                break;
            case "49":
                imgSrc = R.mipmap.home_img_weather_fog;
                break;
            case "53":
                imgSrc = R.mipmap.home_img_weather_haze;
                break;
            case "54":
                imgSrc = R.mipmap.home_img_weather_haze;
                break;
            case "55":
                imgSrc = R.mipmap.home_img_weather_haze;
                break;
            case "56":
                imgSrc = R.mipmap.home_img_weather_haze;
                break;
            case "57":
                imgSrc = R.mipmap.home_img_weather_fog;
                break;
            case "58":
                imgSrc = R.mipmap.home_img_weather_fog;
                break;
            // Three-digit codes are matched as whole strings: "301" gives rain and "302" gives
            // snow.
            case "301":
                imgSrc = R.mipmap.home_img_weather_rain;
                break;
            case "302":
                imgSrc = R.mipmap.home_img_weather_snow;
                break;
        }
        return imgSrc;
    }

    /**
     * Looks up the display name in the weather_code_list array, whose entries hold a name and a
     * code separated by '*'.
     */
    private String getWeatherName(String weatherNumber) {
        String[] weatherList = getResources().getStringArray(R.array.weather_code_list);
        for (String str : weatherList) {
            String[] weather = str.split("\\*");
            // Field 1 is the code and field 0 the name. For example, an entry "X*05" returns "X"
            // for "05". Every entry must contain a '*' for index 1 to exist.
            if (weather[1].equals(weatherNumber)) {
                return weather[0];
            }
        }
        // No match returns the four-letter text "null", which then appears in the label as is.
        return "null";
    }

    /**
     * Reads the home_weather_animation array into a plain int array of drawable ids in array
     * order, and recycles the TypedArray before returning.
     */
    private int[] getRes() {
        TypedArray ta = getResources().obtainTypedArray(R.array.home_weather_animation);
        //通过length（），获取数组长度，
        int n = ta.length();
        //声明一中记录图片ID的数组
        int[] imgId = new int[n];
        //采用循环，为数组中的元素赋值
        for (int i = 0; i < n; ++i) {
            // An entry that is not a resource yields -1.
            imgId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return imgId;
    }
}
