/*
 * Handler bound to the context's main looper, so posted work runs on the main thread.
 */
package com.smart.smartble;

import android.content.Context;
import android.os.Handler;

public class LooperHelper extends Handler {

    public LooperHelper(Context context) {
        super(context.getMainLooper());
    }
}
