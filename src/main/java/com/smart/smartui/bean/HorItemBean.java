/*
 * Item bean that only passes a title, an optional icon and a tag to SmartItemBean.
 */
package com.smart.smartui.bean;

public class HorItemBean extends SmartItemBean {

    public HorItemBean(String title, int tag) {
        super(title, tag);
    }

    public HorItemBean(String title, int icon, int tag) {
        super(title, icon, tag);
    }
}
