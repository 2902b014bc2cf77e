package com.smart.smartui.shadow;

/**
 * The depth a Shadow is drawn for: how dark and how far below its view the shadow falls.
 */
public class ZDepthParam {
    public float mAlpha;
    public float mOffsetYPx;
    public float mBlurPx;
}
