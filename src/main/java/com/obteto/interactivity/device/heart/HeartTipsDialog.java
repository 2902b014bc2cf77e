/*
 * Builds a plain dialog in code, using the CreateNewPlanListDlgStyle theme: a white vertical
 * layout holding the tips text and an OK label that closes it.
 */
package com.obteto.interactivity.device.heart;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.device.R;

/**
 * How to measure: cover the back camera and flash with a fingertip and keep still.
 */
public class HeartTipsDialog extends Dialog {
    public HeartTipsDialog(Context context) {
        super(context, R.style.CreateNewPlanListDlgStyle);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        // These padding values are pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        TextView tips = new TextView(context);
        tips.setText(R.string.device_heart_tips);
        TextView ok = new TextView(context);
        ok.setText(R.string.ok);
        ok.setPadding(0, 40, 0, 0);
        // Tapping OK only dismisses the dialog; nothing is reported back.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(tips);
        layout.addView(ok);
        setContentView(layout);
    }
}
