/*
 * A heart-rate record: the shared model fields plus one integer value.
 */
package com.obteto.core.component.model.heart.entity;

import com.obteto.core.component.model.BaseModelEntity;

public class HeartRateModel extends BaseModelEntity {
    public int value;
}
