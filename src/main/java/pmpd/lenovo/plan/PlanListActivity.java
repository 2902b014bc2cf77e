/*
 * Screen showing the items of one plan list or of today's plans. onCreate reads the mode from
 * extras, then builds the toolbar, the empty-state view and the adapter before asking the
 * presenter for data, which comes back through the PlanListView callbacks, mainly getPlansSuccess.
 * Two lists hold the item state: mDatas is what the adapter shows, and mTempDates holds completed
 * items while they are hidden. The completed and overdue counters are recomputed from these lists,
 * and onPause writes both lists back through DbManager.
 */
package pmpd.lenovo.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.plan.adapter.PlanListAdapter;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.presenter.PlanListContract;
import pmpd.lenovo.utils.DateHelper;

/**
 * 文件描述：今日计划列表
 */
public class PlanListActivity extends BaseMvpActivity<PlanListContract.PlanListPresenter>
        implements PlanListContract.PlanListView, PlanEditPopupWindow.OnItemClickListener,
        View.OnClickListener, PlanListAdapter.OnPlanItemListener {

    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.lv_plan)
    ListSlideView lvPlan;//计划列表
    /**
     * Set once from the TODAY extra; it picks the toolbar title and the query in initData, and it
     * is passed to the adapter.
     */
    private boolean isToDay;//判断列表是否是‘今日计划’
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.tv_complete)
    TextView tvCompleteSum;
    @BindView(R.id.tv_overdueNum)
    TextView tvOverdueNum;
    @BindView(R.id.tv_showComplete)
    TextView tvShowComplete;
    @BindView(R.id.card_show_complete)
    CardView cardShowComplete;
    //计划的beanList
    private PlanListBean planBean;
    private String planListName;
    /**
     * planListName and planListId identify a list when no PlanListBean is passed; planListId is -1
     * when the extra is missing.
     */
    private long planListId;

    //进入创建计划界面的code
    private final int ADD_PLAN_CODE = 1;
    private PlanListAdapter adapter;

    /**
     * Backing list handed to PlanListAdapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced, so the adapter keeps the same reference.
     */
    private List<NewPlanBean> mDatas = new ArrayList<>();
    /**
     * Completed items taken out of mDatas while they are hidden; emptied on each new load.
     */
    private List<NewPlanBean> mTempDates = new ArrayList<>();
    //已完成的项目数
    private int isCompleteNum;
    //逾期的项目数
    private int overdueNum;
    /**
     * True while completed items are shown; getPlansSuccess sets it back to true on every load.
     */
    private boolean isShowComplete = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        ButterKnife.bind(this);
        isToDay = getIntent().getBooleanExtra("TODAY", false);
        planBean = getIntent().getParcelableExtra("PLAN_ITEM");
        planListName = getIntent().getStringExtra("PLAN_LIST_NAME");
        planListId = getIntent().getLongExtra("PLAN_LIST_Id", -1);
        initToobar();
        initView();
        initData();
        initListener();
    }


    private void initToobar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);
        if (isToDay) {
            toolbar.setTittle(getString(R.string.today_plan));
        } else if (planBean != null && planListName == null && getString(R.string.first_plan).equals(planBean.getPlanListName())) {
            showOneBtnDialog(R.layout.plan_list_dialog_deit, R.string.edit_plan_name, R.id.tv_tips, this, R.id.tv_confirm, true);
            // The toolbar shows the default name until the dialog's confirm replaces it.
            toolbar.setTittle(planBean.getPlanListName());
        } else if (planBean != null && planListName == null) {
            toolbar.setTittle(planBean.getPlanListName());
        } else if (!TextUtils.isEmpty(planListName) && planBean == null) {
            toolbar.setTittle(planListName);
        }
        View rightView = inflate(R.layout.item_toolbar_text_state);
        TextView tv = (TextView) rightView.findViewById(R.id.tv);
        tv.setText(getString(R.string.edit));
        toolbar.addRightView(rightView);
        // The edit action is added but hidden, so its listener cannot be reached while it stays
        // GONE.
        rightView.setVisibility(View.GONE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑计划
                Intent intent = new Intent(PlanListActivity.this, CreatePlanListActivity.class);
                intent.putExtra("PLAN_LIST", planBean);
                startActivity(intent);

            }
        });


        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back through this view returns RESULT_OK, so a caller that started this screen
                // for a result can refresh.
                setResult(RESULT_OK);
                finish();
            }
        });

    }


    private void initView() {
        // Both branches hide the list, which becomes visible only when getPlansSuccess gets a
        // non-empty result; with neither a PlanListBean nor a name there is no list to add into,
        // so the create entry is hidden and the today tip is shown.
        if (planBean == null && TextUtils.isEmpty(planListName)) {
            lvPlan.setVisibility(View.GONE);
            ivTips.setImageResource(R.drawable.plan_img_default_page_today_plan);
            tvTips.setText(getString(R.string.today_tip));
            llCreate.setVisibility(View.GONE);
        } else {
            lvPlan.setVisibility(View.GONE);
            ivTips.setImageResource(R.drawable.plan_img_default_page_personal_listing);
            tvTips.setText(getString(R.string.first_tip));
            llCreate.setVisibility(View.VISIBLE);
        }

        ///-----开始创建计划
        llCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlanListActivity.this, AddPlanActivity.class);
                // AddPlanActivity receives both the bean, which may be null, and planListId, so
                // the list can be identified either way.
                intent.putExtra("PLAN_LIST_ITEM", planBean);
                intent.putExtra("PLAN_LIST_Id", planListId);
                startActivityForResult(intent, ADD_PLAN_CODE);
            }
        });
        initRv();

    }

    private void initData() {
        // Only today's mode and the bean-without-name mode query on start; a list given only by
        // name and id is first loaded after an item is added.
        if (isToDay) {
            //是今日计划列表
            presenter.queryToDayPlans();
        } else if (planBean != null && planListName == null) {
            presenter.queryPlans(planBean.getPlanListId());
        }
        if (planBean != null && planBean.getPlanListId() < 0) {

        }
    }

    private void initRv() {
        // Creates the adapter once over mDatas; later calls only refresh it.
        if (adapter == null) {
            adapter = new PlanListAdapter(this, mDatas,isToDay);
            adapter.setListener(this);
            lvPlan.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {


    }

    @Override
    protected PlanListContract.PlanListPresenter createPresenter() {
        return new PlanListContract.PlanListPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an item is added or edited, the list is reloaded by the same id source used to
        // open it; today's mode is not reloaded here, and the (int) cast keeps only the low 32
        // bits of planListId.
        if (resultCode == RESULT_OK && requestCode == ADD_PLAN_CODE) {
            if (planBean != null && planListName == null) {
                presenter.queryPlans(planBean.getPlanListId());
            } else if (!TextUtils.isEmpty(planListName) && planBean == null) {
                presenter.queryPlans((int) planListId);
            }
        }
    }


    //-------接口回调事件的处理-----------//----------

    /**
     * 编辑计划
     */
    @Override
    public void onClickEditPlan() {
        // Nothing happens when the screen was opened without a PlanListBean.
        if (planBean != null) {
            Intent intent = new Intent(this, CreatePlanListActivity.class);
            intent.putExtra("PLAN", planBean);
            startActivity(intent);
        }
    }

    @Override
    public void onClickMember() {
        Intent intent = new Intent(this, MemberMangeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickStopShare() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The field lives in the dialog layout, so it is looked up through the dialog
                // rather than the activity.
                EditText evName = (EditText) findViewByDialog(R.id.et_plan_name);
                String planName = evName.getText().toString().trim();
                // planBean is non-null here because initToobar opens this dialog only when it is;
                // an empty or blank name just closes the dialog and keeps the default name.
                if (!TextUtils.isEmpty(planName)) {
                    toolbar.setTittle(planName);
                    planBean.setPlanListName(planName);
                    //------创建计划列表---------//
                    presenter.createPlanManage(planName);
                    hideDialog();
                } else {
                    hideDialog();
                }
                break;


        }
    }

    @Override
    public void getPlansSuccess(List<NewPlanBean> list) {
        // Every successful load starts over: both lists are emptied and completed items are shown
        // again, so the toggle label goes back to its hide text.
        mDatas.clear();
        mTempDates.clear();
        isShowComplete = true;
        tvShowComplete.setText(getString(R.string.hide_comple_project));
        // For a null or empty result mDatas stays empty and the list, status row and default view
        // keep the visibility they had before.
        if (list != null && list.size() > 0) {
            isCompleteNum = 0;
            overdueNum = 0;
            lvPlan.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            mDatas.addAll(list);
            for (NewPlanBean bean : mDatas) {
                if (bean.isComplete()) {//已完成项目数
                    isCompleteNum++;
                }
                // Overdue means the reminder is before now, the item is open, and the formatted
                // time contains neither " 00:00" nor "1970-01-01", the date a zero timestamp gives.
                String dataStrTime = DateHelper.getTimeStampToDateStr(bean.getReminderTime(), "yyyy-MM-dd HH:mm:ss");
                //有提醒时间//没有完成//不是0点0分-----//逾期项目数
                if (DateHelper.compareDate(new Date(bean.getReminderTime()), new Date(System.currentTimeMillis())) < 0 && !(bean.isComplete()) && !dataStrTime.contains(" 00:00") && !dataStrTime.contains("1970-01-01")) {
                    overdueNum++;
                }
            }

            //根据是否有已完成与逾期项调整添加按钮的位置
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llCreate.getLayoutParams());
            // With nothing completed or overdue, the status row is hidden and the create entry
            // gets a top margin of 12dp converted to pixels; otherwise the margin is cleared and,
            // for example, 2 completed and 0 overdue shows each count followed by the term string.
            if (isCompleteNum <= 0 && overdueNum <= 0) {
                llStatus.setVisibility(View.GONE);
                params.setMargins(0, DisplayUtil.dip2px(this, 12), 0, 0);
                llCreate.setLayoutParams(params);
            } else {
                params.setMargins(0, 0, 0, 0);
                llCreate.setLayoutParams(params);
                llStatus.setVisibility(View.VISIBLE);
                tvCompleteSum.setText(isCompleteNum + getString(R.string.term));
                tvOverdueNum.setText(overdueNum + getString(R.string.term));
            }
            // The show/hide toggle appears only when at least one item is completed.
            if (isCompleteNum > 0) {
                cardShowComplete.setVisibility(View.VISIBLE);
            } else {
                cardShowComplete.setVisibility(View.GONE);
            }

        }

        // The adapter is refreshed even for an empty result, which clears the rows of an earlier
        // load.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPLoading() {
        showLoading();
    }

    @Override
    public void closePLoading() {
        closeLoading();
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void createPlanList(long planId) {
        if (planBean != null) {
            // Stores the id the presenter reports for a created list on the current bean; the
            // (int) cast keeps only the low 32 bits of planId.
            planBean.setPlanListId((int) planId);
        }

    }

    @OnClick({R.id.card_show_complete})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.card_show_complete:
                // Showing appends the hidden completed items to the end of mDatas, so they come
                // back after the open items rather than in their old places.
                isShowComplete = !isShowComplete;
                if (isShowComplete) {
                    if (mTempDates != null && mTempDates.size() > 0) {
                        mDatas.addAll(mTempDates);
                        adapter.notifyDataSetChanged();
                    }
                    tvShowComplete.setText(getString(R.string.hide_comple_project));
                } else {
                    if (mDatas != null && mDatas.size() > 0) {
                        // Hiding first collects the completed items into mTempDates and only then
                        // removes them from mDatas, so mDatas is never changed while it is being
                        // iterated.
                        mTempDates.clear();
                        for (NewPlanBean bean : mDatas) {
                            if (bean.isComplete()) {
                                mTempDates.add(bean);
                            }
                        }
                        if (mTempDates != null && mTempDates.size() > 0) {
                            for (NewPlanBean mTempBean : mTempDates) {
                                mDatas.remove(mTempBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    tvShowComplete.setText(getString(R.string.dis_comple_project));
                }
                break;
        }
    }

    @Override
    public void editItem(View v, int position) {
        // position indexes mDatas, the list the adapter shows, so it matches the visible row
        // whether or not completed items are hidden.
        NewPlanBean newPlanBean = mDatas.get(position);
        Intent intent = new Intent(this, AddPlanActivity.class);
        intent.putExtra("NEWPLANBEAN", newPlanBean);
        startActivityForResult(intent, ADD_PLAN_CODE);
    }

    @Override
    public void deleteItem(View v, int position) {
        NewPlanBean bean = mDatas.get(position);
        // mDatas is not changed here; the row changes only when new data arrives through
        // getPlansSuccess.
        presenter.deletePlans(bean);
    }

    @Override
    public void isComplete(int position, boolean isChecked) {
        // Counters are rebuilt from mDatas, plus the hidden completed items in mTempDates.
        isCompleteNum = 0;
        overdueNum = 0;
        // The flag is set before counting, so the toggled item is counted with its new state.
        NewPlanBean bean = mDatas.get(position);
        bean.setComplete(isChecked);
        for (NewPlanBean itemBean : mDatas) {
            if (itemBean.isComplete()) {
                isCompleteNum++;
            }
            String dataStrTime = DateHelper.getTimeStampToDateStr(itemBean.getReminderTime(), "yyyy-MM-dd HH:mm:ss");
            // Same overdue test as in getPlansSuccess.
            if (DateHelper.compareDate(new Date(itemBean.getReminderTime()), new Date(System.currentTimeMillis())) < 0 && !itemBean.isComplete() && !dataStrTime.contains(" 00:00") && !dataStrTime.contains("1970-01-01")) {
                overdueNum++;
            }
        }
        // Hidden completed items are not in mDatas, so their count is added; the toggled bean
        // joins mTempDates only below, so it is not counted twice. Example: hidden mode with three
        // open items and two hidden, checking one gives 1 from the loop plus 2, so 3, and
        // mTempDates then holds 3.
        if (!isShowComplete) {
            isCompleteNum += mTempDates.size();
        }
        // A newly completed item moves to the end of the visible list, or into mTempDates while
        // completed items are hidden; unchecking leaves the item where it is.
        if (isShowComplete) {
            if (bean.isComplete()) {
                mDatas.remove(position);
                mDatas.add(bean);
            }
        } else {
            if (bean.isComplete()) {
                mDatas.remove(position);
                mTempDates.add(bean);
            }
        }
        if (isCompleteNum > 0) {
            cardShowComplete.setVisibility(View.VISIBLE);
        } else {
            cardShowComplete.setVisibility(View.GONE);
        }
        if (isCompleteNum <= 0 && overdueNum <= 0) {
            llStatus.setVisibility(View.GONE);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            tvCompleteSum.setText(isCompleteNum + getString(R.string.term));
            tvOverdueNum.setText(overdueNum + getString(R.string.term));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onPause() {
        // Runs on each pause, so completion changes made in isComplete, which only touch the beans
        // in memory, are stored when the screen leaves the foreground.
        super.onPause();
        // Writes each item in mDatas and in mTempDates back to the database.
        for (NewPlanBean bean : mDatas) {
            //存入数据库 --持久化
            DbManager manager = DbManager.getInstance(this);
            manager.qudatePlanItem(bean);
        }
        for (NewPlanBean bean : mTempDates) {
            DbManager.getInstance(this).qudatePlanItem(bean);
        }

    }
}
