/*
 * A bottom-anchored, full-width dialog for editing a watch name. The constructor inflates the
 * layout, sizes the window and wires the cancel and confirm buttons to onClick. Callers register a
 * TextContent listener to receive the confirmed text and a CancelClick listener for cancelling,
 * and may preload the field with setWatchText. Confirmed text is trimmed and rejected with a toast
 * when nothing remains; otherwise it goes to the listener and the dialog closes.
 */
package com.obteto.interactivity.device.watch;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.obteto.interactivity.device.R;

import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * 输入手表名字
 */
public class DialogInputEdit extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextContent mTextContent;
    private EditText mEditText;
    private CancelClick mCancelClick;

    public DialogInputEdit(Context context) {
        super(context, R.style.CreateNewPlanListDlgStyle);
        // Inflated with a null parent, so the root's own layout params are not applied; setLayout
        // sizes the window instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input_edit, null);
        mContext = context;
        setContentView(inflate);
        setLayout();
        initView(inflate);
    }

    private void initView(View view) {
        view.findViewById(R.id.dialog_cancel_iv).setOnClickListener(this);
        view.findViewById(R.id.dialog_confirm_iv).setOnClickListener(this);
        mEditText = view.findViewById(R.id.dialog_edit_et);
    }

    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            // Keeps the keyboard from opening on its own when the window appears; show requests it
            // for the edit field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.dialog_cancel_iv == v.getId()) {
            if (mCancelClick != null) {
                mCancelClick.onCancel();
                dismiss();
            }
        } else if ((R.id.dialog_confirm_iv == v.getId()) && (mTextContent != null)) {
            // Example: "  Watch 1 " becomes "Watch 1". Input of only spaces becomes empty and
            // takes the toast branch, which leaves the dialog open.
            String content = replaceBlank(mEditText.getText().toString());
            if (!TextUtils.isEmpty(content)) {
                mTextContent.getTextContent(content);
                dismiss();
            } else {
                //无文字
                Toast.makeText(mContext, mContext.getString(R.string.input_can_not_empty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setTextContent(TextContent textContent) {
        mTextContent = textContent;
    }

    public void setCancelClick(CancelClick cancelClick) {
        mCancelClick = cancelClick;
    }

    /**
     * 设置当前手表名字
     *
     * @param watch 手表名字
     */
    public void setWatchText(String watch) {
        mEditText.setText(watch);
        // Puts the cursor after the last character, so typing appends to the preloaded name.
        mEditText.setSelection(mEditText.getText().length());
    }

    @Override
    public void show() {
        if (mEditText != null) {
            SupportHelper.showSoftInput(mEditText);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (mEditText != null) {
            // Both the confirm and cancel paths dismiss, so the keyboard for the field is hidden
            // before the window goes away in either case.
            SupportHelper.hideSoftInput(mEditText);
        }
        super.dismiss();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public interface TextContent {
        /**
         * 获取输入的内容
         *
         * @param content 输入的文本
         */
        void getTextContent(String content);
    }

    public interface CancelClick {
        /**
         * 输入框被取消了
         */
        void onCancel();
    }

    private String replaceBlank(String str) {
        // Both alternatives can match empty text, so whitespace inside the string is kept and only
        // the runs at the start and end are removed. An all-whitespace string yields "".
        return Pattern.compile("^\\s*|\\s*$").matcher(str).replaceAll("");
    }

}
