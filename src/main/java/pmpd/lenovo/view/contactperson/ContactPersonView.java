/*
 * Builds an editable list of contact rows, each made of a delete-toggle icon, a tappable label and
 * an EditText that sit in three parallel vertical columns and are tied together by one generated
 * id. addChildView and removeChildView keep three id-keyed maps and the three columns in step, and
 * the readers (getData, isEmpty, initText) walk those maps. Taps never add or remove rows here:
 * the footer, each label and each delete view only report to the registered listeners, passing the
 * row id where there is one. A styled boolean attribute can create a first row during
 * construction.
 */
package pmpd.lenovo.view.contactperson;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.ContactPersonBean;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimFactory;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimationListener;

public class ContactPersonView extends RelativeLayout {
    private static final String TAG = ContactPersonView.class.getSimpleName();

    private OnAddChildClickListener onAddChildClickListener;
    private OnRemoveChildClickListener onRemoveChildClickListener;
    private OnLableClickListener onLableClicklistener;
    /**
     * Icon, label and edit columns each get exactly one child per row, all 60 dp tall, and
     * addChildView appends to all three, so row n of each column belongs together.
     */
    private LinearLayout mLayoutIcon;
    private LinearLayout mLayoutContent;
    /**
     * All three maps are keyed by the same generated id for a row, and add and remove keep their
     * key sets equal; the readers loop over mMapLable's keys but index mMapEdit with them, so that
     * equality must hold.
     */
    private Map<Integer, View> mMapIcon;
    private Map<Integer, View> mMapLable;
    private Map<Integer, EditText> mMapEdit;
    private LinearLayout mLayoutEdit;
    /**
     * Footer holding the add button and the label-type text that initView sets.
     */
    private LinearLayout mLayoutFoot;
    private Context mContext;
    private int mLableLayoutWidth;
    private View mDeleteTv;

    /**
     * Reads the four styled attributes, then builds the maps and inflates the layout; a first row
     * is only created when the boolean attribute is true, and it defaults to false.
     */
    public ContactPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ContactPersonView);

        // attribute indices: 0 = has label, 1 = label, 2 = label hint, 3 = label type
        boolean has = typedArray.getBoolean(0, false);
        // A missing string attribute becomes an empty string, so the label, hint and type text are
        // never null.
        String lable = typedArray.getString(1) == null ? ""
                : typedArray.getString(1);
        String lableHint = typedArray.getString(2) == null ? ""
                : typedArray.getString(2);
        String lableType = typedArray.getString(3) == null ? ""
                : typedArray.getString(3);

        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        // Must come before initView, because with the boolean attribute set initView reaches
        // addChildView, which writes into these maps.
        initData();

        initView(context, has, lable, lableHint, lableType);
    }

    public void setOnChildClickListener(OnClickListener listener) {
    }

    private void initView(Context pContext, boolean pHas, String pLable, String pLableHint, String pLableType) {
        init(pContext);

        if (pHas == true) {
            initView(pContext, pLable, pLableHint, pLableType);
        }
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly, so the
     * findViewById calls below search what was just inflated.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_contactperson_s, this);
        mLayoutIcon = (LinearLayout) findViewById(R.id.contactPerson_layout_icon);
        mLayoutEdit = (LinearLayout) findViewById(R.id.contactPerson_layout_edit);
        mLayoutContent = (LinearLayout) findViewById(R.id.contactPerson_layout_content);
        mLayoutFoot = (LinearLayout) findViewById(R.id.contactPerson_layout_foot);

        mLayoutFoot.findViewById(R.id.contactPersons_btn_addLable).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddChildClickListener != null) {
                    onAddChildClickListener.onAddChildClick();
                }
            }
        });

        // Tapping anywhere on the footer fires the same callback as the add button; no row appears
        // until the listener calls addChildView.
        mLayoutFoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddChildClickListener != null) {
                    onAddChildClickListener.onAddChildClick();
                }
            }
        });

    }

    /**
     * Puts the same text into every row's EditText; with no rows it does nothing.
     */
    public void initText(String value) {
        for (Integer i : mMapLable.keySet()) {
            mMapEdit.get(i).setText(value);
        }
    }

    /**
     * True when there are no rows or every row's text is empty; for example two rows holding ""
     * and "a" give false.
     */
    public boolean isEmpty() {
        if (mMapEdit.size() == 0) {
            return true;
        } else {
            for (Integer i : mMapLable.keySet()) {
                if (!TextUtils.isEmpty(mMapEdit.get(i).getText())) {
                    return false;
                }
            }
        }
        return true;
    }


    private void initData() {
        mMapIcon = new HashMap<>();
        mMapLable = new HashMap<>();
        mMapEdit = new HashMap<>();
    }

    /**
     * Sets the footer's type text and appends one row; each further call changes that text again
     * and adds another row.
     */
    public void initView(Context pContext, String pLable, String pLableHint, String pLableType) {
        TextView tv = (TextView) mLayoutFoot.findViewById(R.id.contactPersons_tv_lableType);
        tv.setText(pLableType);

        addChildView(pContext, pLable, pLableHint);
    }

    /**
     * The tag must belong to an existing row; for an unknown tag the map lookup gives null and the
     * findViewById call on it fails.
     */
    public void initChildView(int pTag, String pLable, String pLableHint) {
        TextView lable = (TextView) getLableChildView(pTag).findViewById(R.id.contactPerson_tv_lable);
        lable.setText(pLable);
        EditText edit = getEditChildView(pTag);
        edit.setHint(pLableHint);
    }

    public void addChildView(Context pContext, String pLable, String pLableHint) {
        // generateViewId gives an id that is unique within the process, so it can key the maps and
        // be stored as the tag that click callbacks report back.
        int tag = View.generateViewId();
        View viewIcon = initIconLayout(tag, pContext);

        View viewLable = initLableLayout_Out(tag, pContext, pLable);

        EditText viewEdit = initEditLayout(tag, pContext, pLableHint);

        // The maps are filled before the views are added, so lookups by the new tag work as soon
        // as the row is on screen.
        mMapEdit.put(tag, viewEdit);
        mMapLable.put(tag, viewLable);
        mMapIcon.put(tag, viewIcon);

        mLayoutEdit.addView(viewEdit);
        mLayoutIcon.addView(viewIcon);
        mLayoutContent.addView(viewLable);

        // Runs after the new label is in its column and gives every label the same LinearLayout
        // params.
        changeWitdh(pContext);
    }

    private View initEditLayout_Out(int pTag, Context pContext, String pLableHint) {
        View viewEdit = LayoutInflater.from(pContext).inflate(R.layout.include_contactperson_edit, null);
        LinearLayout.LayoutParams paramsEdit = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        viewEdit.setLayoutParams(paramsEdit);
        viewEdit.setTag(pTag);
        EditText editText = (EditText) viewEdit.findViewById(R.id.contactPerson_edit_content);
        editText.setHint(pLableHint);
        return viewEdit;
    }

    private EditText initEditLayout(int pTag, Context pContext, String pLableHint) {
        EditText editText = new EditText(pContext);
        editText.setTag(pTag);
        LinearLayout.LayoutParams paramsEdits = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        editText.setLayoutParams(paramsEdits);
        editText.setHint(pLableHint);
        editText.setTextSize(16);
        editText.setHintTextColor(pContext.getResources().getColor(R.color.color_c2c2c2));
        editText.setBackgroundResource(R.drawable.layer_background_edit);
        editText.setPadding(DisplayUtil.dip2px(pContext, 20), 0, 0, 0);
        return editText;
    }


    /**
     * The tag is set on both the row root and its TextView; the click handler reads it from the
     * TextView, which is the view passed to onClick.
     */
    private View initLableLayout_Out(int pTag, Context pContext, String pLable) {
        View viewLable = LayoutInflater.from(pContext).inflate(R.layout.include_contactperson_lable, null);
        LayoutParams paramsLable = new RelativeLayout.LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        viewLable.setLayoutParams(paramsLable);
        viewLable.setTag(pTag);
        TextView lable = (TextView) viewLable.findViewById(R.id.contactPerson_tv_lable);
        lable.setTag(pTag);
        lable.setText(pLable);
        lable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLableClicklistener != null) {
                    // The Object tag is unboxed to int; it is always the Integer set above.
                    onLableClicklistener.onLableChildClick((int) v.getTag());
                }
            }
        });
        return viewLable;
    }

    private TextView initLableLayout(int pTag, Context pContext, String pLable) {
        TextView lable = new TextView(pContext);
        LinearLayout.LayoutParams paramsLable = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        lable.setLayoutParams(paramsLable);
        lable.setPadding(0, 0, DisplayUtil.dip2px(pContext, 10), 0);
        Drawable drawable = getResources().getDrawable(R.mipmap.vcard_icon_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        lable.setCompoundDrawables(null, null, drawable, null);
        lable.setCompoundDrawablePadding(DisplayUtil.dip2px(pContext, 10));
        lable.setTextSize(16);
        lable.setTextColor(pContext.getResources().getColor(R.color.color_333333));
        lable.setGravity(Gravity.CENTER);
        lable.setBackgroundColor(pContext.getResources().getColor(R.color.color_ffffff));
        lable.setTag(pTag);
        lable.setText(pLable);
        lable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLableClicklistener != null) {
                    onLableClicklistener.onLableChildClick((int) v.getTag());
                }
            }
        });
        return lable;
    }

    /**
     * The delete view starts in whatever visibility the inflated layout gives it; the remove
     * button toggles it, and tapping the delete view is what reports the row.
     */
    private View initIconLayout(final int pTag, Context pContext) {
        View viewIcon = LayoutInflater.from(pContext).inflate(R.layout.include_contactperson_icon, null);
        RelativeLayout.LayoutParams params = new LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        params.rightMargin = -DisplayUtil.dip2px(pContext, 60);
        viewIcon.setLayoutParams(params);
        final View view = viewIcon.findViewById(R.id.delete_tv);
        view.setTag(pTag);

        // Both animations are built once per row and reused on every toggle, so each row runs its
        // own pair.
        final AnimatorSet showAnim = AlarmAnimFactory.makeTransAnimation(DisplayUtil.dip2px(pContext, 60), 0, 500L, view);
        final AnimatorSet hideAnim = AlarmAnimFactory.makeTransAnimation(0, DisplayUtil.dip2px(pContext, 60), 500L, view);
        // Hiding ends with GONE, so the next tap on the remove button takes the show branch again.
        hideAnim.addListener(new AlarmAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(GONE);
            }
        });

        ImageButton imgBtn = (ImageButton) viewIcon.findViewById(R.id.contactPerson_btn_removeLable);
        imgBtn.setTag(pTag);
        imgBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8 is View.GONE: a hidden delete view is made visible and animated in, while a
                // visible one is animated out and then set GONE by the listener above.
                if (8 == view.getVisibility()) {
                    view.setVisibility(VISIBLE);
                    showAnim.start();
                } else {
                    hideAnim.start();
                }
            }
        });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tag is reported; the row stays until the receiver calls removeChildView
                // with it.
                if (onRemoveChildClickListener != null) {
                    onRemoveChildClickListener.onRemoveChildClick((int) v.getTag());
                }
            }
        });
        return viewIcon;
    }

    /**
     * One params instance (match_parent width, 60 dp height) is shared by every label; the context
     * is used only for the dp-to-pixel conversion.
     */
    public void changeWitdh(Context pContext) {
        LinearLayout.LayoutParams paramsLable = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(pContext, 60));
        for (Integer i : mMapLable.keySet()) {
            mMapLable.get(i).setLayoutParams(paramsLable);
        }
    }

    /**
     * Views are taken out of the columns while the maps still resolve the tag, and only then are
     * the map entries dropped.
     */
    public void removeChildView(int pTag) {
        mLayoutIcon.removeView(getIconChildView(pTag));
        mLayoutContent.removeView(getLableChildView(pTag));
        mLayoutEdit.removeView(getEditChildView(pTag));

        mMapLable.remove(pTag);
        mMapIcon.remove(pTag);
        mMapEdit.remove(pTag);
    }

    /**
     * Appends one bean per row (label text, edit text) to the caller's list without clearing it
     * first; the order is HashMap key order, which need not match the on-screen row order.
     */
    public void getData(List<ContactPersonBean> pList) {
        for (Integer i : mMapLable.keySet()) {
            TextView textView = (TextView) mMapLable.get(i).findViewById(R.id.contactPerson_tv_lable);
            pList.add(new ContactPersonBean(textView.getText().toString(), mMapEdit.get(i).getText().toString()));
        }
    }

    /**
     * Returns only the edit texts, in the same HashMap key order as the other getData.
     */
    public List<String> getData() {
        List<String> contactPersonBeen = new ArrayList<>();
        for (Integer i : mMapLable.keySet()) {
            contactPersonBeen.add(mMapEdit.get(i).getText().toString());
        }
        return contactPersonBeen;
    }

    /**
     * These getters return null for a tag that has no row.
     */
    public View getIconChildView(int pTag) {
        return mMapIcon.get(pTag);
    }

    public View getLableChildView(int pTag) {
        return mMapLable.get(pTag);
    }

    public EditText getEditChildView(int pTag) {
        return mMapEdit.get(pTag);
    }

    /**
     * Fired by both the add button and the footer; the view adds nothing itself.
     */
    public interface OnAddChildClickListener {
        void onAddChildClick();
    }

    public void setOnAddChildClickListener(OnAddChildClickListener listener) {
        onAddChildClickListener = listener;
    }

    public interface OnRemoveChildClickListener {
        void onRemoveChildClick(int pTag);
    }

    public void setOnRemoveChildClickListener(OnRemoveChildClickListener listener) {
        onRemoveChildClickListener = listener;
    }

    /**
     * Receives the tag of the row whose label was tapped.
     */
    public interface OnLableClickListener {
        void onLableChildClick(int pTag);
    }

    public void setOnLableChildClickListener(OnLableClickListener listener) {
        onLableClicklistener = listener;
    }
}
