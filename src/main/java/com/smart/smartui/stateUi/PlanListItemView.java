/*
 * Builds a plan row by inflating a layout that holds a label, an optional text input, a choice
 * text and a trailing area with an image. The constructor reads XML attributes into fields and
 * init() applies them after inflation, so those fields must be filled before init runs. Edits to
 * the input are reported through OnTextChangedListener with no arguments, and callers read the
 * current text back with getEtString. The getters and setters act directly on the inflated child
 * views.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.smartui.R;

public class PlanListItemView extends RelativeLayout {
    /**
     * 输入框
     */
    private EditText etProjectName;
    private String tvText;
    private OnTextChangedListener listener;
    private int tvStringIds;
    /**
     * EditText的隐藏与显示
     */
    private int etVisibility;
    /**
     * 最后箭头的隐藏与显示
     */
    private int rlVisibilty;
    private RelativeLayout rlSecond;
    private TextView tv;
    private ImageView iv;
    private TypedArray typedArray;
    /**
     * 选择内容字符串
     */
    private String tvChoiceText;
    /**
     * 选择stringIds
     */
    private int tvChoiceStringIds;
    /**
     * 选择内容
     */
    private TextView tvChoice;

    public PlanListItemView(Context context) {
        this(context, null);
    }

    public PlanListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // et_visibility defaults to 0, hiding the input, and rl_visibility to 1, showing the
        // trailing area; init treats 0 as GONE and any other value as VISIBLE.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlanListItemView);
        //设置编辑框
        etVisibility = typedArray.getInt(R.styleable.PlanListItemView_et_visibility, 0);
        //设置最右边箭头
        rlVisibilty = typedArray.getInt(R.styleable.PlanListItemView_rl_visibility, 1);
        //左边文字描述
        tvText = typedArray.getString(R.styleable.PlanListItemView_tv);
        //判断描述是否为空
        if (TextUtils.isEmpty(tvText)) {
            // A non-empty literal tv string is used as is; otherwise the attribute is read as a
            // string resource id, with app_name when it is absent.
            tvStringIds = typedArray.getResourceId(R.styleable.PlanListItemView_tv, R.string.app_name);
        }
        //选择内容描述
        tvChoiceText = typedArray.getString(R.styleable.PlanListItemView_tv_choice);
        // In init an empty or missing tv_choice is shown as empty text.
        if (TextUtils.isEmpty(tvChoiceText)) {
            tvChoiceStringIds = typedArray.getResourceId(R.styleable.PlanListItemView_tv_choice, R.string.app_name);
        }
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children directly under this view, so
        // the lookups below search that content.
        LayoutInflater.from(context).inflate(R.layout.itme_layout_lv_item_plan, this);
        etProjectName = (EditText) findViewById(R.id.et_project_name);
        rlSecond = (RelativeLayout) findViewById(R.id.rl_second);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        tvChoice = (TextView) findViewById(R.id.tv_choice);
        if (etVisibility == 0) {
            etProjectName.setVisibility(GONE);
        } else {
            etProjectName.setVisibility(VISIBLE);
        }
        if (rlVisibilty == 0) {
            rlSecond.setVisibility(GONE);
        } else {
            rlSecond.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(tvText)) {
            tv.setText(tvStringIds);
        } else {
            tv.setText(tvText);
        }
        if (TextUtils.isEmpty(tvChoiceText)) {
            tvChoice.setText("");
        } else {
            tvChoice.setText(tvChoiceText);
        }
        // afterTextChanged runs for every change to the input, including setEt calls, so the
        // listener also fires on programmatic updates.
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.onTextChanged();
                }
            }
        });
    }

    /**
     * 设置最右边的图片
     */
    public void setImg(int id) {
        // Sets the image content of the right ImageView; setBackground changes the background of
        // that same view.
        iv.setImageResource(id);
    }

    public String getEtString() {
        // The text is trimmed, so an input of only spaces returns an empty string.
        return etProjectName.getText().toString().trim();
    }

    public void setEt(String sting) {
        etProjectName.setText(sting);
    }

    public String getTvChoiceText() {
        // Returned untrimmed, unlike getTvText and getEtString.
        return tvChoice.getText().toString();
    }

    public void setTvChoiceText(String string) {
        tvChoice.setText(string);
    }

    public void setTvText(String string) {
        tv.setText(string);
    }

    public String getTvText() {
        return tv.getText().toString().trim();
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setTvChoiceVisibility(int visibility) {
        tvChoice.setVisibility(visibility);
    }

    public void setIvVisibility(int visibility) {
        iv.setVisibility(visibility);
    }

    public boolean getIvVisibility() {
        // Only VISIBLE gives true; INVISIBLE and GONE both give false, and the parents' visibility
        // is not checked.
        if (iv.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public void setBackground(int ids) {
        iv.setBackgroundResource(ids);
    }

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    /**
     * Replaces any previous listener; passing null stops the notifications.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }
}
