/*
 * Builds a name-editing dialog that is anchored to the bottom of the screen, with a title, an edit
 * field, cancel and confirm icons and an error line. Two input filters run on each edit. The first
 * tracks whether the text holds any character other than Latin letters and ideographs in U+4E00 to
 * U+9FA5. The second rejects any change that would leave more than 16 characters after trimming.
 * Both filters set the shared flags isInputChar and isInputLength and then call showErrorToast,
 * and the confirm click reads the same flags to block confirmation. The constructor does all view
 * setup, so callers only set listeners and call show().
 */
package pmpd.lenovo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.utils.ToastUtils;

/**
 * @文件描述：编辑
 */

public class DialogCenterEdit implements TextWatcher {

    private Context mContext;
    private String mTitle;
    private String mHint;
    private String mMessages;
    private Dialog mDialog;
    private TextView mTvTitle;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private EditText mEditText;
    private TextView mTvError;
    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;
    private String mStrError;
    private static final String TAG = DialogCenterEdit.class.getName() + "";
    /**
     * This is a byte limit used only by checkLength, and getBytes() counts bytes in the platform
     * default charset.
     */
    private static final int MAX_LENGTH = 10;
    /**
     * Text length recorded by beforeTextChanged; it starts at -1 until the first edit.
     */
    int mLength = -1;

    /**
     * Gates the confirm click; it starts true and no method here changes it.
     */
    private boolean isConfirm = true;

    /**
     * Set by the first filter while the text holds a disallowed character; it is cleared only once
     * the text that remains is fully valid.
     */
    private boolean isInputChar = false;
    /**
     * Set by the length filter when an insertion was dropped; any later deletion clears it.
     */
    private boolean isInputLength = false;


    /**
     * @param context  上下文
     * @param title    标题
     * @param hint     提示语
     * @param messages 默认显示
     */
    public DialogCenterEdit(Context context, String title, String hint, String messages) {
        this.mContext = context;
        this.mTitle = title;
        this.mHint = hint;
        this.mMessages = messages;

        // Everything is built here, so the dialog is complete before show() or any listener setter
        // is called.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The views must exist before the data, listener and filter steps use them. The preset
        // message is set before the filters are installed, so it is never filtered.
        initView();
        initData();
        initListener();
        initFilters();
    }

    /**
     * 初始化数据源
     */
    private void initView() {
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(R.layout.dialog_edit_nickname);
        mTvTitle = (TextView) mDialog.findViewById(R.id.dialogEdit_tv_title);
        mIvLeft = (ImageView) mDialog.findViewById(R.id.dialogEdit_iv_left);
        mIvRight = (ImageView) mDialog.findViewById(R.id.dialogEdit_iv_right);
        mEditText = (EditText) mDialog.findViewById(R.id.dialogEdit_edit_content);
        mTvError = (TextView) mDialog.findViewById(R.id.dialogEdit_tv_error);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // String concatenation turns a null title into the text "null", and the hint below is
        // handled the same way. A null or empty message leaves the field blank.
        mTvTitle.setText("" + mTitle);
        if (!TextUtils.isEmpty(mMessages)) {
            mEditText.setText("" + mMessages);
        }
        mEditText.setHint("" + mHint);
    }


    /**
     * 初始化监听事件
     */
    private void initListener() {

        //取消
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel listener is optional; the dialog is dismissed either way.
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                mDialog.dismiss();

            }
        });

        //修改
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConfirm) {
                    if (mOnConfirmListener != null) {
                        //字符是否合法
                        if (isInputChar) {
                            // While either flag is set, a toast is shown and the dialog stays
                            // open.
                            ToastUtils.showShort(SmartApplication.getContext().getResources().getString(R.string.not_supported_char));
                            return;
                        }

                        //长度是否合法
                        if (isInputLength) {
                            ToastUtils.showShort(SmartApplication.getContext().getResources().getString(R.string.exceed_char_limit));
                            return;
                        }

                        // The listener receives the text exactly as typed, untrimmed.
                        mOnConfirmListener.onConfirm(mEditText.getText().toString());

                    }
                    // With no confirm listener set, the dialog is dismissed without checking the
                    // flags.
                    mDialog.dismiss();
                }
            }
        });


    }

    //判断输入的字节数
    private String previousString = null;
    /**
     * Scratch state shared by the text-watcher callbacks and checkLength. startPos, previousString
     * and frontString come from beforeTextChanged; name, editEnd, middleString and behindString
     * are filled by checkLength.
     */
    private String name = null;
    private String frontString = null;
    private String middleString = null;
    private String behindString = null;
    private int editStart = 0;
    private int editEnd = 0;
    private int startPos = 0;
    private int endPos = 0;

    /**
     * 初始化过滤器（中英文-昵称只允许填写中英文）
     */
    private void initFilters() {

        // Android keeps an insertion when a filter returns source, drops it when the filter
        // returns "", and otherwise inserts the returned text in its place.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source is a deletion: it always passes, and the character error is
                // cleared once the remaining text is valid.
                if (source.equals("")) { // for backspace
                    if (isInputChar) {
                        // This is the text as it will be after the deletion: the part before
                        // dstart joined to the part after dend.
                        String rest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
                        isInputChar = hasInvalidChar(rest.trim());
                    }
                    //显示错误信息
                    showErrorToast();
                    return source;
                } else if (source.equals(" ")) {
                    // Only an insertion that is exactly one space is dropped here. A space inside
                    // longer pasted text, such as "a b", reaches the character check below and
                    // counts as invalid.
                    return "";
                } else {
                    // The $ anchor matches a run of disallowed characters at the end of the
                    // current trimmed text. For example, if dest is "ab#", any new insertion such
                    // as "c" is dropped.
                    Matcher m = Pattern.compile("[^a-zA-Z\\u4e00-\\u9fa5]+$").matcher(dest.toString().trim());
                    if (m.find()) {
                        isInputChar = true;
                        //显示错误信息
                        showErrorToast();
                        return "";
                    }

                    //判断是否有特殊字符
                    if (hasInvalidChar(source.toString().trim())) {
                        // Invalid input is not dropped. Its trimmed form is inserted in red and
                        // the flag is set, so confirmation stays blocked until that text is
                        // deleted.
                        SpannableString ss = new SpannableString(source.toString().trim());
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd5656")), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        isInputChar = true;
                        //显示提示
                        showErrorToast();
                        return ss;//返回含有特殊符号的字符
                    } else {
                        // Valid input clears the error only when the rest of the text is valid too.
                        isInputChar = hasInvalidChar((dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length())).trim());
                        showErrorToast();
                        return source;//返回原内容，不过滤
                    }
                }
            }
        };

        // Android applies the filters in array order and passes each filter's result on as the
        // next one's source. An insertion that the first filter dropped reaches this filter as ""
        // and takes the deletion branch, which clears isInputLength.
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    if (isInputLength) {
                        // A deletion can only shorten the text, so the length error no longer
                        // applies.
                        isInputLength = false;
                        showErrorToast();
                    }
                    return source;
                } else if (source.equals(" ")) {
                    return "";
                } else {

                    // Counts characters, not bytes, of the text as it would be after the change;
                    // input that would take it past 16 is dropped whole.
                    String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    // Example: 15 characters plus a paste of "ab" makes 17, which is more than 16.
                    // Both characters are dropped and the flag is set.
                    if (result.trim().length() <= 16) {
                        isInputLength = false;
                        showErrorToast();
                        return source;
                    } else {
                        isInputLength = true;
                        showErrorToast();
                        return "";
                    }

                }
            }
        };

        mEditText.setFilters(new InputFilter[]{inputFilter, lengthfilter});
    }

    /**
     * 显示错误提示
     */
    private void showErrorToast() {
        // The character error takes priority; the length message shows only when the text has no
        // invalid character.
        if (isInputChar) {
            mTvError.setText(R.string.not_supported_char);
            mTvError.setVisibility(View.VISIBLE);
        } else if (isInputLength) {
            mTvError.setText(R.string.exceed_char_limit);
            mTvError.setVisibility(View.VISIBLE);
        } else {
            if (isInputChar && isInputLength) {
            } else {
                // Only the message text is cleared; the error view's visibility is left as it was.
                mTvError.setText("");
            }
        }
    }


    /**
     * 显示
     */
    public void show() {
        // Each call sets the window to full width and wrap-content height, pins it to the bottom
        // and applies the animation style before showing the dialog.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
        mDialog.show();


    }


    /**
     * 监听事件
     *
     * @param onCancelListener 按钮(取消)
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        // Either listener may be set any time before its icon is tapped; while it is null, tapping
        // that icon only dismisses the dialog.
        this.mOnCancelListener = onCancelListener;
    }

    /**
     * 自定义监听器
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * 监听事件
     *
     * @param onConfirmListener 按钮(确定)
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    /**
     * 自定义监听器
     */
    public interface OnConfirmListener {
        void onConfirm(String str);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // These values describe the text before the edit, for checkLength to use. frontString is
        // the text ahead of the change position.
        mLength = s.length();
        startPos = start;
        previousString = s.toString();
        frontString = s.subSequence(0, startPos).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mLength != s.length() && s.length() == 0) {
        }
    }


    /**
     * 只允许字母（大小写）和汉字
     *
     * @param s 输入框的内容
     * @return 不含特殊字符时返回true
     */
    private boolean checkChar(Editable s) {
        // Finds a trailing run of disallowed characters in the trimmed text. It colours that run
        // red, replaces the field with the trimmed, coloured text, moves the cursor to the end,
        // sets a fixed error message and returns false. For "ab#$", the run spans indexes 2 to 4.
        String str = s.toString().trim();
        Pattern pattern = Pattern.compile("[^a-zA-Z\\u4e00-\\u9fa5]+$");
        Matcher m = pattern.matcher(str);
        if (m.find()) {

            int startIndex = m.start();
            int endIndex = m.end();

            LogUtils.e(TAG, "索引：" + startIndex + "-" + endIndex);

            SpannableString ss = new SpannableString(str);

            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd5656")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mEditText.setText(ss);
            mEditText.setSelection(ss.length());
            mTvError.setText("不支持特殊字符");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测字节（最大10个字节）
     *
     * @param s 输入框的内容
     */
    private boolean checkLength(Editable s) {
        boolean flag = false;
        // This relies on startPos and previousString having been recorded by beforeTextChanged for
        // the same edit. The inserted run is middleString, from startPos up to the cursor.
        name = s.toString().trim();
        //获取光标所在的结束位置
        editEnd = mEditText.getSelectionEnd();
        //截取光标所在位置往后的字符串，注意行的截取数字（光标所在位置）
        behindString = name.substring(editEnd, name.length());
        //截取正在输入的字符串
        middleString = name.substring(startPos, editEnd);

        //可保留的输入字符数
        int index = 0;
        String p = null;
        //3. 以之前的字符串为基础
        StringBuilder sb = new StringBuilder(previousString);
        //4. 对字符串进行判断，判断新的字节长度（名称是否大于MAX_LENGTH数）
        if (name.getBytes().length > MAX_LENGTH && middleString != null && middleString != "") {
            //5. 如果成立，则取出之前成立的字符串，同时裁剪多余的内容。

            for (int i = 0; i < middleString.length(); i++) {
                // index ends as the number of inserted characters that still fit: previousString
                // "abcd" plus "中中中" reaches 7, 10, then 13 bytes, so index is 2.
                index = i + 1;
                sb = sb.append(middleString.subSequence(i, i + 1));
                p = sb.toString();
                if (p.getBytes().length > MAX_LENGTH) {
                    index = i;
                    break;
                }
            }


            //6. 把新的字符串赋值为之前的字符串变量
            previousString = new StringBuilder(frontString).append(middleString.substring(0, index)).append(behindString).toString();
            //7. 删除超出限制的内容

            mTvError.setText("已超过最大字节数限制");
            // Removes the inserted characters that do not fit. With startPos 4 and "中中中" inserted
            // after "abcd", this deletes positions 6 to 7 and leaves "abcd中中".
            s.delete(startPos + index, startPos + middleString.length());
            LogUtils.e(s.toString().trim());
            flag = false;
        } else {
            LogUtils.e(TAG, "内容：" + name + " 字符数：" + name.length() + " 字节数：" + name.getBytes().length);
            flag = true;
        }

        return flag;
    }

    /**
     * 判断是否全为字母和汉字以外的字符
     *
     * @param account
     * @return 返回布尔
     */
    public static boolean checkChar(String account) {
        // Pattern.matches needs the whole string to match. It returns true only for a non-empty
        // string made entirely of disallowed characters: "#$" gives true, while "a#" and "" give
        // false.
        String regExp = "[^a-zA-Z\\u4e00-\\u9fa5]+$";
        Pattern.compile(regExp);
        return Pattern.matches(regExp, account);
    }

    private static boolean hasInvalidChar(String s) {
        // True when any single character anywhere is outside the allowed set, and spaces count as
        // outside it. An empty string gives false.
        return Pattern.compile("[^a-zA-Z\\u4e00-\\u9fa5]").matcher(s).find();
    }

}
