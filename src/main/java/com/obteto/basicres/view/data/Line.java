/*
 * Holds one chart line as plain state: the points to connect, a second list of points drawn as
 * markers, and a Style with colour, width, shadow and straight-or-curved mode. Nothing here
 * computes anything; callers read and replace these values through the getters and setters.
 */
package com.obteto.basicres.view.data;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a line chart: its points, the separately drawn marker points and its style.
 */
public class Line {
    private List<LineData> lineData = new ArrayList<>();
    /**
     * Kept apart from lineData so marker points need not match the connected points; both setters
     * store the caller's list itself.
     */
    private List<LineData> mPointData = new ArrayList<>();
    /**
     * Final, so the style is changed through the setters on the object getLineStyle returns, never
     * replaced.
     */
    private final Style lineStyle = new Style();

    public Line(Context context) {
    }

    public List<LineData> getLineData() { return lineData; }
    public void setLineData(List<LineData> lineData) { this.lineData = lineData; }
    public List<LineData> getmPointData() { return mPointData; }
    public void setmPointData(List<LineData> mPointData) { this.mPointData = mPointData; }
    public Style getLineStyle() { return lineStyle; }

    public static class Style {
        private int color = Color.BLUE;
        private float lineWidth = 4f;
        private boolean hasShadow;
        private int shadowColor = Color.parseColor("#3300A0E9");
        /** 0 straight segments, 1 curved. */
        private int mode;

        public int getColor() { return color; }
        public void setColor(int color) { this.color = color; }
        public float getLineWidth() { return lineWidth; }
        public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
        public boolean isHasShadow() { return hasShadow; }
        public void setHasShadow(boolean hasShadow) { this.hasShadow = hasShadow; }
        public int getShadowColor() { return shadowColor; }
        public int getMode() { return mode; }
        public void setMode(int mode) { this.mode = mode; }
    }
}
