/*
 * Shows two wheels inflated from a layout, one with the numbers 1 to 31 and one with day, week,
 * month and year strings, plus cancel and confirm images. Both wheels are filled and given a
 * selection in the constructor before the listeners are attached. Confirm reports the selected
 * positions, not the values, through OnShowListener. Wheel changes reach onChanged, which does
 * nothing with them.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.stateUi.wheel.OnWheelChangedListener;
import com.smart.smartui.stateUi.wheel.WheelView;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomWheelView extends FrameLayout implements OnWheelChangedListener {


    private ArrayWheelAdapter<Object> mSumAdapter;
    private ArrayWheelAdapter<Object> mUnitAdapter;
    private WheelView mSumWheelView;
    private WheelView mUnitWheelView;
    //两个图片
    private ImageView ivLeft;
    private ImageView ivRight;

    private TextView tv;
    //取消监听确认监听
    private OnShowListener onShowListener;

    //默认选中颜色和中心线颜色
    private int mSelectColor = 0xff1fab7e;
    private int mLineColor = 0xfff5f5f5;

    /**
     * Both lists are appended to without clearing and are copied by toArray when each adapter is
     * built; the shown code fills each list once, from initView.
     */
    private List<Integer> mSumList = new ArrayList<>();
    private List<String> mUnitsList = new ArrayList<>();

    private View mContextView;

    public CustomWheelView(@NonNull Context context) {
        this(context, null);
    }

    public CustomWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so each instance inflates its layout and builds its
     * wheels once.
     */
    public CustomWheelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContextView = LayoutInflater.from(context).inflate(R.layout.smart_wheel_custom_layout, this, true);

        mSumWheelView = (WheelView) mContextView.findViewById(R.id.wheel_sum);
        mUnitWheelView = (WheelView) mContextView.findViewById(R.id.wheel_nuit);
        ivLeft = (ImageView) mContextView.findViewById(R.id.iv_left);
        ivRight = (ImageView) mContextView.findViewById(R.id.iv_right);
        tv = (TextView) mContextView.findViewById(R.id.tv);

        // Index 1 starts the number wheel on 2 and the unit wheel on its second entry, the week
        // string.
        setSumAdapter(1);
        setUnitAdapter(1);

        // Runs after the adapters are set, so the initial selections are made before any listener
        // is attached.
        initListener();
    }

    private void initListener() {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowListener != null) {
                    onShowListener.cancel();
                }
            }
        });

        // Reports raw positions: number position 4 means 5, and unit positions 0 to 3 follow the
        // order day, week, month, year. The local named year holds the number wheel's position.
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowListener != null) {
                    int year = mSumWheelView.getCurrentItem();
                    int unit = mUnitWheelView.getCurrentItem();
                    onShowListener.success(year, unit);
                }
            }
        });

        mSumWheelView.addChangingListener(this);
        mUnitWheelView.addChangingListener(this);
    }

    /**
     * Empty, so the change listeners registered on both wheels cause no effect in this view.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }


    public interface OnShowListener {
        /**
         * 确认
         * @param sum 数量的选中位置
         * @param unit 单位的选中位置
         */
        void success(int sum, int unit);

        /**
         * Called when the left image is clicked, only if a listener has been set.
         */
        void cancel();
    }

    private void setSumAdapter (int index) {
        // The bound of 32 gives the numbers 1 to 31; the parameter only picks the starting
        // selection.
        for (int i = 1; i < 32; i++) {
            mSumList.add(i);
        }
        mSumAdapter = new ArrayWheelAdapter<>(getContext(), mSumList.toArray());
        mSumAdapter.setTextViewHeight(50);
        mSumWheelView.setViewAdapter(mSumAdapter);
        mSumWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)   //设置item选中字体大小
                .setRightExtraString("")  // 额外文字
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14)) // 额外字体大小
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)   //item默认字体大小
                .setCyclic(false);  //滚轮不循环
        mSumWheelView.setVisibleItems(3);
        mSumWheelView.setCurrentItem(index);
    }

    private void setUnitAdapter (int unit) {
        // The order of these four adds fixes the unit positions reported on confirm: 0 day, 1
        // week, 2 month, 3 year.
        mUnitsList.add(getResources().getString(R.string.day));
        mUnitsList.add(getResources().getString(R.string.week));
        mUnitsList.add(getResources().getString(R.string.month));
        mUnitsList.add(getResources().getString(R.string.year));
        mUnitAdapter = new ArrayWheelAdapter<>(getContext(), mUnitsList.toArray());
        mUnitAdapter.setTextViewHeight(50);
        mUnitWheelView.setViewAdapter(mUnitAdapter);
        mUnitWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)   //设置item选中字体大小
                .setRightExtraString("")  // 额外文字
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14)) // 额外字体大小
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)   //item默认字体大小
                .setCyclic(false);  //滚轮不循环
        mUnitWheelView.setVisibleItems(3);
        mUnitWheelView.setCurrentItem(unit);
    }
}
