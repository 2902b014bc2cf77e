package com.smart.smartui.bean;

/**
 * An item of a SmartItemView: its title, its icon and the tag its view carries.
 */
public class SmartItemBean {
    private final String mTitle;
    private final int mIcon;
    private final int mTag;

    public SmartItemBean(String title, int tag) {
        this(title, 0, tag);
    }

    public SmartItemBean(String title, int icon, int tag) {
        mTitle = title;
        mIcon = icon;
        mTag = tag;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getDrawable() {
        return mIcon;
    }

    public int getTag() {
        return mTag;
    }
}
