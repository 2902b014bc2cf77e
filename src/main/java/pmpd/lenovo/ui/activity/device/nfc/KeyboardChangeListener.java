/*
 * Watches each global layout of the activity's content view and reports when the soft keyboard
 * appears or disappears. The constructor registers with the view tree observer at once, so layouts
 * are checked even before a callback is set. onGlobalLayout treats the strip below the visible
 * frame as the keyboard and calls the callback only when its shown or hidden verdict flips.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard shows or hides, from the visible height of the window. */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mKeyBoardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - rect.bottom;
        // The keyboard counts as shown only when the hidden strip exceeds a quarter of the root
        // height. For example, with a root of 2000 px and rect.bottom 1200, the strip is 800 >
        // 500, so it is shown; a 100 px navigation strip stays below the threshold.
        boolean show = keyboardHeight > screenHeight / 4;
        // mShowing starts false, so a first layout with the keyboard hidden reports nothing, and
        // repeated layouts with the same state stay silent.
        if (show != mShowing) {
            mShowing = show;
            if (mKeyBoardListener != null) {
                // A hide is reported with height 0 rather than the small leftover strip.
                mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
