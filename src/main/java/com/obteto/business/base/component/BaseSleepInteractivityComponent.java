/*
 * Abstract base that adds nothing to SleepInteractivityComponentService; subclasses implement
 * every method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.SleepInteractivityComponentService;

public abstract class BaseSleepInteractivityComponent implements SleepInteractivityComponentService {
}
