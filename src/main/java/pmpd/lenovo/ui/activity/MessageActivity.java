/*
 * Shows a two-tab message screen: a ViewPager of two pages with a tab strip above it. initAdapter
 * first has initIndicator fill the title list and wire the strip. It then builds the pages from
 * NotificationView and sets the pager adapter. The tab count comes from the title list and the
 * page count from the view list, and both hold two entries. ViewPagerHelper.bind links the strip
 * to the pager, and tapping a title sets the pager's current item.
 */
package pmpd.lenovo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.message.NotificationView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ViewPagerAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.MessageContract;

//消息界面
public class MessageActivity extends BaseMvpActivity<MessageContract.MessagePresenter> {

    @BindView(R.id.act_message_toolbar)
    SmartToolbar mActMessageToolbar;

    @BindView(R.id.act_message_view_pager)
    ViewPager mActMessageViewPager;

    @BindView(R.id.act_mess_mag_indicator)
    MagicIndicator mActMessMagIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initToolBar();
        initAdapter();

    }
    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);

        mActMessageToolbar.addBackView(backView);

        mActMessageToolbar.setTittle(getResources().getString(R.string.message_title));
    }

    @Override
    protected MessageContract.MessagePresenter createPresenter() {
        return new MessageContract.MessagePresenter();
    }

    private void initAdapter(){

        // Titles and page views are kept in separate lists, and their sizes must match so every
        // tab has a page.
        List<String> titleData = new ArrayList<>();
        List<View> viewData = new ArrayList<>();
        // The title list is filled here, before the navigator adapter reads it through getCount.
        initIndicator(titleData);

        View view = NotificationView.getInstance(this).getView();

        // Each page holds its own view: a view can have only one parent.
        viewData.add(view);
        viewData.add(NotificationView.getInstance(this).getView());

        ViewPagerAdapter adapter = new ViewPagerAdapter(viewData);
        mActMessageViewPager.setAdapter(adapter);
    }

    private void initIndicator(final List<String> titleData){
        // Tab order sets the index that a tap passes to setCurrentItem: 0 for the first title and
        // 1 for the second.
        titleData.add("通知");
        titleData.add("消息");

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read when the navigator asks, so the titles added above are counted.
                return titleData == null ? 0 : titleData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use the level-1 font color and the selected title uses the
                // alarm color.
                titleView.setNormalColor(getResources().getColor(R.color.color_font_level_1));
                titleView.setSelectedColor(getResources().getColor(R.color.color_font_alarm));
                titleView.setText(titleData.get(i));
                // The size is given in scaled points.
                titleView.setTextSize(10);

                // i is final so the listener can capture it; a tap jumps the pager to the matching
                // page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActMessageViewPager.setCurrentItem(i);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The indicator line takes the same color as the selected title.
                indicator.setColors(getResources().getColor(R.color.color_font_alarm));
                return indicator;
            }
        });

        mActMessMagIndicator.setNavigator(commonNavigator);
        // Registers the indicator with the pager, so page scrolls and selections move the tab
        // highlight.
        ViewPagerHelper.bind(mActMessMagIndicator,mActMessageViewPager);
    }
}
