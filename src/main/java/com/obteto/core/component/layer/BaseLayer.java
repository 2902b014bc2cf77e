package com.obteto.core.component.layer;

/**
 * Root of the kernel's layer classes.
 */
public abstract class BaseLayer {
}
