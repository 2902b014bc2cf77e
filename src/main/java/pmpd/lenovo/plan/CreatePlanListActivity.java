/*
 * Form that either creates a plan list or renames an existing one, depending on whether a
 * PlanListBean arrives in the "PLAN_ITEM" extra. The confirm button trims and checks the name,
 * then calls the presenter's createPlanManage for a new list or editPlanManage with the updated
 * bean. The presenter reports back through the view callbacks: loading show and close, then
 * onSuccess with the new list id or onEditSuccess. The personal and share rows switch the icon and
 * radio buttons. Picking friends through FriendActivity switches the form to shared mode and shows
 * the chosen names.
 */
package pmpd.lenovo.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.adapter.PlanFriendAdaper;
import pmpd.lenovo.plan.bean.FriendBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.presenter.CreatePlanListContract;
import pmpd.lenovo.ui.activity.circle.FriendActivity;
import pmpd.lenovo.utils.ToastUtils;

public class CreatePlanListActivity extends BaseMvpActivity<CreatePlanListContract.CreatePlanPresenter>
        implements CreatePlanListContract.CreatePlanView {

    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.rvFriend)
    RecyclerView rvFriend;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.iv_edit_start)
    ImageView ivStart;
    @BindView(R.id.rb_Personal)
    RadioButton rb_Personal;
    @BindView(R.id.rb_share)
    RadioButton rb_share;
    @BindView(R.id.ll_personal)
    LinearLayout personal;
    @BindView(R.id.ll_share)
    LinearLayout share;
    @BindView(R.id.ll_Add)
    LinearLayout addFriend;
    @BindView(R.id.tv_name)
    TextView friendName;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    private View rightView;
    private List<FriendBean> friendBeanList;
    private PlanFriendAdaper adaper;
    private String friendNames;
    /**
     * True in personal mode; it is set to false by the share row or by a friend result that
     * carries names.
     */
    private boolean isCheckPersion = true;
    /**
     * Null means create mode. When present, the name field is prefilled and confirm edits this
     * same object.
     */
    private PlanListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_plan_list);
        // Read before initToolBar and initView because both branch on it.
        bean = getIntent().getParcelableExtra("PLAN_ITEM");
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    private void initView() {
        if (bean != null) {
            etName.setText(bean.getPlanListName());
        }

    }

    @Override
    protected CreatePlanListContract.CreatePlanPresenter createPresenter() {
        return new CreatePlanListContract.CreatePlanPresenter();
    }

    private void initToolBar() {
        // The friend-name row stays hidden until a friend result with a non-empty name arrives.
        llPoint.setVisibility(View.GONE);
        View leftView = inflate(R.layout.item_toolbar_text_state);
        toolbar.addBackView(leftView);
        if (bean != null) {
            toolbar.setTittle(getString(R.string.edit));
        } else {
            toolbar.setTittle(getString(R.string.new_plan_list));
        }
        rightView = inflate(R.layout.item_toolbar_text_state);
        TextView tv = (TextView) rightView.findViewById(R.id.tv);
        tv.setText(getString(R.string.confirm));
        toolbar.addRightView(rightView);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a whitespace-only entry count as empty: "   " becomes "" and
                // triggers the name_not_null toast without calling the presenter.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(CreatePlanListActivity.this, R.string.name_not_null, Toast.LENGTH_SHORT).show();
                } else {
                    if (bean == null) {
                        presenter.createPlanManage(name);
                    } else {
                        // The new name is written into the bean before the call, so the presenter
                        // receives the edited object.
                        bean.setPlanListName(name);
                        presenter.editPlanManage(bean);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_personal, R.id.ll_share, R.id.ll_Add})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_personal:
                ivStart.setImageResource(R.drawable.plan_icon_plan);
                rb_Personal.setChecked(true);
                rb_share.setChecked(false);
                isCheckPersion = true;
                // Switching back to personal clears every friend's check flag. The list and
                // adapter are null-checked because they may not have been set.
                if (friendBeanList != null) {
                    for (FriendBean bean : friendBeanList) {
                        bean.setCheck(false);
                    }
                }
                if (adaper != null) {
                    adaper.notifyDataSetChanged();
                }
                break;
            case R.id.ll_share:
                ivStart.setImageResource(R.drawable.plan_icon_share_plan);
                rb_Personal.setChecked(false);
                rb_share.setChecked(true);
                isCheckPersion = false;
                break;
            case R.id.ll_Add:
                Intent intent = new Intent(this, FriendActivity.class);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and FriendActivity is expected to return the names
        // in the "NAME" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    friendNames = data.getStringExtra("NAME");
                    // A missing or empty name string leaves the current mode and views unchanged.
                    if (!TextUtils.isEmpty(friendNames)) {
                        llPoint.setVisibility(View.VISIBLE);
                        friendName.setText(friendNames);
                        rb_Personal.setChecked(false);
                        rb_share.setChecked(true);
                        ivStart.setImageResource(R.drawable.plan_icon_share_plan);
                        isCheckPersion = false;
                    }
                    break;
                default:
                    break;
            }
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

    /**
     * Create path: the name is reread from the field, which still holds the submitted text.
     * PlanListActivity is opened with that name and the new id, and this form finishes so Back
     * does not return to it.
     */
    @Override
    public void onSuccess(long planListId) {
        ToastUtils.showSuccess(this, getString(R.string.create_success));
        String name = etName.getText().toString().trim();
        Intent intent = new Intent(this, PlanListActivity.class);
        intent.putExtra("PLAN_LIST_NAME", name);
        intent.putExtra("PLAN_LIST_Id",planListId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Edit path: RESULT_OK with no data tells the caller the rename succeeded.
     */
    @Override
    public void onEditSuccess() {
        ToastUtils.showSuccess(this,getString(R.string.edit_success));
        setResult(RESULT_OK);
        finish();
    }
}
