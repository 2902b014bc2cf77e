package pmpd.lenovo.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.activity.login.LoginAndRegActivity;
import pmpd.lenovo.utils.PropertiesUtil;
import pmpd.lenovo.utils.SPUtils;

/**
 * The older version's first-run guide: the newer tree's guide pages, ending on the older login
 * chooser. Start or Skip stores the assets' version code, so the splash shows the guide once.
 */
public class GuideActivity extends com.obteto.dmap.lenovo.GuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View.OnClickListener done = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putInt(GuideActivity.this, "AppVersionCode", PropertiesUtil.getVersionCode(GuideActivity.this));
                startActivity(new Intent(GuideActivity.this, LoginAndRegActivity.class));
                finish();
            }
        };
        findViewById(R.id.main_open_home).setOnClickListener(done);
        findViewById(R.id.skip_tv).setOnClickListener(done);
    }
}
