/*
 * Subtype of MotionSizeEntity that adds no fields and carries the same data.
 */
package com.obteto.core.component.model.motion;

public class MotionSizeEntityProcessed  extends MotionSizeEntity {
}
