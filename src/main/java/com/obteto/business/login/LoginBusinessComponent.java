/*
 * Wraps the app's account API. Each POST sends a Gson-encoded map to BASE_URL plus a path, and
 * data unwraps the reply, turning error codes into exceptions. Requests whose reply is a user go
 * through userCall, which merges that user into the JSON stored under KEY_USER via saveUser. The
 * getters reparse that JSON on each call, so they see the latest save and fall back to defaults
 * when it is missing. auth supplies userId and token for signed-in calls, and onInstall must run
 * first because the settings calls use mContext.
 */
package com.obteto.business.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obteto.business.callback.UploadCallback;
import com.obteto.business.component.LoginBusinessComponentService;
import com.obteto.business.exception.AccountNeedBindException;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.util.RxUtils;
import com.obteto.core.util.SpUtils;
import com.obteto.protocol.http.sdk.PmpdSdkException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The account of the app: visitor, login, register, codes, password, third-party binding and
 * profile, against the app's API server. The signed-in user (with its token) is kept as JSON in
 * the settings; every getter reads it from there.
 */
public class LoginBusinessComponent implements LoginBusinessComponentService {

    /**
     * The app's API server (a placeholder: the setting app.server.url points requests elsewhere).
     */
    public static final String BASE_URL = "https://api.example/v3/";

    /**
     * data accepts only this code; any other code fails the request.
     */
    private static final int SUCCESS_CODE = 10000;
    /** The server's reply when a third-party account is not bound to a phone or e-mail yet. */
    public static final int NEED_BIND_CODE = 10010;
    /** The server's reply when the phone or e-mail to register is taken. */
    public static final int REGISTERED_CODE = 10005;

    /**
     * Key of the stored user JSON, which saveUser writes, user reads and logout removes.
     */
    private static final String KEY_USER = "login_user";
    private static final String KEY_VISITOR_ID = "login_visitor_id";
    private static final String KEY_COUNTRY_CODE = "login_country_code";
    private static final String KEY_COUNTRY_POSITION = "login_country_position";
    private static final String KEY_BG_TIP = "login_bg_tip";
    private static final String KEY_AD_IMG = "login_ad_img_url";
    private static final String KEY_AD_CACHE = "login_ad_cache";
    /**
     * Holds ids as a comma-framed list such as ",5,12,".
     */
    private static final String KEY_USER_SET = "login_user_set";

    /**
     * Application context from onInstall, used by the settings calls.
     */
    private Context mContext;

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    @Override
    public void onInstall(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Fetches the ad for the next start: the ad screen shows what is cached.
     */
    @Override
    public void allInstall(Context context) {
        get("ad", null).compose(RxUtils.<String>singleSchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                // The raw reply is cached first. If it is not a JSON object, the following parse
                // throws, the error consumer swallows it, and the old image URL stays.
                putAdCache(data);
                putAdImgUrl(new JSONObject(data).optString("imgUrl", ""));
            }
        }, new Consumer<Throwable>() {
            // Errors are dropped, so a failed fetch leaves the previous ad cache in place.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    @Override
    public void onUninstall(Context context) {
    }

    // ---- the stored user

    private JSONObject user() {
        String json = SpUtils.getString(mContext, KEY_USER);
        // An empty or unreadable value yields an empty object, so every getter returns its
        // default.
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Keeps the user a reply hands back, merged over the stored one (a reply may omit the token). */
    private String saveUser(String data) throws JSONException {
        JSONObject reply = new JSONObject(data);
        // The defaults differ (-1 and -2), so a reply or stored user without userId never counts
        // as a match. Only a reply with the same id keeps stored fields such as the token; any
        // other reply starts from an empty object.
        JSONObject user = reply.optLong("userId", -1) == user().optLong("userId", -2) ? user() : new JSONObject();
        for (java.util.Iterator<String> it = reply.keys(); it.hasNext(); ) {
            String key = it.next();
            // Reply fields override stored fields with the same key.
            user.put(key, reply.get(key));
        }
        SpUtils.putString(mContext, KEY_USER, user.toString());
        return user.toString();
    }

    private Map<String, Object> auth() {
        // Each call builds a new map, so callers can add or override fields. With no stored user
        // it holds userId -1 and an empty token.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("token", user().optString("token", ""));
        return map;
    }

    @Override
    public long getUserId() {
        // Gives -1 when no user is stored or the stored user lacks userId.
        return user().optLong("userId", -1);
    }

    @Override
    public long getVisitorId(Context context) {
        return SpUtils.getLong(context, KEY_VISITOR_ID, -1);
    }

    @Override
    public boolean isVisitor() {
        // A stored visitor flag wins. Without one, a missing user (-1) or an id of 0 counts as a
        // visitor.
        return user().optBoolean("visitor", getUserId() <= 0);
    }

    @Override
    public String getUserInfo() {
        return user().toString();
    }

    @Override
    public void putUserSetId(long id) {
        String set = SpUtils.getString(mContext, KEY_USER_SET, ",");
        // Framing each id with commas stops 2 from matching inside ",12,"; an id already listed is
        // not added again.
        if (!onContainsUserId(id)) {
            SpUtils.putString(mContext, KEY_USER_SET, set + id + ",");
        }
    }

    @Override
    public boolean onContainsUserId(long id) {
        return SpUtils.getString(mContext, KEY_USER_SET, ",").contains("," + id + ",");
    }

    @Override
    public void logout() {
        // Only the user is cleared; the visitor id, country, tip flag, ad cache and user set stay.
        SpUtils.remove(mContext, KEY_USER);
    }

    @Override
    public String getNickName() {
        return user().optString("nickname", "");
    }

    @Override
    public String getAvatarUrl() {
        return user().optString("portrait", "");
    }

    @Override
    public double getUserHeight() {
        return user().optDouble("height", 0);
    }

    @Override
    public double getUserWeight() {
        return user().optDouble("weight", 0);
    }

    @Override
    public String getUserProfession() {
        return user().optString("profession", "");
    }

    @Override
    public String getUserProfessionNumber() {
        return user().optString("professionNumber", "");
    }

    @Override
    public int getUserSex() {
        return user().optInt("sex", 0);
    }

    /** The birthday in seconds (the "age" field); 0 while unset. */
    @Override
    public long getUserBirthday() {
        return user().optLong("age", 0);
    }

    @Override
    public int getUserStepGoal() {
        // Without a stored goal, 8000 is returned.
        return user().optInt("stepGoal", 8000);
    }

    @Override
    public int getUserSleepGoal() {
        return user().optInt("sleepGoal", 480);
    }

    // ---- local settings

    @Override
    public void setCountryCode(String code) {
        SpUtils.putString(mContext, KEY_COUNTRY_CODE, code);
    }

    @Override
    public String getCountryCode() {
        return SpUtils.getString(mContext, KEY_COUNTRY_CODE, "+86");
    }

    @Override
    public void setCountryPosition(int code) {
        SpUtils.putInt(mContext, KEY_COUNTRY_POSITION, code);
    }

    @Override
    public int getCountryPosition() {
        return SpUtils.getInt(mContext, KEY_COUNTRY_POSITION, 0);
    }

    @Override
    public boolean isShouldOpenBgTip() {
        // True until noOpenBgTip stores false; logout does not reset it.
        return SpUtils.getBoolean(mContext, KEY_BG_TIP, true);
    }

    @Override
    public void noOpenBgTip() {
        SpUtils.putBoolean(mContext, KEY_BG_TIP, false);
    }

    @Override
    public String getAdImgUrl() {
        return SpUtils.getString(mContext, KEY_AD_IMG, "");
    }

    @Override
    public void putAdImgUrl(String data) {
        SpUtils.putString(mContext, KEY_AD_IMG, data);
    }

    @Override
    public String getAdCache() {
        return SpUtils.getString(mContext, KEY_AD_CACHE, "");
    }

    @Override
    public void putAdCache(String data) {
        SpUtils.putString(mContext, KEY_AD_CACHE, data);
    }

    // ---- account requests

    @Override
    public Single<String> reqVisitorAccount(String versionName, String versionCode, String manufacturer) {
        Map<String, Object> body = new HashMap<>();
        body.put("versionName", versionName);
        // Arguments go out under other keys: versionCode as androidId and manufacturer as
        // projectId.
        body.put("androidId", versionCode);
        body.put("projectId", manufacturer);
        // Passing true also stores the reply's userId under KEY_VISITOR_ID.
        return userCall("user/visitor", body, true);
    }

    /**
     * Account login; type is 1 for an e-mail account and 2 for a phone number.
     */
    @Override
    public Single<String> login(String email, String pwd, int countryCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("account", email);
        body.put("password", pwd);
        // The int argument is sent as the account type described above.
        body.put("type", countryCode);
        return userCall("user/login", body, false);
    }

    /**
     * Third-party login: app key, open id, project id, platform. An open id bound to no account
     * fails with AccountNeedBindException.
     */
    @Override
    public Single<String> login(String email, String password, String countryCode, String platform) {
        Map<String, Object> body = new HashMap<>();
        body.put("appKey", email);
        body.put("openId", password);
        body.put("projectId", countryCode);
        body.put("platform", platform);
        // The reply is merged into the stored user if the userId matches, and replaces it
        // otherwise.
        return userCall("user/third/login", body, false);
    }

    /**
     * Binds a third-party open id to a phone or e-mail whose code was checked, creating the
     * account when the phone or e-mail has none: app key, project id, platform, country code,
     * country name, e-mail, open id, (unused), phone. The reply's bindType is 1 for a new account.
     */
    @Override
    public Single<String> register(String phone, String pwd, String repeatPwd, String name, String head,
                                   String weight, String stepGoal, String sleepGoal, String platform) {
        Map<String, Object> body = new HashMap<>();
        // Each argument fills the key by its position, so callers must keep this order, as both
        // thirdRegister overloads do.
        body.put("appKey", phone);
        body.put("projectId", pwd);
        body.put("platform", repeatPwd);
        body.put("countryCode", name);
        body.put("countryName", head);
        body.put("email", weight);
        body.put("openId", stepGoal);
        body.put("phone", platform);
        return userCall("user/third/register", body, false);
    }

    @Override
    public Single<String> phoneRegister(String area, String phone, String pwd, String repeatPwd) {
        Map<String, Object> body = new HashMap<>();
        // By position: area goes as phone, phone as password, pwd as countryCode and repeatPwd as
        // countryName.
        body.put("phone", area);
        body.put("password", phone);
        body.put("countryCode", pwd);
        body.put("countryName", repeatPwd);
        return userCall("user/register/phone", body, false);
    }

    @Override
    public Single<String> emailRegister(String email, String pwd, String repeatPwd, String name) {
        Map<String, Object> body = new HashMap<>();
        // Only the e-mail and the password are sent.
        body.put("email", email);
        body.put("password", pwd);
        return userCall("user/register/email", body, false);
    }

    /** A code to the phone; type 1 registers (refused for a taken number), 2 finds the account. */
    @Override
    public Single<String> phoneCode(String phone, String key, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("countryCode", key);
        body.put("type", type);
        // call leaves the stored user untouched and returns the reply's data string as it is.
        return call("code/phone", body);
    }

    @Override
    public Single<String> emailCode(String email, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("type", type);
        return call("code/email", body);
    }

    /** Checks a code; for type 2 the reply holds the userId whose password may then be reset. */
    @Override
    public Single<String> checkPhoneCode(String phone, String key, int type) {
        Map<String, Object> body = new HashMap<>();
        // Phone and e-mail share this endpoint, with the account field holding either.
        body.put("account", phone);
        body.put("code", key);
        body.put("type", type);
        return call("code/check", body);
    }

    @Override
    public Single<String> checkEmailCode(String email, String key, int type) {
        // The e-mail simply takes the account slot of checkPhoneCode.
        return checkPhoneCode(email, key, type);
    }

    /** A code for binding a third-party account: phone, country code, channel type, app key. */
    @Override
    public Single<String> bindPhoneCode(String phone, String code, int type, String countryCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("countryCode", code);
        // The int argument goes as channel and the last argument as appKey, while type is fixed at
        // 1 and bind is set.
        body.put("channel", type);
        body.put("appKey", countryCode);
        body.put("type", 1);
        body.put("bind", true);
        return call("code/phone", body);
    }

    @Override
    public Single<String> bindEmailCode(String email, int type, String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("channel", type);
        // As in bindPhoneCode, the int goes as channel and the code argument as appKey, with type
        // fixed at 1.
        body.put("appKey", code);
        body.put("type", 1);
        body.put("bind", true);
        return call("code/email", body);
    }

    @Override
    public Single<String> updatePassword(long id, String password) {
        Map<String, Object> body = auth();
        // auth's userId is overwritten, so the password reset targets the id from a type-2 code
        // check, while the token is whatever is stored (empty with no user).
        body.put("userId", id);
        body.put("password", password);
        return call("user/password", body);
    }

    @Override
    public Single<String> updatePwd(String oldPwd, String newPwd, String code) {
        Map<String, Object> body = auth();
        body.put("oldPassword", oldPwd);
        body.put("password", newPwd);
        // Unlike updatePassword, the stored userId and token go out along with the old password,
        // the new password and the code.
        body.put("code", code);
        return call("user/password", body);
    }

    @Override
    public Single<String> updateUser(Map<String, Object> formMap) {
        Map<String, Object> body = auth();
        // Form fields are added after auth, so a form key named userId or token overrides the
        // stored value.
        body.putAll(formMap);
        return userCall("user/update", body, false);
    }

    /** Uploads the image file (base64 in the body) and keeps the portrait URL the server gives. */
    @Override
    public Single<String> updateAvatar(final String url) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Map<String, Object> body = auth();
                // The file is read when the Single runs, not when updateAvatar is called; a
                // missing file fails the Single with the IOException.
                body.put("image", base64(url));
                // saveUser merges the reply, so a returned portrait replaces the stored one and
                // the token is kept.
                return saveUser(postSync("user/avatar", body));
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    @Override
    public Single<String> setSportAndSleepAims(long userId, int stepGoal, int sleepGoal) {
        Map<String, Object> body = auth();
        body.put("stepGoal", stepGoal);
        body.put("sleepGoal", sleepGoal);
        return userCall("user/update", body, false);
    }

    @Override
    public Single<String> reqSportAndSleepAims(long userId) {
        // The reply is merged into the stored user, so goals it contains reach getUserStepGoal and
        // getUserSleepGoal.
        return userCall("user/info", auth(), false);
    }

    @Override
    public Single<String> uploadAgreePrivacy() {
        return call("user/privacy", auth());
    }

    @Override
    public Single<String> thirdRegister(String openId, String head, String avatar, String countryCode) {
        // Traced through register's positions, countryCode lands under countryCode and openId
        // under openId; every other key gets an empty string.
        return register("", "", "", countryCode, "", "", openId, "", "");
    }

    @Override
    public Single<String> thirdRegister(String email, String pwd, String countryCode, String thirdEmail, String openId, String type) {
        // Here type lands under platform, countryCode under countryCode, email under email and
        // openId under openId.
        return register("", "", type, countryCode, "", email, openId, "", "");
    }

    @Override
    public Single<String> thirdBindPhone(String email, String code, String countryCode, int sort, long userId, String openId) {
        // The first argument goes as name, and sort, as text, goes as platform.
        return bindThird(userId, email, String.valueOf(sort), openId);
    }

    @Override
    public Single<String> thirdBindEmail(String email, int sort, long userId, String openId) {
        return bindThird(userId, email, String.valueOf(sort), openId);
    }

    @Override
    public Single<String> bindThird(long userId, String name, String type, String userid) {
        Map<String, Object> body = auth();
        body.put("name", name);
        body.put("platform", type);
        // The last argument is sent as openId.
        body.put("openId", userid);
        return call("user/third/bind", body);
    }

    @Override
    public Single<String> unBindThird(String type, String name) {
        Map<String, Object> body = auth();
        body.put("platform", type);
        body.put("name", name);
        return call("user/third/unbind", body);
    }

    @Override
    public Single<String> getBindThirdList(long userId) {
        return call("user/third/list", auth());
    }

    @Override
    public Single<String> feedback(String type, String content, List<String> imgList, String email, String phone, String tag) {
        Map<String, Object> body = auth();
        body.put("type", type);
        body.put("content", content);
        // Gson writes the list as a JSON array in the body.
        body.put("imgList", imgList);
        body.put("email", email);
        body.put("phone", phone);
        body.put("tag", tag);
        return call("user/feedback", body);
    }

    /** Uploads each file (base64 in the body); the callback gets the addresses, on the main thread. */
    @Override
    public void uploadFile(final List<String> files, final UploadCallback callback) {
        Single.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Files go up one after another, and the URLs keep the files' order. The first
                // failed read, failed upload or reply without url fails the whole batch, so the
                // callback never gets a partial list.
                List<String> urls = new java.util.ArrayList<>();
                for (String file : files) {
                    Map<String, Object> body = auth();
                    body.put("file", base64(file));
                    urls.add(new JSONObject(postSync("file/upload", body)).getString("url"));
                }
                return urls;
            }
        }).compose(RxUtils.<List<String>>singleSchedulers()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> urls) {
                callback.onSuccess(urls);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any failure, whether in reading, sending or parsing, reaches onError.
                callback.onError(throwable);
            }
        });
    }

    // ---- transport

    private static String base64(String path) throws java.io.IOException {
        // The whole file is loaded into memory before encoding; NO_WRAP keeps line breaks out of
        // the base64 text in the JSON body.
        java.io.InputStream in = new java.io.FileInputStream(new File(path));
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        } finally {
            // Closing in finally releases the file even when reading fails.
            in.close();
        }
    }

    /** A request whose reply is the user: it is kept (as the visitor too when visitor is true). */
    private Single<String> userCall(final String path, final Map<String, Object> body, final boolean visitor) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The user is saved before the visitor id is read. A reply without userId
                // therefore leaves the user saved but fails the Single at getLong.
                String user = saveUser(postSync(path, body));
                if (visitor) {
                    SpUtils.putLong(mContext, KEY_VISITOR_ID, new JSONObject(user).getLong("userId"));
                }
                return user;
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    private Single<String> call(final String path, final Map<String, Object> body) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return postSync(path, body);
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    /**
     * No schedulers are composed here; allInstall adds them itself.
     */
    private Single<String> get(final String path, final Map<String, Object> params) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return data(KernelHelper.getInstance().getHttpUtilComponentService().get(BASE_URL + path, params));
            }
        });
    }

    private String postSync(String path, Map<String, Object> body) throws Exception {
        // A new Gson serialises the map into the JSON body for each request.
        return data(KernelHelper.getInstance().getHttpUtilComponentService().post(BASE_URL + path, new Gson().toJson(body)));
    }

    /**
     * The "data" of a reply; another code fails with the server's message (AccountNeedBindException
     * or AccountRegisteredException for those two codes).
     */
    private static String data(String response) throws Exception {
        if (response == null) {
            // A null reply from the HTTP service fails as NullComponentException.
            throw new NullComponentException();
        }
        JSONObject jsonObject = new JSONObject(response);
        // A reply without code throws JSONException. msg defaults to the code as text, so
        // {"code":10020} fails with the message "10020".
        int code = jsonObject.getInt("code");
        String msg = jsonObject.optString("msg", String.valueOf(code));
        if (code == NEED_BIND_CODE) {
            throw new AccountNeedBindException(msg);
        } else if (code == REGISTERED_CODE) {
            throw new AccountRegisteredException(msg);
        } else if (code != SUCCESS_CODE) {
            throw new PmpdSdkException(msg);
        }
        // A missing data field gives "", and an object under data comes back as its JSON text,
        // which saveUser parses again.
        return jsonObject.optString("data", "");
    }
}
