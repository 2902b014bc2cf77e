/*
 * Builds its layout in code in onCreate: a centred title, a progress bar and a percentage text in
 * a padded vertical column. setDialogTitle and setProgress store values and call render, which
 * writes them to the views once they exist. Until then the values wait and onCreate's render
 * applies them.
 */
package com.obteto.basicres.view.upgrade;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.base.BaseDialog;
import com.obteto.basicres.view.PmpdProgressbar;

/** A dialog that cannot be cancelled, with a title, a progress bar and the percentage. */
public class UpgradeProgressDialog extends BaseDialog {
    private TextView mTitle;
    private TextView mPercent;
    private PmpdProgressbar mBar;
    private String mTitleText;
    private int mProgress;

    public UpgradeProgressDialog(Context context) {
        super(context);
        // The back key and outside touches cannot close it; the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20 dp in pixels: at density 2 this is 40.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        root.addView(mTitle);
        mBar = new PmpdProgressbar(context);
        // The bar is a third of the padding tall, 13 px at density 2, and spans the width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad / 3);
        lp.topMargin = pad;
        root.addView(mBar, lp);
        mPercent = new TextView(context);
        mPercent.setGravity(Gravity.CENTER);
        root.addView(mPercent);
        setContentView(root);
        render();
    }

    public void setDialogTitle(String title) {
        mTitleText = title;
        render();
    }

    public void setProgress(int progress) {
        // Clamped to 0 to 100: 120 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        render();
    }

    public int getProgress() {
        return mProgress;
    }

    private void render() {
        // The views are built in onCreate, so earlier calls only store values.
        if (mTitle == null) {
            return;
        }
        // Without a set title it shows the default upgrading text.
        mTitle.setText(mTitleText == null ? getContext().getString(R.string.basicres_upgrading) : mTitleText);
        mBar.setCurrProgress(mProgress);
        mPercent.setText(mProgress + "%");
    }
}
