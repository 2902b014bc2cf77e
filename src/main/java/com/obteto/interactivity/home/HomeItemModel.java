package com.obteto.interactivity.home;

/**
 * One row of the older home list; the row's kind comes from its position (HomeAdapter).
 */
public class HomeItemModel {
}
