/*
 * Abstract base that adds nothing to SleepBusinessComponentService; subclasses implement every
 * method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.SleepBusinessComponentService;

public abstract class BaseSleepBusinessComponent implements SleepBusinessComponentService {
}
