/*
 * Assembles the complete list of component class names that the registry installs. init copies the
 * kernel's CORE_SERVICES and appends the business and interactivity names from BUSINESS_SERVICES.
 * It then passes the combined list, along with the Application, to KernelManager.install. The core
 * names always come before the business names in the list handed over.
 */
package com.obteto.business;

import android.app.Application;

import com.obteto.core.KernelManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the component registry once, from App in the main process.
 */
public class BusinessManager {

    /**
     * The business and interactivity services, next to the kernel's own. Knowledge and RunningZone
     * name modules that are not in this tree: the registry logs them as missing.
     */
    static final List<String> BUSINESS_SERVICES = Arrays.asList(
            "com.obteto.business.component.LoginBusinessComponentService",
            "com.obteto.business.component.DeviceBusinessComponentService",
            "com.obteto.business.component.SportBusinessComponentService",
            "com.obteto.business.component.LoginInteractivityComponentService",
            "com.obteto.business.component.SportInteractivityComponentService",
            "com.obteto.business.component.SleepBusinessComponentService",
            "com.obteto.business.component.StepBusinessComponentService",
            "com.obteto.business.component.MineInteractivityComponentService",
            "com.obteto.business.component.DeviceInteractivityComponentService",
            "com.obteto.business.component.HomeInteractivityComponentService",
            "com.obteto.business.component.BloodPressureBusinessComponentService",
            "com.obteto.business.component.PlanBusinessComponentService",
            "com.obteto.business.component.UpgradeInteractivityComponentService",
            "com.obteto.business.component.StepInteractivityComponentService",
            "com.obteto.business.component.BloodPressureInteractivityComponentService",
            "com.obteto.business.component.SleepInteractivityComponentService",
            "com.obteto.business.component.PlanInteractivityComponentService",
            "com.obteto.business.component.HeartRateInteractivityComponentService",
            "com.obteto.business.component.LocationBusinessComponentService",
            "com.obteto.business.component.WeatherBusinessComponentService",
            "com.obteto.business.component.StatisticsBusinessComponentService",
            "com.obteto.business.component.RunningZoneInteractivityComponentService",
            "com.obteto.business.component.WeatherInteractivityComponentService",
            "com.obteto.business.component.ActivityBusinessComponentService",
            "com.obteto.business.component.KnowledgeInteractivityComponentService",
            "com.obteto.business.component.HeartRateBusinessComponentService",
            "com.obteto.business.component.AdInteractivityComponentService");

    /**
     * Every service BusinessHelper hands out has to appear in the list built here; a name left off
     * is never installed by this call.
     */
    public static void init(Application application) {
        // The kernel's list is copied into a new ArrayList, so addAll neither changes that shared
        // constant nor fails if the kernel's list happens to be fixed-size.
        List<String> services = new ArrayList<>(KernelManager.CORE_SERVICES);
        // Appends the business names after the core ones, in BUSINESS_SERVICES order; the
        // Arrays.asList list itself is fixed-size and is only read from here.
        services.addAll(BUSINESS_SERVICES);
        // Installation is handed over to the kernel in one call, with every name at once.
        KernelManager.install(application, services);
    }
}
