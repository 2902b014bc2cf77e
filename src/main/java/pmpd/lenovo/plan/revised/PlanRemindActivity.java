/*
 * Shows the day of the month, today's plan count and the user's plan lists. Each onStart asks the
 * presenter for the count and the lists; the answers come back through toDaySum and planInfo,
 * which update the planList that PlanAdapter reads. Tapping a row opens PlanListActivity with that
 * list, and the today card opens it with the TODAY flag. The adapter's edit and delete callbacks
 * open the create screen or a confirm dialog. The dialog's confirm button carries the bean, the
 * presenter deletes it, and deleteSuccess removes it from the list and reloads the count.
 */
package pmpd.lenovo.plan.revised;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.plan.CreatePlanListActivity;
import pmpd.lenovo.plan.PlanListActivity;
import pmpd.lenovo.plan.adapter.PlanAdapter;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.presenter.PlanContract;
import pmpd.lenovo.utils.ToastUtils;

public class PlanRemindActivity extends BaseMvpActivity<PlanContract.PlanPresenter>
        implements PlanContract.PlanView, PlanAdapter.OnItemsClickListener, View.OnClickListener {

    private static final String TAG = "PlanRemindActivity";
    /**
     * Request codes used to start the edit and item screens; onActivityResult does nothing beyond
     * super, so data is refreshed in onStart instead.
     */
    private static final int PLAN_LIST_EDIT = 1;
    private static final int PLAN_LIST_ITEM = 2;
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.lv_plan)
    ListSlideView lvPlan;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.tv_today_Sum)
    TextView tvToDaySum;
    @BindView(R.id.cv_today_plan)
    CardView cdToDayPlan;
    @BindView(R.id.tv_dataTime)
    TextView tvDataTime;

    private PlanAdapter planAdapter;
    /**
     * This same instance is handed to the adapter, so it must be changed in place (clear, addAll,
     * add, remove) and never reassigned.
     */
    List<PlanListBean> planList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_remind);
        // Binding must happen before initToolBar and initData, which use the bound views.
        ButterKnife.bind(this);
        initToolBar();
        initData();
        listener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again whenever the user comes back from another screen, so edits made
        // elsewhere show up without any result handling.
        presenter.getToDaySum();
        presenter.getPlanManageInfo();


    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getResources().getString(R.string.today_notify));
        FontManager.changeFontsDB(tvDataTime);
    }


    private void initData() {
        Calendar calendar = Calendar.getInstance();
        // The empty string turns the int into text, for example 7 becomes "7"; setText with a bare
        // int would be read as a string resource ID.
        tvDataTime.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
        // On first run the adapter is created and wired; the else branch only applies if initData
        // runs again.
        if (planAdapter == null) {
            planAdapter = new PlanAdapter(this, planList);
            planAdapter.setListener(this);
            lvPlan.setAdapter(planAdapter);
        } else {
            planAdapter.notifyDataSetChanged();
        }


    }

    @OnClick({R.id.cv_today_plan, R.id.ll_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                toActivity(CreatePlanListActivity.class);
                break;
            case R.id.cv_today_plan:
                Intent intent = new Intent(PlanRemindActivity.this, PlanListActivity.class);
                intent.putExtra("TODAY", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected PlanContract.PlanPresenter createPresenter() {
        return new PlanContract.PlanPresenter();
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
    public void toDaySum(long sum) {
        // The same string conversion as the day label, so the count is not taken as a resource ID.
        tvToDaySum.setText("" + sum);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showError(PlanRemindActivity.this, msg);
    }

    @Override
    public void planInfo(List<PlanListBean> beans) {
        // A non-empty answer replaces the whole list. An empty or null answer leaves any existing
        // entries as they are.
        if (beans != null && beans.size() > 0) {
            planList.clear();
            planList.addAll(beans);
        } else {
            // Show a placeholder entry when there are no plan lists yet
            if (planList != null && planList.size() == 0) {
                // The placeholder is added only when the list is empty, so repeated empty answers
                // never stack placeholders; its IDs are all 0 and only its name is set.
                PlanListBean planListBean = new PlanListBean();
                planListBean.setPlanListName(getString(R.string.first_plan));
                planList.add(planListBean);
            }
        }
        planAdapter.notifyDataSetChanged();
    }

    private void listener() {
        lvPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is used directly as an index into planList, the adapter's own data.
                // Tapping the placeholder passes a bean whose IDs are all 0.
                PlanListBean bean = planList.get(position);
                Intent intent = new Intent(PlanRemindActivity.this, PlanListActivity.class);
                // PlanListBean is Parcelable, which is what lets it go into the Intent as an
                // extra.
                intent.putExtra("PLAN_ITEM", bean);
                startActivityForResult(intent, PLAN_LIST_ITEM);
            }
        });
    }

    @Override
    public void edit(View v, PlanListBean bean) {
        Intent intent = new Intent(this, CreatePlanListActivity.class);
        intent.putExtra("PLAN_ITEM", bean);
        startActivityForResult(intent, PLAN_LIST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void delete(View v, PlanListBean bean) {
        showTwoBtnDialog(R.layout.dialog_system, R.string.plan_item_delete_tips, R.id.dialog_system_tip_tv, this,
                R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
        // The confirm button carries the bean to be deleted in its tag; onClick reads it back, and
        // each new delete request overwrites it.
        findViewByDialog(R.id.dialog_system_right_tv).setTag(bean);
    }

    @Override
    public void deleteSuccess(PlanListBean bean) {
        // PlanListBean does not override equals, so remove matches by identity and only works if
        // the same instance comes back from the presenter.
        planList.remove(bean);
        planAdapter.notifyDataSetChanged();
        ToastUtils.showSuccess(this, getString(R.string.delete_success));
        // The count is requested again after the list shrinks, rather than adjusted locally.
        presenter.getToDaySum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_system_left_tv:
                hideDialog();
                break;
            case R.id.dialog_system_right_tv:
                PlanListBean bean = (PlanListBean) v.getTag();
                // The delete request goes out before the dialog closes; its outcome arrives later
                // through deleteSuccess or onFail.
                presenter.deletePlanManage(bean);
                hideDialog();
                break;
        }
    }
}
