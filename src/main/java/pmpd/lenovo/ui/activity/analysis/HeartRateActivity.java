/*
 * Shows the heart rate screen with a bound toolbar and a subtitle view. onCreate sets the layout,
 * binds both fields through ButterKnife and then adds a back view and a fixed title to the
 * toolbar. The presenter comes from createPresenter, and the class implements no view contract.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.HeartRateContract;

public class HeartRateActivity extends BaseMvpActivity<HeartRateContract.HeartRatePresenter> {

    @BindView(R.id.act_heart_rate_toolbar)
    SmartToolbar mActHeartRateToolbar;
    @BindView(R.id.heart_subtitle_view)
    DataSubtitleView mHeartSubtitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        // Binding must follow setContentView and come before initToolBar, which reads the bound
        // toolbar field.
        ButterKnife.bind(this);

        initToolBar();
    }

    @Override
    protected HeartRateContract.HeartRatePresenter createPresenter() {
        return new HeartRateContract.HeartRatePresenter();
    }

    private void initToolBar(){
        // View.inflate with a null root, so the back layout's own layout params are not applied.
        View backView=View.inflate(this,R.layout.back_layout,null);
        mActHeartRateToolbar.addBackView(backView);

        mActHeartRateToolbar.setTittle("心率");
    }
}
