/*
 * Holds four paints and the view width and draws the parts of a touch tip in two layouts: the
 * plain methods pin a box in a band of TIP_HEIGHT at the top, and those ending in 2 lift the box
 * to sit just above the touched point. Both layouts size the box through topBox, which fits it to
 * the text and keeps it inside the width, so box, arrow and text line up when given the same point
 * and text. The caller sets the order; drawing the box before its text keeps the text visible.
 */
package com.obteto.basicres.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.obteto.basicres.util.DisplayUtil;

/**
 * Draws the tip of a touched chart point: a rounded box at the top of the chart (or above the
 * point), an arrow under it, a guide line down to the X axis and the tip texts.
 * As SmartBaseChart2 calls it, "x" is the pixel y of the X axis and "y" the pixel x of the point.
 */
public class SmartChartDelegate {
    /** Height of the tip box in pixels, reserved above the chart area. */
    public static float TIP_HEIGHT = 90f;
    /**
     * Arrow half-width and height in pixels; the top box ends ARROW above TIP_HEIGHT, and the
     * arrow fills that gap.
     */
    private static final float ARROW = 12f;
    /**
     * Space on each side of the text inside the box.
     */
    private static final float PADDING = 16f;

    /**
     * Width of the chart view, read only by topBox to keep the box inside it.
     */
    private final int mWidth;
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartChartDelegate(Context context, int width, int height) {
        mWidth = width;
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 12));
        mTextPaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2f);
        mFramePaint.setColor(Color.parseColor("#E6E6E6"));
        // The guide line colour comes from setTipColor, which sets both the tip and line paints.
        mLinePaint.setStrokeWidth(2f);
    }

    public void setTipColor(int color) {
        mTipPaint.setColor(color);
        mLinePaint.setColor(color);
    }

    public void setmFramePaintColor(int color) {
        mFramePaint.setColor(color);
    }

    public void setmTipTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /** Box centred on the point's x at the top of the chart, kept inside the view. */
    private RectF topBox(float pointX, String text) {
        // Text width plus padding, at least 120 px; a 60 px text gives 92, which is raised to 120.
        float w = Math.max(mTextPaint.measureText(text == null ? "" : text) + 2 * PADDING, 120f);
        // Centres on pointX, then clamps left to 0..mWidth - w; with width 500 and box 120, point
        // 30 gives left 0 and point 480 gives 380. A box wider than the view starts at 0.
        float left = Math.min(Math.max(pointX - w / 2, 0), Math.max(mWidth - w, 0));
        // The box height is TIP_HEIGHT - ARROW, 78 px with the defaults.
        return new RectF(left, 0, left + w, TIP_HEIGHT - ARROW);
    }

    public void drawRoundRect(Canvas canvas, float axisY, float pointX, String text) {
        canvas.drawRoundRect(topBox(pointX, text), 10, 10, mTipPaint);
    }

    public void drawTipLine(Canvas canvas, float axisY, float pointX) {
        // Starts at TIP_HEIGHT, the arrow tip, so the line stays out of the box.
        canvas.drawLine(pointX, TIP_HEIGHT, pointX, axisY, mLinePaint);
    }

    public void drawTipLine2(Canvas canvas, float axisY, float pointX) {
        // Same vertical line but starting at the top of the view.
        canvas.drawLine(pointX, 0, pointX, axisY, mLinePaint);
    }

    public void drawArrow(Canvas canvas, float pointX) {
        Path path = new Path();
        // Triangle with its base on the box's bottom edge and its tip pointing down at TIP_HEIGHT.
        path.moveTo(pointX - ARROW, TIP_HEIGHT - ARROW);
        path.lineTo(pointX + ARROW, TIP_HEIGHT - ARROW);
        path.lineTo(pointX, TIP_HEIGHT);
        path.close();
        canvas.drawPath(path, mTipPaint);
    }

    public void drawRound(Canvas canvas, Context context, float pointX, float radius) {
        // Circle centred at height radius, so it touches the top edge of the view.
        canvas.drawCircle(pointX, radius, radius, mTipPaint);
    }

    public void drawTipText(Canvas canvas, float axisY, float pointX, String text) {
        RectF box = topBox(pointX, text);
        drawCentered(canvas, text, box.centerX(), box.centerY());
    }

    public void drawTipText(Canvas canvas, float axisY, float pointX, String text, String time) {
        // The longer string sizes the box so both lines fit; time goes at one third of the box
        // height and text at two thirds.
        RectF box = topBox(pointX, longer(text, time));
        drawCentered(canvas, time, box.centerX(), box.top + box.height() / 3);
        drawCentered(canvas, text, box.centerX(), box.top + box.height() * 2 / 3);
    }

    /** Box above the point at pointY, with a frame. */
    private RectF pointBox(float pointY, float pointX, String text) {
        RectF box = topBox(pointX, text);
        // Box bottom sits 2 * ARROW above the point but not higher than the box's own height, so
        // the box stays on screen; with the defaults pointY 200 gives bottom 176 and pointY 50
        // gives bottom 78.
        float bottom = Math.max(pointY - 2 * ARROW, box.height());
        box.offsetTo(box.left, bottom - box.height());
        return box;
    }

    public void drawRoundRect2(Canvas canvas, float pointY, float pointX, String text) {
        RectF box = pointBox(pointY, pointX, text);
        canvas.drawRoundRect(box, 10, 10, mTipPaint);
        // Fill first, then the frame stroked over its edge.
        canvas.drawRoundRect(box, 10, 10, mFramePaint);
    }

    public void drawArrow2(Canvas canvas, float pointX, float pointY) {
        // Uses the same rule as pointBox, so the arrow's base meets the box bottom and its tip
        // ends ARROW above the point.
        float top = Math.max(pointY - 2 * ARROW, TIP_HEIGHT - ARROW);
        Path path = new Path();
        path.moveTo(pointX - ARROW, top);
        path.lineTo(pointX + ARROW, top);
        path.lineTo(pointX, top + ARROW);
        path.close();
        canvas.drawPath(path, mTipPaint);
    }

    public void drawTipText2(Canvas canvas, float axisY, float pointX, float pointY, String text, String time) {
        RectF box = pointBox(pointY, pointX, longer(text, time));
        drawCentered(canvas, time, box.centerX(), box.top + box.height() / 3);
        drawCentered(canvas, text, box.centerX(), box.top + box.height() * 2 / 3);
    }

    private static String longer(String a, String b) {
        // Compares character counts, not drawn widths; one null returns the other, and two nulls
        // return null.
        if (a == null) return b;
        if (b == null) return a;
        return a.length() >= b.length() ? a : b;
    }

    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        // Null text draws nothing, so a null time leaves only the tip line.
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moving x back by half the text width and y by the mean of ascent and descent centres the
        // text on cx, cy.
        canvas.drawText(text, cx - mTextPaint.measureText(text) / 2, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
