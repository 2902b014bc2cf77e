/*
 * Shows the goal-setting screen: onCreate inflates the layout, binds views, gives the toolbar a
 * back view and title, then builds the list. The list uses a VirtualLayoutManager with a single
 * LinearLayoutHelper, and the adapter receives that same manager plus this activity as its click
 * listener. Binding must come before initToolBar and initRecyManager, because both read the bound
 * fields.
 */
package pmpd.lenovo.ui.activity.run;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.LinkedList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.RunGoalRecycleAdapter;
import pmpd.lenovo.base.BaseActivity;

public class RunGoalActivity extends BaseActivity implements RunGoalRecycleAdapter.RunGoalRecycleClickListener {
    @BindView(R.id.act_run_goal_toolbar)
    SmartToolbar mActRunGoalToolbar;
    @BindView(R.id.act_run_goal_recycle)
    RecyclerView mActRunGoalRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_goal);
        ButterKnife.bind(this);
        initToolBar();
        initRecyManager();
    }

    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActRunGoalToolbar.addBackView(backView);
        mActRunGoalToolbar.setTittle("目标设置");
    }

    private void initRecyManager() {
        VirtualLayoutManager mPallyoutmanage = new VirtualLayoutManager(this);
        mActRunGoalRecycle.setLayoutManager(mPallyoutmanage);
        mActRunGoalRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives each item 30 px left and right and 10 px top and bottom; these are raw
                // pixels, so the spacing changes with screen density.
                outRect.set(30, 10, 30, 10);
            }
        });
        List<LayoutHelper> helperList = new LinkedList<>();
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // This is the only registered helper, so its four positions are the whole range the layout
        // manager lays out.
        helper.setItemCount(4);
        helperList.add(helper);
        mPallyoutmanage.setLayoutHelpers(helperList);
        // The adapter is handed the same layout manager that was just set on the RecyclerView.
        RunGoalRecycleAdapter pRecycleAdapter = new RunGoalRecycleAdapter(mPallyoutmanage);
        pRecycleAdapter.setRunGoalRecycleClickListener(this);
        mActRunGoalRecycle.setAdapter(pRecycleAdapter);
    }

    @Override
    public void checkBoxClick() {

    }

    @Override
    public void arrowClick() {

    }
}
