package com.obteto.core.component.util.ble;

/**
 * Handle of a registered listener or pending write; onCancel removes it.
 */
public interface DataAvailableListener {
    void onCancel();
}
