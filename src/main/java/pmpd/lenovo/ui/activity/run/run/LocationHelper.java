/*
 * Builds the two location settings the run screens share: a map blue-dot style and a location
 * client option. Both use a 2000 ms cadence, so the dot and the recorded fixes refresh together.
 */
package pmpd.lenovo.ui.activity.run.run;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 定位参数工具类
 */

public class LocationHelper {

    public static MyLocationStyle getMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000)//设置定位蓝点的Style
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                .showMyLocation(true);//设置是否显示定位小蓝点
        return myLocationStyle;
    }

    public static AMapLocationClientOption getClientOption() {
        AMapLocationClientOption mLocationOption;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // Address lookup is off because callers here only use the latitude, longitude and time of
        // each fix.
        mLocationOption.setNeedAddress(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setInterval(2000);//设置发送定位请求的时间间隔
        return mLocationOption;
    }
}
