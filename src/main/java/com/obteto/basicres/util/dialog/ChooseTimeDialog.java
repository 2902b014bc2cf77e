/*
 * Builds its whole layout in code: a title, an hour wheel (00-23) and a minute wheel (00-59) side
 * by side, and a confirm text below them. The start and end presets are minutes of the day.
 * showStep loads the preset and title of the current step into the wheels. confirm reads the
 * wheels' current texts, hands them to the listener, and then either switches to the end step or
 * dismisses. The wheels and title only exist after onCreate, so confirm and the wheel getters
 * depend on the dialog having been created.
 */
package com.obteto.basicres.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.base.BaseDialog;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a start and then an end time of day on hour and minute wheels. Each confirm reports the
 * picked hour (00-23) and minute as text; the second one closes the dialog.
 */
public class ChooseTimeDialog extends BaseDialog {

    public interface ChooseTimeClickListener {
        void startConfirm(String hour, String minutes, String extra);

        void endConfirm(String hour, String minutes, String extra);
    }

    /**
     * Minutes since midnight that preset the wheels; showStep wraps hours past 23 back to 0.
     */
    private final int mStartMinutes;
    private final int mEndMinutes;
    private final String mStartTitle;
    private final String mEndTitle;
    private ChooseTimeClickListener mListener;
    private TextView mTitle;
    private WheelView mHour;
    private WheelView mMinute;
    /**
     * False in the start step and true in the end step; it decides which title and preset are
     * shown and which listener method confirm calls.
     */
    private boolean mEndStep;

    public ChooseTimeDialog(Context context, int startMinutes, int endMinutes, String startTitle, String endTitle) {
        super(context);
        mStartMinutes = startMinutes;
        mEndMinutes = endMinutes;
        mStartTitle = startTitle != null ? startTitle : context.getString(R.string.basicres_start_time);
        mEndTitle = endTitle != null ? endTitle : context.getString(R.string.basicres_end_time);
    }

    public ChooseTimeDialog setChooseTimeClickListener(ChooseTimeClickListener listener) {
        mListener = listener;
        return this;
    }

    public ChooseTimeDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        // 16 dp converted to pixels, e.g. 48 px at density 3.0; used for the padding of both the
        // root and the confirm text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(16);
        root.addView(mTitle);
        LinearLayout wheels = new LinearLayout(context);
        mHour = new WheelView(context);
        // 24 items, so an item's index equals its hour; showStep's preset relies on that
        // index-to-value match.
        mHour.setItems(numbers(23));
        mMinute = new WheelView(context);
        mMinute.setItems(numbers(59));
        wheels.addView(mHour, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMinute, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        TextView confirm = new TextView(context);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setTextColor(context.getResources().getColor(R.color.color_main));
        confirm.setText(R.string.reset_commit_tv);
        confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                confirm();
            }
        });
        root.addView(confirm);
        setContentView(root);
        // Runs last because it writes into the title and wheels created above.
        showStep(false);
    }

    private static List<String> numbers(int max) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            // Zero-padded, e.g. 5 reads "05"; confirm hands this text on as it is.
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    private void showStep(boolean end) {
        mEndStep = end;
        int minutes = end ? mEndMinutes : mStartMinutes;
        mTitle.setText(end ? mEndTitle : mStartTitle);
        // Example: 1530 minutes gives 1530/60 = 25, 25 % 24 = 1 and 1530 % 60 = 30, so the wheels
        // show 01:30.
        mHour.setCurrentItem((minutes / 60) % 24);
        mMinute.setCurrentItem(minutes % 60);
    }

    /** Reports the wheels' time for the current step and moves on to the end time or closes. */
    public void confirm() {
        String hour = mHour.getCurrentText();
        String minute = mMinute.getCurrentText();
        if (!mEndStep) {
            if (mListener != null) {
                mListener.startConfirm(hour, minute, "");
            }
            // The dialog stays open, and the wheels are reset to the end preset.
            showStep(true);
        } else {
            if (mListener != null) {
                mListener.endConfirm(hour, minute, "");
            }
            // Dismissing also calls the listener given to setDismissListener.
            dismiss();
        }
    }

    public WheelView getHourWheel() {
        return mHour;
    }

    public WheelView getMinuteWheel() {
        return mMinute;
    }
}
