/*
 * Declares the Business-layer account contract: login, registration, third-party binding,
 * verification codes, profile updates and locally stored user fields. Network-style operations
 * return Single<String>, which completes once with a String or fails. Stored values such as the
 * user id, country code and goals are read and written synchronously. uploadFile reports through
 * UploadCallback instead of Rx.
 */
package com.obteto.business.component;

import android.content.Context;

import com.obteto.business.callback.UploadCallback;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

@Component("com.obteto.business.login.LoginBusinessComponent")
@Layer("Business")
public interface LoginBusinessComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    void uploadFile(List<String> files, UploadCallback callback);

    void putUserSetId(long id);

    long getUserId();

    /**
     * Unlike getUserId, this needs a Context argument.
     */
    long getVisitorId(Context context);

    boolean isVisitor();

    String getUserInfo();

    boolean onContainsUserId(long id);

    void logout();

    String getNickName();

    String getAvatarUrl();

    /**
     * Overloaded with login(String, String, int) at the end; a call passing an int country code
     * picks that overload, while a String code picks this one.
     */
    Single<String> login(String email, String password, String countryCode, String platform);

    /**
     * Nine String parameters, including the numeric-sounding weight and goals, so argument order
     * is the only guard against swapped values.
     */
    Single<String> register(String phone, String pwd, String repeatPwd, String name, String head, String weight, String stepGoal, String sleepGoal, String platform);

    /**
     * One of two thirdRegister overloads; this one takes four Strings, and the other takes six.
     */
    Single<String> thirdRegister(String openId, String head, String avatar, String countryCode);

    Single<String> setSportAndSleepAims(long userId, int stepGoal, int sleepGoal);

    Single<String> reqSportAndSleepAims(long userId);

    Single<String> updatePassword(long id, String password);

    Single<String> updatePwd(String oldPwd, String newPwd, String code);

    /**
     * Takes an untyped map of form fields, so keys and value types are checked only at run time.
     */
    Single<String> updateUser(Map<String, Object> formMap);

    Single<String> thirdRegister(String email, String pwd, String countryCode, String thirdEmail, String openId, String type);

    Single<String> updateAvatar(String url);

    /**
     * The two Strings before countryCode and the long userId before openId are positional, so a
     * swapped pair still compiles.
     */
    Single<String> thirdBindPhone(String email, String code, String countryCode, int sort, long userId,String openId);

    Single<String> thirdBindEmail(String email, int sort, long userId,String openId);

    /**
     * Pairs with getCountryCode, just as setCountryPosition pairs with getCountryPosition.
     */
    void setCountryCode(String code);

    String getCountryCode();

    void setCountryPosition(int code);

    int getCountryPosition();

    boolean isShouldOpenBgTip();

    void noOpenBgTip();

    Single<String> reqVisitorAccount(String versionName, String versionCode, String manufacturer);

    String getAdImgUrl();

    void putAdImgUrl(String data);

    String getAdCache();

    void putAdCache(String data);

    Single<String> feedback(String type, String content, List<String> imgList, String email, String phone, String tag);

    Single<String> phoneCode(String phone, String key, int type);

    Single<String> checkPhoneCode(String phone, String key, int type);

    Single<String> checkEmailCode(String email, String key, int type);

    Single<String> emailCode(String email,int type);

    Single<String> bindPhoneCode(String phone, String code, int type, String countryCode);

    Single<String> bindEmailCode(String email, int type, String code);

    Single<String> bindThird(long userId, String name, String type, String userid);

    Single<String> unBindThird(String type,String name);

    Single<String> emailRegister(String email, String pwd, String repeatPwd, String name);

    Single<String> phoneRegister(String area, String phone, String pwd, String repeatPwd);

    Single<String> getBindThirdList(long userId);

    double getUserHeight();

    double getUserWeight();

    String getUserProfession();

    String getUserProfessionNumber();

    int getUserSex();

    long getUserBirthday();

    int getUserStepGoal();

    int getUserSleepGoal();

    /**
     * Differs from the first login overload by its int country code and the missing platform
     * argument.
     */
    Single<String> login(String email, String pwd, int countryCode);
    Single<String> uploadAgreePrivacy();
}
