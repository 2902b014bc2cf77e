/*
 * Builds a time-entry card where three numeric fields for hour, minute and second drive a
 * SmartClockView, so the clock follows what is typed. Each field's TextWatcher clamps its text and
 * stores the parsed value in mHour, mMin or mSec. It then recombines the three values into the
 * clock and notifies the registered OnChangeTextInputListener. Focus changes rewrite a field as
 * two digits from its stored value, and filling the hour or minute field moves focus to the next
 * field, but only the first time. Tapping the background layout takes focus off the fields and
 * toggles the soft keyboard; setTwoClock and setNoEdit hide inputs for reduced modes.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.smartble.DeviceCompat;
import com.smart.smartui.baseView.smartClock.SmartClockView;

import pmpd.lenovo.R;

public class TimeMainDelegate implements  ITimeDelegate, View.OnFocusChangeListener, View.OnClickListener {

    private String TAG = TimeMainDelegate.class.getSimpleName();

    private View mRootView;
    TextInputEditText mHourEdit;
    TextInputEditText mMinEdit;
    TextInputEditText mSecEdit;
    SmartClockView mSmartClockView;
    TextView mTitleTv;
    private Context mContext;

    /**
     * Each flag makes onFocusChange ignore the first focus event its field receives; after that,
     * every gain or loss of focus reformats the field.
     */
    boolean isHourFirst = true;
    boolean isMinFirst = true;
    boolean isSecFirst = true;

    /**
     * Auto-advance happens once per field: the flag is cleared after the first two-digit entry and
     * never set again, so later edits keep focus in place.
     */
    boolean isHourJump = true;
    boolean isMinJump = true;

    OnChangeTextInputListener mOnChangeTextInputListener;

    /**
     * Last parsed value of each field. Clearing a field does not reset it, because an empty text
     * skips the whole watcher body, so the clock keeps the old value until new digits arrive.
     */
    int mHour = 0;
    int mMin = 0;
    int mSec = 0;

    public TimeMainDelegate(Context context){
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.item_main_time_layout, null);
        mHourEdit = (TextInputEditText) mRootView.findViewById(R.id.time_input_hour_edit);
        mMinEdit = (TextInputEditText) mRootView.findViewById(R.id.time_input_min_edit);
        mSecEdit = (TextInputEditText) mRootView.findViewById(R.id.time_input_sec_edit);
        mSmartClockView = (SmartClockView) mRootView.findViewById(R.id.time_show_time_smart_clock);
        mTitleTv = (TextView) mRootView.findViewById(R.id.time_tip_tv);

        mHourEdit.addTextChangedListener(mHourTextWatcher);
        mMinEdit.addTextChangedListener(mMinTextWatcher);
        mSecEdit.addTextChangedListener(mSecTextWatcher);

        mHourEdit.setOnFocusChangeListener(this);
        mMinEdit.setOnFocusChangeListener(this);
        mSecEdit.setOnFocusChangeListener(this);
        mRootView.findViewById(R.id.time_parent_layout).setOnClickListener(this);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Rewrites a non-empty field from its stored value as two digits, e.g. 5 becomes "05" and 23
     * stays "23". A value equal to length is shown as "00", and one above it is first pulled down
     * to length - 1. An empty field is left alone. The setText re-enters the field's TextWatcher,
     * which for "05" parses back to 5.
     */
    private void changeValue(int value, EditText editText, int length) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            if (value > length) {
                value = (length - 1);
            }
            StringBuffer stringBuffer = new StringBuffer();
            if (value < 10) {
                stringBuffer.append("0").append(value);
            } else {
                if (value == length) {
                    stringBuffer.append("00");
                } else {
                    stringBuffer.append(value);
                }
            }
            editText.setText(stringBuffer.toString());

        }
    }

    public int getTime() {
        return mSmartClockView.getTime();
    }

    /**
     * Seconds count only outside two-clock mode; in that mode, an empty hour or minute alone makes
     * the entry incomplete.
     */
    public boolean isEmptyEdit() {
        boolean isEmpty = false;
        String hour = mHourEdit.getText().toString();
        String min = mMinEdit.getText().toString();
        String sec = mSecEdit.getText().toString();
        if (!DeviceCompat.isTwoClock()) {
            if (TextUtils.isEmpty(hour) || TextUtils.isEmpty(min) || TextUtils.isEmpty(sec)) {
                isEmpty = true;
            }
        } else {
            if (TextUtils.isEmpty(hour) || TextUtils.isEmpty(min)) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * Setting the hidden second field to "0" runs the second watcher, so mSec becomes 0, the clock
     * redraws and the input listener fires.
     */
    public void setTwoClock() {
        mRootView.findViewById(R.id.time_input_sec_layout).setVisibility(View.GONE);
        mSmartClockView.setTwoClock();
        mSecEdit.setText("0");
    }

    public void setTitleText(String text) {
        mTitleTv.setText(text);
    }


    /**
     * Hides all three input rows so the card shows only the clock and title; values then come in
     * through setTime.
     */
    public void setNoEdit() {
        mRootView.findViewById(R.id.time_input_hour_layout).setVisibility(View.GONE);
        mRootView.findViewById(R.id.time_input_min_layout).setVisibility(View.GONE);
        mRootView.findViewById(R.id.time_input_sec_layout).setVisibility(View.GONE);
    }

    public void setTime(int time) {
        mSmartClockView.setTime(time);
    }

    /**
     * Runs both on gaining and on losing focus, so after the skipped first event a field is
     * reformatted when entered and again when left. Hours pass 24 and minutes and seconds pass 60
     * as the length to changeValue.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.time_input_hour_edit:
                if(isHourFirst){
                    isHourFirst = false;
                    return;
                }
                changeValue(mHour, mHourEdit, 24);
                break;
            case R.id.time_input_min_edit:
                if(isMinFirst){
                    isMinFirst = false;
                    return;
                }
                changeValue(mMin, mMinEdit, 60);
                break;
            case R.id.time_input_sec_edit:
                if(isSecFirst){
                    isSecFirst = false;
                    return;
                }
                changeValue(mSec, mSecEdit, 60);
                break;
        }
    }

    private final TextWatcher mHourTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String hour = mHourEdit.getText().toString();
            Log.d(TAG, "hour = " + hour);
            if (!TextUtils.isEmpty(hour)) {
                // Values above 23 are replaced by "23" with the cursor at the end. This setText
                // re-enters the watcher before the rest of this call continues with the clamped
                // string.
                if (Integer.parseInt(hour) > 23) {
                    mHourEdit.setText("23");
                    mHourEdit.setSelection(2);
                    hour = "23";
                }

                if (!TextUtils.isEmpty(hour)) {
                    // One leading zero is dropped before parsing, so "07" gives 7 and "00" gives
                    // 0.
                    if (hour.startsWith("0") && hour.length() > 1) {
                        hour = hour.substring(1, hour.length());
                    }
                    if (!TextUtils.isEmpty(hour)) {
                        mHour = Integer.valueOf(hour);
                    }
                }

                // Total seconds are split back into parts for the clock, e.g. 7 h 5 min 30 s gives
                // 25530 and then 7, 5, 30. The stored values are already in range, so the parts
                // come back unchanged.
                int time = (mHour * 60 * 60 + mMin * 60 + mSec);
                mSmartClockView.setTime(time / 60 / 60, time / 60 % 60, time % 60);
                dealEvent();
                // Jumps to the minute field only when exactly two digits are present, and only on
                // the first such entry.
                if (!TextUtils.isEmpty(mHourEdit.getText().toString()) && 2 == mHourEdit.getText().toString().length()
                        && isHourJump) {
                    isHourJump = false;
                    mMinEdit.requestFocus();
                }
            }
        }
    };

    private final TextWatcher mMinTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String min = mMinEdit.getText().toString();
            Log.d(TAG, "min = " + min);
            if (!TextUtils.isEmpty(min)) {
                // Minutes above 59 are clamped to "59", with the same re-entrant setText as in the
                // hour watcher.
                if (Integer.valueOf(min) > 59) {
                    mMinEdit.setText("59");
                    mMinEdit.setSelection(2);
                    min = "59";
                }

                if (!TextUtils.isEmpty(min)) {
                    if (min.startsWith("0") && min.length() > 1) {
                        min = min.substring(1, min.length());
                    }
                    if (!TextUtils.isEmpty(min)) {
                        mMin = Integer.valueOf(min);
                    }
                }

                int time = (mHour * 60 * 60 + mMin * 60 + mSec);
                mSmartClockView.setTime(time / 60 / 60, time / 60 % 60, time % 60);
                dealEvent();
                if (!TextUtils.isEmpty(mMinEdit.getText().toString()) && 2 == mMinEdit.getText().toString().length()
                        && isMinJump) {
                    mSecEdit.requestFocus();
                    isMinJump = false;
                }
            }
        }
    };

    private final TextWatcher mSecTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String sec = mSecEdit.getText().toString();
            Log.d(TAG, "sec = " + sec);
            if (!TextUtils.isEmpty(sec)) {
                // Same steps as the minute watcher, clamping at 60 or more, but with no jump
                // because the second field is the last one.
                if (Integer.valueOf(sec) >= 60) {
                    mSecEdit.setText("59");
                    mSecEdit.setSelection(2);
                    sec = "59";
                }

                if (!TextUtils.isEmpty(sec)) {
                    if (sec.startsWith("0") && sec.length() > 1) {
                        sec = sec.substring(1, sec.length());
                    }
                    if (!TextUtils.isEmpty(sec)) {
                        mSec = Integer.valueOf(sec);
                    }
                }

                int time = (mHour * 60 * 60 + mMin * 60 + mSec);
                mSmartClockView.setTime(time / 60 / 60, time / 60 % 60, time % 60);
                dealEvent();
            }
        }
    };

    /**
     * Fires after every non-empty edit of any field, including the clamped and reformatted texts
     * this class sets itself.
     */
    private void dealEvent() {
        if (mOnChangeTextInputListener != null) {
            mOnChangeTextInputListener.inputListener();
        }
    }

    /**
     * Bound to the background layout. Making it focusable and taking focus pulls focus out of the
     * edit fields, which triggers their reformat in onFocusChange.
     */
    @Override
    public void onClick(View view) {
        view.setFocusable(true);
        view.requestFocus();
        InputMethodManager imm=(InputMethodManager)  mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 切换输入法显示

    }

    /**
     * Same focus move as onClick, but it leaves the soft keyboard as it is.
     */
    public void cancelFocus() {
        mRootView.findViewById(R.id.time_parent_layout).setFocusable(true);
        mRootView.findViewById(R.id.time_parent_layout).requestFocus();
    }

    /**
     * The callback carries no data; current state is available through getTime and isEmptyEdit.
     */
    public interface OnChangeTextInputListener {
        void inputListener();
    }

    public void setOnChangeTextInputListener(OnChangeTextInputListener listener){
        mOnChangeTextInputListener = listener;
    }
}
