/*
 * A read-only record of a third-party item: content and description text, a drawable icon id and a
 * checked flag, all fixed by the constructor because the class has no setters.
 */
package pmpd.lenovo.bean;

import android.support.annotation.DrawableRes;

public class ThirdPartyBean {

    private String mContent;
    private String mDesc;
    @DrawableRes
    private int mIcon;
    private boolean mIsChecked;

    public ThirdPartyBean(String content, String desc, @DrawableRes int icon, boolean isChecked) {
        mContent = content;
        mDesc = desc;
        mIcon = icon;
        mIsChecked = isChecked;
    }

    public String getContent() {
        return mContent;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getIcon() {
        return mIcon;
    }

    public boolean isChecked() {
        return mIsChecked;
    }
}
