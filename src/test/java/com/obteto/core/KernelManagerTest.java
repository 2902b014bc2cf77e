/*
 * Checks KernelManager's install order and KernelHelper's lookups with small test components. Each
 * service interface names its implementation class through @Component and its layer through
 * @Layer. Every Part logs its lifecycle calls into the shared static EVENTS list. install() passes
 * the interfaces out of layer order, along with one whose class does not exist and one name that
 * is no interface at all. The tests read the resulting order, the shared instance and the error
 * from a lookup.
 */
package com.obteto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.NullComponentException;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The registry's rules, on components of every layer handed over out of order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KernelManagerTest {
    /**
     * Static, so it outlives a single test; only the order test clears it before reading it.
     */
    static final List<String> EVENTS = new ArrayList<>();
    /**
     * Binary-name prefix of the nested classes below, with "$" as the separator that class loading
     * by name needs.
     */
    private static final String P = "com.obteto.core.KernelManagerTest$";

    /**
     * Gives every test component a fixed version and logs install, all-install and uninstall under
     * its simple name.
     */
    public abstract static class Part implements ComponentService {
        String name() {
            return getClass().getSimpleName();
        }

        public String getVersion() {
            return "1.0.0";
        }

        public void onInstall(Context context) {
            EVENTS.add("install " + name());
        }

        public void allInstall(Context context) {
            EVENTS.add("all " + name());
        }

        public void onUninstall(Context context) {
            EVENTS.add("uninstall " + name());
        }
    }

    public static class UtilPart extends Part implements UtilService {
    }

    /**
     * Implements both protocol interfaces, whose annotations name this same class.
     */
    public static class ProtocolPart extends Part implements ProtocolService, ProtocolProxyService {
    }

    public static class ModelPart extends Part implements ModelService {
    }

    /**
     * Looks up the Interactivity-layer service during its own install, before that component's
     * onInstall has run.
     */
    public static class BusinessPart extends Part implements BusinessService {
        @Override
        public void onInstall(Context context) {
            super.onInstall(context);
            // a component may reach a later layer's component while installing
            EVENTS.add("sees " + ((Part) KernelHelper.getInstance().getService(ViewService.class)).name());
        }
    }

    public static class ViewPart extends Part implements ViewService {
    }

    @Component(P + "UtilPart") @Layer("Util") public interface UtilService extends ComponentService { }
    @Component(P + "ProtocolPart") @Layer("Protocol") public interface ProtocolService extends ComponentService { }
    @Component(P + "ProtocolPart") @Layer("Protocol") public interface ProtocolProxyService extends ComponentService { }
    @Component(P + "ModelPart") @Layer("Model") public interface ModelService extends ComponentService { }
    @Component(P + "BusinessPart") @Layer("Business") public interface BusinessService extends ComponentService { }
    @Component(P + "ViewPart") @Layer("Interactivity") public interface ViewService extends ComponentService { }
    /**
     * Names a component class that does not exist, so a lookup of this interface must fail.
     */
    @Component("com.obteto.business.NoSuchComponent") @Layer("Business") public interface MissingService extends ComponentService { }

    private void install() {
        // Given as View, Business, Missing, unknown, Model, two Protocol and Util, out of layer
        // order.
        KernelManager.install(RuntimeEnvironment.getApplication(), Arrays.asList(
                P + "ViewService", P + "BusinessService", P + "MissingService", "com.obteto.NoSuchService",
                P + "ModelService", P + "ProtocolProxyService", P + "ProtocolService", P + "UtilService"));
        // Drops uninstall entries, so the assertions see only install-time events.
        EVENTS.removeIf(e -> e.startsWith("uninstall"));
    }

    @Test
    public void installsLayerByLayerThenAllInstallAfterEveryOnInstall() {
        EVENTS.clear();
        install();
        // Layers run Util, Protocol, Model, Business, Interactivity; ProtocolPart installs once
        // although two interfaces name it; every allInstall comes after the last onInstall.
        assertEquals(Arrays.asList(
                "install UtilPart", "install ProtocolPart", "install ModelPart", "install BusinessPart", "sees ViewPart",
                "install ViewPart",
                "all UtilPart", "all ProtocolPart", "all ModelPart", "all BusinessPart", "all ViewPart"), EVENTS);
        // The kernel keeps the application it was installed with as its context.
        assertSame(KernelManager.getContext(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void interfacesNamingOneClassShareOneInstance() {
        install();
        assertSame(KernelHelper.getInstance().getService(ProtocolService.class),
                KernelHelper.getInstance().getService(ProtocolProxyService.class));
    }

    @Test
    public void missingComponentIsNamedWhenAskedFor() {
        install();
        try {
            // The missing class did not stop install; the error comes at lookup and names the
            // class.
            KernelHelper.getInstance().getService(MissingService.class);
            fail();
        } catch (NullComponentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("com.obteto.business.NoSuchComponent is missing"));
        }
    }
}
