/*
 * Nineteen int switches, one per notification source, each with a plain getter and setter and no
 * range check. With no constructor, every switch starts at 0, off. Being Serializable lets the
 * whole set travel in a Bundle, as AppRemindFragment does under the key NOTIFY.
 */
package com.obteto.interactivity.device.model;

/**
 * The band's message-reminder switches, 1 on and 0 off, read from its switch list (JSON keys as the fields).
 */
public class NotifyModel implements java.io.Serializable {
    /**
     * Keep every value at 0 or 1. AppRemindFragment toggles with 1 - value, so any other number
     * would not flip between on and off.
     */
    private int qq;
    private int weChat;
    private int skype;
    private int weibo;
    private int facebook;
    private int twitter;
    private int whatsapp;
    private int line;
    /**
     * call, message, other, calendar and contact, like taobao, jd and dingding, are not in
     * AppRemindFragment's list. That page hands them back with the values they arrived with.
     */
    private int call;
    private int message;
    private int other;
    private int calendar;
    private int email;
    private int contact;
    private int tim;
    private int taobao;
    private int jd;
    private int dingding;
    private int instagram;

    /**
     * The accessors map one to one to the fields. AppRemindFragment.get and set pick among them by
     * list position.
     */
    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWeChat() {
        return weChat;
    }

    public void setWeChat(int weChat) {
        this.weChat = weChat;
    }

    public int getSkype() {
        return skype;
    }

    public void setSkype(int skype) {
        this.skype = skype;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public int getFacebook() {
        return facebook;
    }

    public void setFacebook(int facebook) {
        this.facebook = facebook;
    }

    public int getTwitter() {
        return twitter;
    }

    public void setTwitter(int twitter) {
        this.twitter = twitter;
    }

    public int getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(int whatsapp) {
        this.whatsapp = whatsapp;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getCall() {
        return call;
    }

    public void setCall(int call) {
        this.call = call;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getCalendar() {
        return calendar;
    }

    public void setCalendar(int calendar) {
        this.calendar = calendar;
    }

    public int getEmail() {
        return email;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public int getTim() {
        return tim;
    }

    public void setTim(int tim) {
        this.tim = tim;
    }

    public int getTaobao() {
        return taobao;
    }

    public void setTaobao(int taobao) {
        this.taobao = taobao;
    }

    public int getJd() {
        return jd;
    }

    public void setJd(int jd) {
        this.jd = jd;
    }

    public int getDingding() {
        return dingding;
    }

    public void setDingding(int dingding) {
        this.dingding = dingding;
    }

    public int getInstagram() {
        return instagram;
    }

    public void setInstagram(int instagram) {
        this.instagram = instagram;
    }
}
