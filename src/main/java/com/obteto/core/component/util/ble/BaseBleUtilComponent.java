/*
 * Empty abstract base implementing BleUtilComponentService, leaving every method to subclasses.
 */
package com.obteto.core.component.util.ble;

public abstract class BaseBleUtilComponent implements BleUtilComponentService {
}
