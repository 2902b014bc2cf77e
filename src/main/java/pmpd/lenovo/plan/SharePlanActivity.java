/*
 * Presents two tabs, administrator and assistant, each backed by its own AdminFragment page in a
 * ViewPager, with a tab strip whose custom tab views carry an indicator bar. The highlight is
 * repainted by setIndicator, which is reached by two paths: a tap on a tab view, and a page change
 * reported through onPageSelected. initView must run after binding, because it uses the bound
 * TabLayout and ViewPager.
 */
package pmpd.lenovo.plan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.ui.activity.circle.CircleAdapter;

public class SharePlanActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<String> titleList;
    private CircleAdapter circleAdapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_plan);
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.setTittle(getString(R.string.share_plan));
        toolbar.addBackView(leftView);
    }

    private void initView() {
        titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.admin));
        titleList.add(getResources().getString(R.string.assist));

        fragments = new ArrayList<>();
        AdminFragment adminFragment = new AdminFragment();
        // Both pages use the same fragment class as separate instances; in this code only their
        // titles differ.
        AdminFragment assistFragment = new AdminFragment();
        fragments.add(adminFragment);
        fragments.add(assistFragment);

        circleAdapter = new CircleAdapter(getSupportFragmentManager(),this, titleList,fragments);
        mViewPager.setAdapter(circleAdapter);
        // Linking the strip to the pager creates its tabs from the adapter, so the loop below
        // walks those tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(circleAdapter.getTabView(i));
                if (tab.getCustomView() != null) {
                    View v = (View) tab.getCustomView().getParent();
                    // The tab index is stored on the tab's own view, so the single listener body
                    // can read back which tab was tapped.
                    v.setTag(i);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = (Integer) view.getTag();
                            setIndicator(position);
                        }
                    });
                }
            }
        }
        // The page listener is added after page 0 is selected, so setIndicator is not called from
        // here at start-up.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);
    }

    private void setIndicator(int position) {
        // Every tab must have a custom view that contains vIndicator, or these lookups fail. For
        // position 1, tab 0 is painted color_ffffff and tab 1 is painted color_84b1ff.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View vIndicator = tab.getCustomView().findViewById(R.id.vIndicator);
            if (position == i) {
                vIndicator.setBackgroundColor(getResources().getColor(R.color.color_84b1ff));
            } else {
                vIndicator.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setIndicator(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
