/*
 * Business-layer location service. requestLocation answers through the nested listener, with a
 * LocationEntity on success or a numeric code and text on failure.
 * DeviceBusinessComponent.startGpsLocation wraps this into a Single.
 */
package com.obteto.business.component;

import com.obteto.business.component.entity.location.LocationEntity;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.location.LocationBusinessComponent")
@Layer("Business")
public interface LocationBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void requestLocation(OnLocationListener listener);

    interface OnLocationListener {
        void onSuccess(LocationEntity entity);

        void onFail(int code, String errorInfo);
    }
}
