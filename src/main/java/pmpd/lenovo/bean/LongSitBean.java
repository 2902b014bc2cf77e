/*
 * Describes one row of a settings list: a drawable icon, an item name, a value text and a View
 * shown on the right, plus a selection flag that starts false.
 */
package pmpd.lenovo.bean;

import android.support.annotation.DrawableRes;
import android.view.View;

public class LongSitBean {

    private boolean isSelect = false;
    @DrawableRes
    private  int mIcon;
    private  String mItemName;
    private String mValue;
    /**
     * Holds a reference to a View, so that view stays reachable for as long as this bean does.
     */
    private View mRightView;


    public LongSitBean(@DrawableRes int icon, String itemName, String value, View rightView) {
        mIcon = icon;
        mItemName = itemName;
        mValue = value;
        mRightView = rightView;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public View getRightView() {
        return mRightView;
    }

    public void setRightView(View rightView) {
        mRightView = rightView;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
