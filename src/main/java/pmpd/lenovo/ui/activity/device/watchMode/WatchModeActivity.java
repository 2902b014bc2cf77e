/*
 * Runs the do-not-disturb screen: an on/off switch, a list of at most five user-added time ranges
 * with one selected, and a two-step time picker popup. The ranges live in mList, which is loaded
 * once from DisturbCacheHelper, changed only in memory by the popup, delete and radio callbacks,
 * and written back in onDestroy. The switch state is kept in preferences under "DISTURB_KEY", and
 * on destroy the switch and the selected range go to the presenter. The presenter callbacks
 * disturbOpen and disturbTime replace the switch and range with the device's values.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.popuWindow.ChooseTimePopupWinDow;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.DeviceItemView;
import com.smart.smartui.stateUi.ListSlideView;

import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.WatchModeContract;
import pmpd.lenovo.utils.SPUtils;

/**
 * watch mode
 */
public class WatchModeActivity extends BaseMvpActivity<WatchModeContract.WatchModePresenter> implements DeviceItemView.DeviceItemSwitchListener, WatchModelAdapter.OnEventListener, View.OnClickListener, PopupWindow.OnDismissListener, WatchModeContract.WatchModeView {

    private static final String TAG = "WatchModeActivity";
    @BindView(R.id.act_watch_mode_toolbar)
    protected SmartToolbar mActWatchModeToolbar;
    @BindView(R.id.act_watch_mode_disturb)
    protected DeviceItemView mActWatchModeDisturb;
    @BindView(R.id.act_watch_mode_add)
    protected View mActWatchModeAdd;
    @BindView(R.id.act_watch_mode_lv_time)
    protected ListSlideView mLvTime;
    @BindView(R.id.watch_mode_tip_tv)
    protected TextView mTipTv;
    /**
     * True while the popup is changing mDisturbTimeBean instead of adding a range; endConfirm and
     * onDismiss reset it.
     */
    private boolean isEdit = false;
    private TextView mEditTv;
    private WatchModelAdapter mAdapters;
    private List<DisturbTimeBean> mList;
    /**
     * Last formatted start and end strings from the popup. They outlive a popup, so a new bean can
     * briefly carry the previous end time.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * The range being edited, taken from mList itself so changes show in the list without copying.
     */
    private DisturbTimeBean mDisturbTimeBean;
    /**
     * Range appended on start confirm that is still waiting for its end time. onDismiss removes it
     * if the end is never confirmed.
     */
    private DisturbTimeBean mAddDisturbTimeBean;
    private DialogDataUtils mDialogDataUtils;

    /**
     * Order matters: views are bound before use, mList exists before the adapter, and the adapter
     * exists before initView, which may call notifyDataSetChanged through getSwitchState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_mode);
        ButterKnife.bind(this);
        initToolBar();
        initData();
        initAdapter();
        initView();
        initListener();
        showPop();
    }

    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActWatchModeToolbar.addBackView(backView);
        mActWatchModeToolbar.setTittle(getResources().getString(R.string.device_watch_mode));
        mActWatchModeToolbar.addRightView(inflate(R.layout.toolbar_right_confirm));
        mEditTv = (TextView) mActWatchModeToolbar.findViewById(R.id.right_confirm_tv);
        mEditTv.setText(getString(R.string.edit));
        mEditTv.setOnClickListener(this);
        mEditTv.setVisibility(View.GONE);
    }

    private void initData() {
        mList = DisturbCacheHelper.getDisturbList(SmartApplication.getContext());
    }

    private void initAdapter() {
        mAdapters = new WatchModelAdapter(this, mList);
        mLvTime.setAdapter(mAdapters);
    }

    private void initView() {
        mDialogDataUtils = DialogDataUtils.getInstance();
        Log.d(TAG, "initView : " + SPUtils.getBoolean(this, "DISTURB_KEY", false));
        mActWatchModeDisturb.setSwitchStatus(SPUtils.getBoolean(this, "DISTURB_KEY", false));
        if (mList.size() > 0) {
            mActWatchModeAdd.setVisibility(View.VISIBLE);
            mEditTv.setVisibility(View.VISIBLE);
        }
        // With the switch saved on and no ranges, the time popup is left to showPop, as the window
        // is not attached yet.
        getSwitchState(SPUtils.getBoolean(this, "DISTURB_KEY", false));
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
        mActWatchModeDisturb.setDeviceItemSwitchListener(this);
        mAdapters.setOnEventListener(this);
    }

    @Override
    protected WatchModeContract.WatchModePresenter createPresenter() {
        return new WatchModeContract.WatchModePresenter();
    }

    /**
     * Time of the last accepted edit-button tap, used for a 500 ms debounce.
     */
    private long mClickTime = 0;
    @Override
    @OnClick(R.id.act_watch_mode_add)
    public void onClick(View view) {
        // The add button reaches this method through the ButterKnife binding, and the toolbar edit
        // text through the listener set in initToolBar.
        switch (view.getId()) {
            case R.id.act_watch_mode_add: {
                // New ranges are refused once the list holds five.
                if (mList != null && mList.size() < 5) {
                    showDisturbPopup();
                } else {
                    Toast.makeText(this, R.string.limit_time_5, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.right_confirm_tv:
                if (System.currentTimeMillis() - mClickTime >= 500) {
                    mClickTime = System.currentTimeMillis();
                    // Toggles the adapter's edit mode. Both branches close any swiped-open rows.
                    mAdapters.setEdit(!mAdapters.isEdit());
                    if (mAdapters.isEdit()) {
                        mEditTv.setText(getString(R.string.user_find_password_ok));
                        changeAlarmBeen(false);
                    } else {
                        mEditTv.setText(getString(R.string.edit));
                        changeAlarmBeen(false);
                    }
                    mAdapters.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * change scroll items to the same status with state
     */
    private void changeAlarmBeen(boolean scroll) {
        for (DisturbTimeBean bean : mList) {
            bean.setScrollView(scroll);
        }
    }

    private void showPop() {
        // The Handler is bound to the main looper that runs onCreate, and DISTURB_KEY is read
        // again when the runnable runs 50 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList.size() == 0 && SPUtils.getBoolean(WatchModeActivity.this, "DISTURB_KEY", false)) {
                    showDisturbPopup();
                }
            }
        }, 50);
    }

    /**
     * show non-disturb popup
     */
    private void showDisturbPopup() {
        // The popup asks for a start time, then an end time. Cancelling either step dismisses it,
        // and onDismiss then drops a range that got a start but no end.
        final ChooseTimePopupWinDow popupWinDow = new ChooseTimePopupWinDow(this);
        popupWinDow.setOnDismissListener(this);
        popupWinDow.setChooseTimeClickListener(new ChooseTimePopupWinDow.ChooseTimeClickListener() {
            @Override
            public void startCanceled() {
                popupWinDow.dismiss();
            }

            @Override
            public void startConfirm(String startHour, String startMin, String startType) {
                // Normalises to "hh:mm AM/PM". Hour "12" with "AM" and minute "05" become "0" and
                // "5", then are padded to "00:05 AM"; with "PM" the hour stays "12".
                if ("AM".equals(startType) && 12 == Integer.valueOf(startHour)) {
                    startHour = "0";
                }
                if (startMin.length() == 2 && startMin.startsWith("0")) {
                    startMin = startMin.substring(1, 2);
                }
                StringBuffer content = new StringBuffer();
                content.append(Integer.valueOf(startHour) < 10 ? "0" + startHour : startHour)
                        .append(":")
                        .append(Integer.valueOf(startMin) < 10 ? "0" + startMin : startMin)
                        .append(" ")
                        .append(startType);
                mStartTime = content.toString();

                // When adding, the bean is appended at once with the previous mEndTime, which may
                // be null or stale until endConfirm sets it.
                if (isEdit) {
                    mDisturbTimeBean.setStartTime(mStartTime);
                } else {
                    mAddDisturbTimeBean = new DisturbTimeBean(mStartTime, mEndTime, false);
                    mList.add(mAddDisturbTimeBean);
                }
            }

            @Override
            public void endCanceled() {
                popupWinDow.dismiss();
            }

            @Override
            public void endConfirm(String endHour, String endMin, String endType) {
                if ("AM".equals(endType) && 12 == Integer.valueOf(endHour)) {
                    endHour = "0";
                }
                if (endMin.length() == 2 && endMin.startsWith("0")) {
                    endMin = endMin.substring(1, 2);
                }

                StringBuffer content = new StringBuffer();
                content.append(Integer.valueOf(endHour) < 10 ? "0" + endHour : endHour)
                        .append(":")
                        .append(Integer.valueOf(endMin) < 10 ? "0" + endMin : endMin)
                        .append(" ")
                        .append(endType);

                mEndTime = content.toString();

                if (isEdit) {
                    mDisturbTimeBean.setEndTime(mEndTime);
                } else {
                    // Cleared before dismiss, because dismiss runs onDismiss, which would
                    // otherwise remove the new range.
                    if (mAddDisturbTimeBean != null) {
                        mAddDisturbTimeBean.setEndTime(mEndTime);
                        mAddDisturbTimeBean = null;
                    }
                }

                popupWinDow.dismiss();

                if (mList.size() > 0) {
                    mActWatchModeAdd.setVisibility(View.VISIBLE);
                    mEditTv.setVisibility(View.VISIBLE);
                } else {
                    mActWatchModeAdd.setVisibility(View.GONE);
                    mEditTv.setVisibility(View.GONE);
                }

                // When the list has a single range, that range is selected automatically.
                if (1 == mList.size()) {
                    mList.get(0).setSelect(true);
                }
                isEdit = false;
                mDisturbTimeBean = null;
                mAdapters.notifyDataSetChanged();
            }
        });
        popupWinDow.showAtLocation(mActWatchModeToolbar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * When on, shows the list and controls; with no ranges it opens the popup only if the toolbar
     * already has a window token. When off, hides them and shows the tip. It does not write
     * DISTURB_KEY; onDestroy saves the switch.
     */
    @Override
    public void getSwitchState(boolean switchState) {
        if (switchState) {
            mLvTime.setVisibility(View.VISIBLE);
            mActWatchModeAdd.setVisibility(View.VISIBLE);
            mEditTv.setVisibility(View.VISIBLE);
            mTipTv.setVisibility(View.GONE);
            if (mList.size() == 0) {
                if (mActWatchModeToolbar.getWindowToken() != null) {
                    showDisturbPopup();
                }
            } else {
                mAdapters.notifyDataSetChanged();
            }
        } else {
            mActWatchModeAdd.setVisibility(View.GONE);
            mEditTv.setVisibility(View.GONE);
            mLvTime.setVisibility(View.GONE);
            mTipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored unless the adapter is in edit mode.
     */
    @Override
    public void onEdit(int position) {
        if (mAdapters.isEdit()) {
            mDisturbTimeBean = mList.get(position);
            showDisturbPopup();
            isEdit = true;
        }
    }

    /**
     * Deleting the selected range moves the selection to the new first range.
     */
    @Override
    public void onDelete(int position) {
        DisturbTimeBean bean = mList.get(position);
        mList.remove(position);
        if (bean.isSelect() && mList.size() > 0) {
            mList.get(0).setSelect(true);
        }
        mAdapters.notifyDataSetChanged();
        changeStatus();
    }

    /**
     * An empty list turns the switch off both in preferences and in the view.
     */
    private void changeStatus() {
        if (mList.size() == 0) {
            SPUtils.putBoolean(this, "DISTURB_KEY", false);
            mActWatchModeDisturb.setSwitchStatus(false);
            mActWatchModeAdd.setVisibility(View.GONE);
            mEditTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRadioButtonClick(int position) {
        changeSelect(position);
        mAdapters.notifyDataSetChanged();
    }

    /**
     * Marks the row as swiped open; the edit button closes it again through changeAlarmBeen.
     */
    @Override
    public void onScroll(int position) {
        mList.get(position).setScrollView(true);
        mAdapters.notifyDataSetChanged();
    }

    /**
     * Saves the switch state and sends it to the presenter. When a range is selected, it also
     * sends the first selected range's start and end as dates for today. The list is stored last,
     * after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "退出时:" + mActWatchModeDisturb.isSwitchState());
        SPUtils.putBoolean(this,"DISTURB_KEY",mActWatchModeDisturb.isSwitchState());
        presenter.openDisturb(SPUtils.getBoolean(this,"DISTURB_KEY",false));
        Date[] dates = DisturbCacheHelper.getSelectTime(mList);
        if (2 == dates.length){
            presenter.sendDisturbTime(dates[0],dates[1],
                    SPUtils.getBoolean(SmartApplication.getContext(),"DISTURB_KEY",false));
        }
        super.onDestroy();
        DisturbCacheHelper.reAddDisturbTimeBeen(SmartApplication.getContext(), mList);
    }

    /**
     * change selection status
     */
    private void changeSelect(int position) {
        // Leaves exactly one range selected, the one at position.
        for (int i = 0; i < mList.size(); i++) {
            if (i != position) {
                mList.get(i).setSelect(false);
            } else {
                mList.get(position).setSelect(true);
            }
        }
    }

    /**
     * Runs after every dismissal, including the one in endConfirm. It drops a pending new range,
     * ends edit mode, and turns the switch off if the list is empty.
     */
    @Override
    public void onDismiss() {
        if (mAddDisturbTimeBean != null) {
            mList.remove(mAddDisturbTimeBean);
            mAddDisturbTimeBean = null;
            mAdapters.notifyDataSetChanged();
        }
        isEdit = false;
        mDisturbTimeBean = null;
        changeStatus();
    }

    @Override
    public void disturbOpen(boolean open) {
        SPUtils.putBoolean(this,"DISTURB_KEY",open);
        mActWatchModeDisturb.setSwitchStatus(open);
        getSwitchState(open);
    }

    /**
     * Takes minutes since midnight. 1290 gives hour 21, so "09:30 PM"; 420 gives "07:00 AM". 720
     * gives hour 0 with PM, "00:00 PM", which getDateBySaveString reads back as 12:00.
     */
    @Override
    public void disturbTime(int st, int et) {
        StringBuffer stBf = new StringBuffer();
        boolean startIsPm = st / 60 >= 12 ? true : false;
        int stHour = startIsPm ? st / 60 - 12 : st / 60;
        int stMin = st % 60;
        stBf.append(stHour < 10 ? "0" + stHour : stHour).append(":").append(stMin >= 10 ? stMin : "0" + stMin).append(" ").append(startIsPm ? "PM" : "AM");

        StringBuffer etBf = new StringBuffer();
        boolean endIsPm = et / 60 >= 12 ? true : false;
        int etHour = endIsPm ? et / 60 - 12 : et / 60;
        int etMin = et % 60;
        etBf.append(etHour < 10 ? "0" + etHour : etHour).append(":").append(etMin >= 10 ? etMin : "0" + etMin).append(" ").append(endIsPm ? "PM" : "AM");

        DisturbTimeBean disturbTimeBean = new DisturbTimeBean(stBf.toString(), etBf.toString(), true);
        // Storage first takes mList's contents and then has all selections cleared. Next the
        // device range is added, or its equal stored range is selected. mList is then reloaded so
        // the screen shows that range as selected.
        DisturbCacheHelper.reAddDisturbTimeBeen(SmartApplication.getContext(), mList);
        DisturbCacheHelper.clearSelect(this);
        DisturbCacheHelper.addDisturbTimeByCheck(this, disturbTimeBean);
        mList.clear();
        mList.addAll(DisturbCacheHelper.getDisturbList(this));
        mAdapters.notifyDataSetChanged();
    }
}
