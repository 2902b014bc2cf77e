/*
 * Shows a scrolling list of incoming share-permission requests under a toolbar with a back button
 * and a title. onCreate sets the layout, binds the annotated fields, and then builds the toolbar
 * and the list, in that order. The list is filled with six fixed ApplyBean entries built in code
 * rather than loaded from anywhere.
 */
package pmpd.lenovo.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.ShareApplyAdaper;
import pmpd.lenovo.plan.bean.ApplyBean;

public class ShareApplyActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRv;
    private List<ApplyBean> mDatas;
    private ShareApplyAdaper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_apply);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        initToolBar();
        initRv();
    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getString(R.string.new_share_permission));
    }

    private void initRv() {
        mDatas = new ArrayList<>();
        mDatas.add(new ApplyBean("哈哈", "向您共享了“读书计划”"));
        mDatas.add(new ApplyBean("呵呵", "向您共享了“读书计划”"));
        mDatas.add(new ApplyBean("嗯嗯", "向您共享了“读书计划”"));
        mDatas.add(new ApplyBean("哦哦", "向您共享了“读书计划”"));
        mDatas.add(new ApplyBean("额额", "向您共享了“读书计划”"));
        mDatas.add(new ApplyBean("嘿嘿", "向您共享了“读书计划”"));
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks the rows
        // vertically.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareApplyAdaper(this, mDatas);
        mRv.setAdapter(adapter);
    }

}
