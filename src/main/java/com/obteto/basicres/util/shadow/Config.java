/*
 * Holds the drawing options that ShadowHelper.draw reads directly from these package-private
 * fields. obtain() gives a new instance with the defaults, and each setter returns the same
 * object, so calls can be chained.
 */
package com.obteto.basicres.util.shadow;

import android.graphics.Color;

/** How ShadowHelper draws a shadow: colour, blur radius, offset and corner radii. */
public class Config {
    int color = Color.parseColor("#33000000");
    int radius;
    int xOffset;
    int yOffset;
    /**
     * Each corner value is used as both the horizontal and the vertical radius of that corner of
     * the shadow path.
     */
    int leftTopCorner;
    int rightTopCorner;
    int leftBottomCorner;
    int rightBottomCorner;

    public static Config obtain() {
        return new Config();
    }

    public Config color(int color) { this.color = color; return this; }
    public Config radius(int radius) { this.radius = radius; return this; }
    public Config xOffset(int xOffset) { this.xOffset = xOffset; return this; }
    public Config yOffset(int yOffset) { this.yOffset = yOffset; return this; }
    public Config leftTopCorner(int r) { leftTopCorner = r; return this; }
    public Config rightTopCorner(int r) { rightTopCorner = r; return this; }
    public Config leftBottomCorner(int r) { leftBottomCorner = r; return this; }
    public Config rightBottomCorner(int r) { rightBottomCorner = r; return this; }
}
