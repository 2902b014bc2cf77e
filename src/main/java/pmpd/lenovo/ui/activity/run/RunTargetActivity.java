/*
 * Builds the target-choice list. initView fills mTargetBeanList with four named targets separated
 * by divider beans. It then uses getTargetBean to set the step, range and default for each numeric
 * target, and hands the list to a TargetAdapter shown under a LinearLayoutManager. Tags 1 to 4
 * identify the targets, and getTargetBean matches on them.
 */
package pmpd.lenovo.ui.activity.run;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.TargetAdapter;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.TargetBean;

public class RunTargetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;
    @BindView(R.id.target_recycler_view)
    RecyclerView mTargetRecyclerView;
    private TargetAdapter mAdapter;
    /**
     * Tag values stored in each named TargetBean; the divider beans built with the boolean
     * constructor get no tag here.
     */
    public static final int NONE_TARGET = 1;
    public static final int DISTANCE_TARGET = 2;
    public static final int TIME_TARGET = 3;
    public static final int CAL_TARGET = 4;
    private List<TargetBean> mTargetBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initView() {
        mTargetBeanList.add(new TargetBean("没有目标", NONE_TARGET));
        // Each new TargetBean(true) sits between two named targets, so the list holds seven
        // entries.
        mTargetBeanList.add(new TargetBean(true));
        mTargetBeanList.add(new TargetBean("距离目标", DISTANCE_TARGET));
        mTargetBeanList.add(new TargetBean(true));
        mTargetBeanList.add(new TargetBean("时间目标", TIME_TARGET));
        mTargetBeanList.add(new TargetBean(true));
        mTargetBeanList.add(new TargetBean("热量目标", CAL_TARGET));
        mAdapter = new TargetAdapter(this, mTargetBeanList);
        // Distance steps by 0.5 from 0.5 to 50 with 5 preselected. Time steps by 5 from 5 to 300
        // with 30. Calories step by 50 from 50 to 1000 and start at 1000, the maximum.
        getTargetBean(DISTANCE_TARGET).setInterval(0.5F).setMin(0.5F).setMax(50).setTarget(5);
        getTargetBean(TIME_TARGET).setInterval(5).setMin(5).setMax(300).setTarget(30);
        getTargetBean(CAL_TARGET).setInterval(50).setMin(50).setMax(1000).setTarget(1000);
        Log.w(TargetAdapter.class.getSimpleName(), "initView::" + mTargetBeanList.size());
        mTargetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTargetRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns the first bean whose tag equals tag. If none matches, it returns a new bean outside
     * the list, so setters called on it change nothing that is shown.
     */
    private TargetBean getTargetBean(int tag) {
        TargetBean targetBean = new TargetBean(true);
        for (TargetBean bean : mTargetBeanList) {
            if (bean.getmTag() == tag) {
                targetBean = bean;
                break;
            }
        }
        return targetBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initToolbar() {
        mToolbar.setTittle("目标设置");
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
    }
}
