/*
 * Wraps one numeric EditText, capped at CODE_LENGTH characters, and turns each text change into
 * one of two listener callbacks, so a caller learns when a full code is present without watching
 * the text itself. The watcher reads mListener at each change, so a listener set after
 * construction still hears later edits, while edits made while it is null are dropped and not
 * replayed. getEditContent reads the current text on demand.
 */
package com.obteto.interactivity.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obteto.basicres.base.SimpleTextWatcher;

/**
 * Entry of a six-digit verification code: once the sixth digit is in, the listener's
 * inputComplete runs; while fewer digits are in after an edit, invalidContent runs.
 */
public class VerifyCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText mEditText;
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at most CODE_LENGTH long, so the watcher below only
        // ever sees lengths 0 through 6.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setGravity(Gravity.CENTER);
        mEditText.setLetterSpacing(1f);
        mEditText.setTextSize(24);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                // Only exactly six characters count as complete. Deleting one digit from a full
                // code (6 down to 5) sends invalidContent, and so does clearing the field.
                if (s.length() == CODE_LENGTH) {
                    mListener.inputComplete();
                } else {
                    mListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }
}
