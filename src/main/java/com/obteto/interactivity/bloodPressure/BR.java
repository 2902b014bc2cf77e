/*
 * Plain constant holder with 26 ids, 0 through 25, one per name. Nothing here ties an id to a
 * class, so the binding classes and this table must agree on every number.
 */
package com.obteto.interactivity.bloodPressure;

/**
 * Binding property ids used with setVariable and notifyPropertyChanged. _all (0) means every
 * property changed. Each value must stay unique.
 */
public class BR {
  /**
   * Zero is kept for _all, so every named property starts at 1.
   */
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int model = 2;

  public static final int watchModel = 3;

  public static final int enable = 4;

  public static final int watchTipKnow = 5;

  public static final int weboOpenId = 6;

  public static final int wechatOpenId = 7;

  public static final int phone = 8;

  public static final int twitterOpenId = 9;

  public static final int qqOpenId = 10;

  public static final int faceBookOpenId = 11;

  public static final int bindViewModel = 12;

  public static final int email = 13;

  public static final int photoUrl = 14;

  public static final int init = 15;

  public static final int data = 16;

  public static final int userName = 17;

  public static final int stepCount = 18;

  public static final int somePerson = 19;

  public static final int medalCount = 20;

  public static final int countryCode = 21;

  public static final int countryName = 22;

  public static final int zh = 23;

  public static final int runState = 24;

  /**
   * visitor, 25, is the highest id, so a new property would take 26.
   */
  public static final int visitor = 25;
}
