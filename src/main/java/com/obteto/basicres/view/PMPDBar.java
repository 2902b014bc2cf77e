/*
 * Title bar view that, when inflated from XML, uses the barType attribute to pick one of four
 * layouts with an image or text on each side. It fills the left, right and center views from the
 * other attributes. Clicks on the side views go through onClick to the LeftOnClick and
 * RightOnClick hooks, and the left side falls back to the hosting BaseActivity's back handling.
 * Which side fields are non-null depends on the bar type, so the setters that touch a side view
 * work only for the types that create it.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.BaseActivity;
import com.obteto.basicres.R;

import skin.support.content.res.SkinCompatResources;

/**
 *
 * 标题栏
 */
public class PMPDBar extends ConstraintLayout implements View.OnClickListener {


    /**
     * Set for bar types 0 and 2.
     */
    private ImageView mLeftIv;
    private TextView mCenterTv;
    /**
     * Set for bar types 0 and 3.
     */
    private ImageView mRightIv;

    /**
     * Set for bar types 1 and 3.
     */
    private TextView mLeftTv;
    /**
     * Set for bar types 1 and 2.
     */
    private TextView mRightTv;


    /**
     * Optional hook for left clicks; when it is null, onClick falls back to the activity's back
     * handling.
     */
    public LeftOnClick mLeftOnClick;

    /**
     * Optional hook for right clicks; when it is null, right clicks do nothing.
     */
    public RightOnClick mRightOnClick;

    public interface LeftOnClick {
        void leftClick();
    }

    public interface RightOnClick {
        void rightClick();
    }

    /**
     * Without attributes, init returns early, so no layout is inflated and every child field stays
     * null; the setters below then have no views to act on.
     */
    public PMPDBar(Context context) {
        this(context, null);
    }

    public PMPDBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PMPDBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //拿到定义的属性
        if (attrs == null) {
            return;
        }
        // typedArray is recycled at the end of init, so any new early return between here and
        // there must recycle it first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PMPDBar);
        int barType = typedArray.getInteger(R.styleable.PMPDBar_barType, 0);
        // A barType outside 0–3 inflates no layout, leaving nothing for the center_tv lookup below
        // to find.
        switch (barType) {
            case 0:
                //image左，右
                this.initImgBar(
                        typedArray.getResourceId(R.styleable.PMPDBar_leftSrc, R.mipmap.icon_back_black),
                        typedArray.getResourceId(R.styleable.PMPDBar_rightSrc, 0)
                );
                break;
            case 1:
                //文字左，右
                this.initTextBar(
                        typedArray.getResourceId(R.styleable.PMPDBar_leftText, R.string.button_back),
                        typedArray.getResourceId(R.styleable.PMPDBar_rightText, R.string.reset_commit_tv),
                        typedArray.getColor(R.styleable.PMPDBar_leftRightColor, Color.BLACK),
                        typedArray.getInt(R.styleable.PMPDBar_textSize, 0)
                );
                break;
            case 2:
                //左图，右文
                this.initImgTextBar(
                        typedArray.getResourceId(R.styleable.PMPDBar_leftSrc, R.mipmap.icon_back_black),
                        typedArray.getResourceId(R.styleable.PMPDBar_rightText, R.string.reset_commit_tv),
                        typedArray.getColor(R.styleable.PMPDBar_leftRightColor, Color.BLACK),
                        typedArray.getInt(R.styleable.PMPDBar_textSize, 0)
                );
                break;
            // This type takes no text size, so the layout's size is kept.
            case 3:
                // 左文右图
                this.initTextImgBar(
                        typedArray.getResourceId(R.styleable.PMPDBar_leftText, R.string.button_back),
                        typedArray.getResourceId(R.styleable.PMPDBar_rightSrc, 0),
                        typedArray.getColor(R.styleable.PMPDBar_leftRightColor, Color.BLACK)
                );
                break;
            default:
                break;
        }

        // Looked up after the switch, on the expectation that each of the four layouts contains
        // center_tv.
        mCenterTv = findViewById(R.id.center_tv);
        if (typedArray.getBoolean(R.styleable.PMPDBar_singleline, false)) {
            mCenterTv.setSingleLine();
        }
        int titleId = typedArray.getResourceId(R.styleable.PMPDBar_title, 0);
        // Read as a resource id (0 meaning not set) and resolved through SkinCompatResources, not
        // read directly as a color.
        int titleColorId = typedArray.getResourceId(R.styleable.PMPDBar_titleColor, 0);
        if (titleId != 0) {
            mCenterTv.setText(titleId);
        }
        if (titleColorId != 0) {
            final ColorStateList csl = SkinCompatResources.getColorStateList(getContext(), titleColorId);
            mCenterTv.setTextColor(csl);
        }
        typedArray.recycle();
    }

    /**
     * Text is applied to a side only when its id is non-zero; since the defaults are non-zero
     * strings, both sides normally show text. Color.BLACK doubles as the "not set" default, so an
     * explicit black keeps the layout's color. A textSize of 0 likewise keeps the layout size;
     * other values go to TextView.setTextSize, which reads them as sp.
     */
    private void initTextBar(int leftTextId, int rightTextId, int leftRightColor, int textSize) {
        //引入布局
        LayoutInflater.from(getContext()).inflate(R.layout.pmpd_bar_text_layout, this, true);

        mLeftTv = findViewById(R.id.left_tv);
        mRightTv = findViewById(R.id.right_tv);
        if (0 != leftTextId) {
            mLeftTv.setText(leftTextId);
            if (Color.BLACK != leftRightColor) {
                mLeftTv.setTextColor(leftRightColor);
            }
            if (0 != textSize) {
                mLeftTv.setTextSize(textSize);
            }
            mLeftTv.setOnClickListener(this);
        }
        if (0 != rightTextId) {
            mRightTv.setText(rightTextId);
            if (Color.BLACK != leftRightColor) {
                mRightTv.setTextColor(leftRightColor);
            }
            if (0 != textSize) {
                mRightTv.setTextSize(textSize);
            }
            mRightTv.setOnClickListener(this);
        }
    }

    /**
     * Requires a bar type that creates mRightTv, that is 1 or 2.
     */
    public void setRightText(String str) {
        mRightTv.setText(str);
    }

    public void setLeftText(String str) {
        mLeftTv.setText(str);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE.
     */
    public void setRightTvGone() {
        mRightTv.setVisibility(View.INVISIBLE);
    }

    private void initImgTextBar(int leftSrcId, int rightTextId, int leftRightColor, int textSize) {
        //引入布局
        LayoutInflater.from(getContext()).inflate(R.layout.pmpd_bar_img_text_layout, this, true);

        mLeftIv = findViewById(R.id.left_iv);
        mRightTv = findViewById(R.id.right_tv);

        if (null != mLeftIv) {
            mLeftIv.setImageResource(leftSrcId);
            mLeftIv.setOnClickListener(this);
        }
        if (null != mRightTv && 0 != rightTextId) {
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setText(rightTextId);
            if (Color.BLACK != leftRightColor) {
                mRightTv.setTextColor(leftRightColor);
            }
            mRightTv.setOnClickListener(this);
            if (0 != textSize) {
                mRightTv.setTextSize(textSize);
            }
        }

    }
    /**
     * Unlike the other builders, this applies the color even when it is Color.BLACK. The right
     * icon is made visible only for a non-zero source id, and the default is 0.
     */
    private void initTextImgBar(int leftId, int rightSrcId, int leftRightColor) {
        //引入布局
        LayoutInflater.from(getContext()).inflate(R.layout.pmpd_bar_text_img_layout, this, true);

        mLeftTv = findViewById(R.id.left_tv);
        mRightIv = findViewById(R.id.right_iv);
        if (null != mLeftTv) {
            mLeftTv.setText(leftId);
            mLeftTv.setOnClickListener(this);
            mLeftTv.setTextColor(leftRightColor);
        }
        if (null != mRightIv && 0 != rightSrcId) {
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageResource(rightSrcId);
            mRightIv.setOnClickListener(this);
        }

    }

    /**
     * The left icon defaults to icon_back_black. The right icon is made visible and clickable only
     * when the rightSrc attribute gives a non-zero id.
     */
    private void initImgBar(int leftSrcId, int rightSrcId) {
        //引入布局
        LayoutInflater.from(getContext()).inflate(R.layout.pmpd_bar_layout, this, true);
        mLeftIv = findViewById(R.id.left_iv);
        mRightIv = findViewById(R.id.right_iv);
        if (null != mLeftIv) {
            mLeftIv.setImageResource(leftSrcId);
            mLeftIv.setOnClickListener(this);
        }
        if (null != mRightIv && 0 != rightSrcId) {
            mRightIv.setVisibility(VISIBLE);
            mRightIv.setImageResource(rightSrcId);
            mRightIv.setOnClickListener(this);
        }
    }

    public void setTitle(String titleStr) {
        mCenterTv.setText(titleStr);
    }

    public void setTitle(int titleId) {
        mCenterTv.setText(titleId);
    }

    public void setTittleColor(int color) {
        mCenterTv.setTextColor(color);
    }

    /**
     * Requires mRightIv, so bar type 0 or 3; the period picker in MyPopupWindow calls this to swap
     * the icon.
     */
    public void setRightSrc(int id) {
        mRightIv.setImageResource(id);
    }

    /**
     * 设置左按钮颜色
     */
    public void setLeftTextColor(int color){
        if (null != mLeftTv){
            mLeftTv.setTextColor(color);
        }
    }

    /**
     * Left views use mLeftOnClick first. Otherwise the view's context is unwrapped at most one
     * ContextWrapper level to find a BaseActivity and call onBackPressedSupport, so a context
     * wrapped twice gets no back action. Right views only call mRightOnClick.
     */
    @Override
    public void onClick(View v) {
        if (v == mLeftIv || v == mLeftTv) {
            if (null != mLeftOnClick) {
                mLeftOnClick.leftClick();
            } else {
                Context context = v.getContext();
                BaseActivity baseActivity = null;
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else if (context instanceof ContextWrapper) {
                    Context base = ((ContextWrapper) context).getBaseContext();
                    if (base instanceof BaseActivity) {
                        baseActivity = (BaseActivity) base;
                    }
                }
                if (null != baseActivity) {
                    baseActivity.onBackPressedSupport();
                }
            }
        }
        if (v == mRightIv || v == mRightTv) {
            if (null != mRightOnClick) {
                mRightOnClick.rightClick();
            }
        }
    }

    /**
     * 添加点击事件
     */
    public void setRightClickListener(View.OnClickListener onClickListener) {
        // Replaces the bar itself as the click listener on the right views, so mRightOnClick stops
        // firing for them after this call.
        if (null != mRightTv) {
            mRightTv.setOnClickListener(onClickListener);
        }
        if (null != mRightIv) {
            mRightIv.setOnClickListener(onClickListener);
        }
    }

    /**
     * These getters return null for any view the bar type did not create.
     */
    public ImageView getLeftIv() {
        return mLeftIv;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public TextView getLeftTv(){
        return mLeftTv;
    }

    public void setRightOnClick(RightOnClick rightOnClick) {
        mRightOnClick = rightOnClick;
    }
    public View getRightIcon() {
        return mRightIv;
    }

    public void setLeftOnClick(LeftOnClick leftOnClick) {
        mLeftOnClick = leftOnClick;
    }
}
