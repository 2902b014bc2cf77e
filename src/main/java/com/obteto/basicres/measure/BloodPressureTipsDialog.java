/*
 * Shows blood-pressure measuring tips in a dialog whose view is built in code during onCreate. A
 * white vertical panel holds a centred title, the tips text and a confirm label in the main
 * colour, and tapping the label dismisses the dialog.
 */
package com.obteto.basicres.measure;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.base.BaseDialog;

/** The blood-pressure measuring tips, closed with its button. */
public class BloodPressureTipsDialog extends BaseDialog {

    public BloodPressureTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20dp as pixels; for example, density 2.0 gives 40px padding, and half of it (20px)
        // separates the tips from the title and the button.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        TextView title = new TextView(context);
        title.setText(R.string.basicres_bp_tips_title);
        // setTextSize without a unit takes sp, so the title follows the user's font scale.
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView tips = new TextView(context);
        tips.setText(R.string.basicres_bp_tips);
        tips.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tips);
        TextView ok = new TextView(context);
        ok.setText(R.string.sure);
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(context.getResources().getColor(R.color.color_main));
        ok.setPadding(0, pad / 2, 0, 0);
        // The confirm control is a TextView made clickable by this listener, not a Button.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
