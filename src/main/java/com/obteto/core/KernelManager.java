package com.obteto.core;

import android.content.Context;
import android.util.Log;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.NullComponentException;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The component registry. For each service interface it creates the class that the interface's
 * {@link Component} names (one instance per class, shared by the interfaces that name it), then
 * calls onInstall on every instance and, once all are installed, allInstall on every instance,
 * layer by layer: Util, Protocol, Model, Business, Interactivity.
 */
public class KernelManager {
    private static final String TAG = "KernelManager";

    static final List<String> LAYERS = Arrays.asList("Util", "Protocol", "Model", "Business", "Interactivity");

    /**
     * The kernel's own service interfaces (by name, so that one not yet in the build is only
     * logged); the business spine adds its services to these.
     */
    public static final List<String> CORE_SERVICES = Collections.unmodifiableList(Arrays.asList(
            "com.obteto.core.component.util.ble.BleUtilComponentService",
            "com.obteto.core.component.util.http.HttpUtilComponentService",
            "com.obteto.core.component.protocol.ble.BleProtocolComponentService",
            "com.obteto.core.component.protocol.ble.BleProtocolProxyService",
            "com.obteto.core.component.protocol.ble.BlePrivateComponentService",
            "com.obteto.core.component.protocol.http.HttpProtocolComponentService",
            "com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService",
            "com.obteto.core.component.model.step.StepModelComponentService",
            "com.obteto.core.component.model.heart.HeartRateModelComponentService",
            "com.obteto.core.component.model.motion.MotionSizeModelComponentService",
            "com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService",
            "com.obteto.core.component.model.cache.CacheModelComponentService",
            "com.obteto.core.component.analysis.sleep.SleepAnalysisComponentService",
            "com.obteto.core.component.analysis.step.StepAnalysisComponentService"));

    private static Context sContext;
    private static final Map<Class<?>, ComponentService> sServices = new ConcurrentHashMap<>();
    private static final Map<Class<?>, String> sMissing = new ConcurrentHashMap<>();
    private static final List<ComponentService> sInstalled = new ArrayList<>();

    public static Context getContext() {
        return sContext;
    }

    private static int rank(Class<?> service) {
        Layer layer = service.getAnnotation(Layer.class);
        int index = layer == null ? -1 : LAYERS.indexOf(layer.value());
        return index < 0 ? LAYERS.size() : index;
    }

    /**
     * Builds the registry from the named service interfaces and installs every component. A
     * component whose class is missing is logged and left out; the others install. Installing
     * again (a new Application) uninstalls the previous components first.
     */
    public static synchronized void install(Context context, List<String> serviceNames) {
        uninstall();
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        List<Class<?>> ordered = new ArrayList<>();
        for (String serviceName : serviceNames) {
            try {
                ordered.add(Class.forName(serviceName));
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "missing service interface " + serviceName + ": " + e);
            }
        }
        Collections.sort(ordered, new Comparator<Class<?>>() {
            @Override
            public int compare(Class<?> a, Class<?> b) {
                return rank(a) - rank(b);
            }
        });

        Map<String, ComponentService> byClass = new LinkedHashMap<>();
        for (Class<?> service : ordered) {
            Component component = service.getAnnotation(Component.class);
            if (component == null) {
                Log.w(TAG, service.getName() + " names no component");
                continue;
            }
            String name = component.value();
            ComponentService instance = byClass.get(name);
            if (instance == null) {
                try {
                    instance = (ComponentService) Class.forName(name).newInstance();
                } catch (ClassNotFoundException | LinkageError e) {
                    sMissing.put(service, name);
                    Log.w(TAG, "missing component " + name + " for " + service.getName() + ": " + e);
                    continue;
                } catch (InstantiationException | IllegalAccessException e) {
                    sMissing.put(service, name);
                    Log.e(TAG, "cannot create " + name, e);
                    continue;
                }
                byClass.put(name, instance);
            }
            if (!service.isInstance(instance)) {
                sMissing.put(service, name);
                Log.e(TAG, name + " does not implement " + service.getName());
                continue;
            }
            sServices.put(service, instance);
        }
        sInstalled.addAll(byClass.values());

        for (ComponentService instance : sInstalled) {
            try {
                instance.onInstall(sContext);
            } catch (RuntimeException e) {
                Log.e(TAG, instance.getClass().getName() + ".onInstall failed", e);
            }
        }
        for (ComponentService instance : sInstalled) {
            try {
                instance.allInstall(sContext);
            } catch (RuntimeException e) {
                Log.e(TAG, instance.getClass().getName() + ".allInstall failed", e);
            }
        }
    }

    private static void uninstall() {
        for (ComponentService instance : sInstalled) {
            try {
                instance.onUninstall(sContext);
            } catch (RuntimeException e) {
                Log.e(TAG, instance.getClass().getName() + ".onUninstall failed", e);
            }
        }
        sInstalled.clear();
        sServices.clear();
        sMissing.clear();
    }

    /**
     * The installed component for a service interface. Throws NullComponentException, naming the
     * missing class, when none is installed.
     */
    static <T> T getService(Class<T> service) {
        Object instance = sServices.get(service);
        if (instance == null) {
            String missing = sMissing.get(service);
            throw new NullComponentException(service.getName() + " has no component"
                    + (missing != null ? ": " + missing + " is missing" : " installed"));
        }
        return service.cast(instance);
    }
}
