/*
 * Declares a shadow that is configured through setParameter and then painted onto a Canvas in
 * onDraw.
 */
package com.smart.smartui.shadow;

import android.graphics.Canvas;

public interface Shadow {
     /**
      * 设置参数
      */
     void setParameter(ZDepthParam param, int radius, int width, int height, int direct);
     /**
      * 画阴影
      * @param canvas
      */
     void onDraw(Canvas canvas);

}
