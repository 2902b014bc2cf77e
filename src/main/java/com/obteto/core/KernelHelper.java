/*
 * Gives one shared entry point to the components that KernelManager installed. Each typed getter
 * looks its interface up again on every call and either returns the installed instance or throws
 * NullComponentException, so none of them returns null. It also holds the SDK tag id and offers an
 * offline check based on the kernel's stored context.
 */
package com.obteto.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obteto.core.component.analysis.sleep.SleepAnalysisComponentService;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.core.component.protocol.http.HttpProtocolComponentService;
import com.obteto.core.component.util.ble.BleUtilComponentService;
import com.obteto.core.component.util.http.HttpUtilComponentService;

/**
 * Hands out the kernel's installed components.
 */
public class KernelHelper {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final KernelHelper sInstance = new KernelHelper();

    /**
     * The SDK user id that scopes all model data; 0 while no SDK user is bound.
     */
    private static volatile long sTagId;

    public static KernelHelper getInstance() {
        return sInstance;
    }

    public static long getTagId() {
        return sTagId;
    }

    public static void setTagId(long tagId) {
        // sTagId is volatile, so a value set on one thread is seen by readers on other threads.
        sTagId = tagId;
    }

    /**
     * True when the phone has no connected network.
     */
    public static boolean isOffline() {
        Context context = KernelManager.getContext();
        // Before KernelManager.install has stored a context, the phone counts as offline.
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /**
     * Delegates to KernelManager.getService, which throws NullComponentException naming the
     * missing class instead of returning null.
     */
    public <T> T getService(Class<T> service) {
        return KernelManager.getService(service);
    }

    public BleProtocolComponentService getBleProtocolComponentService() {
        return getService(BleProtocolComponentService.class);
    }

    public HttpProtocolComponentService getHttpProtocolComponentService() {
        return getService(HttpProtocolComponentService.class);
    }

    public HttpUtilComponentService getHttpUtilComponentService() {
        return getService(HttpUtilComponentService.class);
    }

    public BleUtilComponentService getBleUtilComponentService() {
        return getService(BleUtilComponentService.class);
    }

    public SleepAnalysisComponentService getSleepAnalysisComponentService() {
        return getService(SleepAnalysisComponentService.class);
    }
}
