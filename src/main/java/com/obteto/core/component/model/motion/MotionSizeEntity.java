/*
 * A motion-size record: the shared model fields plus one integer amount.
 */
package com.obteto.core.component.model.motion;

import com.obteto.core.component.model.BaseModelEntity;

public class MotionSizeEntity extends BaseModelEntity {
    /**
     * 运动量
     */
    public int value;
}
