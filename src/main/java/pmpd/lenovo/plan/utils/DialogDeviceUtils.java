/*
 * Builds full-width dialogs pinned to the bottom of the screen around a date wheel or time wheel
 * passed in by the caller, and passes the user's choice on. A show method detaches the wheel from
 * any old parent and sets it as the dialog content. It then configures the wheel, wires its
 * confirm and cancel listener through an initListener overload, shows the dialog, and 200 ms later
 * calls setIsFirst(true) on the wheel. On confirm the three selected indices are stored in shared
 * fields, which the getters read, and are passed to the DialogClickListener. That listener must be
 * set for the dialog to close on confirm. The time dialog fills its wheels from lists given
 * earlier to setDialogData.
 */
package pmpd.lenovo.plan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.smartui.stateUi.SmartWheelSelectDate;
import com.smart.smartui.stateUi.wheel.TimeWheelView;
import com.smart.smartui.stateUi.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

import pmpd.lenovo.R;

public class DialogDeviceUtils {
    /**
     * Called only when the time dialog is cancelled while it is showing; cancelling the date
     * dialog does not call it.
     */
    private OnCancelListener mCanceListener;
    private Context context;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object, and the
     * delayed setIsFirst call runs there.
     */
    private Handler mhandler = new Handler();

    public DialogDeviceUtils(Context context) {
        this.context = context;
        // The calendar is captured once here, so every date dialog from this instance starts at
        // the date the instance was created, not the date it is shown.
        calendar = Calendar.getInstance();
    }

    private DialogClickListener mListener;
    /**
     * Indices from the most recent confirm of either dialog; all three are 0 until the first
     * confirm.
     */
    private int firstIndex;
    private int secondIndex;
    private int thridIndex;
    /**
     * Set by setDialogData and read only by showTimeDialog; null until set.
     */
    private List<String> firstList;
    private List<String> secondList;
    private List<String> thirdList;
    /**
     * Assigned only in showTimeDialog, so setTitle needs a time dialog to have been shown first.
     */
    private TextView mTitleTv;
    private final Calendar calendar;

    /**
     * Stores the references as given; call it before showTimeDialog so that the wheels receive
     * these values.
     */
    public void setDialogData(List<String> firstL, List<String> secondL, List<String> thirdL) {
        firstList = firstL;
        secondList = secondL;
        thirdList = thirdL;
    }

    public void showDateDialog(final SmartWheelSelectDate view, int height) {
        final Dialog dialog = new Dialog(context, R.style.dialog_normal_style);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Width is the full screen width in pixels; height is the caller's value, also in pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        // Android throws IllegalStateException when a view that still has a parent is added
        // elsewhere, so the old parent is emptied first; this removes all of its children, not
        // only the wheel.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
            view.requestFocus();
        }
        dialog.setContentView(view, layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        initListener(view, dialog);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; March is 2 and becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        view.setLimit(true);
        view.setInit(year, month, day);
        dialog.show();
        // Runs 200 ms after show on mhandler; dismissing the dialog before then does not cancel
        // it.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setIsFirst(true);
            }
        }, 200);
    }

    public void showTimeDialog(final TimeWheelView view, int height, int firstVisibility, int secondVisibility, int thirdVisibility) {
        final Dialog dialog = new Dialog(context, R.style.dialog_normal_style);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
            view.requestFocus();
        }
        dialog.setContentView(view, layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WheelView hourView = (WheelView) view.findViewById(R.id.wheel_view_hour);
        WheelView minView = (WheelView) view.findViewById(R.id.wheel_view_min);
        WheelView secView = (WheelView) view.findViewById(R.id.wheel_view_sec);
        mTitleTv = (TextView) view.findViewById(R.id.time_wheel_title);
        // Each argument is a View visibility constant applied to the hour, minute and second
        // wheels in turn; passing View.GONE as the third hides seconds.
        hourView.setVisibility(firstVisibility);
        minView.setVisibility(secondVisibility);
        secView.setVisibility(thirdVisibility);
        view.isCyclic(true, true, false);
        // These are the lists from setDialogData; if it was never called, all three are null.
        view.initValue(firstList, secondList, thirdList);
        initListener(view, dialog);

        dialog.show();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setIsFirst(true);
            }
        }, 200);

    }

    /**
     * A null or empty title is ignored and the current text stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    /**
     * Confirm stores the indices, reports them through dialogConfirm and then dialogDate, and
     * dismisses. With no DialogClickListener set, the indices are still stored but the dialog
     * stays open. Cancel dismisses only a dialog that is showing.
     */
    private void initListener(final SmartWheelSelectDate view, final Dialog dialog) {
        view.setOnShowListener(new SmartWheelSelectDate.OnShowListener() {
            @Override
            public void success(int first, int second, int third) {
                firstIndex = first;
                secondIndex = second;
                thridIndex = third;
                if (mListener != null) {
                    mListener.dialogConfirm(first, second, third);
                    mListener.dialogDate(first, second, third);
                    dialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Works like the date overload, except that dialogTime receives the first index plus one
     * (index 0 arrives as 1) while the other two pass unchanged. Cancel also notifies the
     * OnCancelListener, but only when the dialog was showing.
     */
    private void initListener(final TimeWheelView view, final Dialog dialog) {
        view.setOnShowListener(new TimeWheelView.OnShowListener() {
            @Override
            public void success(int first, int second, int third) {
                firstIndex = first;
                secondIndex = second;
                thridIndex = third;
                if (mListener != null) {
                    mListener.dialogConfirm(first, second, third);
                    mListener.dialogTime(firstIndex + 1, secondIndex, thridIndex);
                    dialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    if (mCanceListener != null) {
                        mCanceListener.cancelListener();
                    }
                }
            }
        });
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mCanceListener = listener;
    }

    public void setDialogClickListener(DialogClickListener l) {
        mListener = l;
    }


    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public int getThridIndex() {
        return thridIndex;
    }

    public interface OnCancelListener {
        void cancelListener();
    }

    /**
     * dialogConfirm fires from both dialogs with the raw indices; dialogTime comes only from the
     * time dialog and dialogDate only from the date dialog.
     */
    public interface DialogClickListener {
        void dialogConfirm(int first, int second, int third);

        void dialogTime(int hour, int min, int sec);

        void dialogDate(int year, int month, int day);
    }
}
