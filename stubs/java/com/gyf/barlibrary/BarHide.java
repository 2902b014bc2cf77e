// Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary): which system bars to hide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
