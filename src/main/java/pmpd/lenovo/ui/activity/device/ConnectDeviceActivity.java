/*
 * Entry screen for connecting a watch. Tapping the list item opens SearchDevicesActivity for a
 * result. When that search screen reports a successful connection, this screen also closes, so the
 * user goes straight back past it.
 */
package pmpd.lenovo.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.PlanListItemView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

public class ConnectDeviceActivity extends BaseActivity implements View.OnClickListener{
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.pliv)
    PlanListItemView pliv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        ButterKnife.bind(this);
        initToolBar();

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initToolBar(){
        View view = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(view);
        toolbar.setTittle(getResources().getString(R.string.device));
    }

    @OnClick(R.id.pliv)
    public void onViewClicked() {
        // REQUEST_CODE (1) is matched in onActivityResult to recognise the search screen's answer.
        toActivityResult(SearchDevicesActivity.class,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is SearchDevicesActivity.RESULT_CODE, which the search screen sets only
        // after AuthorActivity reports success; any other result leaves this screen open.
        if(REQUEST_CODE == requestCode && 2 == resultCode){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }
}
