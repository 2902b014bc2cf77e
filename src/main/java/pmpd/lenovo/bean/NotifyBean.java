/*
 * A BaseItem for notification rows that records whether the row shows a switch and whether it is
 * selected; both flags start false.
 */
package pmpd.lenovo.bean;

public class NotifyBean  extends  BaseItem{
    
    private  boolean  isHaveSwitch = false;


    private  boolean  isSelect = false;

    /**
     * The last argument sets the switch flag; the empty-placeholder constructor leaves it false.
     */
    public NotifyBean(String mTitle, int mDrawableId, int mTag,boolean  isHaveSiwtch) {
        super(mTitle, mDrawableId, mTag);

        isHaveSwitch =  isHaveSiwtch;
    }
    public NotifyBean(boolean empty) {
        super(empty);
    }

    public boolean isHaveSwitch() {
        return isHaveSwitch;
    }

    public void setHaveSwitch(boolean haveSwitch) {
        isHaveSwitch = haveSwitch;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
