/*
 * Shows the weight screen. onCreate sets the layout, binds the toolbar and list fields through
 * ButterKnife, then builds the toolbar and the list. The toolbar gets a back view and a right view
 * with its share and calendar icons hidden, and tapping the right view opens
 * RecordBodyInfoActivity. The list is given a WeightListAdapter over an empty list and sized to
 * its items. The presenter comes from createPresenter for BaseMvpActivity.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.WeightListAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.WeightBean;
import pmpd.lenovo.presenter.WeightContract;

public class WeightActivity extends BaseMvpActivity<WeightContract.WeightPresenter> {
    @BindView(R.id.act_weight_toolbar)
    SmartToolbar mActWeightToolbar;
    @BindView(R.id.act_weight_list)
    ListView mActWeightList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and both must come before the two init calls, which
        // use the bound fields.
        setContentView(R.layout.activity_weight);
        ButterKnife.bind(this);
        initToolBar();
        initAdapter();
    }

    private void initAdapter() {
        List<WeightBean> mData = new ArrayList<>();
        WeightListAdapter adapter = new WeightListAdapter(mData);
        mActWeightList.setAdapter(adapter);
        // Sets the list height from its item views; this has to follow setAdapter so the items
        // exist.
        DisplayUtil.setListViewHeightBasedOnChildren(mActWeightList);
    }

    @Override
    protected WeightContract.WeightPresenter createPresenter() {
        // Returns a new presenter each time it is called.
        return new WeightContract.WeightPresenter();
    }

    // 初始化toolbar
    private void initToolBar() {
        // 返回
        View backView = View.inflate(this, R.layout.back_layout, null);
        // 右侧按钮
        View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
        // Hides the share and calendar icons, so the right view shows only what else the layout
        // contains.
        rightView.findViewById(R.id.toolbar_share_img).setVisibility(View.GONE);
        rightView.findViewById(R.id.toolbar_calendar_img).setVisibility(View.GONE);

        mActWeightToolbar.addBackView(backView);
        mActWeightToolbar.addRightView(rightView);
        mActWeightToolbar.setTittle("体重");

        // 记录身体信息
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WeightActivity.this,RecordBodyInfoActivity.class);
                startActivity(intent);
            }
        });
    }
}
