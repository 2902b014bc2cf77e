/*
 * Lists the device notification options and routes taps on them. onCreate binds the views, creates
 * the adapter on the shared mNotifyBeen list, fills the list and restores the phone and message
 * switches from shared preferences. Tapping the phone or message row flips its switch and saves
 * it. The sit and app rows open their own screens for a result, and a returned code 2 shows a save
 * message. Permissions for calls, phone state and SMS are requested each time the screen starts.
 */
package pmpd.lenovo.ui.activity.device.notify;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartble.DeviceCompat;
import com.smart.smartble.PermissionsUtils;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.NotifyAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.NotifyBean;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.presenter.notify.NotifyContract;
import pmpd.lenovo.utils.SPUtils;

/**
 * 功能 : 通知推送 <br>
 */
public class NotifyActivity extends BaseMvpActivity<NotifyContract.NotifyPresenter> implements NotifyContract.NotifyView, NotifyAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.notify_recycler_view)
    RecyclerView mRecyclerView;
    private List<NotifyBean> mNotifyBeen = new ArrayList<>();
    private NotifyAdapter mNotifyAdapter;
    /**
     * Row tags stored in each NotifyBean; onItemClick and getNotifyBean match on them.
     */
    private static final int NOTIFY_PHONE = 1;
    private static final int NOTIFY_MESSAGE = 2;
    private static final int NOTIFY_SIT = 3;
    private static final int NOTIFY_APP = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        initData();
        initListeners();
    }

    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.device_notify_title));
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
    }

    private void initViews() {
        mNotifyAdapter = new NotifyAdapter(this, mNotifyBeen);
        mRecyclerView.setAdapter(mNotifyAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNotifyAdapter.setOnItemCickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w("PermissionsUtils","onResume::");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.w("PermissionsUtils","onStart::");
        // Runs in onStart, so the request repeats whenever the screen becomes visible again; it
        // uses request code 0.
        PermissionsUtils.requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS},0,this);
    }

    /**
     * The first entry uses the single-argument constructor. The message, sit and app rows exist
     * only when DeviceCompat.haveClock() is true, which is why the message preference is read
     * inside that branch.
     */
    private void initData() {
        mNotifyBeen.add(new NotifyBean(true));
        mNotifyBeen.add(new NotifyBean(getString(R.string.device_notify_phone), R.drawable.remind_icon_phone_default, NOTIFY_PHONE, true));
        if (DeviceCompat.haveClock()) {
            mNotifyBeen.add(new NotifyBean(getString(R.string.device_notify_email), R.drawable.remind_icon_messige_default, NOTIFY_MESSAGE, true));
            mNotifyBeen.add(new NotifyBean(getString(R.string.device_notify_sit), R.drawable.remind_icon_sit_default, NOTIFY_SIT, false));
            mNotifyBeen.add(new NotifyBean(getString(R.string.device_notify_app), R.drawable.remind_icon_app_default, NOTIFY_APP, false));
            // Both switches default to off when no preference has been saved.
            boolean message = SPUtils.getBoolean(this, "MESSAGE_SWITCH_KEY",false);
            getNotifyBean(NOTIFY_MESSAGE).setSelect(message);
        }
        boolean phone = SPUtils.getBoolean(this, "PHONE_SWITCH_KEY",false);
        getNotifyBean(NOTIFY_PHONE).setSelect(phone);
        mNotifyAdapter.notifyDataSetChanged();
    }

    private void initListeners() {
    }

    /**
     * Linear search by tag. When no row matches, it returns a new bean that is not in the list, so
     * changes to it reach no row and do not fail.
     */
    private NotifyBean getNotifyBean(int tag) {
        NotifyBean notifyBean = new NotifyBean(true);
        for (NotifyBean bean : mNotifyBeen) {
            if (bean.getmTag() == tag) {
                notifyBean = bean;
                break;
            }
        }
        return notifyBean;
    }

    @Override
    protected NotifyContract.NotifyPresenter createPresenter() {
        return new NotifyContract.NotifyPresenter();
    }

    @Override
    public void onItemClick(int position) {
        // Dispatch is by the row's tag, not its position, so it works whether or not the haveClock
        // rows are present.
        switch (mNotifyBeen.get(position).getmTag()) {
            case NOTIFY_PHONE:
                NotifyBean phoneBean = getNotifyBean(NOTIFY_PHONE);
                phoneBean.setSelect(!phoneBean.isSelect());
                SPUtils.putBoolean(this, "PHONE_SWITCH_KEY",phoneBean.isSelect());
                mNotifyAdapter.notifyDataSetChanged();
                break;
            case NOTIFY_MESSAGE:
                NotifyBean messageBean = getNotifyBean(NOTIFY_MESSAGE);
                messageBean.setSelect(messageBean.isSelect() ? false : true);
                SPUtils.putBoolean(this, "MESSAGE_SWITCH_KEY",messageBean.isSelect());
                mNotifyAdapter.notifyDataSetChanged();
                break;
            case NOTIFY_SIT:
                // Request code 1, together with LongSitRemindActivity's result 2, triggers the
                // snackbar in onActivityResult.
                toActivityResult(LongSitRemindActivity.class, 1);
                break;
            case NOTIFY_APP:
                toActivityResult(AppActivity.class, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 shows the two-second message; any other result from either
        // child screen shows nothing.
        if (1 == requestCode && 2 == resultCode) {
            SnackBarManager.showSnackBar(mSmartToolbar, getString(R.string.save_successful), 2000);
        }
    }
}
