/*
 * A dialog that shows an optional icon and a text line, sized to 70% of the screen width with a
 * window alpha of 0.8. Content and icon are taken from the constructor or the chaining setters and
 * are applied in onCreate, and autoDismiss shows the dialog and closes it 1.5 s later.
 */
package pmpd.lenovo.view.contactperson;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import pmpd.lenovo.R;

public class PromptDialog extends Dialog {
    private Context mContext;
    private String mContent;
    private TextView mTvConent;
    private ImageView mIvIcon;
    private int mIconId;

    public PromptDialog(@NonNull Context context, @StyleRes int themeResId, int icon, String content) {
        super(context, themeResId);
        mContext = context;
        mContent = content;
        mIconId = icon;
    }

    /**
     * Returns this for chaining; it only takes effect if called before the first show, because the
     * text is applied once in onCreate.
     */
    public PromptDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public PromptDialog setIcon(int id) {
        mIconId = id;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        initView();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Example: on a display 1080 px wide the dialog becomes 756 px wide.
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.7);
        lp.alpha = 0.8f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * An empty content string keeps the layout's own text, and an icon id of 0 keeps the layout's
     * own background.
     */
    private void initView() {
        mIvIcon = (ImageView) findViewById(R.id.dialogPrompt_iv_icon);
        mTvConent = (TextView) findViewById(R.id.dialogPrompt_tv_content);
        if (!TextUtils.isEmpty(mContent)) {
            mTvConent.setText(mContent);
        }
        if (mIconId!=0){
            mIvIcon.setBackground(mContext.getResources().getDrawable(mIconId));
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the dismiss runs 1500 ms later on
     * that thread; the dismiss is queued before show() is called.
     */
    public void autoDismiss(){
        Handler handler = new Handler();
        PromptDialog dialog = this;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1500);
        this.show();
    }
}
