/*
 * Shows the warm-up screen as a five-page ViewPager with a dot indicator, and supplies its
 * presenter to the MVP base class through createPresenter. initPagerAdapter builds five blank
 * Views, sets the dot row to the same count, and moves the selected dot whenever a page is
 * selected.
 */
package pmpd.lenovo.ui.activity.run;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartViewPagerDot;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ViewPagerAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.WarmBodyContract;

public class WarmBodyActivity extends BaseMvpActivity<WarmBodyContract.WarmBodyPresenter> {
    @BindView(R.id.act_warm_view_pager)
    ViewPager mActWarmViewPager;
    @BindView(R.id.act_warm_dot)
    SmartViewPagerDot mActWarmDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_body);
        // Binding must come before initPagerAdapter, which uses both bound fields.
        ButterKnife.bind(this);
        initPagerAdapter();
    }

    @Override
    protected WarmBodyContract.WarmBodyPresenter createPresenter() {
        return new WarmBodyContract.WarmBodyPresenter();
    }

    private void initPagerAdapter() {
        List<View> view = new ArrayList<>();
        view.add(new View(this));
        view.add(new View(this));
        view.add(new View(this));
        view.add(new View(this));
        view.add(new View(this));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(view);
        // The dot count comes from the same list's size, so adding pages to the list keeps the
        // indicator in step.
        mActWarmDot.setDotCount(view.size());
        mActWarmViewPager.setAdapter(viewPagerAdapter);
        mActWarmViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Any exception from setSelectedDot is caught and only printed, so it never
                    // escapes the page-change callback.
                    mActWarmDot.setSelectedDot(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
