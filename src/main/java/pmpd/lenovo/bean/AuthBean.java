/*
 * Carries a third-party sign-in's ids between screens as a Parcelable, together with the phone or
 * e-mail, country and password collected while binding. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. CREATOR rebuilds instances from that stream.
 */
package pmpd.lenovo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A third-party sign-in on its way through binding a phone or e-mail (an intent extra: Parcelable). */
public class AuthBean implements Parcelable {

    private String appId;
    private String openId;
    /** 1 qq, 2 wechat, 3 weibo, 4 lenovo. */
    private int loginType;
    private String phone;
    private String email;
    private int countryCode;
    private String countryName;
    private String password;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public int getLoginType() { return loginType; }
    public void setLoginType(int loginType) { this.loginType = loginType; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getCountryCode() { return countryCode; }
    public void setCountryCode(int countryCode) { this.countryCode = countryCode; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    /**
     * The password is left out of the string, so logging the bean does not print it.
     */
    @Override
    public String toString() {
        return "AuthBean{appId=" + appId + ", openId=" + openId + ", loginType=" + loginType + ", phone=" + phone
                + ", email=" + email + ", countryCode=" + countryCode + ", countryName=" + countryName + "}";
    }

    /**
     * Needed beside the Parcel constructor, so callers can build an empty bean and fill it through
     * setters.
     */
    public AuthBean() {
    }

    /**
     * The read order must match writeToParcel field for field. A new field must go at the same
     * position in both, or later values are read into the wrong fields.
     */
    protected AuthBean(Parcel in) {
        appId = in.readString();
        openId = in.readString();
        loginType = in.readInt();
        phone = in.readString();
        email = in.readString();
        countryCode = in.readInt();
        countryName = in.readString();
        password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(openId);
        dest.writeInt(loginType);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeInt(countryCode);
        dest.writeString(countryName);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the bean; renaming or removing it
     * breaks reading the bean back from an intent.
     */
    public static final Creator<AuthBean> CREATOR = new Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel in) {
            return new AuthBean(in);
        }

        @Override
        public AuthBean[] newArray(int size) {
            // The framework uses this to build arrays when it unparcels a list of beans.
            return new AuthBean[size];
        }
    };
}
