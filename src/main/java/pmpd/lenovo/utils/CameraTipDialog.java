/*
 * Builds a popup window as wide as the screen and 300 dp high that holds a ViewPager with three
 * inflated tip pages; the constructor does all of the setup.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ViewPagerAdapter;

/**
 * 相机使用说明弹窗
 */
public class CameraTipDialog extends PopupWindow {

    public ViewGroup vg;
    private final ViewPager mViewPager;
    private final int mWidth;

    public CameraTipDialog(Context mContext) {

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Width in raw pixels of the default display, read once at construction.
        mWidth = manager.getDefaultDisplay().getWidth();

        // 加载弹窗布局
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's own setWidth and setHeight decide its size.
        vg = (ViewGroup) inflater.inflate(R.layout.dialog_camera_tip, null);
        mViewPager = (ViewPager) vg.findViewById(R.id.camera_tip_pager);

        // Must follow the findViewById above, since initAdapter uses mViewPager.
        initAdapter(mContext);
        setListener();

        this.setContentView(vg);
        this.setHeight(DisplayUtil.dip2px(mContext, 300.0f)); // 设置弹出窗体的高
        this.setWidth(mWidth);
        this.setFocusable(true); // 设置弹出窗体可获取焦点
        this.setAnimationStyle(R.style.choose_zone_popWindow_animation); // 设置动画
        this.setOutsideTouchable(true);

        // Applies the size, focus and touch settings made above.
        update();
    }

    private void initAdapter(Context context) {
        List<View> data = new ArrayList<View>();
        View v1 = LayoutInflater.from(context).inflate(R.layout.dialog_camera_tip_1, null);
        View v2 = LayoutInflater.from(context).inflate(R.layout.dialog_camera_tip_2, null);
        View v3 = LayoutInflater.from(context).inflate(R.layout.dialog_camera_tip_3, null);
        data.add(v1);
        data.add(v2);
        data.add(v3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(data);
        // Pages appear in the order tip 1, 2, 3.
        mViewPager.setAdapter(adapter);
    }

    public void setListener(){
    }

}
