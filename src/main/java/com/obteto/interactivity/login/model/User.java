package com.obteto.interactivity.login.model;

/**
 * The user a login hands back; age is the birthday in seconds, 0 while unset.
 */
public class User {
    private long userId;
    private String nickname;
    private long age;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public long getAge() {
        return age;
    }
}
