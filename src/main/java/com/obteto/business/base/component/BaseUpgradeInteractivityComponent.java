/*
 * Abstract base that adds nothing to UpgradeInteractivityComponentService; subclasses implement
 * every method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.UpgradeInteractivityComponentService;

public abstract class BaseUpgradeInteractivityComponent implements UpgradeInteractivityComponentService {
}
