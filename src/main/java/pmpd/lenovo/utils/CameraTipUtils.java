/*
 * Keeps one instance that shows the camera tip layout in a DialogFactory dialog, with a three-page
 * ViewPager whose selected page drives a SmartViewPagerDot. The context lives in a static field
 * read by the private constructor, so getInstance stores it before the holder class builds the
 * first instance, and a call with another context builds a fresh instance. showTipDialog reuses
 * the same inflated view on every call.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.smart.smartui.baseView.SmartViewPagerDot;
import com.smart.smartui.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ViewPagerAdapter;

/**
 * 相机使用说明弹窗
 */
public class CameraTipUtils implements ViewPager.OnPageChangeListener {

    private final DialogFactory mDialogFactory;
    private final View mView;
    private SmartViewPagerDot mDot;
    /**
     * Read by the constructor, so it must be set before any instance is built.
     */
    private static Context mContext;
    private ViewPager mViewPager;

    private CameraTipUtils() {
        mDialogFactory = new DialogFactory(mContext);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_tip, null);
        initViews();
    }

    private void initViews() {
        mViewPager = (ViewPager) mView.findViewById(R.id.camera_tip_pager);
        mDot = (SmartViewPagerDot) mView.findViewById(R.id.camera_dot);
        // This object listens to its own pager so page changes reach onPageSelected.
        mViewPager.addOnPageChangeListener(CameraTipUtils.this);
        mViewPager.requestFocus();

        List<View> data = new ArrayList<View>();
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_tip_1, null);
        View v2 = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_tip_2, null);
        View v3 = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_tip_3, null);
        data.add(v1);
        data.add(v2);
        data.add(v3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(data);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any exception from the dot view is printed and swallowed, so a page change never throws
        // here.
        try {
            mDot.setSelectedDot(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * In this holder class, the instance is created on the first getInstance call, and getInstance
     * replaces it when it is called with a different context.
     */
    static class SingleInstance {
        /**
         * The holder is initialized on first access, which getInstance makes only after assigning
         * mContext.
         */
        static CameraTipUtils single = new CameraTipUtils();
    }

    public static CameraTipUtils getInstance(Context context) {
        // A different context from an earlier call rebuilds the dialog and views on that context.
        if (mContext != null && mContext != context) {
            mContext = context;
            SingleInstance.single = new CameraTipUtils();
        }
        // On the first call this runs before SingleInstance is touched, so the constructor sees
        // the context.
        mContext = context;
        return SingleInstance.single;
    }

    /**
     * 直接显示弹窗
     */
    public void showTipDialog() {

        mDialogFactory.show(mView);
    }
}
