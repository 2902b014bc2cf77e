/*
 * Gives callers typed access to the business and interactivity services held by the kernel
 * registry. Each public getter passes its interface's Class to get, which asks KernelHelper's
 * shared instance for that service on every call. Nothing is cached here, so what a getter returns
 * depends wholly on what BusinessManager.init installed and on how KernelHelper.getService answers
 * for the requested type. The 27 getters follow the same order as the 27 names in
 * BusinessManager.BUSINESS_SERVICES, one getter per entry.
 */
package com.obteto.business;

import com.obteto.business.component.ActivityBusinessComponentService;
import com.obteto.business.component.AdInteractivityComponentService;
import com.obteto.business.component.BloodPressureBusinessComponentService;
import com.obteto.business.component.BloodPressureInteractivityComponentService;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.business.component.DeviceInteractivityComponentService;
import com.obteto.business.component.HeartRateBusinessComponentService;
import com.obteto.business.component.HeartRateInteractivityComponentService;
import com.obteto.business.component.HomeInteractivityComponentService;
import com.obteto.business.component.KnowledgeInteractivityComponentService;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.LoginBusinessComponentService;
import com.obteto.business.component.LoginInteractivityComponentService;
import com.obteto.business.component.MineInteractivityComponentService;
import com.obteto.business.component.PlanBusinessComponentService;
import com.obteto.business.component.PlanInteractivityComponentService;
import com.obteto.business.component.RunningZoneInteractivityComponentService;
import com.obteto.business.component.SleepBusinessComponentService;
import com.obteto.business.component.SleepInteractivityComponentService;
import com.obteto.business.component.SportBusinessComponentService;
import com.obteto.business.component.SportInteractivityComponentService;
import com.obteto.business.component.StatisticsBusinessComponentService;
import com.obteto.business.component.StepBusinessComponentService;
import com.obteto.business.component.StepInteractivityComponentService;
import com.obteto.business.component.UpgradeInteractivityComponentService;
import com.obteto.business.component.WeatherBusinessComponentService;
import com.obteto.business.component.WeatherInteractivityComponentService;
import com.obteto.core.KernelHelper;

/**
 * Hands out the installed business and interactivity components.
 */
public class BusinessHelper {
    /**
     * Created when the class is first loaded. The class holds no instance fields, so this object
     * carries no state and only gives callers one shared entry point.
     */
    private static final BusinessHelper sInstance = new BusinessHelper();

    /**
     * Returns the same eagerly built instance every time, so there is no lazy-initialisation race
     * between threads.
     */
    public static BusinessHelper getInstance() {
        return sInstance;
    }

    /**
     * Static and generic so that each getter needs only its Class literal; the return type is
     * inferred from that Class, so no cast is written here. No result is stored, so every call
     * reflects the registry as it stands at that moment.
     */
    private static <T> T get(Class<T> service) {
        return KernelHelper.getInstance().getService(service);
    }

    /**
     * ActivityBusinessComponent also goes through this getter to read the user id that it sends
     * with its hot-activity request.
     */
    public LoginBusinessComponentService getLoginBusinessComponentService() {
        return get(LoginBusinessComponentService.class);
    }

    public DeviceBusinessComponentService getDeviceBusinessComponentService() {
        return get(DeviceBusinessComponentService.class);
    }

    public SportBusinessComponentService getSportBusinessComponentService() {
        return get(SportBusinessComponentService.class);
    }

    public LoginInteractivityComponentService getLoginInteractivityComponentService() {
        return get(LoginInteractivityComponentService.class);
    }

    public SportInteractivityComponentService getSportInteractivityComponentService() {
        return get(SportInteractivityComponentService.class);
    }

    public SleepBusinessComponentService getSleepBusinessComponentService() {
        return get(SleepBusinessComponentService.class);
    }

    public StepBusinessComponentService getStepBusinessComponentService() {
        return get(StepBusinessComponentService.class);
    }

    public MineInteractivityComponentService getMineInteractivityComponentService() {
        return get(MineInteractivityComponentService.class);
    }

    public DeviceInteractivityComponentService getDeviceInteractivityComponentService() {
        return get(DeviceInteractivityComponentService.class);
    }

    public HomeInteractivityComponentService getHomeInteractivityComponentService() {
        return get(HomeInteractivityComponentService.class);
    }

    /**
     * BloodPressureBusinessComponent is the implementation shown that registers under this
     * interface; it needs onInstall to have run before its titles are localized.
     */
    public BloodPressureBusinessComponentService getBloodPressureBusinessComponentService() {
        return get(BloodPressureBusinessComponentService.class);
    }

    public PlanBusinessComponentService getPlanBusinessComponentService() {
        return get(PlanBusinessComponentService.class);
    }

    public UpgradeInteractivityComponentService getUpgradeInteractivityComponentService() {
        return get(UpgradeInteractivityComponentService.class);
    }

    public StepInteractivityComponentService getStepInteractivityComponentService() {
        return get(StepInteractivityComponentService.class);
    }

    public BloodPressureInteractivityComponentService getBloodPressureInteractivityComponentService() {
        return get(BloodPressureInteractivityComponentService.class);
    }

    public SleepInteractivityComponentService getSleepInteractivityComponentService() {
        return get(SleepInteractivityComponentService.class);
    }

    public PlanInteractivityComponentService getPlanInteractivityComponentService() {
        return get(PlanInteractivityComponentService.class);
    }

    public HeartRateInteractivityComponentService getHeartRateInteractivityComponentService() {
        return get(HeartRateInteractivityComponentService.class);
    }

    public LocationBusinessComponentService getLocationBusinessComponentService() {
        return get(LocationBusinessComponentService.class);
    }

    public WeatherBusinessComponentService getWeatherBusinessComponentService() {
        return get(WeatherBusinessComponentService.class);
    }

    public StatisticsBusinessComponentService getStatisticsBusinessComponentService() {
        return get(StatisticsBusinessComponentService.class);
    }

    /**
     * BusinessManager notes RunningZone as one of the two modules missing from this tree, so the
     * result here rests on how KernelHelper.getService answers for a service that was never
     * installed.
     */
    public RunningZoneInteractivityComponentService getRunningZoneInteractivityComponentService() {
        return get(RunningZoneInteractivityComponentService.class);
    }

    public WeatherInteractivityComponentService getWeatherInteractivityComponentService() {
        return get(WeatherInteractivityComponentService.class);
    }

    public ActivityBusinessComponentService getActivityBusinessComponentService() {
        return get(ActivityBusinessComponentService.class);
    }

    /**
     * Knowledge is the other module BusinessManager notes as missing, so this result also depends
     * on how KernelHelper.getService handles an uninstalled service.
     */
    public KnowledgeInteractivityComponentService getKnowledgeInteractivityComponentService() {
        return get(KnowledgeInteractivityComponentService.class);
    }

    public HeartRateBusinessComponentService getHeartRateBusinessComponentService() {
        return get(HeartRateBusinessComponentService.class);
    }

    public AdInteractivityComponentService getAdInteractivityComponentService() {
        return get(AdInteractivityComponentService.class);
    }
}
