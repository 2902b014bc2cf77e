package pmpd.lenovo.http.base;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.bean.VersionBean;
import pmpd.lenovo.bean.db.WatchBeanLink;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.CaloriesBean;
import pmpd.lenovo.http.bean.QiNiuUploadBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user and sensor-data server of the older version. Bodies are the JSON maps that
 * HttpManager.setParams collects; every answer is a BaseResult.
 */
public interface HttpService {

    /** account, password (md5), type 1 e-mail / 2 phone. */
    @POST("smart/user/login")
    Observable<BaseResult<LoginBean>> loginPhoneEmail(@Body RequestBody body);

    /** platform qq, wechat, webo or lenovo; appId, openId. */
    @POST("smart/user/login/{platform}")
    Observable<BaseResult<LoginBean>> threeLogin(@Path("platform") String platform, @Body RequestBody body);

    @POST("smart/user/bind/{platform}")
    Observable<BaseResult<LoginBean>> threeRegister(@Path("platform") String platform, @Body RequestBody body);

    /** kind phone or email. */
    @POST("smart/user/register/{kind}")
    Observable<BaseResult<LoginBean>> onRegisterPhoneEmail(@Path("kind") String kind, @Body RequestBody body);

    /** type 1 register, 2 find password. */
    @GET("smart/code/phone")
    Observable<BaseResult> getPhoneCheckCode(@Query("phone") String phone, @Query("countryCode") String countryCode, @Query("type") int type);

    @GET("smart/code/email")
    Observable<BaseResult> getEmailCheckCode(@Query("email") String email, @Query("type") int type);

    @POST("smart/code/phone/check")
    Observable<BaseResult> checkCode(@Body RequestBody body);

    @POST("smart/code/email/check")
    Observable<BaseResult> checkEmailCode(@Body RequestBody body);

    @GET("smart/code/bind/phone")
    Observable<BaseResult> checkBindPhoneCode(@Query("phone") String phone, @Query("countryCode") String countryCode, @Query("loginType") int loginType);

    @GET("smart/code/bind/email")
    Observable<BaseResult> checkBindEmailCode(@Query("email") String email, @Query("loginType") int loginType);

    @POST("smart/password/code/phone")
    Observable<BaseResult> getBackCheckCodePhone(@Body RequestBody body);

    @POST("smart/password/code/email")
    Observable<BaseResult> getBackCheckCodeEmail(@Body RequestBody body);

    /** password (md5), userId. */
    @POST("smart/password/reset")
    Observable<BaseResult> resetPassword(@Body RequestBody body);

    @POST("smart/user/update")
    Observable<BaseResult<Object>> updateUserInfo(@Body RequestBody body);

    @POST("smart/user/project")
    Observable<BaseResult<Object>> updateProjectId(@Body RequestBody body);

    /** type app or firmware; key the project or device number. */
    @GET("smart/version/{type}")
    Observable<BaseResult<VersionBean>> getVersion(@Path("type") String type, @Query("key") String key);

    @GET("smart/sensor/last")
    Observable<BaseResult<Long>> getLastUploadTime(@Query("userId") long userId);

    /** userId, time (day, s), dataList; answers the day stored. */
    @POST("smart/sensor/put")
    Observable<BaseResult<Long>> putSensorData(@Body RequestBody body);

    /** userId, startTime, endTime (s). */
    @POST("smart/sensor/get")
    Observable<BaseResult<List<WatchBeanLink>>> getSensorData(@Body RequestBody body);

    @GET("smart/calories")
    Observable<BaseResult<CaloriesBean>> getCalories(@Query("steps") double steps);

    @POST("smart/feedback")
    Observable<BaseResult> onUserFeedBack(@Body RequestBody body);

    @GET("smart/qiniu/token")
    Observable<BaseResult<QiNiuUploadBean>> getQiNiuToken();
}
