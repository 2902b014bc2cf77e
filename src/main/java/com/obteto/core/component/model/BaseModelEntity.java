/*
 * Fields shared by stored model records. The heart-rate and motion-size entities extend this
 * class.
 */
package com.obteto.core.component.model;

public class BaseModelEntity {
    public long id;
    public long userId;
    public String sn;
    public int dataNumber;
    public int dataSource;
    public long time;
    public int duration;
    public long updateTime;
}
