/*
 * Runs the function list shown in a view inside a drawer, starting screens through the Context it
 * is given because it is not an Activity itself. The constructor builds the toolbar and a
 * RecyclerView over one list shared with the FunctionAdapter, then registers listeners. The
 * presenter refills that list through refreshFunctions. A tapped item's ModeBean tag decides the
 * action: open a screen directly, open it only while SmartManager.isDiscovery() reports a
 * connection (else show a snackbar), or show a not-developed toast; tags not listed do nothing.
 * Tapping the side image closes the drawer.
 */
package pmpd.lenovo.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.FunctionAdapter;
import pmpd.lenovo.base.BaseMvp;
import pmpd.lenovo.bean.FunctionBean;
import pmpd.lenovo.bean.ModeBean;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.plan.revised.PlanRemindActivity;
import pmpd.lenovo.presenter.function.FunctionContract;
import pmpd.lenovo.ui.activity.HealthDataActivity;
import pmpd.lenovo.ui.activity.analysis.SleepAnalysisActivity;
import pmpd.lenovo.ui.activity.analysis.StepAnalysisActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.ui.activity.device.notify.NotifyActivity;
import pmpd.lenovo.ui.activity.device.time.TimeActivity;
import pmpd.lenovo.ui.activity.device.watchMode.WatchModeActivity;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;

public class Function extends BaseMvp<FunctionContract.FunctionPresenter> implements FunctionContract.FunctionView, FunctionAdapter.OnModeSelectListener,View.OnClickListener {
    private static final String TAG = "Function";
    private SmartToolbar mSmartToolbar;
    private RecyclerView mRecyclerView;
    private FunctionAdapter mFunctionAdapter;
    /**
     * Created on first use by getFunctionBeen; the adapter holds this same instance, so it is
     * refilled in place and never replaced.
     */
    private List<FunctionBean> mFunctionBeen;
    private View mRootView;
    private Context mContext;
    private ImageView mSlideImg;
    private DrawerLayout mDrawerLayout;
    /**
     * view is the root holding the toolbar, recycler and side image; drawerLayout is the drawer
     * closed by onClick.
     */
    public Function(Context context, View view,DrawerLayout drawerLayout) {
        mContext = context;
        mRootView = view;
        mDrawerLayout = drawerLayout;
        ButterKnife.bind(mRootView);
        // initView must run first because initListeners uses the adapter and side image it
        // creates.
        initView();
        initListeners();
    }

    private void initView() {
        mSmartToolbar = (SmartToolbar) mRootView.findViewById(R.id.toolbar);
        mSmartToolbar.setTittle(mContext.getResources().getString(R.string.function_list_title));
        // This getFunctionBeen call creates the shared list, so the adapter starts with an empty
        // list until refreshFunctions fills it.
        mFunctionAdapter = new FunctionAdapter(mRootView.getContext(), getFunctionBeen());
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.function_recycler_view);
        mSlideImg = (ImageView) mRootView.findViewById(R.id.function_side_img);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRootView.getContext()));
        mRecyclerView.setAdapter(mFunctionAdapter);
    }

    private void initListeners() {
        mFunctionAdapter.setOnModeSelectListener(this);
        mSlideImg.setOnClickListener(this);
    }

    @Override
    public void refreshFunctions(List<FunctionBean> functionBeen) {
        // Clearing and refilling the same instance keeps the adapter's reference valid; a null
        // argument makes addAll throw.
        getFunctionBeen().clear();
        getFunctionBeen().addAll(functionBeen);
        if (mFunctionAdapter != null) {
            mFunctionAdapter.notifyDataSetChanged();
        }
    }

    public List<FunctionBean> getFunctionBeen() {
        if (mFunctionBeen == null) {
            mFunctionBeen = new ArrayList<>();
        }
        return mFunctionBeen;
    }

    @Override
    protected FunctionContract.FunctionPresenter createPresenter() {
        return new FunctionContract.FunctionPresenter();
    }


    /**
     * 根据功能项的tag跳转到对应界面
     */
    @Override
    public void onModeSelect(View view, ModeBean modeBean) {
        // Example: tag 19 opens WatchModeActivity only while a device is discovered, tag 21 opens
        // HeartTestActivity with no check, tag 2 shows the not-developed toast, and an unlisted
        // tag such as 10 does nothing.
        switch (modeBean.getTag()) {
            case 1:
                toActivity(RunningActivity.class);
                break;
            case 2:
                noDevelopment();
                break;
            case 3:
                noDevelopment();
                break;
            case 4:
                noDevelopment();
                break;
            case 5:
                noDevelopment();
                break;
            case 6:
                // Same effect as toActivity(PlanRemindActivity.class): opened with no connection
                // check.
                mContext.startActivity(new Intent(mContext, PlanRemindActivity.class));
                break;
            case 7:
                noDevelopment();
                break;
            case 8:
                noDevelopment();
                break;
            case 9:
                noDevelopment();
                break;
            case 16:
                toActivityCheckConnected(AlarmActivity.class);
                break;
            case 17:
                toActivityCheckConnected(TimeActivity.class);
                break;
            case 18:
                toActivityCheckConnected(CameraActivity.class);
                break;
            case 19:
                toActivityCheckConnected(WatchModeActivity.class);
                break;
            case 20:
                toActivityCheckConnected(NotifyActivity.class);
                break;
            case 21:
                toActivity(HeartTestActivity.class);
                break;
            case 22:
                noDevelopment();
                break;
            case 23:
                noDevelopment();
                break;
            case 24:
                noDevelopment();
                break;
            case 25:
                noDevelopment();
                break;
            case 32:
                noDevelopment();
                break;
            case 33:
                toActivity(HealthDataActivity.class);
                break;
            case 34:
                noDevelopment();
                break;
            case 35:
                noDevelopment();
                break;
            case 36:
                noDevelopment();
                break;
            case 37:
                noDevelopment();
                break;
            case 38:
                toActivity(StepAnalysisActivity.class);
                break;
            case 39:
                toActivity(SleepAnalysisActivity.class);
                break;
        }
    }

    /**
     * Every tag without a screen here ends in the same not-developed toast.
     */
    private void noDevelopment() {
        ToastManager.showNoDevelop(mContext);
    }

    /**
     * 跳转到相应的界面
     *
     * @param activityClass
     */
    protected void toActivity(@NonNull Class activityClass) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so mContext needs to be an Activity context for
        // startActivity to work.
        mContext.startActivity(new Intent(mContext, activityClass));
    }

    /**
     * 检查手环连接情况，跳转到对应界面
     *
     * @param activityClass
     */
    protected void toActivityCheckConnected(@NonNull Class activityClass) {
        // Screens that talk to the device open only when this check passes; otherwise the user
        // gets a message and stays here.
        if (SmartManager.isDiscovery()) {
            mContext.startActivity(new Intent(mContext, activityClass));
        } else {
            // The snackbar is anchored on the toolbar, so this needs initView to have run.
            SnackBarManager.showSnackBar(mSmartToolbar, mContext.getString(R.string.device_tip_disconnect), 2000);
        }
    }

    @Override
    public void onClick(View v) {
            // Only mSlideImg registers this listener, so any click here means the side image and
            // closes the left drawer without checking the view id.
            mDrawerLayout.closeDrawer(Gravity.LEFT);
    }
}
