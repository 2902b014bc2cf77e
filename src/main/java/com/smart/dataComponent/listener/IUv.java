package com.smart.dataComponent.listener;

/**
 * UV index measured by the band (half steps, 0 to 15).
 */
public interface IUv {
    void uv(float uv);
}
