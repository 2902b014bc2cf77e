/*
 * Pairs a function title with a list of ModeBean entries; the setter keeps the caller's list
 * reference, so later changes to that list show here.
 */
package pmpd.lenovo.bean;

import java.util.List;

public class FunctionBean {
    private String mFunctionTitle;
    private List<ModeBean> mModeBeen;

    public String getmFunctionTitle() {
        return mFunctionTitle;
    }

    public void setmFunctionTitle(String functionTitle) {
        mFunctionTitle = functionTitle;
    }


    public List<ModeBean> getmModeBeen() {
        return mModeBeen;
    }

    public void setmModeBeen(List<ModeBean> been) {
        mModeBeen = been;
    }
}
