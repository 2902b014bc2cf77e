/*
 * Builds a confirm-only dialog from a fixed layout through a builder. The caller sets a listener
 * with setConfirmButton, then calls create and shows the returned dialog itself; create neither
 * shows nor dismisses it.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import pmpd.lenovo.R;

public class DiscontinueDialog extends Dialog {
    public DiscontinueDialog(@NonNull Context context) {
        super(context);
    }

    public DiscontinueDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context mContext;

        private View mContentView;
        /**
         * Although typed as a cancel listener, it is fired by the confirm button and receives the
         * dialog, so the caller decides whether to dismiss.
         */
        private DialogInterface.OnCancelListener mClickListener;


        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(View v) {
            this.mContentView = v;
            return this;
        }

        public Builder setConfirmButton(DialogInterface.OnCancelListener onCancelListener) {
            this.mClickListener = onCancelListener;
            return this;
        }

        public DiscontinueDialog create() {
            // The content view is inflated without a parent and added at full width, wrapping its
            // height, under AlertDialogStyle.
            final DiscontinueDialog dialog = new DiscontinueDialog(mContext, R.style.AlertDialogStyle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_businesscard_discontinue, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // With no listener set, this builder attaches no handler to the confirm button.
            if (mClickListener != null) {
                view.findViewById(R.id.businessCard_btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onCancel(dialog);
                    }
                });
            }

            final Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            lp.width = (int) (display.getWidth() * 0.8);
            return dialog;
        }

    }
}
