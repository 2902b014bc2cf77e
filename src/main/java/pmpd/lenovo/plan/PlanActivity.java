/*
 * Home screen of the plan feature: it connects toolbar and entry views to other screens and keeps
 * planLists, the in-memory list of plan entries. Clicking a list row sends the matching PlanBean
 * under the "PLAN" extra to PlanListActivity. The create entry opens CreatePlanListActivity for a
 * result, and onActivityResult turns the returned extras into a new PlanBean that is appended to
 * planLists. ButterKnife.bind runs right after setContentView so the bound fields exist before the
 * init methods use them.
 */
package pmpd.lenovo.plan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.adapter.PlanAdapter;
import pmpd.lenovo.plan.bean.PlanBean;
import pmpd.lenovo.presenter.PlanContract;

/**
 * 今日计划的首页
 */
public class PlanActivity extends BaseMvpActivity<PlanContract.PlanPresenter> {


    @BindView(R.id.ll_create)
    LinearLayout ll_create;
    @BindView(R.id.rl_todayPlan)
    RelativeLayout todayPlan;
    @BindView(R.id.rl_sharePlan)
    RelativeLayout sharePlan;
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.tv_personalNum)
    TextView personalNum;
    @BindView(R.id.tv_shareNum)
    TextView shareNum;
    @BindView(R.id.lv_plan)
    ListSlideView lvPlan;//计划列表

    //计划集合
    List<PlanBean> planLists = new ArrayList<>();
    /**
     * Refreshed after a plan is added, but only when it is non-null.
     */
    private PlanAdapter planAdapter;
    /**
     * Request code passed to startActivityForResult in onViewClicked and checked again in
     * onActivityResult; results with any other code are ignored there.
     */
    private final static int CREATE_PLAN_CODE = 1;//新建计划的code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initListener();
    }

    private void initToolBar() {
        //toolbar的左面部分
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);

        toolbar.setTittle(getResources().getString(R.string.today_notify));

        //toolbar的右面部分
        View rightView = inflate(R.layout.item_toolbar_right_img_state);
        ImageView iv_friend_state = (ImageView) rightView.findViewById(R.id.iv_friend_state);
        iv_friend_state.setImageResource(R.drawable.plan_icon_massage);

        toolbar.addRightView(rightView);

        // The whole right-side view is the click target, not only the icon inside it.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待处理的共享请求列表
                Intent intent = new Intent(PlanActivity.this, ShareApplyActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
    }

    private void initListener() {
        lvPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as a direct index into planLists, so the rows shown must be in
                // the same order as planLists.
                PlanBean bean = planLists.get(position);
                Intent intent = new Intent(PlanActivity.this, PlanListActivity.class);
                intent.putExtra("PLAN", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected PlanContract.PlanPresenter createPresenter() {
        return new PlanContract.PlanPresenter();
    }

    /**
     * One handler serves the three bound views; a view whose id is not listed never reaches the
     * switch.
     */
    @OnClick({R.id.ll_create, R.id.rl_sharePlan, R.id.rl_todayPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                Intent intent = new Intent(this, CreatePlanListActivity.class);
                startActivityForResult(intent, CREATE_PLAN_CODE);
                break;
            case R.id.rl_todayPlan:
                toActivity(TodayPlanActivity.class);
                break;
            case R.id.rl_sharePlan:
                toActivity(SharePlanActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled create leaves planLists
        // unchanged; data is read without a null check on this path, so the create screen has to
        // return an Intent.
        if (requestCode == CREATE_PLAN_CODE && resultCode == RESULT_OK) {
            //创建新的计划列表
            for (PlanBean bean : planLists) {
                if (bean.getType() == 1) {
                    planLists.remove(bean);
                    break;
                }
            }
            PlanBean bean = new PlanBean();
            bean.setPlanName(data.getStringExtra("name"));
            boolean ispersonal = data.getBooleanExtra("ISPERSONAL", false);
            // ISPERSONAL defaults to false, so a missing flag gives a shared plan of type 3;
            // personal plans get type 2 and no description.
            if (ispersonal) {
                bean.setType(2);
            } else {
                bean.setType(3);
                String nameStr = data.getStringExtra("SHARENAME");
                // An empty or missing SHARENAME leaves planDesc unset.
                if (!TextUtils.isEmpty(nameStr)) {
                    // Names arrive joined by "、". "A、B、C" becomes "与A和其他2人共享": the count is the
                    // array length minus the first name that is shown.
                    String[] name = nameStr.split("、");
                    String desc;
                    if (name.length > 1) {
                        desc = "与" + name[0] + "和其他" + (name.length - 1) + "人共享";

                    } else {
                        desc = "与" + name[0] + "共享";
                    }
                    bean.setPlanDesc(desc);
                }
            }
            // New plans always go to the end of planLists.
            planLists.add(bean);
            if (planAdapter != null) {
                planAdapter.notifyDataSetChanged();
            }
        }
    }
}
