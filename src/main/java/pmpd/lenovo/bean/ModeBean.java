/*
 * Describes one mode entry with a title, drawable id, integer tag and URL string. Three setters
 * return this for chaining, while setmUrl returns nothing and must be a separate statement.
 */
package pmpd.lenovo.bean;

public class ModeBean {
    private String mTitle;
    private int mDrawable;
    private int mTag;
    private String mUrl;

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public int getmDrawable() {
        return mDrawable;
    }

    public ModeBean setmDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
        return this;
    }

    public String getmTitle() {
        return mTitle;
    }

    public ModeBean setmTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public int getTag() {
        return mTag;
    }

    public ModeBean setTag(int tag) {
        mTag = tag;
        return this;
    }

}
