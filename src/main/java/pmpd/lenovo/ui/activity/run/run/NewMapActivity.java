/*
 * Replays a finished run on a map. The LocationBean points arrive in the starting intent, are
 * converted to TraceLocation objects and are sent to LBSTraceClient for trajectory processing. The
 * client calls back into this activity as a TraceListener, and each progress or completion
 * callback redraws the processed path as one blue polyline. Each activity lifecycle call is
 * forwarded to the MapView.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.MapContract;

public class NewMapActivity extends BaseMvpActivity<MapContract.MapPresenter> implements MapContract.MapSmartView, TraceListener {



    private static final String TAG = "NewMapActivity";
    /**
     * Intent extra key for the serializable ArrayList of LocationBean; RunningActivity sends its
     * collected fixes under this key.
     */
    public static final String LOCATIONS = "LOCATIONS";
    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;
    @BindView(R.id.map)
    MapView mMapView;
    private ArrayList<LocationBean> mLocationBeen = new ArrayList<>();

    private AMap mAMap;
    private LBSTraceClient mLBSTraceClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap);
        ButterKnife.bind(this);
        initToolbar();
        initViews(savedInstanceState);
        initData();
    }


    private void initToolbar() {
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        mToolbar.setTittle("地图");
    }

    private void initViews(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // 设置定位蓝点的样式
        mAMap.setMyLocationStyle(LocationHelper.getMyLocationStyle());
        //设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.setMyLocationEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //隐藏缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止手势旋转
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    private void initData() {
        mLocationBeen = (ArrayList<LocationBean>) getIntent().getSerializableExtra(LOCATIONS);
        // A missing extra yields null, so it is replaced with an empty list to keep the loop and
        // drawLine's size check working; the trace query is still sent, with no points.
        if(mLocationBeen == null){
            mLocationBeen = new ArrayList<>();
        }
        mLBSTraceClient = LBSTraceClient.getInstance(SmartApplication.getContext());
        List<TraceLocation> locations = new ArrayList<>();
        for (LocationBean locationBean : mLocationBeen) {
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(locationBean.getLat());
            traceLocation.setLongitude(locationBean.getLng());
            // Each TraceLocation keeps the fix time that RunningActivity took from the
            // AMapLocation, alongside its coordinates.
            traceLocation.setTime(locationBean.getTime());
            locations.add(traceLocation);
        }
        // Trace id 1 tags this request, TYPE_AMAP marks the points as coming from the AMap
        // location client, and this activity receives the results through the TraceListener
        // callbacks below.
        mLBSTraceClient.queryProcessedTrace(1, locations, LBSTraceClient.TYPE_AMAP, this);
    }

    /**
     * mAMap.clear() removes the previous polyline and any other overlay before a 10 px opaque blue
     * line is added, so repeated callbacks replace the path rather than stacking copies. Nothing
     * is drawn unless the intent supplied at least two raw points.
     */
    private void drawLine(List<LatLng> latLngs){
        if(mLocationBeen.size()> 1 ){
            mAMap.clear();
            mAMap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(10).color(Color.argb(255, 0, 0, 255)).visible(true));
        }
    }

    @Override
    protected MapContract.MapPresenter createPresenter() {
        return new MapContract.MapPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // The trace client is stopped together with the map view when the screen closes.
        mLBSTraceClient.stopTrace();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    /**
     * Called with partial results while processing runs; the points so far are drawn at once.
     */
    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {
        drawLine(list);
    }

    /**
     * Called with the final processed points; drawing again replaces any partial line.
     */
    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        drawLine(list);
    }
}
