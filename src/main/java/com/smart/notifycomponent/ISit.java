package com.smart.notifycomponent;

import java.util.Date;

/**
 * Long-sit reminder: its switch and its two periods with the interval (minutes), as read from
 * the band, and whether the band took a new setting.
 */
public interface ISit {
    void open(boolean open);

    void time(Date start1, Date end1, Date start2, Date end2, int interval);

    void setSitOpenResult(boolean success);

    void setSitTimeResult(boolean success);
}
