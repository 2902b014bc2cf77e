/*
 * Builds the home dashboard. It binds a view model to the layout, sets tap handlers on each health
 * tile to open the matching feature screen, and fills two RecyclerViews (plans and activities)
 * from observable lists held by the view model. List changes reach the adapters through change
 * callbacks that are registered in onBindingView. Property callbacks react to changes in the
 * avatar, the device connection and sport mode. Most tap handlers first ask the login service
 * whether the user is a visitor and send visitors to the login screen instead. Pull-to-refresh
 * reissues the summary, blood pressure, weather and sleep requests, and ticking a plan marks it on
 * the server, then removes it locally and reloads plans.
 */
package com.obteto.interactivity.home;

import android.app.Activity;
import android.databinding.Observable;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.util.NewNotifyOnListChangedCallback;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.interactivity.home.activity.HomeActivityModel;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBinding;
import com.obteto.interactivity.home.plan.HomePlanModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.yokeyword.fragmentation.ISupportFragment;

public class NewHomeFragment extends BaseFragment<FragmentNewHomeBinding, NewHomeViewModel> {

    /**
     * Both adapters are built in the constructor, so they can outlive a recreated view. That is
     * why the init methods attach them only when the RecyclerView has no adapter yet.
     */
    private NewPlanAdapter mNewPlanAdapter;
    private NewActivityAdapter mNewActivityAdapter;

    public NewHomeFragment() {
        mNewPlanAdapter = new NewPlanAdapter(R.layout.item_new_home_plan_layout);
        mNewActivityAdapter = new NewActivityAdapter(R.layout.item_new_home_activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected NewHomeViewModel initViewModel() {
        // Each call builds a fresh view model from the fragment's current context; nothing here
        // caches it.
        return new NewHomeViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // titleBar is given the refresh layout so that its content is pushed below the status bar
        // that ImmersionBar makes immersive.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .titleBar(mBinding.refreshLayout)
                .init();
        // The model is bound before any handler or callback is set, so data-bound fields and the
        // callbacks in initCallback all read the same view model instance.
        mBinding.setModel(mViewModel);
        // The avatar and the nickname get separate listener instances with identical routing:
        // visitors go to login, everyone else goes to the profile screen.
        mBinding.avatarIv.setOnClickListener(userInfoClickListener());
        mBinding.nickTv.setOnClickListener(userInfoClickListener());
        mBinding.homeStepLayout.setOnClickListener(stepLayoutClickListener());
        mBinding.homeSleepLayout.setOnClickListener(sleepLayoutClickListener());
        // The help icon and the rank label share the same behaviour, so either one opens the step
        // ranking.
        mBinding.helpImg1.setOnClickListener(stepRankClickListener());
        mBinding.stepRank.setOnClickListener(stepRankClickListener());
        mBinding.homeMoodLayout.setOnClickListener(moodClickListener());
        mBinding.homeHrLayout.setOnClickListener(heartRateClickListener());
        mBinding.homeBloodPress.setOnClickListener(bloodPressClickListener());
        mBinding.homeSportLayout.setOnClickListener(sportClickListener());
        mBinding.homeDeviceLayout.setOnClickListener(deviceClickListener());
        mBinding.homePlanLayout.setOnClickListener(planClickListener());

        // Callbacks are registered before the adapters are filled, so property changes fired from
        // here on update the views. The adapters are wired last, once the refresh layout and
        // animation are set up.
        initCallback();
        initView();
        initPlanAdapter();
        initActivityAdapter();
    }

    private void initActivityAdapter() {
        if (mBinding.homeActivityRv.getAdapter() == null) {
            mBinding.homeActivityRv.setAdapter(mNewActivityAdapter);
        }
        // The adapter is handed the view model's observable list, and the callback registered next
        // turns that list's change events into adapter notifications.
        mNewActivityAdapter.setNewData(mViewModel.mHomeActivityModels);
        mBinding.homeActivityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every call adds another callback to the same list, so this method must run once per
        // bound view or each change will be notified twice.
        mViewModel.mHomeActivityModels.addOnListChangedCallback(new NewNotifyOnListChangedCallback(mNewActivityAdapter));
        mNewActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Only HomeActivityModel items react, and the model itself decides what the tap
                // does, given this fragment as its host.
                if (item != null && item instanceof HomeActivityModel) {
                    ((HomeActivityModel) item).onClickImage(NewHomeFragment.this);
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mNewPlanAdapter.setEmptyView(R.layout.item_home_plan_data_nologin, mBinding.planRv);
        } else {
            mNewPlanAdapter.setEmptyView(R.layout.item_home_plan_data, mBinding.planRv);
        }
    }

    private void initView() {
        // The cast requires the image's drawable to be an AnimationDrawable, otherwise it throws
        // ClassCastException. start() begins the frame animation as soon as the view is bound.
        AnimationDrawable drawable = (AnimationDrawable) mBinding.homeSportAnimation.getDrawable();
        drawable.start();
        mBinding.refreshLayout.setRefreshHeader(new HomeHeader(getContext()));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2000 ms delay, not when the four requests below
                // complete. Those requests run independently of the header.
                mBinding.refreshLayout.finishRefresh(2000);
                mViewModel.reqSummary();
                mViewModel.reqBloodPressurePackage();
                mViewModel.reqWeather();
                mViewModel.reqSleepDataForWatch();
            }
        });
    }

    private void initPlanAdapter() {
        mBinding.planRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A DotItemDecoration is added on every call, so repeated calls would stack decorations.
        mBinding.planRv.addItemDecoration(new DotItemDecoration(getContext()));
        if (mBinding.planRv.getAdapter() == null) {
            mBinding.planRv.setAdapter(mNewPlanAdapter);
        }
        mNewPlanAdapter.setNewData(mViewModel.mHomePlanModels);
        mViewModel.mHomePlanModels.addOnListChangedCallback(new NewNotifyOnListChangedCallback(mNewPlanAdapter));
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mNewPlanAdapter.setEmptyView(R.layout.item_home_plan_data_nologin, mBinding.planRv);
        } else {
            mNewPlanAdapter.setEmptyView(R.layout.item_home_plan_data, mBinding.planRv);
        }
        // A tap on the empty view is forwarded to the item click listener with a null view and
        // position -1. The listener set below ignores both arguments, so the empty view behaves
        // like the plan tile. The listener is looked up at click time, so it is found even though
        // it is set after this line.
        mNewPlanAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNewPlanAdapter.getOnItemClickListener() != null) {
                    mNewPlanAdapter.getOnItemClickListener().onItemClick(mNewPlanAdapter, null, -1);
                }
            }
        });
        mNewPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same routing as planClickListener: a visitor is sent to login, and a logged-in
                // user opens the plan screen.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    // getContext() is cast to Activity, so the fragment must be hosted by an
                    // Activity.
                    BusinessHelper.getInstance().getPlanInteractivityComponentService().startPlanActivity((Activity) getContext());
                }
            }
        });
        mNewPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The plan model is captured when the tap happens. The success callback looks up
                // its current index later, after the request returns.
                Object item = adapter.getItem(position);
                if (item != null && item instanceof HomePlanModel) {
                    final HomePlanModel planModel = (HomePlanModel) item;
                    // All of the plan's current fields are resent with a trailing argument of 1.
                    // The subscription goes into the fragment's disposable container rather than
                    // being left unowned.
                    getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                            .updatePlan(planModel.getPlanListId(), planModel.getId(), planModel.getLevel(),
                                    planModel.getName(), planModel.getNote(), planModel.getRemind(),
                                    planModel.getRemindTime(), planModel.getRepeatNumber(),
                                    planModel.getRepeatType(), 1)
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    // The wait dialog appears when the request is subscribed,
                                    // before any network work starts.
                                    showProgressDialog(R.string.plan_pleasewait);
                                }
                            })
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // doFinally dismisses the dialog on success, on error and on
                                    // disposal, so the dialog cannot be left open.
                                    dismissProgressDialog();
                                }
                            })
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // indexOf relies on HomePlanModel equality. A result of -1
                                    // means the plan has already left the list, for example after
                                    // an earlier reload, and then the removal is skipped.
                                    int index = adapter.getData().indexOf(planModel);
                                    if (index >= 0) {
                                        adapter.remove(index);
                                    }
                                    // Plans are requested again even when the local removal was
                                    // skipped, so the list settles to the server's state.
                                    mViewModel.reqPlan();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure, a CheckBox that started the tap is unchecked
                                    // again, so the row goes back to its state from before the
                                    // tap. Other view types are left as they are.
                                    if (view instanceof CheckBox) {
                                        ((CheckBox) view).setChecked(false);
                                    }
                                }
                            }));
                }
            }
        });
    }

    /**
     * Returns a new listener on every call. Visitors are routed to login, and logged-in users open
     * the plan screen.
     */
    private View.OnClickListener planClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    BusinessHelper.getInstance().getPlanInteractivityComponentService().startPlanActivity((Activity) getContext());
                }
            }
        };
    }

    private View.OnClickListener deviceClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No visitor check here, so the device screen opens for every user.
                BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(getActivity());
            }
        };
    }

    private View.OnClickListener sportClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visitors go to login, and logged-in users open the sport screen with the plain
                // context, with no Activity cast.
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getContext());
                }
            }
        };
    }

    private View.OnClickListener bloodPressClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No visitor check here. getContext() is cast to Activity, as in the heart rate
                // and sleep handlers.
                BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity((Activity) getContext());
            }
        };
    }

    private View.OnClickListener heartRateClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessHelper.getInstance().getHeartRateInteractivityComponentService().startHeartRateActivity((Activity) getContext());
            }
        };
    }

    private View.OnClickListener moodClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    // The mood tile opens the sleep screen and passes an extra argument of 1,
                    // unlike sleepLayoutClickListener, which passes none.
                    BusinessHelper.getInstance().getSleepInteractivityComponentService().startSleepActivity(getActivity(), 1);
                }
            }
        };
    }

    private View.OnClickListener stepRankClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    // The rank fragment is pushed onto this fragment's support stack with start().
                    // It receives 0 and today's step count, and the object returned must implement
                    // ISupportFragment or the cast fails.
                    start((ISupportFragment) BusinessHelper.getInstance().getStepInteractivityComponentService().getRankFragmentWithStep(0, mViewModel.mOneDayStepNums.get()));
                }
            }
        };
    }

    private View.OnClickListener sleepLayoutClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessHelper.getInstance().getSleepInteractivityComponentService().startSleepActivity((Activity) getContext());
            }
        };
    }

    private View.OnClickListener stepLayoutClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's step count from mOneDayStepNums is read when the tap happens, so the
                // step screen gets the latest value.
                BusinessHelper.getInstance().getStepInteractivityComponentService().startStepActivity((Activity) getContext(), mViewModel.mOneDayStepNums.get());
            }
        };
    }

    private void initCallback() {
        mViewModel.userAvatar.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Reloads the avatar image each time userAvatar changes, passing the user's sex
                // from the login service along with the avatar value.
                ImageUtils.loadHeaderAvatar(NewHomeFragment.this, mBinding.avatarIv, mViewModel.userAvatar.get(), BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSex());
            }
        });
        mViewModel.mWeatherEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                WeatherEntity mWeatherEntity = mViewModel.mWeatherEntity.get();
            }
        });
        mViewModel.mDeviceConnect.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // When the device connects, sport scenes are enabled, their listener is added and
                // sleep data is requested. When it disconnects, the flag is cleared and the
                // listener is removed, which keeps each add paired with a remove.
                if (mViewModel.mDeviceConnect.get()) {
                    mViewModel.setSportScenes(true);
                    mViewModel.addSportScenesListener();
                    mViewModel.reqSleepDataForWatch();
                    // The first-into flag is kept per device MAC and is cleared before the device
                    // screen opens, so that screen opens only once per device. For example, device
                    // A's first connection finds the flag true, clears it and opens the screen,
                    // while a later reconnection finds it false and does nothing. An empty MAC
                    // skips this step entirely.
                    if (!TextUtils.isEmpty(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac()) &&
                            BusinessHelper.getInstance().getDeviceBusinessComponentService().getFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac())) {
                        BusinessHelper.getInstance().getDeviceBusinessComponentService().putFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac(), false);
                        BusinessHelper.getInstance().getDeviceInteractivityComponentService().startDeviceActivity(getActivity(), 3);
                    }
                } else {
                    mViewModel.isIntoSportScenes = false;
                    mViewModel.removeSportScenesListener();
                }
            }
        });
        mViewModel.mInSportMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // The icon switches between the active steps image and the idle one each time
                // sport mode changes.
                if (mViewModel.mInSportMode.get()) {
                    mBinding.homeSportIcon.setImageResource(R.mipmap.home_icon_steps_acting);
                } else {
                    mBinding.homeSportIcon.setImageResource(R.drawable.home_icon_steps);
                }
            }
        });
    }

    private View.OnClickListener userInfoClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
                    BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                } else {
                    // Logged-in users open the profile screen with a false argument, while
                    // visitors are sent to login.
                    BusinessHelper.getInstance().getMineInteractivityComponentService().startMineActivity(getActivity(), false);
                }
            }
        };
    }

    private View.OnClickListener weatherInfoClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the weather screen with no visitor check.
                BusinessHelper.getInstance().getWeatherInteractivityComponentService().startWeatherActivity(getActivity());
            }
        };
    }

    /**
     * Maps a weather code to an image resource, and any code not listed keeps the no-data image.
     * For example, "24" selects rain, "302" selects snow, and "20" matches no case so it returns
     * no-data. The code must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int getWeatherImg(String code) {
        int weatherImg = R.mipmap.home_img_weather_nodata;
        switch (code) {
            case "00":
                weatherImg = R.mipmap.home_img_weather_sunny;
                break;
            case "01":
                weatherImg = R.mipmap.home_img_weather_cloudy;
                break;
            case "02":
                weatherImg = R.mipmap.home_img_weather_overcast;
                break;
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
            case "10":
            case "11":
            case "12":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "301":
                weatherImg = R.mipmap.home_img_weather_rain;
                break;
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "26":
            case "27":
            case "28":
            case "302":
                weatherImg = R.mipmap.home_img_weather_snow;
                break;
            case "18":
            case "32":
            case "49":
            case "57":
            case "58":
                weatherImg = R.mipmap.home_img_weather_fog;
                break;
            case "19":
                weatherImg = R.mipmap.home_img_weather_ice;
                break;
            case "29":
            case "30":
            case "31":
                weatherImg = R.mipmap.home_img_weather_duststorm;
                break;
            case "53":
            case "54":
            case "55":
            case "56":
                weatherImg = R.mipmap.home_img_weather_haze;
                break;

        }
        return weatherImg;
    }

    /**
     * Each array entry holds a name and a code separated by "*". An entry without "*" throws
     * ArrayIndexOutOfBoundsException on nameAndCode[1].
     */
    private String getWeatherName(String code) {
        String[] stringArray = getResources().getStringArray(R.array.weather_code_list);
        for (String s : stringArray) {
            // split takes a regex, so the "*" has to be escaped to split on a literal asterisk.
            // For example, an entry "Name*07" yields ["Name", "07"], and the first entry whose
            // code equals the argument wins.
            String[] nameAndCode = s.split("\\*");
            if (nameAndCode[1].equals(code)) {
                return nameAndCode[0];
            }
        }
        // When no entry matches, the result is the four-letter string "null", not a null
        // reference, so callers cannot detect a miss with == null.
        return ("null");
    }

    /**
     * Returns a new fragment on every call, with no arguments bundle attached.
     */
    public static NewHomeFragment getInstance() {
        return new NewHomeFragment();
    }
}
