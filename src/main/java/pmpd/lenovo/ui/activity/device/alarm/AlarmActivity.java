/*
 * Shows the saved alarms, at most three, in a sliding list. The user can add or edit an alarm by
 * opening AlarmEditActivity for a result, delete an alarm, switch one on or off, or toggle edit
 * mode from the toolbar. Each delete or switch change writes the whole list back through
 * AlarmCacheHelper.refreshAlarm. onResume reloads the list from that cache, which is how edits
 * saved on the other screen appear here. The list object is shared with AlarmAdapter, so it is
 * always changed in place and never reassigned.
 */
package pmpd.lenovo.ui.activity.device.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.AlarmAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.presenter.alarm.AlarmContract;

public class AlarmActivity extends BaseMvpActivity<AlarmContract.AlarmPresenter> implements AlarmContract.AlarmView
        , AlarmAdapter.OnEventListener, AlarmAdapter.OnSwitchClickListener, View.OnClickListener {
    private static final String TAG = "AlarmActivity";

    /**
     * Handed to AlarmAdapter in initViews. Reassigning it would leave the adapter drawing the old
     * list.
     */
    private List<AlarmEventBean> mEventBeen = new ArrayList<>();
    /**
     * Identifies the AlarmEditActivity request when its result comes back in onActivityResult.
     */
    private static final int REQUEST_CODE = 2;
    private AlarmAdapter mAlarmAdapter;
    /**
     * Time of the last accepted edit-mode toggle, used for a 500 ms debounce.
     */
    private long mLastClickTime = 0;

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.alarm_recycler_view)
    ListSlideView mListView;
    @BindView(R.id.alarm_float_action_btn)
    FloatingActionButton mAlarmFloatActionBtn;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alarm);
        // Must run after setContentView and before the init methods, because they all use the
        // bound views.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        // Depends on initViews having created mAlarmAdapter first.
        initListeners();
    }

    /**
     * Title
     */
    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.device_alarm_title));
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        // The right view's text and click listener are set just below by looking up
        // right_confirm_tv inside the toolbar.
        mSmartToolbar.addRightView(
                inflate(R.layout.toolbar_right_confirm));
        ((TextView) mSmartToolbar.findViewById(R.id.right_confirm_tv)).setText(getString(R.string.edit));
        mSmartToolbar.findViewById(R.id.right_confirm_tv).setOnClickListener(this);
    }


    private void initViews() {
        mAlarmAdapter = new AlarmAdapter(this, mEventBeen);
        mListView.setAdapter(mAlarmAdapter);
    }

    private void initListeners() {
        mAlarmAdapter.setOnEventListener(this);
        mAlarmAdapter.setOnSwitchClickListener(this);
    }


    @Override
    protected AlarmContract.AlarmPresenter createPresenter() {
        return new AlarmContract.AlarmPresenter();
    }

    @OnClick(R.id.alarm_float_action_btn)
    protected void onClickView( View view) {
        switch (view.getId()) {
            case R.id.alarm_float_action_btn:
                // The keys and values arrays pair up by index. A new alarm sends a default bean
                // with "ADD" set to true, while onEdit sends an existing bean with false.
                if (mEventBeen.size() < 3)
                    toActivityResult(AlarmEditActivity.class, new String[]{"ALARM", "ADD"},
                            new Serializable[]{AlarmCacheHelper.getADefaultEventBean(), true},REQUEST_CODE);
                break;
        }
    }

    @Override
    public void refreshAlarm(List<AlarmEventBean> been) {
        mEventBeen.clear();
        mEventBeen.addAll(been);
        changeFab();
        if (mAlarmAdapter != null)
            mAlarmAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEdit(int position) {
        toActivityResult(AlarmEditActivity.class, new String[]{"ALARM", "ADD"},
                new Serializable[]{mEventBeen.get(position), false},REQUEST_CODE);
    }

    @Override
    public void onDelete(int position) {
        // The deletion is saved and the button is rechecked. For example, deleting one of three
        // alarms leaves two, so the add button shows again.
        mEventBeen.remove(position);
        mAlarmAdapter.notifyDataSetChanged();
        AlarmCacheHelper.refreshAlarm(this, mEventBeen);
        changeFab();
    }

    @Override
    public void scrollView( int position) {
        mEventBeen.get(position).setScrollView(true);
        mAlarmAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSwitchSelect( int position) {
        // Flips the alarm's on/off flag and saves the whole list straight away.
        mEventBeen.get(position).setOpenType(!mEventBeen.get(position).isOpenType());
        mAlarmAdapter.notifyDataSetChanged();
        AlarmCacheHelper.refreshAlarm(this, mEventBeen);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AlarmEditActivity, so the screen matches
        // the cache.
        refreshAlarm(AlarmCacheHelper.getAlarmList(this));
        changeFab();
    }

    private void changeFab() {
        // At three or more alarms the add button is hidden, which matches the size check in
        // onClickView.
        if (mEventBeen.size() >= 3) {
            if (mAlarmFloatActionBtn != null)
                mAlarmFloatActionBtn.setVisibility(View.GONE);
        } else {
            if (mAlarmFloatActionBtn != null)
                mAlarmFloatActionBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from this request shows the snackbar, for 2000 ms.
        if (REQUEST_CODE == requestCode && 1 == resultCode) {
            SnackBarManager.showSnackBar(mSmartToolbar, getString(R.string.save_successful), 2000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_confirm_tv:
                // Taps within 500 ms of the last accepted one are ignored. For example, if the
                // last tap was accepted at 1000 ms, a tap at 1400 ms (400 ms later) does nothing.
                if (System.currentTimeMillis() - mLastClickTime >= 500) {
                    mLastClickTime = System.currentTimeMillis();
                    mAlarmAdapter.setEdit(!mAlarmAdapter.isEdit());
                    if (mAlarmAdapter.isEdit()) {
                        ((TextView) v).setText(getString(R.string.user_find_password_ok));
                    } else {
                        ((TextView) v).setText(getString(R.string.edit));
                    }
                    // Clears every row's slide state before redrawing, so no row stays slid open
                    // across the mode switch.
                    changeAlarmBeen();
                    mAlarmAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void changeAlarmBeen() {
        for (AlarmEventBean bean :mEventBeen){
            bean.setScrollView(false);
        }
    }


}
