/*
 * Shows the function list as its own screen and opens other screens by each tapped item's ModeBean
 * tag. onCreate sets the layout, builds the toolbar with a back view and a RecyclerView over a
 * list shared with the FunctionAdapter, then registers the selection listener. The presenter
 * refills that list through refreshFunctions. Tags 16 to 20 open their screen only while
 * SmartManager.isDiscovery() reports a connection, else a snackbar shows; 1 and 21 open directly,
 * the other listed tags show a not-developed toast, and unlisted tags do nothing.
 */
package pmpd.lenovo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.FunctionAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.FunctionBean;
import pmpd.lenovo.bean.ModeBean;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.function.FunctionContract;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.ui.activity.device.notify.NotifyActivity;
import pmpd.lenovo.ui.activity.device.time.TimeActivity;
import pmpd.lenovo.ui.activity.device.watchMode.WatchModeActivity;
import pmpd.lenovo.ui.activity.run.run.RunningActivity;

/**
 * 辅助手机根据tag控制activity跳转
 */
public class FunctionActivity extends BaseMvpActivity<FunctionContract.FunctionPresenter>
        implements FunctionContract.FunctionView, FunctionAdapter.OnModeSelectListener {
    /**
     * Same tag text as the drawer-based Function class, so log lines from both look alike.
     */
    private static final String TAG = "Function";
    private SmartToolbar mSmartToolbar;
    private RecyclerView mRecyclerView;
    private FunctionAdapter mFunctionAdapter;
    /**
     * Created on first use by getFunctionBeen and shared with the adapter, so it must be refilled
     * in place and never replaced.
     */
    private List<FunctionBean> mFunctionBeen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there reads from it.
        setContentView(R.layout.activity_function);
        initView();
        initListeners();
    }

    private void initView() {
        mSmartToolbar = (SmartToolbar) findViewById(R.id.toolbar);
        mSmartToolbar.setTittle(getResources().getString(R.string.function_list_title));
        // Adds the view inflated from item_toolbar_left_state to the toolbar as its back view.
        mSmartToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        // This getFunctionBeen call creates the shared list, so the adapter starts empty until
        // refreshFunctions fills it.
        mFunctionAdapter = new FunctionAdapter(this, getFunctionBeen());
        mRecyclerView = (RecyclerView) findViewById(R.id.function_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mFunctionAdapter);
    }

    private void initListeners() {
        mFunctionAdapter.setOnModeSelectListener(this);
    }

    @Override
    public void refreshFunctions(List<FunctionBean> functionBeen) {
        // Clearing and refilling the same instance keeps the adapter's reference valid; a null
        // argument makes addAll throw.
        getFunctionBeen().clear();
        getFunctionBeen().addAll(functionBeen);
        if (mFunctionAdapter != null) {
            // The check covers a call that comes before initView has created the adapter.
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


    @Override
    public void onModeSelect(View view, ModeBean modeBean) {
        // This table differs from the one in Function: tag 6 shows the toast here, and tags 33 to
        // 39 are not listed, so they do nothing.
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
                noDevelopment();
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
        }
    }

    private void noDevelopment() {
        // Every tag without a screen here ends in the same not-developed toast, shown with this
        // Activity as context.
        ToastManager.showNoDevelop(this);
    }

    /**
     * 跳转到相应的界面
     *
     * @param activityClass
     */
    @Override
    protected void toActivity(@NonNull Class activityClass) {
        // Started from this Activity, so no extra Intent flag is needed.
        startActivity(new Intent(this, activityClass));
    }

    /**
     * 检查手环连接情况，跳转到对应界面
     *
     * @param activityClass
     */
    @Override
    protected void toActivityCheckConnected(@NonNull Class activityClass) {
        // Device screens open only when this check passes; otherwise a snackbar on the toolbar
        // shows the disconnect message and the user stays here.
        if (SmartManager.isDiscovery()) {
            startActivity(new Intent(this, activityClass));
        } else {
            SnackBarManager.showSnackBar(mSmartToolbar, getString(R.string.device_tip_disconnect), 2000);
        }
    }
}
