/*
 * Abstract base that adds nothing to HeartRateInteractivityComponentService; subclasses implement
 * every method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.HeartRateInteractivityComponentService;

public abstract class BaseHeartRateInteractivityComponent implements HeartRateInteractivityComponentService {
}
