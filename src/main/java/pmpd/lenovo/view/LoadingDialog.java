/*
 * A dialog whose only content is an indeterminate ProgressBar, built when it is first shown.
 */
package pmpd.lenovo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A spinner over the screen while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Touches outside do not dismiss it; Back still cancels, since a Dialog is cancelable by
        // default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}
