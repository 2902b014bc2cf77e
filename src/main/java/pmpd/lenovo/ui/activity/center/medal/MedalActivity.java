/*
 * Shows two three-column grids of fixed entries, achievements and medals, each a MedalBean with a
 * name and a mipmap icon. Views are bound first, then initData builds both lists, then initView
 * hands them to adapters, so the lists exist before any adapter is made. Tapping an entry in
 * either grid shows the same not-yet-developed snackbar tip.
 */
package pmpd.lenovo.ui.activity.center.medal;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.MedalAdapter;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.MedalBean;
import pmpd.lenovo.manager.SnackBarManager;

public class MedalActivity extends BaseActivity {

    /** 成就列表 */
    private List<MedalBean> mAchievementList;

    /**
     * Medal entries, built in initData and shown in mRcMedal.
     */
    private List<MedalBean> mMedalList;

    @BindView(R.id.medal_rc_medal)
    protected RecyclerView mRcMedal;

    @BindView(R.id.medal_rc_achievement)
    protected RecyclerView mRcAchievement;

    @BindView(R.id.medal_toolbar)
    protected SmartToolbar mSmartToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        ButterKnife.bind(this);
        // Must run before initView, whose adapters take these lists.
        initData();
        initView();
    }

    private void initData() {
        mAchievementList = new ArrayList<>();
        mAchievementList.add(new MedalBean("验明正身", R.mipmap.honor_icon_c01));
        mAchievementList.add(new MedalBean("第一滴血", R.mipmap.honor_icon_c02));
        mAchievementList.add(new MedalBean("威震四方", R.mipmap.honor_icon_c03));
        mAchievementList.add(new MedalBean("井井有条", R.mipmap.honor_icon_c04));
        mAchievementList.add(new MedalBean("一呼百应", R.mipmap.honor_icon_c05));
        mAchievementList.add(new MedalBean("小试牛刀", R.mipmap.honor_icon_c06));


        mMedalList = new ArrayList<>();
        mMedalList.add(new MedalBean("耐力魔王", R.mipmap.honor_icon_d01));
        mMedalList.add(new MedalBean("工作狂魔", R.mipmap.honor_icon_d02));
        mMedalList.add(new MedalBean("健康达人", R.mipmap.honor_icon_d03));
        mMedalList.add(new MedalBean("睡神在世", R.mipmap.honor_icon_d04));
        mMedalList.add(new MedalBean("奔跑侠客", R.mipmap.honor_icon_d05));
        mMedalList.add(new MedalBean("运动大神", R.mipmap.honor_icon_d06));

    }

    private void initView() {
        mSmartToolbar.setTittle(getString(R.string.person_medal));
        // Uses an item_toolbar_left_state view as the toolbar's back view.
        mSmartToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        // Each RecyclerView gets its own manager, since one layout manager cannot be attached to
        // two RecyclerViews.
        GridLayoutManager layoutManagerMedal = new GridLayoutManager(this, 3);
        GridLayoutManager layoutManagerAchievement = new GridLayoutManager(this, 3);
        mRcMedal.setLayoutManager(layoutManagerMedal);
        mRcAchievement.setLayoutManager(layoutManagerAchievement);
        MedalAdapter mAchievementAdapter = new MedalAdapter(this, mAchievementList);
        MedalAdapter mMedalAdapter = new MedalAdapter(this, mMedalList);
        mMedalAdapter.setOnMedalClickListener(new MedalAdapter.OnMedalClickListener() {
            @Override
            public void onMedalClick() {
                // Same tip for every medal; the listener receives no position, so entries are not
                // told apart.
                SnackBarManager.showSnackBar(getWindow().getDecorView(), getString(R.string
                        .no_developed_tip), 2000);
            }
        });
        mAchievementAdapter.setOnMedalClickListener(new MedalAdapter.OnMedalClickListener() {
            @Override
            public void onMedalClick() {
                SnackBarManager.showSnackBar(getWindow().getDecorView(), getString(R.string
                        .no_developed_tip), 2000);
            }
        });
        mRcMedal.setAdapter(mMedalAdapter);
        mRcAchievement.setAdapter(mAchievementAdapter);
    }
}
