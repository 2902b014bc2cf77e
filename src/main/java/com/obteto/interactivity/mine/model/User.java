package com.obteto.interactivity.mine.model;

/**
 * The logged-in user's profile as the login business stores it (JSON); age is the birthday in
 * seconds, sex 1 for male.
 */
public class User {
    private long userId;
    private String nickname;
    private String portrait;
    private int sex;
    private long age;
    private float height;
    private float weight;
    private String profession;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSex() {
        return sex;
    }

    public long getAge() {
        return age;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public String getProfession() {
        return profession;
    }
}
