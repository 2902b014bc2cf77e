/*
 * Gets the phone's location through the location component, then asks the server's weather service
 * for that place once the location arrives. The data() unwrapping is the same as for the step
 * requests. Before the weather JSON text is emitted, the weather is pushed to the band. That push
 * is fire-and-forget: it only happens when a device component is present, the band is connected
 * and the band supports weather, and its outcome never reaches the caller.
 */
package com.obteto.business.weather;

import android.content.Context;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.WeatherBusinessComponentService;
import com.obteto.business.component.entity.location.LocationEntity;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.util.RxUtils;
import com.obteto.protocol.http.sdk.PmpdSdkException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Weather for where the phone is: locates it, asks the app server's weather service for that place
 * and, when the band is connected and shows weather, hands it today's conditions.
 */
public class WeatherBusinessComponent implements WeatherBusinessComponentService {
    /**
     * The base ends in "/", so "weather/details" is appended directly.
     */
    public static final String BASE_URL = "https://api.example/v3/";
    private static final int SUCCESS_CODE = 10000;

    @Override
    public Single<String> getWeatherDetails(final Context context) {
        // The HTTP request is built only after a location arrives, and a location failure skips it
        // entirely.
        return locate().flatMap(new Function<LocationEntity, Single<String>>() {
            @Override
            public Single<String> apply(final LocationEntity location) {
                return Single.fromCallable(new java.util.concurrent.Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("longitude", location.getLongitude());
                        params.put("latitude", location.getLatitude());
                        // A missing city is sent as an empty string instead of null.
                        params.put("city", location.getCity() == null ? "" : location.getCity());
                        return data(KernelHelper.getInstance().getHttpUtilComponentService().get(BASE_URL + "weather/details", params));
                    }
                }).compose(RxUtils.<String>singleSchedulers());
            }
        }).doOnSuccess(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The band push runs before the caller gets the result. If data is not a JSON
                // object, the JSONException here fails the whole Single.
                pushToBand(context, new JSONObject(s));
            }
        });
    }

    private Single<LocationEntity> locate() {
        // A location request starts on every subscription. Nothing cancels it on dispose, so a
        // late success to a disposed emitter is dropped.
        return Single.create(new SingleOnSubscribe<LocationEntity>() {
            @Override
            public void subscribe(final SingleEmitter<LocationEntity> emitter) {
                BusinessHelper.getInstance().getLocationBusinessComponentService().requestLocation(new LocationBusinessComponentService.OnLocationListener() {
                    @Override
                    public void onSuccess(LocationEntity entity) {
                        emitter.onSuccess(entity);
                    }

                    @Override
                    public void onFail(int code, String errorInfo) {
                        // tryOnError, not onError, so that a failure arriving after disposal is
                        // dropped instead of going to RxJava's global error handler.
                        emitter.tryOnError(new Exception(errorInfo));
                    }
                });
            }
        });
    }

    private void pushToBand(Context context, JSONObject weather) {
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // Returns early without pushing when there is no device component, the band is not
        // connected or the band does not support weather.
        if (device == null || !device.isConnected() || !device.haveWeather()) {
            return;
        }
        // optInt gives 0 when temp is absent. The highest and lowest temperatures fall back to
        // temp, so a reply with only "temp":21 sends 21, 21, 21.
        int temp = weather.optInt("temp");
        // the band's weather icon for the server's weather code, as the band's own weather request gets it
        int type = device.getWeatherJsonCode(context, "weather/weather_num.json", weather.optString("weatherNumber"));
        // The empty handlers discard the band's answer. The error consumer keeps a failed push
        // away from RxJava's global error handler.
        device.setWeather(type, temp, weather.optInt("highestTemp", temp), weather.optInt("lowestTemp", temp)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * Unwraps the weather reply the same way as the step component.
     */
    static String data(String response) throws Exception {
        if (response == null) {
            throw new NullComponentException();
        }
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("code") != SUCCESS_CODE) {
            throw new PmpdSdkException(jsonObject.optString("msg", String.valueOf(jsonObject.getInt("code"))));
        }
        return jsonObject.getString("data");
    }

    @Override
    public void onInstall(Context context) {
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}
