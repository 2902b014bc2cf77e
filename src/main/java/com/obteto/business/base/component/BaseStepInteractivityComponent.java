/*
 * Abstract base that adds nothing to StepInteractivityComponentService; subclasses implement every
 * method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.StepInteractivityComponentService;

public abstract class BaseStepInteractivityComponent implements StepInteractivityComponentService {
}
