package com.obteto.interactivity.device.heart;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rate from the phone camera (photoplethysmography), for the newer and the older heart-rate
 * screens: with the flash on and a fingertip on the lens, each preview frame's mean red shows the
 * blood volume; every rise through the running mean is a beat, and the rate comes from the time
 * between the recent beats.
 */
public class Pulse {
    /** Mean red (0-255) that a covered, lit lens gives at least. */
    public static final int FINGER_RED = 120;
    /** Beats the rate is worked out over. */
    private final int mBeatCount;
    private double mMean = -1;
    private boolean mAbove;
    private final List<Long> mBeats = new ArrayList<>();

    public Pulse(int beats) {
        mBeatCount = beats;
    }

    public void reset() {
        mMean = -1;
        mAbove = false;
        mBeats.clear();
    }

    /**
     * Feeds one frame's mean red; returns the rate in beats a minute once the given number of beats are in, else 0.
     */
    public int onRed(int red, long millis) {
        if (mMean < 0) {
            mMean = red;
            return 0;
        }
        boolean above = red > mMean;
        if (above && !mAbove) {
            mBeats.add(millis);
            if (mBeats.size() > mBeatCount) {
                mBeats.remove(0);
            }
        }
        mAbove = above;
        mMean = mMean * 0.9 + red * 0.1;
        if (mBeats.size() < mBeatCount) {
            return 0;
        }
        long span = mBeats.get(mBeats.size() - 1) - mBeats.get(0);
        return span <= 0 ? 0 : (int) Math.round(60000.0 * (mBeats.size() - 1) / span);
    }

    /**
     * Mean red of an NV21 frame (luma plane, then interleaved V/U pairs a 2x2 block).
     */
    public static int redAverage(byte[] nv21) {
        int frame = nv21.length * 2 / 3;
        int width = (int) Math.sqrt(frame);
        while (width > 1 && frame % width != 0) {
            width--;
        }
        long sum = 0;
        for (int j = 0; j < frame; j++) {
            int y = (nv21[j] & 0xff) - 16;
            int uvp = frame + ((j / width) >> 1) * width + ((j % width) & ~1);
            int v = uvp < nv21.length ? (nv21[uvp] & 0xff) - 128 : 0;
            int r = (int) (1.164 * Math.max(y, 0) + 1.596 * v);
            sum += Math.max(0, Math.min(255, r));
        }
        return frame == 0 ? 0 : (int) (sum / frame);
    }
}
