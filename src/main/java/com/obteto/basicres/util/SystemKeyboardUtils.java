/*
 * Hides the soft keyboard for a view's window. It also tells when the keyboard opens or closes by
 * watching the height of the decor view's visible display frame on each global layout. The height
 * of the keyboard is estimated as the change in that height.
 */
package com.obteto.basicres.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SystemKeyboardUtils {

    public interface OnSoftKeyboardChangeListener {
        void keyboardShow(int height);

        void keyboardHide(int height);
    }

    public static void HideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Watches the activity's visible frame: when it shrinks by more than 200 px the keyboard is
     * taken as shown (with that height), when it grows back as hidden.
     */
    public static void setListener(Activity activity, final OnSoftKeyboardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The last height at which a change was reported; 0 until the first layout, which only
            // records this baseline.
            private int mVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int visible = r.height();
                if (mVisibleHeight == 0) {
                    mVisibleHeight = visible;
                    return;
                }
                // A change of 200 px or less leaves the baseline as it is, so small changes add up
                // until they pass 200. Example: baseline 1800, visible 1000 calls
                // keyboardShow(800) and moves the baseline to 1000; a later 1800 calls
                // keyboardHide(800).
                if (mVisibleHeight - visible > 200) {
                    listener.keyboardShow(mVisibleHeight - visible);
                    mVisibleHeight = visible;
                } else if (visible - mVisibleHeight > 200) {
                    listener.keyboardHide(visible - mVisibleHeight);
                    mVisibleHeight = visible;
                }
            }
        });
    }
}
