/*
 * Holds one do-not-disturb range as display strings such as "10:00 PM", plus a selected flag that
 * DisturbCacheHelper persists. It also holds a swipe-open flag that is UI state only and is never
 * written to storage.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.text.TextUtils;

public class DisturbTimeBean {
    private String startTime;
    private String endTime;
    private boolean isSelect = false;
    private boolean isScrollView = false;


    public DisturbTimeBean(String startTime, String endTime, boolean isSelect) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSelect = isSelect;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 得到UI上格式时间
     */
    public String getStrFormat(){
        // Joins both ends with "-", e.g. "10:00 PM-07:00 AM". Returns "" if either end is null or
        // empty.
        String disturbTime = "";
        if (!TextUtils.isEmpty(getStartTime()) && !TextUtils.isEmpty(getEndTime())) {
            disturbTime = new StringBuffer().append(startTime).append("-").append(endTime).toString();
        }
        return disturbTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isScrollView() {
        return isScrollView;
    }

    public void setScrollView(boolean scrollView) {
        isScrollView = scrollView;
    }


}
