/*
 * Abstract base that adds nothing to MineInteractivityComponentService; subclasses implement every
 * method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.MineInteractivityComponentService;

public abstract class BaseMineInteractivityComponent implements MineInteractivityComponentService {
}
