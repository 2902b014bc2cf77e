/*
 * Abstract base that adds nothing to PlanBusinessComponentService; subclasses implement every
 * method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.PlanBusinessComponentService;

public abstract class BasePlanBusinessComponent implements PlanBusinessComponentService {
}
