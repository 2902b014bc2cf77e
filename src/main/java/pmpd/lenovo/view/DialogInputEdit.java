/*
 * A Dialog subclass that inflates its layout, spans the full width at the bottom of the screen,
 * keeps the soft keyboard hidden when it opens and shows a hint in its edit field. The cancel icon
 * only dismisses the dialog. The confirm icon passes the current text to the Selector set through
 * setOnSelector and then dismisses. All setup happens in the constructor.
 */
package pmpd.lenovo.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import pmpd.lenovo.R;

/**
 * @文件描述：手表命名
 */

public class DialogInputEdit extends Dialog {

    private Context mContext;

    private EditText mEditText;
    private ImageView mIvLeft;
    private ImageView mIvRight;

    private Selector mSelector;
    private String mHint;


    public DialogInputEdit(@NonNull Context context, String hint) {
        super(context, R.style.DialogStylePublish);

        this.mContext = context;
        this.mHint = hint;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_watch_name, null);
        setContentView(contentView);

        // Window sizing is applied after the content is set. If getWindow() returns null, the
        // style's defaults are kept.
        setLayout();

        initView(contentView);
    }

    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // Zeroing the decor padding lets the content reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);//添加动画
            // This keeps the keyboard hidden whenever the window gains focus, until the user taps
            // the field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private void initView(View view) {
        mIvLeft = (ImageView) view.findViewById(R.id.dialogEdit_iv_left);
        mIvRight = (ImageView) view.findViewById(R.id.dialogEdit_iv_right);

        mEditText = (EditText) view.findViewById(R.id.dialogEdit_edit_content);
        mEditText.setHint(mHint);

        initEvent();
    }

    private void initEvent() {
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnSelector must be called before the confirm icon
                // is tapped. The text is passed untrimmed.
                mSelector.getStr(mEditText.getText().toString());
                dismiss();
            }

        });
    }

    public void setOnSelector(Selector selector){
        this.mSelector = selector;
    }

    public interface Selector{
        void getStr(String str);
    }

}
