/*
 * Builds a SmartAction from an Action plus an optional payload: an int, a flag, varargs, an alarm
 * event, or alarm type, index and info.
 */
package com.smart.smartble.client.actionFactory;

import com.smart.smartble.event.Action;
import com.smart.smartble.event.AlarmEvent;
import com.smart.smartble.event.SmartAction;

public interface IFactory {
    SmartAction buildSmartAction(Action action);

    SmartAction buildSmartAction(Action action, int value);

    SmartAction buildSmartAction(Action action, boolean isOn);

    /**
     * Java picks the int and boolean overloads over this varargs form for single arguments,
     * because varargs methods are considered last.
     */
    SmartAction buildSmartAction(Action action, Object... args);

    SmartAction buildSmartAction(Action action, AlarmEvent alarmEvent);

    SmartAction buildSmartAction(Action action, int type, int index, Object alarmInfo);

    void reBuildAskedAction(SmartAction preAction);
}
