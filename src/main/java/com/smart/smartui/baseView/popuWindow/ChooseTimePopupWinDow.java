/*
 * A full-width popup, 220dp tall, holding a two-page ViewPager: page 0 picks a start time and page
 * 1 an end time. Each page is a TimeWheelView with hour, minute and AM/PM wheels. Confirmed wheel
 * indexes are mapped back to strings from the lists that filled the wheels and handed to the
 * ChooseTimeClickListener. Page changes move the SmartViewPagerDot indicator. A listener must be
 * set before any wheel button is pressed, because the callbacks call mListener directly.
 */
package com.smart.smartui.baseView.popuWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.SmartViewPagerDot;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.wheel.TimeWheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimePopupWinDow extends PopupWindow implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private Context mContext;
    private SmartViewPagerDot mDot;
    private View mView;
    /**
     * This field is static, so each new popup overwrites the reference that every instance reads.
     */
    private static DialogDataUtils mDialogDataUtils = null;
    private ChooseTimeClickListener mListener;

    public interface ChooseTimeClickListener {
        // 开始时间取消点击
        void startCanceled();

        // 开始时间确认点击
        void startConfirm(String startHour, String startMin, String mStartType);

        // 结束时间取消点击
        void endCanceled();

        // 结束时间确认点击
        void endConfirm(String stopHour, String stopMin, String mStartType);
    }

    /**
     * Both fields are set before init, because the adapter built there reads mDialogDataUtils and
     * mContext.
     */
    public ChooseTimePopupWinDow(Context context) {
        mDialogDataUtils = DialogDataUtils.getInstance();
        mContext = context;
        init(context);
    }

    /**
     * 添加点击事件
     */
    public void setChooseTimeClickListener(ChooseTimeClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 初始化时间选择弹窗
     */
    private void init(Context context) {
        // The popup spans the full width of the default display, read through Display.getWidth.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        mView = View.inflate(context, R.layout.disturb_time, null);
        mViewPager = (ViewPager) mView.findViewById(R.id.disturb_viewpager);
        mDot = (SmartViewPagerDot) mView.findViewById(R.id.disturb_dot);
        DisturbAdapter adapter = new DisturbAdapter(mContext);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        setContentView(mView);
        setHeight(DisplayUtil.dip2px(context, 220));
        setWidth(width);
        // Focusable lets the popup take input. With outside touch enabled, a tap outside it can
        // dismiss it.
        setFocusable(true);
        // 添加动画
        setAnimationStyle(R.style.choose_zone_popWindow_animation);
        setOutsideTouchable(true);
        // update applies the settings above if the popup is already showing.
        update();
    }

    public String getContent() {
        return "";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A failure in the dot indicator is printed and swallowed, so the page change itself is
        // not interrupted.
        try {
            mDot.setSelectedDot(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both pages are built once in the constructor and kept in mList. instantiateItem adds the
     * stored view and destroyItem removes it, so the pages are reused rather than rebuilt.
     * isViewFromObject compares identity because instantiateItem returns the view itself.
     */
    class DisturbAdapter extends PagerAdapter {

        List<View> mList = new ArrayList<>();

        public DisturbAdapter(Context context) {
            mList.add(getStartTimeWheelView(context));
            mList.add(getEndTimeWheelView(context));
        }

        @NonNull
        private TimeWheelView getStartTimeWheelView(Context context) {
            // The height of 500 is in raw pixels, since ViewGroup.LayoutParams takes pixel values.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
            final TimeWheelView twv = new TimeWheelView(context);

            twv.setLayoutParams(params);

            String title = mContext.getString(R.string.start_time);
            TextView view = (TextView) twv.findViewById(R.id.time_wheel_title);
            view.setText(title);
            // These lists both fill the wheels and resolve the indexes returned in success. Index
            // i on a wheel is therefore element i of the matching list.
            final List<String> hourLists = mDialogDataUtils.getDialogData(3);
            final List<String> minuteLists = mDialogDataUtils.getDialogData(2);
            Log.w("ARZE", "size::" + hourLists.size());
            final List<String> modeType = new ArrayList<String>();
            modeType.add("AM");
            modeType.add("PM");
            twv.initValue(hourLists, minuteLists, modeType);
            // The hour and minute wheels wrap around; the AM/PM wheel does not.
            twv.isCyclic(true, true, false);
            twv.setOnShowListener(new TimeWheelView.OnShowListener() {
                @Override
                public void cancel() {
                    mListener.startCanceled();
                }

                @Override
                public void success(int firstIndex, int secondIndex, int thirdIndex) {
                    String startHour = hourLists.get(firstIndex);
                    String startMin = minuteLists.get(secondIndex);
                    String startType = modeType.get(thirdIndex);
                    mListener.startConfirm(startHour, startMin, startType);
                    // ViewPager clamps an item past the last page. With two pages, index 2 lands
                    // on index 1, the end-time page.
                    mViewPager.setCurrentItem(2);
                }
            });
            return twv;
        }

        @NonNull
        private TimeWheelView getEndTimeWheelView(Context context) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
            final TimeWheelView twv = new TimeWheelView(context);

            TextView view = (TextView) twv.findViewById(R.id.time_wheel_title);
            view.setText(mContext.getString(R.string.end_time));
            twv.setLayoutParams(params);

            final List<String> hourLists = mDialogDataUtils.getDialogData(3);
            final List<String> minuteLists = mDialogDataUtils.getDialogData(2);

            final List<String> modeType = new ArrayList<String>();
            modeType.add("AM");
            modeType.add("PM");
            twv.initValue(hourLists, minuteLists, modeType);
            twv.isCyclic(true, true, false);
            twv.setOnShowListener(new TimeWheelView.OnShowListener() {
                @Override
                public void cancel() {
                    mListener.endCanceled();
                }

                @Override
                public void success(int firstIndex, int secondIndex, int thirdIndex) {
                    // The end page reports only through endConfirm and does not change the page.
                    Log.w("ARZE", firstIndex + " or " + secondIndex);
                    String startHour = hourLists.get(firstIndex);
                    String startMin = minuteLists.get(secondIndex);
                    String startType = modeType.get(thirdIndex);
                    mListener.endConfirm(startHour, startMin, startType);
                }
            });
            return twv;
        }

        @Override
        public int getCount() {
            // The constructor always fills mList with two views, so the count here is 2.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        /**
         * PagerAdapter's ViewGroup overload forwards to this View form. The cast relies on the
         * container being the ViewPager.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mList.get(position));
            return mList.get(position);
        }
    }


}
