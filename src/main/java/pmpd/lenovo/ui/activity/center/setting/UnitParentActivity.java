/*
 * Shows two entries that both open UnitChildActivity, passing unitType 0 for the date format entry
 * and 1 for the unit entry; that value alone decides which labels the child screen shows.
 * ButterKnife binds the views and sends clicks on both ids to onClick.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

//单位与日期格式设置入口
public class UnitParentActivity extends BaseActivity {

    @BindView(R.id.unitParent_view_dateFormat)
    protected EntryView mDataFormat;
    @BindView(R.id.unitParent_view_unit)
    protected EntryView mUnit;
    @BindView(R.id.unitParent_toolbar)
    protected SmartToolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitparent);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.person_set_unit));
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
    }

    private void jump(int type){
        Intent intent = new Intent(this, UnitChildActivity.class);
        // The key must match the "unitType" extra that UnitChildActivity reads; a different key
        // would leave the child on its default of 0.
        intent.putExtra("unitType",type);
        startActivity(intent);
    }

    @OnClick({R.id.unitParent_view_dateFormat, R.id.unitParent_view_unit})
    public void onClick(View view) {
        // Ids other than the two bound ones fall through with no action.
        switch (view.getId()) {
            case R.id.unitParent_view_dateFormat:
                jump(0);
                break;
            case R.id.unitParent_view_unit:
                jump(1);
                break;
        }
    }
}
