package com.obteto.core.component.layer;

/**
 * Marks a layer of the Model level: it polls the band for one data type and syncs it with the
 * SDK server.
 */
public interface ModelLayerService {
}
