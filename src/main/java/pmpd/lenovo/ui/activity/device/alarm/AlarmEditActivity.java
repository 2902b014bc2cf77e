/*
 * Android screen that edits an existing alarm or builds a new one, based on an AlarmEventBean and
 * an add flag taken from the launching intent. It shows the alarm time in 12-hour form and marks
 * each weekday of the repeat bit mask as highlighted or grey. Tapping a day toggles its bit, and
 * the note text is entered in a popup; both change only the bean held in memory. The bean is
 * written through AlarmCacheHelper only in onTimeClick, which then sets RESULT_CODE and finishes,
 * while the back button finishes without saving.
 */
package pmpd.lenovo.ui.activity.device.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.popuWindow.EditTextPopupWindow;
import com.smart.smartui.baseView.smartClock.TimeSlideAllView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.manager.L;
import pmpd.lenovo.presenter.alarm.AlarmEditContract;

public class AlarmEditActivity extends BaseMvpActivity<AlarmEditContract.AlarmEditPresenter> implements AlarmEditContract.AlarmEditView, TimeSlideAllView.OnTimeClickListener, View.OnClickListener, PopupWindow.OnDismissListener, TextView.OnEditorActionListener {
    private static final String TAG = "AlarmEditActivity";
    /**
     * Result code passed to setResult after a confirmed time has been saved.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Intent extra keys: ALARM carries the serialized bean and ADD carries the Boolean that marks
     * a new alarm.
     */
    public static final String ALARM = "ALARM";
    public static final String ADD = "ADD";
    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.alarm_edit_sun_tv)
    TextView mSunTv;
    @BindView(R.id.alarm_edit_mon_tv)
    TextView mMonTv;
    @BindView(R.id.alarm_edit_tur_tv)
    TextView mTurTv;
    @BindView(R.id.alarm_edit_wes_tv)
    TextView mWesTv;
    @BindView(R.id.alarm_edit_thur_tv)
    TextView mThurTv;
    @BindView(R.id.alarm_edit_fri_tv)
    TextView mFriTv;
    @BindView(R.id.alarm_edit_sat_tv)
    TextView mSatTv;
    @BindView(R.id.alarm_edit_slide_all_view)
    TimeSlideAllView mTimeSlideAllView;
    @BindView(R.id.item_alarm_time_per_tv)
    TextView mPerTv;
    @BindView(R.id.item_alarm_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_alarm_edit_event)
    TextView mActAlarmEditEvent;
    @BindView(R.id.act_alarm_action_tv)
    TextView mActionTv;

    /**
     * Holds a default bean until bindData replaces it with the ALARM extra.
     */
    private AlarmEventBean mAlarmEventBean = AlarmCacheHelper.getADefaultEventBean();
    /**
     * Stays false unless the ADD extra is present; dealAlarm uses it to choose between adding and
     * overwriting.
     */
    private boolean isAdd = false;
    private EditTextPopupWindow mEditTextPopupWindow;
    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_edit);
        // Binding must come before initToolbar and bindData, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        initToolbar();
        bindData();
        initListeners();
    }


    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.device_alarm_edit_title));
        View backView = LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null);
        // This activity handles the click in onClick, where only back_layout is acted on.
        backView.findViewById(R.id.back_layout).setOnClickListener(this);
        mSmartToolbar.addLeftView(backView);
    }

    private void bindData() {
        mAlarmEventBean = (AlarmEventBean) getIntent().getSerializableExtra(ALARM);
        if (getIntent().hasExtra(ADD)) {
            isAdd = (Boolean) getIntent().getSerializableExtra(ADD);
        }
        if (isAdd) {
            mTimeSlideAllView.setTipText(getString(R.string.add));
        } else {
            mTimeSlideAllView.setTipText(getString(R.string.edit));
        }
        L.g(TAG, "bindData::" + isAdd);


        showTime(mAlarmEventBean.getAlarmTime());
        // Bit 0 is Sunday and bit 6 is Saturday; each masked bit is shifted down to 0 or 1. For
        // example, repeatTime 0x22 highlights Monday (0x02) and Friday (0x20).
        changeViewBg(mSunTv, (mAlarmEventBean.getRepeatTime() & 0x01) >> 0);
        changeViewBg(mMonTv, (mAlarmEventBean.getRepeatTime() & 0x02) >> 1);
        changeViewBg(mTurTv, (mAlarmEventBean.getRepeatTime() & 0x04) >> 2);
        changeViewBg(mWesTv, (mAlarmEventBean.getRepeatTime() & 0x08) >> 3);
        changeViewBg(mThurTv, (mAlarmEventBean.getRepeatTime() & 0x10) >> 4);
        changeViewBg(mFriTv, (mAlarmEventBean.getRepeatTime() & 0x20) >> 5);
        changeViewBg(mSatTv, (mAlarmEventBean.getRepeatTime() & 0x40) >> 6);
        mTimeSlideAllView.setTime(mAlarmEventBean.getAlarmTime());

        // The popup is created here, so it exists before a tap on the event or action view opens
        // it; dismissing it calls onDismiss.
        mEditTextPopupWindow = new EditTextPopupWindow(this);
        mEditTextPopupWindow.setOnDismissListener(this);
        mEditText = (EditText) mEditTextPopupWindow.getView();
        mEditText.setOnEditorActionListener(this);
    }

    private void initListeners() {
        mTimeSlideAllView.setOnTimeClickListener(this);
    }

    /**
     * alarmTime is minutes since midnight. For example, 810 gives hour 13 and min 30, so PM and
     * then hour 1, shown as "01:30 PM". 0 shows "12:00 AM", and 720 keeps hour 12 and shows "12:00
     * PM".
     */
    private void showTime(int alarmTime) {
        String hourString, minuteString, status;
        int hour = alarmTime / 60;
        int min = alarmTime % 60;
        if (hour < 12) {
            status = "AM";
        } else {
            status = "PM";
        }
        if (hour > 12) {
            hour = hour - 12;
        } else if (0 == hour) {
            hour = 12;
        }
        // Pads a single digit with a leading zero, so 5 becomes "05".
        hourString = String.valueOf(hour).length() == 1 ? "0" + hour : "" + hour;
        minuteString = String.valueOf(min).length() == 1 ? "0" + min : "" + min;
        mTimeTv.setText(hourString + ":" + minuteString);
        mPerTv.setText(status);
    }

    @Override
    protected AlarmEditContract.AlarmEditPresenter createPresenter() {
        return new AlarmEditContract.AlarmEditPresenter();
    }

    @OnClick(value = {R.id.alarm_edit_sun_tv, R.id.alarm_edit_mon_tv, R.id.alarm_edit_tur_tv,
            R.id.alarm_edit_wes_tv, R.id.alarm_edit_thur_tv, R.id.alarm_edit_fri_tv,
            R.id.alarm_edit_sat_tv, R.id.act_alarm_edit_event, R.id.act_alarm_action_tv})
    protected void onClickView(View view) {
        // Each day case toggles that day's bit and then redraws the label from the updated mask,
        // so the highlight always matches the bean.
        switch (view.getId()) {
            case R.id.alarm_edit_sun_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(1));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x01) >> 0);
                break;
            case R.id.alarm_edit_mon_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(2));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x02) >> 1);
                break;
            case R.id.alarm_edit_tur_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(4));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x04) >> 2);
                break;
            case R.id.alarm_edit_wes_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(8));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x08) >> 3);
                break;
            case R.id.alarm_edit_thur_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(16));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x10) >> 4);
                break;
            case R.id.alarm_edit_fri_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(32));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x20) >> 5);
                break;
            case R.id.alarm_edit_sat_tv:
                mAlarmEventBean.setRepeatTime(getRepeatTime(64));
                changeViewBg((TextView) view, (mAlarmEventBean.getRepeatTime() & 0x40) >> 6);
                break;
            case R.id.act_alarm_edit_event:
            case R.id.act_alarm_action_tv:
                // Anchors the popup at the event label and dims the window; onDismiss restores
                // full alpha.
                mEditTextPopupWindow.show(mActAlarmEditEvent);
                changeAlpha(true);
                // Asks the input method manager mImm to show the keyboard for the popup's
                // EditText.
                if (mImm.isActive()) {
                    mImm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);  //强制显示键盘
                    mImm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);   //切换输入法
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新创建之后显示以前写过的备注
        String s = mAlarmEventBean.getmAction();
        Log.d("wsy", "s = " + s);
        mActAlarmEditEvent.setText(TextUtils.isEmpty(s) ? getResources().getString(R.string.device_alarm_edit_clock) : s);
    }

    private void changeAlpha(boolean isShowing) {
        // Alpha 0.5 while the popup is open, back to 1 when it closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isShowing) {
            params.alpha = 0.5f;
        } else {
            params.alpha = 1f;
        }
        getWindow().setAttributes(params);
    }

    /**
     * Returns the mask with one bit flipped and leaves the bean unchanged, so the caller stores
     * the result. With repeatTime 5 (Sunday and Tuesday), position 4 is already set and gives 1,
     * while position 2 is unset and gives 7. Position is expected to be a single bit.
     */
    private int getRepeatTime(int position) {
        int repeatTime = mAlarmEventBean.getRepeatTime();
        int repeat = repeatTime & position;
        if (position == repeat) {
            repeatTime -= position;
        } else {
            repeatTime += position;
        }
        return repeatTime;
    }

    /**
     * Only a value of exactly 1 highlights the label; callers pass the shifted bit, so the value
     * is 0 or 1.
     */
    private void changeViewBg(TextView tv, int repeat) {
        if (1 == repeat) {
            tv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_primary));
            tv.setTextColor(getResources().getColor(R.color.color_primary));
        } else {
            tv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_gray));
            tv.setTextColor(getResources().getColor(R.color.color_font_level_3));
        }
    }

    @Override
    public void onTimeClick(int hour, int minute, int am_pm) {
        Log.e(TAG, "onTimeClick hour: " + hour + " minute: " + minute + " am_pm: " + am_pm);
        // hour % 12 turns 12 into 0, and am_pm 1 adds 720 minutes. For example, hour 12, minute 15
        // with am_pm 0 gives 15 (12:15 AM), and with am_pm 1 gives 735 (12:15 PM).
        int time = hour % 12 * 60 + minute;
        if (1 == am_pm) {
            time += 12 * 60;
        }
        mAlarmEventBean.setAlarmTime(time);
        showTime(mAlarmEventBean.getAlarmTime());
        // Saves the bean, repeat mask and note included, before reporting the result and closing.
        dealAlarm();
        // The result is set before finish so the calling screen receives RESULT_CODE.
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public void onTimeChange(int hour, int minute, int am_pm) {
        Log.e(TAG, "onTimeChange hour: " + hour + " minute: " + minute + " am_pm: " + am_pm);
        // Uses the same conversion as onTimeClick, but only refreshes the labels; the bean keeps
        // its old time until a click confirms the new one.
        int time = hour % 12 * 60 + minute;
        if (1 == am_pm) {
            time += 12 * 60;
        }
        showTime(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void dealAlarm() {
        Log.w(TAG, "run0000dealAlarm::");
        // An edit overwrites the slot at the bean's own index, and an add hands the bean over as a
        // new alarm.
        if (!isAdd) {
            AlarmCacheHelper.setAlarm(this, mAlarmEventBean.getIndex(), mAlarmEventBean);
        } else {
            AlarmCacheHelper.addAlarm(this, mAlarmEventBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Copies the popup text into the bean even when it is empty; only the label falls back to
        // the default text. Alpha is restored whether or not mImm is set.
        if (mImm != null) {
            String s = mEditTextPopupWindow.getContent();
            mActAlarmEditEvent.setText(TextUtils.isEmpty(s) ? getResources().getString(R.string.device_alarm_edit_clock) : s);
            mAlarmEventBean.setmAction(s);
        }
        changeAlpha(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.d("onEditorAction", " 当前按下键的 actionId " + actionId);
        // Done, Next, unspecified and the no-enter flag value all close the keyboard and the
        // popup, which triggers onDismiss to store the note.
        if (actionId == EditorInfo.IME_ACTION_DONE ||  //done键
                actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION ||
                actionId == EditorInfo.IME_ACTION_NEXT ||  // 下一步
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mEditTextPopupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
