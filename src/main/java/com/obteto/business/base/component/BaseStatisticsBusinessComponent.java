/*
 * Abstract base that adds nothing to StatisticsBusinessComponentService; subclasses implement
 * every method.
 */
package com.obteto.business.base.component;

import com.obteto.business.component.StatisticsBusinessComponentService;

public abstract class BaseStatisticsBusinessComponent implements StatisticsBusinessComponentService {
}
