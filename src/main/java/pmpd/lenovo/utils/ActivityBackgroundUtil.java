package pmpd.lenovo.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a full-screen layout above the soft keyboard: the view's height follows the visible part
 * of the window (adjustResize does not apply to full-screen windows).
 */
public class ActivityBackgroundUtil {

    public static void assistActivity(final View view) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mLastHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int height = rect.bottom;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (height > 0 && height != mLastHeight && params != null) {
                    mLastHeight = height;
                    params.height = height;
                    view.requestLayout();
                }
            }
        });
    }
}
