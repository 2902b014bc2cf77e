/*
 * Connects an Android app to an authentication server and a data-center server over HTTP, for user
 * binding, uploads, queries, analysis records and firmware info. onInstall keeps the Context that
 * later request builders read for manifest meta-data, package info and preferences, so it must run
 * first. allInstall restores the saved token and user id, and bindSdkUser replaces them through
 * resetUser. Most requests wrap a URL in a Single and compose it with a transformer that makes the
 * GET or POST call through the kernel HTTP service, unwraps the {code, msg, data} envelope with
 * ResultStringFilter and applies RxUtils schedulers. Integer type codes choose the endpoints and
 * the JSON fields.
 */
package com.obteto.protocol.http.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.component.protocol.http.BaseHttpSdkProtocolComponent;
import com.obteto.core.component.protocol.http.model.HeartRateAnalysisModel;
import com.obteto.core.component.protocol.http.model.SleepAnalysisModel;
import com.obteto.core.util.LogUtils;
import com.obteto.core.util.RxUtils;
import com.obteto.core.util.SpUtils;
import com.obteto.protocol.http.sdk.model.AnalysisDataModel;
import com.obteto.protocol.http.sdk.model.StepAnalysisModel;
import com.obteto.protocol.http.sdk.model.UploadHeartRateDataModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 协议中心
 */
public class HttpSdkProtocolComponent extends BaseHttpSdkProtocolComponent {

    /**
     * Assigned only in onInstall and dereferenced by bindSdkUser, uploadModelData,
     * clearBindSdkUser and resetUser.
     */
    private Context mContext;
    /**
     * Mirrors the PMPD_SDK_TOKEN preference. allInstall loads it and resetUser overwrites it.
     */
    private String mToken;
    /**
     * Mirrors the PMPD_SDK_USER_ID preference and is also passed to KernelHelper.setTagId.
     */
    private long mUserId;
    /**
     * The only envelope "code" that ResultStringFilter and reqModelDataSync accept. Any other code
     * raises PmpdSdkException.
     */
    private int SUCCESS_CODE = 10000;

    private final String mBaseUrl;
    private final String mBaseDataCenterUrl;

    public HttpSdkProtocolComponent() {
        mBaseUrl = BuildConfig.PMPD_BASE_URL;
        // Ends in "api/", so each data endpoint below is appended as a relative path.
        mBaseDataCenterUrl = BuildConfig.PMPD_BASE_DATA_CENTER_URL + "api/";
    }

    @Override
    public String getVersion() {
        // A fixed component version, separate from BuildConfig.VERSION_NAME, which uploads send as
        // sdkVersion.
        return "1.0.0";
    }

    @Override
    public void onInstall(Context context) {
        mContext = context;
    }

    @Override
    public void allInstall(Context context) {
        // Restores the binding that resetUser persisted and republishes the user id as the kernel
        // tag id.
        mToken = SpUtils.getString(context, "PMPD_SDK_TOKEN");
        mUserId = SpUtils.getLong(context, "PMPD_SDK_USER_ID");
        KernelHelper.setTagId(mUserId);
    }

    @Override
    public void onUninstall(Context context) {

    }

    /**
     * 更新服务器SDK 用户信息，返回用户id
     *
     * @param version  版本
     * @param hashCode 唯一标识
     */
    @Override
    public Single<Long> bindSdkUser(String version, String hashCode) {
        // The app and secret keys come from manifest meta-data, and getMetaValue returns null when
        // either is absent. The hashcode field carries the colon-separated SHA-1 fingerprint of
        // the signing certificate.
        Map<String, String> params = new HashMap<>(6);
        params.put("appKey", getMetaValue(mContext, "PMPD_APP_KEY"));
        params.put("secretKey", getMetaValue(mContext, "PMPD_SECRET_KEY"));
        params.put("packageName", mContext.getPackageName());
        params.put("version", version);
        params.put("unique", hashCode);
        params.put("hashcode", getCertificateSHA1Fingerprint(mContext));
        String url = mBaseUrl + "api/pmpd-sdk-oauth-server/oauth/android/user/binding";
        // Only the envelope's data payload reaches resetUser, which stores the new token and id
        // and emits the id.
        return Single.just(url).compose(httpPostSchedulers(new Gson().toJson(params))).map(new Function<String, Long>() {
            @Override
            public Long apply(String s) throws Exception {
                return resetUser(s);
            }
        });
    }

    @Override
    public void clearBindSdkUser() {
        // Clears the stored binding and resets the tag id to 0. The in-memory mToken and mUserId
        // keep their values until allInstall or resetUser runs.
        SpUtils.remove(mContext, "PMPD_SDK_TOKEN");
        SpUtils.remove(mContext, "PMPD_SDK_USER_ID");
        KernelHelper.setTagId(0L);
    }

    @Override
    public Single<String> uploadModelData(int type, String data, long userId, long modelId) {
        // modelId is stored as the heart-rate sync time for every type, and the request body is
        // the text that model.toString() yields.
        UploadHeartRateDataModel model = new UploadHeartRateDataModel(type);
        model.setUserId(userId);
        model.setHeartRateSynTime(modelId);
        model.setBody(data);
        model.setAppKey(getMetaValue(mContext, "PMPD_APP_KEY"));
        model.setSdkVersion(BuildConfig.VERSION_NAME);

        String url = mBaseDataCenterUrl;
        // Type 3 selects heart rate, 1 walk, 2 activity and 6 blood pressure.
        if (type == 3) {
            // 心率
            url += "pmpd-accept-data-server/v1/metadata/physiologicalMetadata/accept/heartRateMetadata";
        } else if (type == 1) {
            // 步行
            url += "pmpd-accept-data-server/v1/metaData/actionMetadata/accept/walkMetadata";
        } else if (type == 2) {
            // 活动
            url += "pmpd-accept-data-server/v1/metaData/actionMetadata/accept/actionRangeMetadata";
        } else if (type == 6) {
            // 血压
            url += "pmpd-accept-data-server/v1/metadata/physiologicalMetadata/accept/bloodPressureMetadata";
        } else {
            // Any other type posts to the bare data-center base URL.
            url += "";
        }
        return Single.just(url).compose(httpPostSchedulers(model.toString()));

    }

    @Override
    public Single<Long> reqUserSyncTime(long userId, final int type) {
        // Goes through the cached GET. The unwrapped data JSON holds one sync time per type.
        Map<String, Object> param = new HashMap<>(1);
        param.put("userId", userId);
        String url = mBaseDataCenterUrl + "pmpd-accept-data-server/v1/syn/get/userSynTime";
        return Single.just(url).compose(httpGetWithCacheSchedulers(param)).map(new Function<String, Long>() {
            @Override
            public Long apply(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // optLong yields 0 for a missing field. For example, type 4 reads runSynTime, and
                // an unknown type such as 7 returns 0.
                if (type == 3) {
                    return jsonObject.optLong("heartRateSynTime");
                } else if (type == 1) {
                    return jsonObject.optLong("walkSynTime");
                } else if (type == 2) {
                    return jsonObject.optLong("actionRateSynTime");
                } else if (type == 5) {
                    return jsonObject.optLong("locationSynTime");
                } else if (type == 4) {
                    return jsonObject.optLong("runSynTime");
                } else if (type == 6) {
                    return jsonObject.optLong("bloodPressureSyncTime");
                }
                return 0L;
            }
        });
    }

    @Override
    public String reqModelDataSync(int type, long userId, long startTime, long endTime) throws Exception {
        if (type == 3){
            LogUtils.d("心率log", type);
        }
        String data = null;
        Map<String, Object> params = new HashMap<>(3);
        params.put("userId", userId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Returns "" for types other than 1, 2, 3 and 6, so such requests hit the base URL.
        String url = getSelectDataUrl(type);
        String response = KernelHelper.getInstance().getHttpUtilComponentService().get(mBaseDataCenterUrl + url, params);
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("code") != SUCCESS_CODE) {
            // Prefers the server's msg and otherwise builds a message that contains the numeric
            // code.
            throw new PmpdSdkException(jsonObject.optString("msg", "访问服务器出错，错误码：" + jsonObject.getInt("code")));
        }
        // getString throws JSONException when data is absent.
        data = jsonObject.getString("data");
        return data;
    }

    @Override
    public Single<String> reqModelData(int type, long userId, long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("userId", userId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        String url = getSelectDataUrl(type);
        // Asynchronous form of reqModelDataSync with the same parameters and endpoint choice.
        return Single.just(mBaseDataCenterUrl + url).compose(httpGetSchedulers(params));
    }

    @Override
    public Single<String> insertStepAnalysisData(long userId, int distance, int effectiveTime, long infoTime, int quickTime, int restTime, int slowTime, int stepNum) {
        // Wraps a single StepAnalysisModel in the data list of an AnalysisDataModel that carries
        // the user id, and Gson serialises the wrapper as the POST body.
        AnalysisDataModel<StepAnalysisModel> model = new AnalysisDataModel<>();
        StepAnalysisModel model1 = new StepAnalysisModel();
        model1.setDistance(distance);
        model1.setEffectiveTime(effectiveTime);
        model1.setInfoTime(infoTime);
        model1.setQuickTime(quickTime);
        model1.setRestTime(restTime);
        model1.setSlowTime(slowTime);
        model1.setStepNum(stepNum);
        model.setUserId(userId);
        model.getData().add(model1);
        String url = mBaseDataCenterUrl + "pmpd-accept-data-server/v1/analysis/WalkingAnalysisData/accept";
        return Single.just(url).compose(httpPostSchedulers(new Gson().toJson(model)));
    }

    @Override
    public Single<String> insertHeartRateAnalysisData(long userId, HeartRateAnalysisModel model1) {
        // Sends a one-element data list of the caller's model. The user id is set on the wrapper,
        // not on the model.
        AnalysisDataModel<HeartRateAnalysisModel> model = new AnalysisDataModel<>();
        model.getData().add(model1);
        model.setUserId(userId);
        String url = mBaseDataCenterUrl + "pmpd-accept-data-server/v1/analysis/WalkingAnalysisData/accept";
        return Single.just(url).compose(httpPostSchedulers(new Gson().toJson(model)));
    }

    @Override
    public Single<String> insertSleepAnalysisData(long userId, SleepAnalysisModel model1) {
        // Uses the same one-element wrapper, posted to the sleep analysis endpoint.
        AnalysisDataModel<SleepAnalysisModel> model = new AnalysisDataModel<>();
        model.getData().add(model1);
        model.setUserId(userId);
        String url = mBaseDataCenterUrl + "pmpd-accept-data-server/v1/analysis/sleepAnalysisData/accept";
        return Single.just(url).compose(httpPostSchedulers(new Gson().toJson(model)));
    }

    @Override
    public Single<String> reqFirmwareUpdateInfo() {
        // The path contains the device number from the BLE component. The response still passes
        // ResultStringFilter, so it must carry a code of 10000 and a data field.
        String epcNumber = KernelHelper.getInstance().getBleProtocolComponentService().getDeviceNumber();
        String url = BuildConfig.PMPD_BASE_UPDATE_URL + "update/firmware/" + epcNumber + "/update.json";
        // A null parameter map is passed because the URL already identifies the file.
        return Single.just(url).compose(httpGetSchedulers(null));
    }

    /**
     * A missing token becomes "" and a missing userId becomes 0. Both are persisted before the tag
     * id is updated and the id is returned.
     */
    private long resetUser(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        mToken = jsonObject.optString("token", "");
        mUserId = jsonObject.optLong("userId", 0);
        SpUtils.putString(mContext, "PMPD_SDK_TOKEN", mToken);
        SpUtils.putLong(mContext, "PMPD_SDK_USER_ID", mUserId);
        KernelHelper.setTagId(mUserId);
        return mUserId;
    }

    /**
     * Returns null for a null context or key, an unknown package, a missing meta-data bundle or an
     * absent key.
     */
    private static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle extras = info != null ? info.metaData : null;

            return extras != null ? extras.getString(metaKey) : null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return null;
    }

    /**
     * Hashes only the first signature with SHA-1. Returns null when the package or the algorithm
     * is not found.
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            android.content.pm.Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Integer.toHexString drops leading zeros, so 0x0A gives "A" and is padded here to
                // "0A".
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon. For example, bytes 0x0A and 0xFF build "0A:FF:", which
            // becomes "0A:FF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An inner, non-static class, so it reads the enclosing instance's SUCCESS_CODE. For example,
     * {"code":10000,"data":"x"} yields "x", and {"code":500} throws PmpdSdkException. A data value
     * that is not a string comes back as its JSON text.
     */
    public class ResultStringFilter implements Function<String, String> {

        @Override
        public String apply(String s) throws Exception {
            String data = null;
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("code") != SUCCESS_CODE) {
                throw new PmpdSdkException(jsonObject.optString("msg", "访问服务器出错，错误码：" + jsonObject.getInt("code")));
            }
            data = jsonObject.getString("data");
            return data;
        }

    }

    /**
     * The body is captured when the transformer is built, and the upstream value is the URL. A
     * null response fails the Single with NullComponentException before the envelope is unwrapped.
     */
    private SingleTransformer<String, String> httpPostSchedulers(final String s) {
        return new SingleTransformer<String, String>() {
            @Override
            public SingleSource<String> apply(Single<String> upstream) {
                return upstream.map(new Function<String, String>() {
                    @Override
                    public String apply(String urlString) throws Exception {
                        String data = KernelHelper.getInstance().getHttpUtilComponentService().post(urlString, s);
                        if (data == null) {
                            throw new NullComponentException();
                        }
                        return data;
                    }
                })
                        .map(new ResultStringFilter())
                        .compose(RxUtils.<String>singleSchedulers());
            }
        };
    }

    /**
     * Same chain as the POST version, using a GET. param may be null, as in reqFirmwareUpdateInfo.
     */
    private SingleTransformer<String, String> httpGetSchedulers(final Map<String, Object> param) {
        return new SingleTransformer<String, String>() {
            @Override
            public SingleSource<String> apply(Single<String> upstream) {
                return upstream.map(new Function<String, String>() {
                    @Override
                    public String apply(String urlString) throws Exception {
                        String data = KernelHelper.getInstance().getHttpUtilComponentService().get(urlString, param);
                        if (data == null) {
                            throw new NullComponentException();
                        }
                        return data;
                    }
                })
                        .map(new ResultStringFilter())
                        .compose(RxUtils.<String>singleSchedulers());
            }
        };
    }

    /**
     * 带缓存的GET请求
     */
    private SingleTransformer<String, String> httpGetWithCacheSchedulers(final Map<String, Object> param) {
        // Same chain, but uses getWithCache. Of the methods here, only reqUserSyncTime uses it.
        return new SingleTransformer<String, String>() {
            @Override
            public SingleSource<String> apply(Single<String> upstream) {
                return upstream.map(new Function<String, String>() {
                    @Override
                    public String apply(String urlString) throws Exception {
                        String data = KernelHelper.getInstance().getHttpUtilComponentService().getWithCache(urlString, param);
                        if (data == null) {
                            throw new NullComponentException();
                        }
                        return data;
                    }
                })
                        .map(new ResultStringFilter())
                        .compose(RxUtils.<String>singleSchedulers());
            }
        };
    }

    // 3: 心率, 1: 步行, 2: 活动, 6: 血压
    private String getSelectDataUrl(int modelType) {
        // Stays "" for any type outside 1, 2, 3 and 6.
        String modelUrl = "";
        if (modelType == 3) {
            modelUrl = "pmpd-metadata-server/v4/physiologicalMetaData/select/heartRateMetadata";
        } else if (modelType == 1) {
            modelUrl = "pmpd-metadata-server/v4/ActionMetaData/select/walkMetadata";
        } else if (modelType == 2) {
            modelUrl = "pmpd-metadata-server/v4/ActionMetaData/select/actionRangeMetadata";
        } else if (modelType == 6) {
            modelUrl = "pmpd-metadata-server/v4/physiologicalMetadata/select/bloodPressureMetadata";
        }
        return modelUrl;
    }

}
