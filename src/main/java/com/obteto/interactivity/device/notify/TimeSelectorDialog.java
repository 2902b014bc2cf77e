/*
 * A bottom-anchored dialog that lets the user pick an interval from a wheel of values 30 to 120 in
 * steps of 5. The constructor sets the content view, sizes the window, then builds the wheel, in
 * that order. mTimeSpace tracks the wheel's current entry, first from the initial position and
 * then through a changing listener. The confirm button parses that entry and passes the number to
 * the registered TimeSpaceSelector before dismissing, while cancel only dismisses.
 */
package com.obteto.interactivity.device.notify;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.wheel.OnWheelChangedListener;
import com.obteto.basicres.view.wheel.WheelView;
import com.obteto.basicres.view.wheel.adapters.ArrayWheelAdapter;
import com.obteto.interactivity.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间筛选器的弹出框
 */
public class TimeSelectorDialog extends Dialog implements View.OnClickListener {

    /**
     * The container that addTimeContent appends extra views to.
     */
    private ViewGroup mViewGroup;
    private TextView mTvTitle;
    private ImageView mIvCancel;
    private ImageView mIvConfirm;

    private WheelView mWheelView;
    private List<String> mTimeSpaceList;
    /**
     * The interval the wheel shows: its first shown item ("35" at index 1) until the wheel moves.
     */
    private String mTimeSpace = "0";

    private Context mContext;
    /**
     * Receiver of the confirmed value; it stays null until setTimeSpaceSelector is called.
     */
    public TimeSpaceSelector mTimeSpaceSelector;

    public TimeSelectorDialog(Context context) {
        super(context, R.style.CreateNewPlanListDlgStyle);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_selector_one, null);
        setContentView(view);
        setLayout();
        initView(view);
    }

    private void initView(View view) {
        mViewGroup = view.findViewById(R.id.time_selector_rl);
        mTvTitle = view.findViewById(R.id.dialog_title_tv);
        mIvCancel = view.findViewById(R.id.dialog_cancel_iv);
        mIvConfirm = view.findViewById(R.id.dialog_confirm_iv);
        mWheelView = view.findViewById(R.id.time_space_wheel_view);

        //设置时间选择数据
        initList();
        // The list must be built before the adapter, which takes a new array holding its 19
        // strings.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mContext, mTimeSpaceList.toArray());
        mWheelView.setViewAdapter(adapter);
        //设置窗口风格
        mWheelView.setmSelectColor(mContext.getResources().getColor(R.color.dialog_selected_color))
                .setScaleChange(true)
                .setDrawShadows(true)
                .setIsFullShadows(true)
                .setCenterLineColor(mContext.getResources().getColor(R.color.dialog_selected_line_color));

        //设置初始值展示位置
        mWheelView.setVisibleItems(3);
        // Index 1 is "35". The changing listener is added afterwards, so mTimeSpace is taken from
        // the shown item here.
        mWheelView.setCurrentItem(1);
        mTimeSpace = mTimeSpaceList.get(mWheelView.getCurrentItem());

        mIvCancel.setOnClickListener(this);
        mIvConfirm.setOnClickListener(this);
        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the wheel's current index rather than the raw argument; turning to index
                // 4, for example, gives "50".
                mTimeSpace = mTimeSpaceList.get(wheel.getCurrentItem());
            }
        });
    }

    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The dialog sits at the bottom with a bottom animation style and keeps the soft
            // keyboard hidden.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void addTimeContent(View view) {
        // The view is added as the container's last child, after whatever the layout already holds
        // there.
        mViewGroup.addView(view);
    }

    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    private void initList() {
        mTimeSpaceList = new ArrayList<>();
        // Bounds are inclusive: 30, 35, ..., 120, which is 19 entries, with index 0 as "30".
        for (int i = 30; i <= 120; i = i + 5) {
            mTimeSpaceList.add(String.valueOf(i));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel_iv) {
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm_iv) {
            // mTimeSpaceSelector must be set before confirming. The value to parse is always
            // digits, taken from the list.
            mTimeSpaceSelector.getTimeSpace(Integer.parseInt(mTimeSpace));
            dismiss();
        }
    }

    public void setTimeSpaceSelector(TimeSpaceSelector selector) {
        mTimeSpaceSelector = selector;
    }

    public interface TimeSpaceSelector {
        /**
         * Receives the chosen interval as an int, for example 35 when confirmed without moving the
         * wheel.
         */
        void getTimeSpace(int space);
    }
}
