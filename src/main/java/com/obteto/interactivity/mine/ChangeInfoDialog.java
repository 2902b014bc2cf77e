/*
 * Bottom-anchored dialog for editing one text value, such as a nickname, and passing it to a
 * CommitListener. getInstance(context, defaultStr) has to run before the dialog is shown, because
 * onCreate copies defaultStr into the field. While the user types, an input filter colours the
 * matches RegexUtils.isChinese finds. A watcher caps the text at 32 GBK bytes and disables commit
 * while any such match remains. Commit refuses empty text; otherwise it passes the text to the
 * listener and dismisses.
 */
package com.obteto.interactivity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.base.BaseDialog;
import com.obteto.basicres.base.SimpleTextWatcher;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SpannableUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

import me.yokeyword.fragmentation.SupportHelper;

public class ChangeInfoDialog extends BaseDialog {
    /**
     * This is assigned in onCreate only after the text watcher that toggles it is attached. The
     * default text is set before that watcher exists, so the watcher does not run for it.
     */
    private View mCommitIv;
    private EditText mEditText;
    private CommitListener mCommitListener;

    public ChangeInfoDialog setCommitListener(CommitListener commitListener) {
        mCommitListener = commitListener;
        return this;
    }

    private String defaultStr;
    private TextView mTextView;

    public ChangeInfoDialog(Context context) {
        super(context);
    }

    public ChangeInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom of the screen.
            window.getAttributes().gravity = Gravity.BOTTOM;
        }
        setContentView(R.layout.dialog_change_info);
        mTextView = (TextView) findViewById(R.id.prompt_tv);
        ImageView cancelIv = (ImageView) findViewById(R.id.cancel_iv);
        if (cancelIv != null) {
            cancelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mEditText = (EditText) findViewById(R.id.value_edt);
        if (!TextUtils.isEmpty(defaultStr)) {
            mEditText.setText(defaultStr);
            mEditText.setSelection(mEditText.getText().length());
        }

        mEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end == 0) {//删除不处理
                    return source;
                }
                SpannableUtils builder = SpannableUtils.builder(source.toString());
                // The set drops duplicate matches, and setColorAll colours every occurrence of
                // each one in the inserted text.
                Set<String> chineseStrings = new HashSet<>(RegexUtils.isChinese(source));

                if (chineseStrings.size() == 0) {
                    return source;
                } else {
                    for (String string : chineseStrings) {
                        builder.setColorAll(getContext().getResources().getColor(R.color.color_text_prompt), string);
                    }
                    return builder.build();
                }
            }
        }});
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Each pass drops only the last character, but editing the Editable here fires
                    // this watcher again. So a 40-byte ASCII paste keeps trimming until 32 bytes
                    // remain. If GBK is unavailable, no limit applies.
                    if (s.toString().getBytes("GBK").length > 32) {
                        s.delete(s.length() - 1, s.length());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Commit stays disabled while matches remain and is re-enabled by the next change
                // that leaves none.
                if (RegexUtils.isChinese(s).size() > 0) {
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText(R.string.mine_only_support_chinese_characters_english_characters_and_numbers);
                    mCommitIv.setEnabled(false);
                } else {
                    mTextView.setVisibility(View.GONE);
                    mCommitIv.setEnabled(true);
                }
            }
        });
        SupportHelper.showSoftInput(mEditText);
        mCommitIv = findViewById(R.id.commit_tv);
        if (mCommitIv != null) {
            mCommitIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing and the dialog stays open.
                    if (mCommitListener == null || mEditText == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(mEditText.getText().toString())) {
                        mTextView.setVisibility(View.VISIBLE);
                        mTextView.setText(R.string.mine_nick_name_not_allow_empty);
                        // Commit stays disabled until a later text change without matches
                        // re-enables it through the watcher.
                        mCommitIv.setEnabled(false);
                        return;
                    }
                    mCommitListener.onChooseValue(mEditText.getText().toString());
                    dismiss();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes, since onCreate opened it.
        SupportHelper.hideSoftInput(mEditText);
        super.dismiss();
    }

    public static ChangeInfoDialog getInstance(Context context) {
        return new ChangeInfoDialog(context);
    }

    public static ChangeInfoDialog getInstance(Context context, String defaultStr) {
        ChangeInfoDialog dialog = new ChangeInfoDialog(context);
        dialog.defaultStr = defaultStr;
        return dialog;
    }

    /**
     * Receives the text only when it is non-empty, and the dialog dismisses right after the call.
     */
    public interface CommitListener {
        void onChooseValue(String value);
    }
}
