/*
 * Mutable state of one calendar grid cell: its date, its day position, and flags for empty,
 * focused, in-current-month and later. Instances are only created through Builder, whose build
 * passes the five collected values to the private constructor. isLater is not part of the builder
 * and stays false until setLater is called, as CalendarHelper does after building.
 */
package com.smart.smartui.baseView.calendar;

import java.util.Date;

/**
 * 设置CalendarItem的参数
 *
 */

class CalendarBean {
    /**
     * 当前view是否为空
     */
    private boolean isEmpty = false;
    /**
     * 当前view的当前位置
     */
    private int mPosition = 0;
    /**
     * 当前date
     */
    private Date mDate;
    /**
     * 当前日期是否选中
     */
    private boolean isFocus = false;
    /**
     * 当前日期是否在当前月份中
     */
    private boolean isCurrent = true;

    /**
     * Set only through setLater. CalendarHelper marks in-month cells after the chosen date, and
     * padding cells after today.
     */
    private boolean isLater = false;

    public Date getmDate() {
        return mDate;
    }

    public void setmDate(Date mDate) {
        this.mDate = mDate;
    }

    /**
     * Private, so Builder is the only way to create a bean.
     */
    private CalendarBean(boolean isEmpty, int position, Date mDate, boolean isFocus, boolean isCurrent) {
        this.isEmpty = isEmpty;
        this.mPosition = position;
        this.mDate = mDate;
        this.isFocus = isFocus;
        this.isCurrent = isCurrent;

    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isLater() {
        return isLater;
    }

    public void setLater(boolean later) {
        isLater = later;
    }

    public static final class Builder {

        private boolean isEmpty = false;
        private int mPosition = 0;
        /**
         * Without a date call, the bean gets the moment at which the Builder was created.
         */
        private Date mDate = new Date();
        private boolean isFocus = false;
        /**
         * Defaults to true, so in-month cells need no current call; cells from adjacent months set
         * it to false.
         */
        private boolean isCurrent = true;

        public Builder() {

        }

        public Builder isEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
            return this;
        }

        public Builder position(int position) {
            this.mPosition = position;
            return this;
        }

        public Builder date(Date date) {
            this.mDate = date;
            return this;
        }

        public Builder current(boolean current) {
            this.isCurrent = current;
            return this;
        }

        public Builder isFocus(boolean focus) {
            this.isFocus = focus;
            return this;
        }

        public CalendarBean build() {
            return new CalendarBean(isEmpty, mPosition, mDate, isFocus, isCurrent);
        }
    }
}
