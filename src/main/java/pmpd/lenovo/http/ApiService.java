/*
 * Declares the app's REST endpoints for Retrofit, which turns each method into an HTTP call
 * relative to the base URL chosen in RetrofitManager. Every method returns an RxJava Observable
 * that sends the request only when subscribed, which ApiManager and BaseHttp do through
 * RxJavaManager.initThread. Most responses are parsed by Gson into a BaseEntity, whose code field
 * BaseObserver checks against HttpContanst. logout's body is mapped straight onto LoginResBean
 * with no BaseEntity wrapper. checkCode and checkBindPhoneCode hit the same path and differ only
 * in their query parameters and headers.
 */
package pmpd.lenovo.http;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.http.bean.ChangePwdBean;
import pmpd.lenovo.http.bean.GetCuserProfileListBean;
import pmpd.lenovo.http.bean.GetFunctionTreeBean;
import pmpd.lenovo.http.bean.LoginResBean;
import pmpd.lenovo.http.bean.RegisterBean;
import pmpd.lenovo.http.bean.RstPwdBean;
import pmpd.lenovo.http.bean.StepBean;
import pmpd.lenovo.http.bean.UserBean;
import pmpd.lenovo.http.bean.UserResBean;
import pmpd.lenovo.plan.bean.PlanListBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 校验验证码
     */
    @Headers({"Accept:application/json"})
    @GET("app/cuser/checkCode")
    Observable<BaseEntity> checkCode(@Query("subject") String subject, @Query("code") String code);

    /**
     * 绑定手机验证码
     */
    @Headers({"language:zh_cn"})
    @GET("app/cuser/checkCode")
    Observable<BaseEntity> checkBindPhoneCode(@Query("phone") String phone, @Query("countryCode") String code, @Query("type") int type);

    /**
     * 登录
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/cuser/login")
    Observable<BaseEntity<LoginResBean>> login(@Body UserBean bean);

    /**
     * 注册
     */
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("app/cuser/regist")
    Observable<BaseEntity<LoginResBean>> regist(@Body RegisterBean bean);

    /**
     * 修改密码
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/cuser/changePwd")
    Observable<BaseEntity> changePwd(@Body ChangePwdBean bean);

    /**
     * 发送通过email或手机号码重置通知
     */
    @GET("app/cuser/sendRstPwdCode")
    @Headers({"Accept:application/json"})
    Observable<BaseEntity> sendRstPwdCode(@Query("subject") String subject, @Query("lang_code") String lang, @Query("brandMaker") String brandMaker);

    /**
     * 发送通过email或手机号码注册码
     */
    @GET("app/cuser/sendRegistCode")
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    Observable<BaseEntity> sendRegistCode(@Query("subject") String subject, @Query("lang_code") String lang, @Query("brandMaker") String brandMaker);

    /**
     * 重置密码
     */
    @Headers({"Accept:application/json","Content-Type:application/json"})
    @POST("app/cuser/rstPwd")
    Observable<BaseEntity> rstPwd(@Body RstPwdBean bean);

    /**
     * 修改用户信息
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/cuserProfile/message/updatecuserprofile")
    Observable<BaseEntity> updateCuserProfile(@Body UserResBean bean);



    /**
     *获取个人信息
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/cuserProfile/message/getcuserprofilelist")
    Observable<BaseEntity<List<LoginResBean>>> getCuserProfileList(@Body GetCuserProfileListBean bean);

    /**
     * 登出
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/cuser/logout")
    Observable<LoginResBean> logout();

    /**
     * Sends a batch of step records as one JSON array, so an empty list still posts an empty array
     * to the server.
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/health/manage/addHealthCountStep")
    Observable<BaseEntity> insertStep(@Body List<StepBean> stepBean);

    /**
     * With the Gson converter a String body is written as a JSON string literal, quoted and
     * escaped, so pre-built JSON passed here arrives as a string rather than as an object.
     */
    @Headers({"Content-Type:application/json;charset=utf-8","Accept:application/json"})
    @POST("app/health/manage/getAllHealthData")
    Observable<BaseEntity<List<StepBean>>> getAllHealthData(@Body String data);

    @Headers({"Accept:application/json","Content-Type:application/json"})
    @POST("app/function/getFunctionTree")
    Observable<BaseEntity> getFunctionTree(@Body GetFunctionTreeBean bean);

    //文件上传
    @Multipart
    @POST("app/function/")
    Observable<BaseEntity> uploadFiles(@Part List<MultipartBody.Part> args);

    @Multipart
    @POST("app/function/")
    Observable<BaseEntity> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * cuserId is sent as a named form field with whatever content type its RequestBody was built
     * with, and the file part must bring its own form name.
     */
    @Multipart
    @POST("app/cuserProfile/message/photoUpload")
    Observable<BaseEntity<List<String>>> photoUpload(@Part("cuserId") RequestBody id, @Part MultipartBody.Part file);

    /**
     * The annotations spell their paths out in full, so changing one of these prefixes does not
     * move any endpoint declared here.
     */
    static final String mCuserProfileUrl = "app/cuserProfile/message/";
    static final String mPlanTask = "app/plan/task/";
    static final String mCuserUrl = "app/cuser/";
    static final String mHealthUrl = "app/health/manage/";
    static final String mFunctionUrl = "app/function/";
    /**
     * The plan methods below carry no Headers, so the content type comes from the RequestBody
     * passed in; Retrofit rejects a null body, which RetrofitManager.getRequestBody returns when
     * no params were set.
     */
    static final String mPlan = "app/plan/manage/";



    /**
     * 运动计划
     */
    @POST("app/plan/manage/createPlanManage")
    Observable<BaseEntity> createPlanManage(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/manage/deletePlanManage")
    Observable<BaseEntity> deletePlanManage(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/manage/getBySharePlanQuantity")
    Observable<BaseEntity> getBySharePlanQuantity(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/manage/getPlanManageInfo")
    Observable<BaseEntity<List<PlanListBean>>> getPlanManageInfo(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/manage/getTodayPlanList")
    Observable<BaseEntity> getTodayPlanList(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/manage/getTodayPlanQuantity")
    Observable<BaseEntity> getTodayPlanQuantity(@Body RequestBody id);

    /**
     * 运动计划
     */
    @POST("app/plan/task/insertPlanTask")
    Observable<BaseEntity> insertPlanTask(@Body RequestBody id);


}
