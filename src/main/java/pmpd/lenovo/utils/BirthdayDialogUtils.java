/*
 * Shows a BirthdayWheelView at the bottom of a Dialog, starts it at the current date with the year
 * wheel capped at the current year, and forwards the wheel's confirm and cancel callbacks to the
 * listeners set here. show builds a new Dialog and finds the title view each time, so setTitle
 * only works after show. Listeners are read when a callback fires, so they may be set before or
 * after show. The starting date is fixed when the object is constructed.
 */
package pmpd.lenovo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.smart.smartui.stateUi.BirthdayWheelView;

import java.util.Calendar;

import pmpd.lenovo.R;

/**
 * 出生年月选择dialog
 */
public class BirthdayDialogUtils {

    private Context context;
    private Dialog mDialog;
    private final Calendar calendar;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs this object.
     */
    private Handler mhandler = new Handler();    //延迟标记首次显示
    private TextView mTitleTv;
    private OnCancelListener mCanceListener;
    private DialogClickListener mListener;

    public BirthdayDialogUtils(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
    }

    public void show(final BirthdayWheelView wheelView, int height) {

        initView(wheelView, height);
        initListener(wheelView, mDialog);

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based; the wheel receives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelView.setYearMax(year);
        wheelView.setInitData(year, month, day);
        mDialog.show();

        mhandler.postDelayed(new Runnable() {
            public void run() {
                wheelView.setIsFirst(true);
            }
        }, 200);

    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    private void initView(final BirthdayWheelView wheelView, int height) {
        mDialog = new Dialog(context, R.style.dialog_normal_style);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Full screen width in pixels and the caller's height.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(width, height);
        // A view can have only one parent, so a wheel view still attached from an earlier show is
        // detached first; removeAllViews also drops any siblings in that parent.
        ViewGroup group = (ViewGroup) wheelView.getParent();
        if (group != null) {
            group.removeAllViews();
            wheelView.requestFocus();
        }
        mDialog.setContentView(wheelView, p);
        // The title TextView must sit inside the wheel view's layout with id tv.
        mTitleTv = (TextView) wheelView.findViewById(R.id.tv);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    private void initListener(final BirthdayWheelView wheelView, final Dialog dialog) {
        wheelView.setOnShowListener(new BirthdayWheelView.OnShowListener() {
            @Override
            public void cancel() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The cancel listener is called even when the dialog was already closed.
                if (mCanceListener != null) {
                    mCanceListener.cancelListener();
                }
            }

            @Override
            public void success(int year, int month, int day) {
                // Without a DialogClickListener, confirm leaves the dialog open.
                if (mListener != null) {
                    mListener.dialogConfirm(year, month, day);
                    dialog.dismiss();
                }
            }
        });
    }

    public void setOnCancelListener(OnCancelListener l) {
        this.mCanceListener = l;
    }

    public interface OnCancelListener {
        public void cancelListener();
    }

    public void setDialogClickListener(DialogClickListener l) {
        this.mListener = l;
    }

    public interface DialogClickListener {
        public void dialogConfirm(int year, int month, int day);
    }
}
