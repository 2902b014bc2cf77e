/*
 * Base for components built around the SmartManager passed in; each subclass supplies its own
 * register, unregister, start and action-handling steps.
 */
package com.smart.smartble.component;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.SmartAction;

public abstract class AbComponent {

    protected SmartManager mSmartManager;

    public AbComponent(SmartManager sm) {
        this.mSmartManager = sm;
    }

    protected abstract void registerComponent();

    protected abstract void unRegisterComponent();

    public abstract void start();

    public abstract void dealAction(SmartAction smartAction);
}
