/*
 * Runs the home screen of a wrist-band app. It shows today's steps, sleep, battery and plans,
 * refreshes step data from the connected device on pull, and syncs sensor records between the
 * local database and a server one day at a time. onCreate resolves the user id into WatchHelper.ID
 * and the database, binds the views and asks the presenter for an app version. onStart prepares
 * the per-user table, may pull the last 15 days, may start the upload chain, and registers for
 * events. Presenter callbacks update the UI and drive the app update (download, signature check,
 * install) and the firmware update (OTA or upgrade screen). Fields such as mLastTime, mList,
 * AppUrl, firmwareUrl, mPath and apkPath carry state between those callbacks and the permission
 * and settings round trips.
 */
package pmpd.lenovo.ui.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.smart.dataComponent.DataStyle;
import com.smart.sleepdatacompent.SimpleDateUtils;
import com.smart.sleepdatacompent.bean.SleepBeanCompat;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.smartble.DeviceCompat;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.PermissionsUtils;
import com.smart.smartble.SmartManager;
import com.smart.smartble.file.ThreadPoolManager;
import com.smart.smartui.baseView.CircleProgressBar;
import com.smart.smartui.baseView.SmartHeadView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartMain.SmartEProView;
import com.smart.smartui.dialog.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.db.SensorBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.manager.DisplayManager;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.revised.PlanRemindActivity;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.MainContract;
import pmpd.lenovo.ui.activity.HealthDataActivity;
import pmpd.lenovo.ui.activity.analysis.SleepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.SleepWatchHelper;
import pmpd.lenovo.ui.activity.analysis.StepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.StepWatchHelper;
import pmpd.lenovo.ui.activity.center.CenterActivity;
import pmpd.lenovo.ui.activity.center.medal.HelpActivity;
import pmpd.lenovo.ui.activity.center.setting.dfuUpdate.AirUpgradeActivity;
import pmpd.lenovo.ui.activity.device.DeviceMainActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.ui.activity.login.LoginAndRegActivity;
import pmpd.lenovo.ui.activity.splash.VitalityDialog;
import pmpd.lenovo.utils.AppVersionUtils;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DataShiftUtils;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.EventUtils;
import pmpd.lenovo.utils.FileIOUtils;
import pmpd.lenovo.utils.NetUtil;
import pmpd.lenovo.utils.PropertiesUtil;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.SpannableHelper;
import pmpd.lenovo.utils.TimeLinkUtils;
import pmpd.lenovo.utils.ToastUtils;
import pmpd.lenovo.utils.download.DownLoadObserver;
import pmpd.lenovo.utils.download.DownloadInfo;
import pmpd.lenovo.utils.download.DownloadManager;
import pmpd.lenovo.utils.download.NetWorkEvent;
import pmpd.lenovo.view.contactperson.ImageProgressView;

/**
 * Acts as the presenter's view. It is also the click listener for bound views, toolbar views and
 * dialog buttons that are given `this`, and the pull listener for the refresh header.
 */
public class MainActivity extends BaseMvpActivity<MainContract.MainPresenter> implements MainContract.MainView,
        View.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener {
    /**
     * Intent extra read in onNewIntent; when it is true the activity opens the login screen and
     * finishes itself.
     */
    public final static String TAG_EXIT = "exit";
    /**
     * Request code for the unknown-app-sources settings screen; onActivityResult retries the
     * install of apkPath when a result comes back under this code.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 110;
    /**
     * Handled in onRequestPermissionsResult: a grant installs apkPath, a refusal opens the
     * unknown-sources settings screen.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 119;
    /**
     * Shared by the app-update and firmware-download paths; the permission result resumes
     * whichever of AppUrl and firmwareUrl is non-empty.
     */
    private static final int WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE = 120;
    /**
     * Request code passed to PermissionsUtils for the storage and camera request that
     * checkoutPermission makes on every onStart.
     */
    private static final int REQUEST_PERMISSION_CODE = 4097;
    /**
     * 86,400,000 ms. The first two factors multiply as int and the long 1000L makes the product
     * long. All day stepping below assumes fixed 24-hour days measured from
     * TimeLinkUtils.getCurrentZeroTime().
     */
    private static final long ONE_DAY = 24 * 3600 * 1000L;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.main_bottom_item_plan_first_tv)
    TextView mFirstContentTv;
    @BindView(R.id.main_bottom_item_plan_second_tv)
    TextView mSecondContentTv;
    @BindView(R.id.main_bottom_item_plan_first_time_tv)
    TextView mFirstTimeTv;
    @BindView(R.id.main_bottom_item_plan_second_time_tv)
    TextView mSecondTimeTv;
    @BindView(R.id.main_top_step_show_tv)
    TextView mStepShowTv;//步数
    @BindView(R.id.main_top_sleep_show_tv)
    TextView mSleepShowTv;//睡眠
    @BindView(R.id.main_bottom_electricity_show_tv)
    TextView mElectricityTv;// 手环电量提示
    /**
     * Pull-to-refresh container. onRefresh, complete and disconnect turn its spinner off.
     */
    @BindView(R.id.main_refresh_view)
    SuperSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.iv_electricity)
    ImageView mIvElectricity;// 电量图片
    /**
     * Animates while a step request runs; startRequest and stopRequest switch it and its icon
     * between the active and disabled looks.
     */
    @BindView(R.id.ipv_step)
    ImageProgressView mIpvStep;
    @BindView(R.id.ipv_sleep)
    ImageProgressView mIpvSleep;
    @BindView(R.id.left_layout)
    View mLeftView;
    /**
     * Battery ring, shown only when the stored battery type is non-zero; otherwise mIvElectricity
     * shows a fixed icon.
     */
    @BindView(R.id.main_bottom_electricity)
    SmartEProView mSmartEProView; // 电量环
    /**
     * Takes an int percentage of the sleep target, computed in showSleep.
     */
    @BindView(R.id.main_bottom_sleep_progress)
    CircleProgressBar mSleepBar;//睡眠进度条
    /**
     * Takes an int percentage of STEP_TARGET, set by showStep and sumStep.
     */
    @BindView(R.id.main_bottom_step_progress)
    CircleProgressBar mStepBar;//步数进度条
    @BindView(R.id.rl_main_bottom_item_plan_no)
    RelativeLayout mRlMainBottomItemPlanNo;
    private VitalityDialog mVitalityDialog;
    /**
     * 步行记录
     */
    private StepWatchHelper mStepWatchHelper;
    private SleepWatchHelper mSleepWatchHelper;
    /**
     * dialog
     */
    private DialogFactory dialogFactory;
    /**
     * Keeps the dialog factory of the most recent firmware dialog so onStop can dismiss it when
     * the screen stops being visible.
     */
    private DialogFactory firmWareFactory;
    /**
     * App download URL taken from newAppVersion. dialog_find_close sets it to null so a later
     * storage-permission grant does not start a download.
     */
    private String AppUrl;
    /**
     * The handler.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    /**
     * Created once by createChildView and used directly by the pull callbacks, so initView must
     * run before any pull.
     */
    private SmartHeadView mSmartHeadView;

    /**
     * Firmware file path from newVersionComplete; the update buttons of both firmware dialogs pass
     * it to AirUpgradeActivity or presenter.startOTA.
     */
    private String mPath;
    @BindView(R.id.main_bottom_item_plan_no_tv)
    View mNoPlanView;

    /**
     * True from onStart to onStop. The app-version, firmware and forced-firmware dialogs check it
     * so they only appear while the screen is visible.
     */
    private boolean isShowDialog = true;

    /**
     * Millisecond start (local midnight) of the day currently being uploaded by the upload chain.
     */
    private long mLastTime;
    /**
     * Progress bar of the current progress dialog, shared by the APK download and the OTA progress
     * callbacks.
     */
    private ProgressBar mProgressBar;
    /**
     * Blocking loading dialog shown during the first 15-day pull; getDataSuccessful dismisses it
     * on every path.
     */
    private AlertDialog dialog;
    /**
     * Records of the day being uploaded; it is cleared before the chain moves on to the next day.
     */
    private List<DbWatchBean> mList;
    /**
     * Storage permissions; index 0 and index 1 are checked separately before any download starts.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Pending firmware URL, kept so a download can resume after the storage permission dialog;
     * newVersionComplete clears it.
     */
    private String firmwareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        //保存版本号，登录状态置为0
        SPUtils.putInt(SmartApplication.getContext(), "AppVersionCode", PropertiesUtil.getVersionCode(this));
        SPUtils.putInt(SmartApplication.getContext(), "LOGIN", 0);
        // WatchHelper.ID is the static user id that every database query here is keyed by; it
        // comes from CUSERID and defaults to the empty string.
        WatchHelper.ID = SPUtils.getString(SmartApplication.getContext(), "CUSERID", "");
        if (SmartApplication.loginBean != null) {
            if (TextUtils.isEmpty(SmartApplication.loginBean.getProjectId())) {
                // A logged-in user without a project id triggers updateProjectId; its success
                // callback, upDateProjectSuccess, then sends the birthday.
                presenter.updateProjectId(SPUtils.getString(SmartApplication.getContext(), "CUSERID", ""));
            }
        }
        // The database keeps one user id row, and 0 means none is stored. A differing id is
        // deleted and replaced so the stored id matches CUSERID. Long.parseLong throws
        // NumberFormatException if WatchHelper.ID is empty or not numeric.
        long id = DbManager.getInstance(this).getUserId();
        if (0 == id) {
            DbManager.getInstance(this).insertUserId(Long.parseLong(WatchHelper.ID));
        } else {
            if (!WatchHelper.ID.equals(String.valueOf(id))) {
                DbManager.getInstance(this).deleteUserId(String.valueOf(id));
                DbManager.getInstance(this).insertUserId(Long.parseLong(WatchHelper.ID));
            }
        }
        // DisplayManager is set up before binding. ButterKnife.bind must come before initToolbar,
        // initView and initLeftView because all three use bound fields.
        initDisplay();
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initLeftView();
        //请求app版本更新
        Log.d("Http", " --- > " + AppVersionUtils.getVersionCode(SmartApplication.getContext()));
        // The version code goes as a decimal string with the type "app"; a newer version comes
        // back through newAppVersion.
        presenter.checkoutVersion("" + AppVersionUtils.getVersionCode(SmartApplication
                .getContext()), "app");
        initListener();
        Log.w("DbWatchBean", "logDb::SN = " + DeviceMessage.getInstance().getDeviceSn());
    }

    private void showDialog() {
        // Builds the loading dialog. It cannot be cancelled, so the user waits until the first
        // data pull dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = inflate(R.layout.dialog_loading_data);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    //初始化上一次上传的时间
    private void initUpOldData(Long time) {
        // The server sends seconds and this converts them to ms. Zero means nothing has been
        // uploaded yet, so the start day comes from local data; otherwise the day after the last
        // uploaded one is tried.
        mLastTime = time * 1000L;
        if (0L == mLastTime) {
            //判断数据库中是否有数据
            int sum = DbManager.getInstance(this).getDataSum(WatchHelper.ID);
            // With no local records for this user there is nothing to upload and the chain does
            // not start.
            if (sum <= 0) {
                Log.d("Http", "Sum ---> " + sum);
            } else {
                DbWatchBean bean = DbManager.getInstance(SmartApplication.getContext())
                        .getFirstDbWatchBean(WatchHelper.ID);
                //拿到数据库中的第一个时间，从那一天开始上传
                mLastTime = bean.getTime();
                // Moves the first record's time to 00:00:00 of that local day so the per-day query
                // in upOneDayData starts on a day boundary.
                Date date = new Date(mLastTime);
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);
                mLastTime = date.getTime();
                // Clamps the start day to a fixed lower bound, the same constant onStart uses as
                // the default for last_time.
                if (mLastTime < 1463760000000L) {
                    mLastTime = 1463760000000L;
                }
                upOneDayData(mLastTime);
            }
        } else {
            // Example: the last upload was for day D. The chain tries D+1 only if today's midnight
            // minus (D+1) is at least one day, that is, only if D+1 is a finished past day. If D
            // is yesterday the difference is 0 and nothing is sent.
            mLastTime += ONE_DAY;
            if (TimeLinkUtils.getCurrentZeroTime() - mLastTime >= ONE_DAY) {
                upOneDayData(mLastTime);
            }
        }
    }

    private void initView() {
        //创建子控件
        mSwipeRefreshLayout.setHeaderView(createChildView());
        mIpvStep.setAnimator(new ImageProgressView.valueAnimator() {
            @Override
            public void onAnimatorCancel() {
                // The cancel callback posts the icon reset through runOnUiThread, so the drawable
                // swap happens on the UI thread whichever thread reports the cancel.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIpvStep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_step));
                    }
                });
            }
        });
        mIpvSleep.setAnimator(new ImageProgressView.valueAnimator() {
            @Override
            public void onAnimatorCancel() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIpvSleep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_sleep));
                    }
                });
            }
        });
    }

    private void initDisplay() {
        // Initialises DisplayManager and the vitality dialog before the layout is bound.
        DisplayManager.init(this);
        mVitalityDialog = new VitalityDialog(this);
    }

    private void logDb() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Reads every stored record for the current user, logs each one with its
                        // formatted time, and writes the same lines to the "dbLogs" file through
                        // FileIOUtils, all on pool threads.
                        List<DbWatchBean> beans = DbManager.getInstance(SmartApplication.getContext())
                                .getDbWatchBean(WatchHelper.ID);
                        List<String> logLines = new ArrayList<>();
                        Log.w("DbWatchBean", "logDb::" + beans.size());
                        for (int i = 0; i < beans.size(); i++) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(beans.get(i).toString()).append(" time: ").append(SimpleDateUtils
                                    .getYMDHMString(new Date(beans.get(i).getTime())));
                            Log.w("DbWatchBean", "logDb::" + beans.get(i).toString() + "  or  " + SimpleDateUtils
                                    .getYMDHMString(new Date(beans.get(i).getTime())));
                            logLines.add(sb.toString());
                        }
                        FileIOUtils.writeLog(logLines, "dbLogs");
                    }
                });
            }
        });
    }

    /**
     * 上传一天数据
     */
    private void upOneDayData(long time) {
        // Uploads the records of the day starting at `time` (ms). An empty past day skips ahead
        // through recursion, one call per empty day. A day with data goes out as one
        // presenter.putSensorData request, and upDataSuccessful continues the chain, so only one
        // upload is in flight at a time.
        Log.d("Http", "Time --------> " + time);
        mList = DbManager.getInstance(SmartApplication.getContext()).getDbWatchBean(WatchHelper.ID, time);
        int size = mList.size();
        Log.d("Http", "Size --------> " + size);
        SensorBean bean = new SensorBean();
        List<WatchBeanLink> data = new ArrayList<>();
        if (0 == size) {
            //当天无数据则跳到下一天
            if (TimeLinkUtils.getCurrentZeroTime() - time >= ONE_DAY) {
                mLastTime = time + ONE_DAY;
                mList.clear();
                upOneDayData(mLastTime);
            } else {
                Log.d("Http", "没更多数据");
            }
        } else {
            for (DbWatchBean bean1 : mList) {
                WatchBeanLink beanLink = new WatchBeanLink();
                // Every record is tagged with the currently connected device's SN rather than the
                // SN stored on the record.
                beanLink.setSn(DeviceMessage.getInstance().getDeviceSn());
                // The server works in seconds; getDataSuccessful multiplies by 1000 when storing
                // records pulled back.
                beanLink.setTime(bean1.getTime() / 1000L);
                beanLink.setType(bean1.getStyle());
                beanLink.setValue(bean1.getValue());
                data.add(beanLink);
            }
            // Uses the login bean's user id when present; otherwise WatchHelper.ID must parse as a
            // long.
            bean.setUserId(SmartApplication.loginBean != null ? SmartApplication.loginBean.getUserId() : Long
                    .parseLong(WatchHelper.ID));
            // The day start goes out in seconds; upDataSuccessful treats the returned value as the
            // uploaded day in seconds.
            bean.setTime(time / 1000L);
            bean.setDataList(data);
            presenter.putSensorData(bean);
        }
    }

    //更新数据
    @Override
    public void upDataSuccessful(BaseResult<Long> data) {
        // Converts the returned day from seconds to ms. On success for a past day it saves
        // last_time, advances one day, and uploads that day only if it is also finished. Example:
        // returned day = today's midnight minus 2 days, so last_time is saved and yesterday is
        // uploaded. When yesterday comes back, the next day is today, the difference is 0, and the
        // chain stops.
        long mTime = data.getData() * 1000;
        if (Constant.CODE_SUCCESS == data.getCode()) {
            //当上一次上传时间加上一天，大于当前零点便结束
            if (TimeLinkUtils.getCurrentZeroTime() - mTime >= ONE_DAY) {
                // onStart reads last_time to decide whether the chain is worth starting again.
                SPUtils.putLong(this, "last_time", mTime);
                mTime += ONE_DAY;
                mLastTime = mTime;
                mList.clear();
                if (TimeLinkUtils.getCurrentZeroTime() - mLastTime >= ONE_DAY)
                    upOneDayData(mLastTime);
            }
        } else {
            // A failed upload only logs, so the chain stops here and can restart on a later
            // onStart.
            Log.d("Http", "上传数据失败");
        }
    }

    //得到数据
    @Override
    public void getDataSuccessful(BaseResult<List<WatchBeanLink>> data) {
        if (Constant.CODE_SUCCESS == data.getCode()) {
            // Converts each pulled record (seconds to ms) on a pool thread, inserts them in one
            // batch, then dismisses the loading dialog on the UI thread. Empty or failed results
            // dismiss it at once.
            final List<WatchBeanLink> lists = data.getData();
            if (lists != null && lists.size() != 0) {
                // Resolved on the calling thread and captured as final, so the pool runnable uses
                // the same user id for every record.
                final String userId = SmartApplication.loginBean != null ? String.valueOf(SmartApplication
                        .loginBean.getUserId()) : WatchHelper.ID;
                final List<DbWatchBean> dbWatchBeanList = new ArrayList<>();
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (WatchBeanLink bean : lists) {
                            DbWatchBean dbWatchBean = new DbWatchBean();
                            dbWatchBean.setUserId(userId);
                            dbWatchBean.setTime(bean.getTime() * 1000L);
                            dbWatchBean.setDeviceSN(bean.getSn());
                            dbWatchBean.setValue(bean.getValue());
                            dbWatchBean.setStyle(bean.getType());
                            dbWatchBeanList.add(dbWatchBean);
                        }
                        DbManager.getInstance(SmartApplication.getContext()).insertDbWatchBean
                                (dbWatchBeanList);
                        // Stores the start of the pulled 15-day window under a preference key
                        // equal to the user id string itself.
                        SPUtils.putLong(SmartApplication.getContext(), userId, TimeLinkUtils
                                .getCurrentZeroTime() - 15 * ONE_DAY);
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void newAppVersion(String appVersion, String info, String versionType, boolean forceUpdate) {
        // Only shown while the screen is visible; otherwise the version result is dropped.
        if (isShowDialog) {
            showNewVersionDialog(appVersion, info, versionType, forceUpdate);
        }
    }

    @Override
    public void getDataFailure() {
        // Dismisses the loading dialog that onStart's first pull opened.
        dialog.dismiss();
    }

    @Override
    public void startRequest(DataStyle style) {
        // STEP drives the step indicator; every other DataStyle drives the sleep indicator. The
        // animation starts here and stopRequest stops it.
        if (style == DataStyle.STEP) {
            mIpvStep.start();
            // runOnUiThread runs at once when already on the UI thread and otherwise posts, so the
            // icon swap is safe from presenter threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIpvStep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_step_disabled));
                }
            });
        } else {
            mIpvSleep.start();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIpvSleep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_sleep_disabled));
                }
            });
        }
    }

    @Override
    public void stopRequest(DataStyle style) {
        if (style == DataStyle.STEP) {
            mIpvStep.stop();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIpvStep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_step));
                }
            });
        } else {
            mIpvSleep.stop();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIpvSleep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_sleep));
                }
            });
        }
    }

    @Override
    public void stopRequest() {
        // Stops both indicators together; onStop uses this so no animation keeps running after the
        // screen stops.
        mIpvStep.stop();
        mIpvSleep.stop();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIpvStep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_step));
                mIpvSleep.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_sleep));
            }
        });
    }

    @Override
    public void upDateProjectSuccess() {
        // Second step of the chain started in onCreate: after the project id update, the stored
        // age value is sent as the birthday.
        if (SmartApplication.loginBean != null)
            presenter.updateUserBirthday(String.valueOf(SmartApplication.loginBean.getUserId()),
                    SmartApplication.loginBean.getAge());
    }

    @Override
    public void upDateBirthdaySuccess() {
        if (SmartApplication.loginBean != null) {
            // Divides the stored age value by 1000 and saves it as BIRTHDAY, e.g. "946684800000"
            // becomes "946684800". Long.parseLong throws if the value is not numeric.
            SmartApplication.loginBean.setAge(String.valueOf(Long.parseLong(SmartApplication.loginBean.getAge()) /
                    1000));
            SPUtils.putString(this, "BIRTHDAY", SmartApplication.loginBean.getAge());
        }

    }

    @Override
    public void getLastUploadTime(BaseResult<Long> data) {
        // The last upload time arrives in seconds and starts initUpOldData; a non-success code
        // leaves the upload chain idle.
        if (Constant.CODE_SUCCESS == data.getCode()) {
            long time = data.getData();
            initUpOldData(time);
        }
    }

    //权限
    private void checkoutPermission() {
        // Asks for storage and camera access on every onStart through PermissionsUtils, under
        // REQUEST_PERMISSION_CODE.
        PermissionsUtils.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.CAMERA}, REQUEST_PERMISSION_CODE, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Table names already created are kept in the "table_name" preference set. The first start
        // for a user id creates the table, records its name, shows the blocking dialog and pulls
        // the last 15 days. Later starts only select the table.
        isShowDialog = true;
        Set<String> table = new HashSet<>();
        table = SPUtils.getStringSet(this, "table_name", table);
        WatchHelper helper = DbManager.getmWatchHelper();

        //1、创建表名 2、保存表名到SharedPreferences 3、存数据，不重复数据
        long id;
        if (null == SmartApplication.loginBean) {
            // Without a login bean, CUSERID must hold a numeric id or Long.parseLong throws.
            id = Long.parseLong(SPUtils.getString(this, "CUSERID"));
        } else {
            id = SmartApplication.loginBean.getUserId();
        }
        if (table.size() == 0 || !table.contains("WATCH_NAME_" + id)) {
            helper.onCreateTable(id);
            WatchHelper.WATCH_NAME = "WATCH_NAME_" + id;
            table.add("WATCH_NAME_" + id);
            SPUtils.putStringSet(this, "table_name", table);
            showDialog();
            // 从服务器拉取近15天的数据
            presenter.getSensorData(String.valueOf(id), (TimeLinkUtils.getCurrentZeroTime() - 15*ONE_DAY) / 1000L,
                    TimeLinkUtils.getCurrentZeroTime() / 1000L);
        }
        // WATCH_NAME is static and global to the database helper, so it is set on every start to
        // point at this user's table, and the name is also saved as "watch_name".
        WatchHelper.WATCH_NAME = "WATCH_NAME_" + id;
        SPUtils.putString(SmartApplication.getContext(), "watch_name", "WATCH_NAME_" + id);
        //执行数据迁移
        if (!SPUtils.getBoolean(getApplicationContext(), "shift_finish", false)) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DataShiftUtils.onDataShift(SPUtils.getBoolean(getApplicationContext(), "shift_finish",
                            false));
                }
            });
        }
        checkoutPermission();
        // Registration here pairs with unregister in onStop; EventBus throws if the same
        // subscriber registers twice, so the two calls must stay in these two callbacks.
        EventBus.getDefault().register(this);
        // Asks for the last upload time only when last_time plus one day is at least a day before
        // today's midnight. Example: last_time = today's midnight minus 2 days gives exactly one
        // day and the request goes out; last_time = yesterday gives 0 and it is skipped.
        if (TimeLinkUtils.getCurrentZeroTime() - (SPUtils.getLong(this, "last_time", 1463760000000L) + ONE_DAY) >=
                ONE_DAY && SPUtils.getBoolean(getApplicationContext(), "shift_finish", false)) {
            presenter.getLastUploadTime(id);
        }
        // Starts the presenter's step requests; onStop pauses them.
        presenter.onStartRequestStep();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing isShowDialog blocks new update dialogs. The firmware dialog is dismissed, step
        // requests pause, and the indicators reset.
        isShowDialog = false;
        EventBus.getDefault().unregister(this);
        if (firmWareFactory != null) {
            firmWareFactory.dismiss();
        }
        if (null != presenter)
            presenter.onPauseRequestStep();
        stopRequest();
    }

    //计步界面
    private void showStep() {
        // When no device is connected, today's steps come from local data. Progress = sum / target
        // × 100 in float, e.g. 2500 / 10000 × 100 = 25; int division would give 0. Counts above
        // the target pass values above 100 to the bar.
        if (!SmartManager.isDiscovery()) {
            FontManager.changeFontsDB(mStepShowTv);
            int sum = getStepWatchHelper().getSumStepByCheckSum(new Date());
            String txt = getString(R.string.steps);
            SpannableHelper.showSpannableTv(mStepShowTv, sum + txt, DisplayUtil.dip2px(this, 12), getResources()
                    .getColor(R.color.color_font_level_3), new String[]{txt});
            float progress = (float) sum / SPUtils.getInt(this, "STEP_TARGET", 10000) *
                    100;
            mStepBar.setProgress((int) progress);
        }
        // Also fills from local data while connected when the label still holds a bare number
        // equal to 0, such as its initial text. The contains check comes first so parseInt only
        // sees text without the steps suffix.
        if (!mStepShowTv.getText().toString().contains(getString(R.string.steps)) && Integer.parseInt(mStepShowTv
                .getText()
                .toString()) == 0) {
            FontManager.changeFontsDB(mStepShowTv);
            int sum = getStepWatchHelper().getSumStepByCheckSum(new Date());
            String txt = getString(R.string.steps);
            SpannableHelper.showSpannableTv(mStepShowTv, sum + txt, DisplayUtil.dip2px(this, 12), getResources()
                    .getColor(R.color.color_font_level_3), new String[]{txt});
            float progress = (float) sum / SPUtils.getInt(this, "STEP_TARGET", 10000) *
                    100;
            mStepBar.setProgress((int) progress);
        }
    }

    //显示睡眠数据（设置sleep）
    private void showSleep(List<SleepTreeBeanCompat> sleepList) {
        FontManager.changeFontsDB(mSleepShowTv);
        // getmAllSleep is read as hours and converted to minutes, e.g. 7.5 h gives 450 min and
        // "7h30m". Progress is 450 / 480 × 100 = 93.75, passed as 93; the default sleep target is
        // 480 minutes.
        SleepBeanCompat sleep = new SleepBeanCompat(sleepList, 0);
        float time = sleep.getmAllSleep();
        String sleeps = getSleepText((int) (time * 60));
        SpannableHelper.showSpannableTv(mSleepShowTv, sleeps, DisplayUtil.dip2px(this, 12), getResources()
                .getColor(R.color.color_font_level_3), new String[]{"h", "m"});
        float progress = time * 60 / SPUtils.getInt(this, "SLEEP_TARGET", 480) * 100;
        mSleepBar.setProgress((int) progress);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnPullRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from stored values every time the screen becomes visible.
        refreshView();
    }

    private void refreshView() {
        // Battery, steps and plans draw synchronously; sleep loads on a background thread and
        // draws when its query finishes.
        showElectricity();
        showStep();
        initSleep();
        showPlan();
    }

    // 日程界面
    private void showPlan() {
        // Shows at most the first two plans in the order the query returns them, with times
        // formatted as HH:mm. An empty list shows the no-plan layout, and a single plan hides the
        // second row.
        List<NewPlanBean> list = DbManager.getInstance(this).queryToDayPlans();
        if (list.size() == 0) {
            mRlMainBottomItemPlanNo.setVisibility(View.VISIBLE);
        } else {
            mRlMainBottomItemPlanNo.setVisibility(View.GONE);
            NewPlanBean bean = list.get(0);
            mFirstContentTv.setText(bean.getPlanName());
            mFirstTimeTv.setText(DateHelper.getDateString(new Date(bean.getReminderTime()), "HH:mm"));
            if (list.size() >= 2) {
                NewPlanBean bean1 = list.get(1);
                mSecondContentTv.setText(bean1.getPlanName());
                mSecondContentTv.setVisibility(View.VISIBLE);
                mSecondTimeTv.setText(DateHelper.getDateString(new Date(bean1.getReminderTime()), "HH:mm"));
                mSecondTimeTv.setVisibility(View.VISIBLE);
            } else {
                mSecondContentTv.setVisibility(View.GONE);
                mSecondTimeTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // Both toolbar views are added and wired to onClick, then set to GONE.
        mSmartToolbar.setTittle(getString(R.string.home_title));
        View rightView = LayoutInflater.from(this).inflate(R.layout.toolbar_right_one_layout, null);
        mSmartToolbar.addRightView(rightView);
        rightView.setOnClickListener(this);
        View view = inflate(R.layout.toolbar_right_icon_more);
        ((ImageView) view.findViewById(R.id.toolbar_rightIcon_more)).setImageResource(R.drawable.nav_icon_more);
        mSmartToolbar.addLeftView(view);
        view.findViewById(R.id.more_layout).setOnClickListener(this);
        view.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
    }

    /**
     * 下拉刷新的头部view
     **/
    private View createChildView() {
        // Creates the header once and reuses it, so every pull callback updates the same view.
        if (null == mSmartHeadView) {
            mSmartHeadView = new SmartHeadView(this);
        }
        return mSmartHeadView;
    }

    /**
     * 初始化
     **/
    private void initLeftView() {
        setLeftViewParams();
        // Locked closed, the drawer cannot be opened by swiping; the more_layout click still opens
        // it through openDrawer. Function wires the drawer's contents and its reference is not
        // kept.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        new Function(MainActivity.this, mLeftView, mDrawerLayout);
    }

    /**
     * 设置侧滑layout的宽度
     **/
    private void setLeftViewParams() {
        // Sets the drawer width to the full screen width in pixels.
        Point point = DisplayUtil.getScreenMetrics(this);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mLeftView.getLayoutParams();
        params.width = point.x;
        mLeftView.setLayoutParams(params);
    }

    /**
     * 初始化睡眠
     */
    private void initSleep() {
        // Today's sleep tree is built on the io scheduler and showSleep runs on the main thread,
        // so the database work stays off the UI thread.
        Observable.create(new ObservableOnSubscribe<List<SleepTreeBeanCompat>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SleepTreeBeanCompat>>
                                                  e) throws Exception {
                List<SleepTreeBeanCompat> sleepTree = getSleepWatchHelper().getSleeTreeView(SmartApplication
                        .getContext(), new Date());
                e.onNext(sleepTree);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SleepTreeBeanCompat>>() {
            @Override
            public void accept(List<SleepTreeBeanCompat> sleepTreeBeans) throws Exception {
                showSleep(sleepTreeBeans);
            }
        });
    }

    /**
     * 显示手环电量
     */
    private void showElectricity() {
        //最后连接手环也要获取上次手环电量
        int electricity = SPUtils.getInt(SmartApplication.getContext(), "DEVICE_ELECTRICITY", 0);
        // Not connected: disconnect text and icon. Type 0: a two-state icon where value 0 means
        // low and anything else full, and the default of 1 shows full. Other types: the ring,
        // where degrees = percent / 100 × 360 (75 gives 270), and the text reports
        // DEVICE_ELECTRICITY.
        if (!SmartManager.isDiscovery()) {
            mElectricityTv.setText(getString(R.string.device_tip_disconnect));
            mIvElectricity.setVisibility(View.VISIBLE);
            mSmartEProView.setVisibility(View.GONE);
            mIvElectricity.setImageDrawable(getResources().getDrawable(R.drawable.icon_battery_ununited));
        } else {
            int type = SPUtils.getInt(SmartApplication.getContext(), "device_battery_type", 0);
            int value = SPUtils.getInt(SmartApplication.getContext(), "device_battery_electricity", 1);
            if (0 == type) {
                //这圈圈不能显示 圈了
                mIvElectricity.setVisibility(View.VISIBLE);
                mSmartEProView.setVisibility(View.GONE);
                if (0 == value) {
                    mIvElectricity.setImageDrawable(getResources().getDrawable(R.drawable.icon_battery_low));
                    mElectricityTv.setText(R.string.battery_low);
                } else {
                    mIvElectricity.setImageDrawable(getResources().getDrawable(R.drawable.icon_battery_full));
                    mElectricityTv.setText(R.string.battery_full);
                }
            } else {
                //新方案显示出来
                mSmartEProView.setVisibility(View.VISIBLE);
                mIvElectricity.setVisibility(View.GONE);
                mSmartEProView.setDegreeByAnimation(value / 100f * 360);
                mSmartEProView.setDegreeByAnimation(electricity / 100f * 360);
                String electRemind = String.format(getString(R.string.main_bottom_item_device_electricity),
                        electricity);
                mElectricityTv.setText(electRemind + "%");
            }

        }
    }

    /**
     * 显示睡眠时间
     **/
    private String getSleepText(int time) {
        // Minutes to "XhYm" without zero padding: 135 gives "2h15m" and 65 gives "1h5m".
        StringBuffer sb = new StringBuffer();
        sb.append(time / 60).append("h").append(time % 60).append("m");
        return sb.toString();
    }

    @Override
    protected MainContract.MainPresenter createPresenter() {
        return new MainContract.MainPresenter();
    }

    private void noDevelopment() {
        ToastManager.showNoDevelop(this);
    }

    @Override
    public void electricity(int electricity) {
        // Stores the value before redrawing because showElectricity reads it back from
        // preferences.
        SPUtils.putInt(SmartApplication.getContext(), "DEVICE_ELECTRICITY", electricity);
        showElectricity();
    }

    @Override
    public void newElectricity(int type, int electricity) {
        // The type selects the display scheme in showElectricity (0 = icon, otherwise ring); both
        // values are stored before the redraw.
        SPUtils.putInt(SmartApplication.getContext(), "device_battery_type", type);
        SPUtils.putInt(SmartApplication.getContext(), "device_battery_electricity", electricity);
        showElectricity();
    }

    @Override
    public void notifyPowerLow(int type, int electricity) {
        // Only type 0 shows the low-power dialog; its tv_understand button is handled in onClick
        // by hideDialog.
        if (0 == type)
            showOneBtnDialog(R.layout.dialog_power_low, this, R.id.tv_understand);
    }

    @Override
    public void stepTarget(int target) {
        // Stored target used as the divisor for step progress in showStep and sumStep.
        SPUtils.putInt(SmartApplication.getContext(), "STEP_TARGET", target);
    }

    @Override
    public void sumStep(int count) {
        // Live count from the device, shown with the same text and percentage formula as showStep.
        FontManager.changeFontsDB(mStepShowTv);
        String txt = getString(R.string.steps);
        SpannableHelper.showSpannableTv(mStepShowTv, count + txt, DisplayUtil.dip2px(this, 12), getResources()
                .getColor(R.color.color_font_level_3), new String[]{txt});
        float progress = (float) count / SPUtils.getInt(this, "STEP_TARGET", 10000) *
                100;
        mStepBar.setProgress((int) progress);
    }

    @Override
    public void complete() {
        // Stops the spinner early, before onRefresh's 6 s timeout, and redraws all cards with the
        // new data.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        refreshView();
    }

    @Override
    public void disconnect() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void connectSuccessful() {
        showElectricity();
    }

    /**
     * 软件升级提示
     **/
    private void showNewVersionDialog(String appVersion, String info, String versionType, boolean forceUpdate) {
        StringBuffer sb = new StringBuffer();
        AppUrl = versionType;
        if (1 == NetUtil.getNetworkState(SmartApplication.getContext())) {
            sb.append(getString(R.string.update_find_new_version)).append(":").append(appVersion).append("\n").append
                    (info);
        } else {
            sb.append(getString(R.string.update_find_new_version)).append(":").append(appVersion).append("\n").append
                    (info);
        }
        // Close and update buttons go to this activity's onClick; forceUpdate is passed on to the
        // dialog helper.
        showTwoBtnHaveTitleDialog(R.layout.dialog_find_new_version, sb.toString(), R.id.dialog_find_content, this,
                R.id.dialog_find_close, R.id.dialog_find_update, R.id.tv_dialog_title, R.string
                        .update_find_app_version, forceUpdate);
    }

    /**
     * One progress dialog layout serves both the APK download and the OTA; its bar is looked up
     * from the current dialog factory.
     */
    private void showProgress(int title) {
        showNoneBtnDialog(R.layout.dialog_ota_progress_layout, title, R.id.ota_title_tv);
        if (null != getDialogFactory())
            mProgressBar = (ProgressBar) getDialogFactory().findViewById(R.id.ota_progress);
    }

    /**
     * 开始下载apk
     **/
    private void startDownload() {
        // Percent = progress / total × 100 in float, e.g. 512 / 2048 gives 25. When the download
        // completes, the file name is kept in apkPath so the install can be retried after the
        // settings or permission round trip.
        showProgress(R.string.update_app_title);
        Log.d("Http", "-----> " + AppUrl);
        DownloadManager.getInstance().download(AppUrl, new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
                Log.d("DownloadManager", "Max = " + value.getTotal());
                Log.d("DownloadManager", "Progress = " + value.getProgress());
                if (null != mProgressBar) {
                    mProgressBar.setMax(100);
                    mProgressBar.setProgress((int) ((value.getProgress() / (float) value.getTotal()) * 100));
                }
            }

            @Override
            public void onComplete() {
                if (null != downloadInfo) {
                    hideDialog();
                    Log.d("DownloadManager", "fileName = " + downloadInfo.getFileName());
                    apkPath = downloadInfo.getFileName();
                    onInstallApk(MainActivity.this, downloadInfo.getFileName());
                }
            }
        });
    }

    private void cancelDownload() {
        // Cancels the download by the same URL used to start it.
        DownloadManager.getInstance().cancel(AppUrl);
    }

    @Subscribe
    public void onDownloadEvent(NetWorkEvent networkEvent) {
    }

    /**
     * 点击事件监听
     */
    @Override
    @OnClick({2131363024, 2131363029, 2131363033, 2131363023, 2131363051, 2131363055, 2131363050, 2131363040,
            2131363042, 2131363044})
    public void onClick(View v) {
        // A single handler covers the bound views, the toolbar views and the dialogs opened with
        // `this`. The update button needs both storage permissions; if either is missing it
        // requests both and onRequestPermissionsResult resumes the work.
        switch (v.getId()) {
            case R.id.dialog_find_update:
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager
                            .PERMISSION_GRANTED) {
                        // Hides the version dialog first so the download progress dialog can take
                        // its place.
                        hideDialog();
                        if (!TextUtils.isEmpty(AppUrl))
                            startDownload();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }
                break;
            case R.id.dialog_find_close:
                // Clearing AppUrl stops a later storage-permission grant from starting the app
                // download.
                AppUrl = null;
                hideDialog();
                break;
            case R.id.tv_understand:
                hideDialog();
                break;
            case R.id.dialog_system_left_tv:
                if (null != dialogFactory)
                    dialogFactory.dismiss();
                break;
            case R.id.dialog_system_right_tv:
                if (null != dialogFactory)
                    dialogFactory.dismiss();
                toActivity(HelpActivity.class, "WEB_URL", 2);
                break;
            case R.id.main_bottom_device_layout:
                toActivity(DeviceMainActivity.class);
                break;
            case R.id.main_bottom_mine_layout:
                toActivity(CenterActivity.class);
                break;
            case R.id.item_main_middle_parent:
                toActivity(PlanRemindActivity.class);
                break;
            case R.id.rl_camera:
                // Camera and alarm open through toActivityCheckConnected; the other screens open
                // through toActivity or toActivityCheckSleep.
                toActivityCheckConnected(CameraActivity.class);
                break;
            case R.id.rl_alarm:
                toActivityCheckConnected(AlarmActivity.class);
                break;
            case R.id.rl_heart:
                toActivity(HeartTestActivity.class);
                break;
            case R.id.ll_health_data:
                toActivity(HealthDataActivity.class);
                break;
            case R.id.item_main_top_step_tv:
                toActivity(StepAnalysisActivity.class);
                break;
            case R.id.item_main_top_sleep_tv:
                toActivityCheckSleep(SleepAnalysisActivity.class);
                break;
            case R.id.more_layout:
                // Opening the drawer from code works even though initLeftView locked it closed.
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.activity_right_parent_layout:
                noDevelopment();
                break;
            default:
                break;
        }
    }

    /**
     * 步行记录工具类
     **/
    private StepWatchHelper getStepWatchHelper() {
        // Created on first use and reused for later step queries.
        if (null == mStepWatchHelper) {
            mStepWatchHelper = new StepWatchHelper();
        }
        return mStepWatchHelper;
    }

    /**
     * 睡眠工具类
     **/
    private SleepWatchHelper getSleepWatchHelper() {
        // Created on first use and reused for every sleep query.
        if (null == mSleepWatchHelper) {
            mSleepWatchHelper = new SleepWatchHelper();
        }
        return mSleepWatchHelper;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Connected: cancels any earlier timeout, asks the presenter for steps, shows the updating
        // header and posts a 6000 ms timeout that stops the spinner. complete or disconnect may
        // stop it earlier. Not connected: the spinner stops at once.
        if (SmartManager.isDiscovery()) {
            mHandler.removeCallbacks(mRunnable);
            presenter.requestStep();
            mSmartHeadView.updating();
            mHandler.postDelayed(mRunnable = new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 6000);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //绘制小view 跟着手指动
    @Override
    public void onPullDistance(int distance) {
        // Below 60 dp of pull, the header shows the last sync time from UPDATE_WATCH_DATA_TIME,
        // defaulting to now when none is stored.
        if (distance < DisplayUtil.dip2px(this, 60)) {
            long time = SPUtils.getLong(SmartApplication.getContext(), "UPDATE_WATCH_DATA_TIME",
                    new Date().getTime());
            mSmartHeadView.startUpdate(time);
        }
    }

    //达到状态刷新时 开始刷新
    @Override
    public void onPullEnable(boolean enable) {
        // Switches the header to its release-to-update state once the pull reaches the refresh
        // threshold.
        if (enable) {
            mSmartHeadView.releaseToUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying TAG_EXIT true replaces this screen with the login screen.
        if (null != intent) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                startActivity(new Intent(this, LoginAndRegActivity.class));
                finish();
            }
        }
    }

    @Override
    public void needUpdateHardware() {
        // Shows the firmware dialog whose close button finishes the activity.
        showNewVersionDialog();
    }

    @Override
    public void newFirmware(String path) {
        // The URL is stored before the permission check so onRequestPermissionsResult can start
        // the download once both storage permissions are granted.
        if (isShowDialog) {
            firmwareUrl = path;
            if (!TextUtils.isEmpty(firmwareUrl)) {
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager
                            .PERMISSION_GRANTED) {
                        presenter.downLoad(firmwareUrl);
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, permissions, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    public void newVersionComplete(String path, String updateInfo, boolean forceUpdate) {
        // Clearing firmwareUrl stops a later storage-permission result from starting the firmware
        // download again. The dialog appears only while a device is connected. C001S devices go to
        // AirUpgradeActivity with the path; other devices start OTA through the presenter.
        firmwareUrl = "";
        if (isShowDialog) {
            if (SmartManager.isDiscovery()) {//判断是否连上手环
                mPath = path;
                showTwoBtnHaveTitleDialog(R.layout.dialog_find_new_version, updateInfo, R.id.dialog_find_content, new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.dialog_find_close:
                                        hideDialog();
                                        break;
                                    case R.id.dialog_find_update:
                                        hideDialog();
                                        Log.d("Http", mPath);
                                        if (DeviceCompat.isC001S()) {
                                            toActivity(AirUpgradeActivity.class, "PATH", mPath);
                                        } else {
                                            presenter.startOTA(mPath);
                                        }
                                        break;
                                }
                            }
                        }, R.id.dialog_find_close, R.id.dialog_find_update, R
                        .id.tv_dialog_title, R.string.update_find_firmware_version, forceUpdate);
                // Captures the dialog factory that the helper call just used, so onStop can
                // dismiss this firmware dialog.
                firmWareFactory = mDialogFactory;
            }
        }
    }

    @Override
    public void otaOnStart() {
        showProgress(R.string.update_ota_title);
    }

    @Override
    public void otaOnProgress(int max, int progress) {
        // The device supplies the maximum here, unlike the APK download, which uses a fixed 100.
        if (null != mProgressBar) {
            //设置进度
            mProgressBar.setMax(max);
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void otaOnComplete() {
        //更新固件成功
        hideDialog();
        ToastManager.showBottom(SmartApplication.getContext(), getResources().getString(R.string.update_over), 1500);
    }

    //更新成功通知
    @Subscribe
    public void updateSucceed(EventUtils eventUtils) {
        // EventBus delivers this only between onStart and onStop; a value of 1 closes the current
        // dialog.
        if (1 == eventUtils.getUpdateSucceed()) {
            hideDialog();
        }
    }

    private void showNewVersionDialog() {
        // Closing this dialog finishes the activity. Update takes the same C001S-or-OTA route as
        // newVersionComplete, using mPath.
        if (isShowDialog) {
            showTwoBtnDialog(R.layout.dialog_find_new_version, "请务必升级" +
                    "机芯固件，关闭即退出程序...", R.id.dialog_find_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_find_close:
                            hideDialog();
                            finish();
                            break;
                        case R.id.dialog_find_update:
                            hideDialog();
                            if (DeviceCompat.isC001S()) {
                                hideDialog();
                                toActivity(AirUpgradeActivity.class, "PATH", mPath);
                            } else {
                                presenter.startOTA(mPath);
                            }
                            break;
                    }
                }
            }, R.id.dialog_find_close, R.id.dialog_find_update);
            firmWareFactory = mDialogFactory;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 安装apk
     */
    public void onInstallApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file is resolved under external storage in the SMART folder. An APK whose signatures
        // do not match this app's is logged and never installed.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/SMART/", filePath);
        if (!hasOwnSignature(context, file)) {
            Log.w("DownloadManager", "apk signature does not match: " + file.getAbsolutePath());
            return;
        }
        // From API 26 the app must be allowed to install unknown packages. If it is not, the
        // unknown-sources settings screen opens, and onActivityResult installs apkPath once the
        // user has allowed it there.
        if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
            boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context, "pmpd.lenovo.fileprovider", file);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            } else {
                //注意这个是8.0新API
                Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(settings, GET_UNKNOWN_APP_SOURCES);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, "pmpd.lenovo.fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }
    }

    /**
     * 校验apk签名与当前应用一致
     */
    private boolean hasOwnSignature(Context context, File file) {
        // Returns true only when the archive and the installed app both have signatures and the
        // two sets are equal; the order does not matter. Example: the same single certificate on
        // both sides gives true, and an extra certificate on the archive gives false. A missing
        // archive, empty signatures or NameNotFoundException gives false.
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(own.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Downloaded file name relative to the SMART folder, set when the download completes and
     * reused by the install retries.
     */
    public String apkPath;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the install and storage codes have cases, so results for checkoutPermission's
        // request pass through after super. For the storage code only grantResults[0] is checked,
        // and then both pending downloads (app and firmware) resume.
        switch (requestCode) {
            case INSTALL_PACKAGES_REQUESTCODE:
                // 判断权限是否已经授予
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onInstallApk(this, apkPath);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
                break;
            case WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hideDialog();
                    if (!TextUtils.isEmpty(AppUrl))
                        startDownload();
                    if (!TextUtils.isEmpty(firmwareUrl)) {
                        presenter.downLoad(firmwareUrl);
                    }
                } else {
                    ToastUtils.showLoginError(this, getString(R.string.no_permission_remind));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the unknown-sources settings round trip is handled, and the install retries only if
        // the user allowed it there.
        if (requestCode == GET_UNKNOWN_APP_SOURCES && getPackageManager().canRequestPackageInstalls()) {
            onInstallApk(this, apkPath);
        }
    }
}
