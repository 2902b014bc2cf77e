/*
 * Hosts the health-goal editor as two pages, step goal and sleep goal, in a pager under a two-tab
 * header. The launching intent's "aimsType" extra (0 for steps, 1 for sleep) picks the starting
 * page and the header style. onCreate must bind views before initView runs, and must fill the
 * fragment list before initViewPager sets the adapter. Tapping a tab moves the pager, and the
 * pager's scroll-state callback restyles the header through changeHead. The presenter's
 * sportTarget callback writes the step goal into shared preferences under "STEP_TARGET", the same
 * key the step page reads and writes.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.HealthSettingContract;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.view.NoScrollViewPager;

/**
 * @des 目标设置
 */

public class AimsSettingActivity extends BaseMvpActivity<HealthSettingContract.HealthSettingPresenter> implements HealthSettingContract.HealthSettingView, View.OnClickListener {
    @BindView(R.id.aimsSetting_toolbar)
    protected SmartToolbar mToolbar;

    @BindView(R.id.aimsSetting_layout_pace)
    protected View mLyoutPace;
    @BindView(R.id.aimsSetting_layout_sleep)
    protected View mLyoutSleep;
    @BindView(R.id.aimsSetting_view_pace)
    protected View mViewPace;
    @BindView(R.id.aimsSetting_view_sleep)
    protected View mViewSleep;
    @BindView(R.id.aimsSetting_tv_pace)
    protected TextView mTvPace;
    @BindView(R.id.aimsSetting_tv_sleep)
    protected TextView mTvSleep;
    /**
     * Page order is the index contract: position 0 is the step page and 1 is the sleep page,
     * matching aimsType, onClick and changeHead.
     */
    private List<Fragment> mFragmentList;
    @BindView(R.id.aimsSetting_viewPager)
    protected NoScrollViewPager mViewPager;
    private SleepFragment mSleepFragment;
    private PaceFragment mPaceFragment;
    /**
     * Starting page and header style, read from the intent in onCreate; any value other than 0
     * gets the sleep style in changeHead.
     */
    private int aimsType = 0;

    /**
     * Last page the header was styled for; -1 means none yet, so the first scroll-state change
     * always restyles it.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aimssetting);
        ButterKnife.bind(this);
        // Defaults to 0, so a launch without the extra opens on the step page.
        aimsType = getIntent().getIntExtra("aimsType", 0);
        initView();
        initFragment();
        initViewPager();
    }

    @Override
    protected HealthSettingContract.HealthSettingPresenter createPresenter() {
        return new HealthSettingContract.HealthSettingPresenter();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // Called after the adapter is set, since the pager needs a page count before it can select
        // an index.
        mViewPager.setCurrentItem(aimsType);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The header is restyled here rather than in onPageSelected; comparing to
                // currentTab skips repeat calls while the same page stays current.
                int index = mViewPager.getCurrentItem();
                if (index != currentTab) {
                    currentTab = mViewPager.getCurrentItem();
                    changeHead(currentTab);
                }
            }
        });
    }

    @Override
    public void sportTarget(int target) {
        SPUtils.putInt(SmartApplication.getContext(), "STEP_TARGET", target);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mToolbar.setTittle(getString(R.string.person_health_goal));
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        mLyoutPace.setOnClickListener(this);
        mLyoutSleep.setOnClickListener(this);
        // Styles the header for the starting page before the pager exists, because the scroll
        // listener only fires once the user or onClick moves the pager.
        changeHead(aimsType);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        mFragmentList = new ArrayList<Fragment>();
        mSleepFragment = new SleepFragment();
        mPaceFragment = new PaceFragment();
        mFragmentList.add(mPaceFragment);
        mFragmentList.add(mSleepFragment);
    }

    @Override
    public void onClick(View v) {
        // Each tab picks a fixed page index; the header follows through the pager's scroll-state
        // callback, not here.
        switch (v.getId()) {
            case R.id.aimsSetting_layout_pace:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.aimsSetting_layout_sleep:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initFragment, so getItem and getCount rely on that
            // list being filled before the adapter is set.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * 根据选中的类型，改变head样式
     */
    private void changeHead(int aimsType) {
        // 0 highlights the step tab: theme colour, 17sp text and its underline view visible, while
        // the sleep tab gets grey, 15sp text and a hidden underline. Any other value gives the
        // reverse.
        if (aimsType == 0) {
            mTvPace.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
            mTvSleep.setTextColor(getResources().getColor(R.color.color_666666));
            mViewPace.setVisibility(View.VISIBLE);
            mViewSleep.setVisibility(View.GONE);
            mTvPace.setTextSize(17);
            mTvSleep.setTextSize(15);
        } else {
            mTvSleep.setTextColor(getResources().getColor(R.color.lenovo_theme_color));
            mTvPace.setTextColor(getResources().getColor(R.color.color_666666));
            mViewPace.setVisibility(View.GONE);
            mViewSleep.setVisibility(View.VISIBLE);
            mTvPace.setTextSize(15);
            mTvSleep.setTextSize(17);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
