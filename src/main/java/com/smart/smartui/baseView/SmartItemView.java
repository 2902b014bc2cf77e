/*
 * Builds a LinearLayout of clickable items from a list of SmartItemBean. Each item inflates
 * item_smart with the bean's icon and title. A 1-pixel grey divider goes between neighbouring
 * items. Clicking an item passes the bean's tag to the registered OnItemClick.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.bean.SmartItemBean;

import java.util.ArrayList;
import java.util.List;

public class SmartItemView extends LinearLayout implements View.OnClickListener{
    /**
     * Replaced by reference in setItemBeen; the view does not copy the list.
     */
    private List<SmartItemBean> mItemBeen = new ArrayList<>();
    private OnItemClick mOnItemClick;

    public SmartItemView(Context context) {
        super(context);
        init();
    }

    public SmartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void setItemBeen(List<SmartItemBean> itemBeen) {
        this.mItemBeen = itemBeen;
        setUpView();
    }

    private void setUpView(){
        // Clears earlier children so calling setItemBeen again rebuilds the row instead of
        // appending to it.
        removeAllViews();
        for (int i = 0; i < mItemBeen.size(); i++) {
            SmartItemBean smartItemBean = mItemBeen.get(i);

            LayoutInflater.from(getContext()).inflate(R.layout.item_smart, this,true);
            // Items sit at even child indexes because a divider follows each item but the last.
            // With 3 items the children are item, line, item, line, item, so the items are at 0, 2
            // and 4. This assumes item_smart inflates to a single root view.
            View view = getChildAt(i * 2);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_smart_img);
            TextView textView = (TextView) view.findViewById(R.id.item_smart_tv);
            // onClick casts this tag to int, so each bean's tag must be a non-null Integer.
            view.setTag(smartItemBean.getTag());
            view.setOnClickListener(this);
            Paint paint = new Paint();
            imageView.setImageResource(mItemBeen.get(i).getDrawable());
            textView.setText(mItemBeen.get(i).getTitle());
            // Adds a divider after every item except the last one.
            if (!(mItemBeen.size() - 1 == i)) {
                View viewLine = new View(getContext());
                // The divider is 1 pixel wide and as tall as the parent.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                viewLine.setLayoutParams(layoutParams);
                viewLine.setBackgroundColor(Color.parseColor("#c4c4c4"));
                addView(viewLine);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set.
        if(mOnItemClick!=null){
            int tag = (int) v.getTag();
            mOnItemClick.onItem(tag);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Receives the clicked item's bean tag.
     */
    public interface OnItemClick{
        void onItem(int tag);
    }

}
