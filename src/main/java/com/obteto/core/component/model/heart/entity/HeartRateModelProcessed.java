/*
 * Subtype of HeartRateModel that adds no fields and carries the same data.
 */
package com.obteto.core.component.model.heart.entity;

public class HeartRateModelProcessed extends HeartRateModel{

}
