/*
 * Empty class that declares no fields or methods and holds no state.
 */
package com.obteto.dmap.lenovo;

public class DataBindingInfo {
}
