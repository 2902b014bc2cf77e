/*
 * Walks the user through a paged privacy agreement shown in an embedded web view, and only records
 * consent once the final page is reached and the checkbox is ticked. onCreate builds the web view
 * for page 1 and wires the checkbox to the agree button. clickAgree advances mPage and reloads the
 * URL for the new page. clickDisagree offers to quit the app. GuideUtil registration in onCreate
 * is paired with unregistration in onDestroy, so the guide flow can move on through nextStep.
 */
package com.obteto.dmap.lenovo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.obteto.basicres.util.SpannableUtils;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.core.util.SpUtils;

/**
 * Walks the user through the privacy pages in a web view. mPage is the page index put into the
 * privacy URL, and agreement is only saved after the last page.
 */
public class UserPrivacyActivity extends AppCompatActivity{
    /**
     * Starts at 1. clickAgree moves it 1 → 2 → 3, and the value is formatted straight into the
     * privacy URL.
     */
    private int mPage = 1;
    private CheckBox mReadCb;
    private TextView mReadTv;
    private AgentWeb mAgentWeb;
    /**
     * Row holding the checkbox and its label. It is made visible only when moving to page 3.
     */
    private LinearLayout mCheckLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideUtil.getInstance().register(this);
        setContentView(R.layout.activity_user_privacy);
        mReadCb = (CheckBox) findViewById(R.id.read_cb);
        mReadTv = (TextView) findViewById(R.id.read_tv);
        mCheckLl = (LinearLayout) findViewById(R.id.check_ll);
        // The format string from getUserPrivacy takes the page number and the language resource,
        // in that order. The same call is repeated in clickAgree, so the two must stay in step.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.frame_layout), new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二个参数需要传入 RelativeLayout.LayoutParams
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(String.format(ApplicationUtils.getUserPrivacy(this), mPage, getString(R.string.language)));

        // Only the user_privacy substring of the label becomes clickable. It opens WebActivity,
        // which shows the whole policy on a single page.
        mReadTv.setText(SpannableUtils.builder(getString(R.string.read_agree_user_privacy)).
                setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(UserPrivacyActivity.this, WebActivity.class));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#F6B500"));
                        ds.setUnderlineText(false);
                    }
                }, getString(R.string.user_privacy)).build());
        // Keeps the agree button's enabled state equal to the checkbox state, so on the last page
        // agreeing needs a tick first.
        mReadCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                findViewById(R.id.agree_tv).setEnabled(mReadCb.isChecked());
            }
        });
        // Without LinkMovementMethod, the ClickableSpan above would never receive taps.
        mReadTv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        // A colour int of 0 is fully transparent, so the activity background shows through both
        // the web view and its parent.
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(0);
        mAgentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(0);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before GuideUtil is unregistered and before the superclass
        // teardown.
        mAgentWeb.destroy();
        GuideUtil.getInstance().unregister(this);
        super.onDestroy();
    }

        /**
         * Example: the first tap (mPage 1) loads page 2. The second tap loads page 3, reveals the
         * checkbox row and disables the agree button until the box is ticked. Later taps store the
         * "user_privacy" flag and advance the guide, but only while the box is checked; otherwise
         * they do nothing.
         */
        public void clickAgree(View v) {
            if (mPage <= 1) {
                mPage++;
                mAgentWeb.getUrlLoader().loadUrl(String.format(ApplicationUtils.getUserPrivacy(this), mPage, getString(R.string.language)));
            } else if(mPage == 2){
                mPage++;
                mCheckLl.setVisibility(View.VISIBLE);
                findViewById(R.id.agree_tv).setEnabled(false);
                mAgentWeb.getUrlLoader().loadUrl(String.format(ApplicationUtils.getUserPrivacy(this), mPage, getString(R.string.language)));
            } else {
                if (mReadCb.isChecked()) {
                    SpUtils.putBoolean(this, "user_privacy", true);
                    GuideUtil.getInstance().nextStep(this);
                }
            }
        }

    /**
     * The negative button, whose label is tinted grey through a spannable, ends the whole process
     * with System.exit(0). The positive button only closes the dialog and leaves the user on the
     * current page.
     */
    public void clickDisagree(View v) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.if_disagree_message)
                .setNegativeButton(SpannableUtils.builder(getString(R.string.sure)).
                        setColor(Color.parseColor("#999999"), getString(R.string.sure)).
                        build(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                })
                .setPositiveButton(R.string.let_me_think_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}
