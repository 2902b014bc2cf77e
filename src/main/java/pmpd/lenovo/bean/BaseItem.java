/*
 * Holds a list entry with a title, drawable resource id and integer tag, or marks a placeholder
 * through the empty flag; subclasses reuse its three constructors and add their own state.
 */
package pmpd.lenovo.bean;

public class BaseItem {

    private  int mDrawableId;
    private String mTitle;
    /**
     * Starts at -1, so the boolean-only constructor leaves the tag at -1 rather than 0.
     */
    private  int mTag = -1;


    private boolean isEmpty;


    /**
     * No drawable is given here, so mDrawableId stays 0.
     */
    public BaseItem(String mTitle,  int mTag) {
        this.mTitle = mTitle;

        this.mTag = mTag;
    }

    public BaseItem(String mTitle, int mDrawableId, int mTag) {
        this.mTitle = mTitle;
        this.mDrawableId = mDrawableId;
        this.mTag = mTag;
    }

    /**
     * Only the empty flag is set, so the title stays null and the drawable id stays 0.
     */
    public BaseItem(boolean empty) {
        isEmpty = empty;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmDrawableId() {
        return mDrawableId;
    }

    public void setmDrawableId(int mDrawableId) {
        this.mDrawableId = mDrawableId;
    }

    public int getmTag() {
        return mTag;
    }

    public void setmTag(int mTag) {
        this.mTag = mTag;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
