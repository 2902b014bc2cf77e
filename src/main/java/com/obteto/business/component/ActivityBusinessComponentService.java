/*
 * Business-layer activity service, tagged with a component class name and its layer.
 * getHotActivity returns its answer as a string through an RxJava Single.
 */
package com.obteto.business.component;

import io.reactivex.Single;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.business.activity.ActivityBusinessComponent")
@Layer("Business")
public interface ActivityBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> getHotActivity();
}
