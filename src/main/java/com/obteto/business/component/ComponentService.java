/*
 * Base type of this package's component services; it adds nothing to the core ComponentService it
 * extends.
 */
package com.obteto.business.component;

public interface ComponentService extends com.obteto.core.component.ComponentService {
}
