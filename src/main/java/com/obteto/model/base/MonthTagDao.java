/*
 * Declares saving a month tag, checking whether one exists, and deleting a user's tags.
 */
package com.obteto.model.base;

import com.obteto.core.component.model.upload.MonthTagEntity;

public interface MonthTagDao {
    void save(MonthTagEntity entity);

    boolean isExistTag(long userId, long monthTag, int dataNumber);

    int deleteTags(long userId, int dataNumber);
}
