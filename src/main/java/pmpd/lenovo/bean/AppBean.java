/*
 * Extends BaseItem with a selection flag that starts false and changes only through setSelect;
 * both constructors pass straight to BaseItem.
 */
package pmpd.lenovo.bean;

public class AppBean extends BaseItem{

    private  boolean isSelect = false;


    public AppBean(String mTitle, int mDrawableId, int mTag) {
        super(mTitle, mDrawableId, mTag);
    }

    public AppBean(boolean empty) {
        super(empty);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
