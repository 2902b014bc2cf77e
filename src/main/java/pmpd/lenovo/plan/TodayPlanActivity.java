/*
 * Shows today's plans in a slide list, or an empty-state image and message when there are none.
 * onCreate binds the views, builds the toolbar, creates the adapter over a new empty list, and
 * then picks which state is visible. Because nothing in this code fills the list, the empty-state
 * branch is the one taken at start-up.
 */
package pmpd.lenovo.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.adapter.PlanListAdapter;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.presenter.TodayPlanContract;

public class TodayPlanActivity extends BaseMvpActivity<TodayPlanContract.TodayPlanPresenter> {


    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.lv_plan)
    ListSlideView lsv;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ivImgTip)
    ImageView ivImgTip;
    @BindView(R.id.tvTip)
    TextView tvTip;

    private List<NewPlanBean> mDatas;
    private PlanListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_plan);
        ButterKnife.bind(this);
        initToolBar();
        initLSV();
        // initLSV must run first, because initView reads the list that initLSV creates.
        initView();
        initListener();
    }

    private void initLSV() {
        mDatas = new ArrayList<>();
        adapter = new PlanListAdapter(this, mDatas, true);
        lsv.setAdapter(adapter);
    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getResources().getString(R.string.today_plan));
    }

    private void initView() {
        // When the list has items the placeholder layout is hidden; otherwise it keeps the
        // visibility set in the layout and is given the today-specific image and tip text.
        if(mDatas != null && mDatas.size() != 0){
            llDefault.setVisibility(View.GONE);
        }else{
            ivImgTip.setImageResource(R.drawable.plan_img_default_page_today_plan);
            tvTip.setText(getString(R.string.today_tip));
        }
    }

    /**
     * Left empty; no listeners are attached yet.
     */
    private void initListener() {

    }

    @Override
    protected TodayPlanContract.TodayPlanPresenter createPresenter() {
        return new TodayPlanContract.TodayPlanPresenter();
    }


}
