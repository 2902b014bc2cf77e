/*
 * Lists linked third-party apps. onCreate binds views, then gives the toolbar a back view and a
 * fixed title, then fills a ListView through ThirdPartyAdapter from a list built in code. The two
 * entries are hard-coded, each with an empty second string, an icon and a true flag. The presenter
 * supplies no data here.
 */
package pmpd.lenovo.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.ThirdPartyBean;
import pmpd.lenovo.presenter.ThirdPartyContract;
import pmpd.lenovo.ui.activity.device.adapter.ThirdPartyAdapter;

public class ThirdPartyActivity extends BaseMvpActivity<ThirdPartyContract.ThirdPartyPresenter> implements ThirdPartyContract.ThirdPartyView {
    @BindView(R.id.act_third_toolbar)
    SmartToolbar mActThirdToolbar;
    @BindView(R.id.act_third_list_view)
    ListView mActThirdListView;
    private List<ThirdPartyBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party);
        ButterKnife.bind(this);
        initToolBar();
        // Runs after binding because it calls setAdapter on the bound ListView.
        initAdapter();
    }

    private void initAdapter() {
        // A fresh list on each onCreate, so entries never pile up across recreations.
        mData = new ArrayList<>();
        mData.add(new ThirdPartyBean("微信运动", "", R.drawable.app_icon_wechat, true));
        mData.add(new ThirdPartyBean("QQ运动", "", R.drawable.app_icon_qq, true));
        ThirdPartyAdapter adapter = new ThirdPartyAdapter(mData);

        mActThirdListView.setAdapter(adapter);
    }

    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActThirdToolbar.addBackView(backView);
        mActThirdToolbar.setTittle("关联第三方");

    }

    @Override
    protected ThirdPartyContract.ThirdPartyPresenter createPresenter() {
        return new ThirdPartyContract.ThirdPartyPresenter();
    }
}
