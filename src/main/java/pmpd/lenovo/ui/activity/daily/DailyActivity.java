/*
 * Daily activity list screen: onCreate binds the views, builds a toolbar and three tabs, fills a
 * RecyclerView through DailyAdapter from sample entries and then registers this activity as the
 * adapter's click listener. The floating action button only shows a not-yet-developed toast. Of
 * the adapter callbacks, only delete changes state: it removes the entry from the list and
 * refreshes the adapter.
 */
package pmpd.lenovo.ui.activity.daily;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.DailyAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.DailyBean;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.DailyContract;

public class DailyActivity extends BaseMvpActivity<DailyContract.DailyPresenter> implements DailyAdapter.OnDailyClickListener {

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.daily_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.daily_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.daily_float_action_button)
    FloatingActionButton mFloatingActionButton;

    /**
     * Backing list for the adapter; it is filled once in initViews and shrunk by dailyDelete.
     */
    private List<DailyBean> mDailyBeen = new ArrayList<>();


    private DailyAdapter mDailyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        ButterKnife.bind(this);
        initToolbar();
        initTabLayout();
        initViews();
        // initListeners must run after initViews, because mDailyAdapter is only created there and
        // would still be null before.
        initListeners();
    }

    private void initListeners() {
        mDailyAdapter.seOnDailyClickListener(this);
    }

    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.daily_active));
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state,null));
    }

    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.active_daily_myself)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.active_daily_mon)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.active_daily_dad)));
    }

    private void initViews() {
        // Each entry's time is today's date with the hour and minute replaced through the Date
        // setters; the seconds stay those of the current moment.
        Date mDate = new Date();
        mDate.setHours(8);
        mDate.setMinutes(20);
        // The entries are added newest first (08:20, 07:40, 07:10, 06:50, 00:20); type 1 entries
        // carry a tip text and an activity value, while the type 2 entry sets only the date and
        // the note flag.
        mDailyBeen.add(new DailyBean().setmType(1).setHasNote(true).setmDate(mDate).setShowTag(false).setmActiveTip(getString(R.string.active_daily_breakfast)).setmActive(-10));

        Date mDate2 = new Date();
        mDate2.setHours(7);
        mDate2.setMinutes(40);

        mDailyBeen.add(new DailyBean().setmType(1).setHasNote(true).setmDate(mDate2).setShowTag(true).setmActiveTip(getString(R.string.active_daily_game)).setmActive(-10));

        Date mDate3 = new Date();
        mDate3.setHours(7);
        mDate3.setMinutes(10);

        mDailyBeen.add(new DailyBean().setmType(2).setHasNote(true).setmDate(mDate3));

        Date mDate4 = new Date();
        mDate4.setHours(6);
        mDate4.setMinutes(50);
        mDailyBeen.add(new DailyBean().setmType(1).setHasNote(true).setmDate(mDate4).setShowTag(false).setmActiveTip(getString(R.string.wake_up)).setmActive(35));
        Date mDate5 = new Date();
        mDate5.setHours(0);
        mDate5.setMinutes(20);
        mDailyBeen.add(new DailyBean().setmType(1).setHasNote(true).setmDate(mDate5).setShowTag(false).setmActiveTip(getString(R.string.sleep)).setmActive(15));
        mDailyAdapter = new DailyAdapter(this, mDailyBeen);
        // A vertical LinearLayoutManager lists the entries in the order they were added.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mDailyAdapter);

    }

    @Override
    protected DailyContract.DailyPresenter createPresenter() {
        return new DailyContract.DailyPresenter();
    }

    /**
     * Clicks are wired through ButterKnife's generated binding, which calls this method for the
     * floating action button.
     */
    @OnClick({R.id.daily_float_action_button})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.daily_float_action_button:
                noDevelopment();
                break;
            default:
                break;
        }
    }

    private void noDevelopment() {
        ToastManager.showNoDevelop(this);
    }


    @Override
    public void dailyEdit(View view, DailyBean dailyBean) {

    }

    @Override
    public void dailyDelete(View view, DailyBean dailyBean) {
        // Removing by object takes out the first matching entry; if none matches the list is
        // unchanged, and notifyDataSetChanged then redraws the whole list.
        mDailyBeen.remove(dailyBean);
        mDailyAdapter.notifyDataSetChanged();
    }

    @Override
    public void dailyNote(View view, DailyBean dailyBean) {

    }

    @Override
    public void showNoteLayer(View view, DailyBean dailyBean) {

    }
}
