/*
 * Abstract base that adds nothing to SportBusinessComponentService; subclasses implement every
 * method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.SportBusinessComponentService;

public abstract class BaseSportBusinessComponent implements SportBusinessComponentService {
}
