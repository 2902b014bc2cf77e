/*
 * Abstract base that adds nothing to AdInteractivityComponentService; subclasses supply the whole
 * contract.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.AdInteractivityComponentService;

public abstract class BaseAdInteractivityComponent implements AdInteractivityComponentService {
}
