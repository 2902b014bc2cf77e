package com.smart.dataComponent;

public class UvHelper {
    /**
     * Rounds the raw value (hundredths) to a half-step UV index, capped at 15.
     */
    public static float calculateUv(int uv) {
        float value = 0f;
        int min = uv % 100;
        if (min < 30) {
            // uv / 100 is integer division, so 745 gives 7 + 0.5 = 7.5 and 1290 gives 13.
            value = uv / 100;
        } else if (min <= 80) {
            value = uv / 100 + 0.5f;
        } else if (min <= 99) {
            value = uv / 100 + 1;
        }
        value = value >= 15 ? 15 : value;
        return value;
    }

}
