/*
 * Shows a connecting screen while the presenter runs device authorisation, then closes and reports
 * the outcome to the activity that started it through a numeric result code. Code 1 means the
 * device was authorised, 2 means the attempt timed out, and 3 means it failed or the user backed
 * out. SearchDevicesActivity starts this screen with request code 0 and acts on these three codes.
 */
package pmpd.lenovo.ui.activity.device;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.connect.AuthorContract;

/**
 * 授权的界面。
 */
public class AuthorActivity extends BaseMvpActivity<AuthorContract.AuthorPresenter> implements AuthorContract.AuthorView{
    private static final String TAG = AuthorActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    protected SmartToolbar mSmartToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);
        ButterKnife.bind(this);
        initToolbar();
    }

    /**
     * 设置toolbar
     */
    private void initToolbar(){
        mSmartToolbar.setTittle(getString(R.string.device_equipment_connecting));
        View view = View.inflate(this,R.layout.item_toolbar_left_state,null);
        ImageView back = (ImageView) view.findViewById(R.id.iv_friend_state);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow reports the same code as a failure, so leaving by hand
                // makes the caller disconnect the device.
                setResult(3);
                finish();
            }
        });
        mSmartToolbar.addLeftView(view);
    }

    @Override
    protected AuthorContract.AuthorPresenter createPresenter() {
        return new AuthorContract.AuthorPresenter();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG,"返回键");
        // Set before super.onBackPressed() finishes the activity, so the caller receives 3 rather
        // than the default cancelled result.
        setResult(3);
        super.onBackPressed();
    }

    /**
     * 授权失败，返回给 父Activity.在父Activity 断开连接和提示授权失败
     */
    @Override
    public void authorFailure() {
        setResult(3);
        finish();
    }

    /**
     * 授权成功
     */
    @Override
    public void authorSuccessful() {
        // SearchDevicesActivity turns this code into its own success result and closes.
        setResult(1);
        finish();
    }

    /**
     * 授权超时
     */
    @Override
    public void authorTimeout() {
        // The caller treats a timeout like a failure: it shows a toast and disconnects the chosen
        // device.
        setResult(2);
        finish();
    }
}
