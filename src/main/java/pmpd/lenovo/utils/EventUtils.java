/*
 * Holds an update-result code that starts at 0. Constant.UPDATE_SUCCEED (1) marks success.
 */
package pmpd.lenovo.utils;

public class EventUtils {
    private int updateSucceed = 0;

    public int getUpdateSucceed() {
        return updateSucceed;
    }

    public void setUpdateSucceed(int updateSucceed) {
        this.updateSucceed = updateSucceed;
    }
}
