/*
 * Shows the test layout and starts the wave animation of its WaterWaveProgress view, found by id
 * after the layout is set. onRulerSelect, the ruler selection callback, logs each value it
 * receives under TAG.
 */
package pmpd.lenovo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.smart.smartui.baseView.ruler.SmartBaseRulerView;
import com.smart.smartui.baseView.smartMain.waterView.WaterWaveProgress;

import pmpd.lenovo.R;

public class TestActivity extends AppCompatActivity implements SmartBaseRulerView.OnRulerSelectListener {

    private final static String TAG = "TestActivity";

    private WaterWaveProgress mWaterWaveProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        // findViewById can only find the view after setContentView, so this lookup must stay below
        // it.
        mWaterWaveProgress = (WaterWaveProgress) findViewById(R.id.water_progress);

        mWaterWaveProgress.animateWave();
    }

    @Override
    public void onRulerSelect(float value) {
        Log.w(TAG, "onRulerSelect:: " + value);
    }
}
