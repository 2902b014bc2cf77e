package com.obteto.dmap.lenovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): runs the app under Robolectric from its launcher, or from the
 * activity that -Dstart.activity names, with the stand-in hosts of stubs/hosts started first. For each
 * screen it prints the activity, its visible fragments and texts and writes a PNG under target/start/;
 * it follows each activity that the current one starts. When a screen starts nothing, it clicks the next
 * view named in -Dstart.clicks (comma-separated id names), as a person would; an entry id=text types the
 * text into that field instead. -Dstart.account=phone:password:nickname makes that account (its profile
 * filled in) on the server stand-in and leaves it as the older version's last login, as after an earlier run
 * (with a fourth field, phone:password:nickname:server, only on the server, to log in by hand; with no nickname,
 * phone:password::server, its profile is left empty as after registering).
 * An id or @text names the shown view on top (the screen, then its popups and dialogs; on the screen before beside it); a disabled view is not pressed;
 * typing into a view group types into its first field; the entry back presses Back; a screen that closes hands its result to
 * the screen below, which resumes, and is destroyed; id#n clicks row n of that list or group; @text clicks the view showing
 * text; id%x:y taps that view at x%, y% of its size (id%x:y:s holds it s seconds); a singleTask screen that is open takes a new intent itself; a new toast is
 * printed after each step. As on a phone, the package is signed, notification access is granted and the system binds the
 * app's notification listeners, and the services that the app starts run.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {StartApp.Phone.class, StartWorld.PhoneCamera.class, StartWorld.PhoneScanner.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String[] HOSTS = {"hosts.band.Band", "hosts.smartband.SmartBand"};
    private int shot;

    @BeforeClass
    public static void startServer() {
        // before the app is created: its HTTP clients and its BLE service binding read these
        System.out.println("== host hosts.ApiServer started " + hosts.ApiServer.start());
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void start() throws Exception {
        for (String host : HOSTS) {
            try {
                Object url = Class.forName(host).getMethod("start").invoke(null);
                System.out.println("== host " + host + " started " + (url == null ? "" : url));
            } catch (ClassNotFoundException e) {
                System.out.println("== host " + host + " not in the build");
            }
        }
        // the installed package is signed, as an installed APK is (a fixed test certificate)
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("3082012230")};
        // the person allows what the app asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty() && !account.startsWith("$")) {
            savedAccount(account.split(":"));
        }
        listeners(app);
        StartWorld.before();
        String name = System.getProperty("start.activity", MainActivity.class.getName());
        Deque<String> clicks = new ArrayDeque<>();
        String given = System.getProperty("start.clicks", "");
        if (!given.isEmpty()) {
            clicks.addAll(Arrays.asList(given.split(",")));
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), name);
        Deque<Activity> below = new ArrayDeque<>();
        Activity activity = launch(intent);
        for (int step = 0; step < 60 && activity != null; step++) {
            Intent next = waitForNext(activity);
            toast();
            if (next != null && next.getComponent() == null) {
                System.out.println("== asked for, not a screen of the app: " + next);
            } else if (next != null && singleTask(next, activity, below) != null) {
                // a singleTask screen below takes the intent: the screens above it close
                Activity top = singleTask(next, activity, below);
                while (activity != top) {
                    activity.finish();
                    close(activity);
                    activity = below.poll();
                }
                org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, next);
                SHOWN.get(activity).restart().resume();
                idle();
                report(activity);
                continue;
            } else if (next != null) {
                Activity previous = activity;
                SHOWN.get(previous).pause();
                activity = launch(next);
                if (previous.isFinishing()) {
                    close(previous);
                } else {
                    SHOWN.get(previous).stop();
                    below.push(previous);
                }
                continue;
            }
            if (activity.isFinishing() && !below.isEmpty()) {
                Activity done = activity;
                SHOWN.get(done).pause();
                for (activity = below.poll(); activity != null && activity.isFinishing(); activity = below.poll()) {
                    close(activity);
                }
                if (activity == null) {
                    close(done);
                    break;
                }
                try {
                    shadowOf(activity).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: no result to hand back
                }
                SHOWN.get(activity).restart().resume();
                idle();
                close(done);
                report(activity);
                continue;
            }
            if (!REPORTED.containsAll(windows(activity))) {
                report(activity); // a dialog that a reply opened after the last report
            }
            if (clicks.isEmpty()) {
                break;
            }
            String id = StartWorld.step(clicks.poll(), activity);
            if (id == null) {
                idle();
                report(activity);
                continue;
            }
            if (id.equals("back")) {
                System.out.println("== back");
                activity.onBackPressed();
                idle();
                continue;
            }
            String typed = id.contains("=") ? id.substring(id.indexOf('=') + 1) : null;
            id = typed == null ? id : id.substring(0, id.indexOf('='));
            int row = id.contains("#") ? Integer.parseInt(id.substring(id.indexOf('#') + 1)) : -1;
            id = row < 0 ? id : id.substring(0, id.indexOf('#'));
            boolean drag = id.contains(">");
            String[] at = id.contains("%") ? id.substring(id.indexOf('%') + 1).split("[:>]") : null;
            id = at == null ? id : id.substring(0, id.indexOf('%'));
            String text = id.startsWith("@") ? id.substring(1) : null;
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = top(activity, v -> text == null ? res != 0 && v.getId() == res : v instanceof TextView && text.contentEquals(((TextView) v).getText()));
            while (text != null && view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view = typed == null ? view : field(view);
            System.out.println((typed == null ? "== click " : "== type " + typed + " into ") + id + (at == null ? "" : " at " + at[0] + "%:" + at[1] + "%" + (drag ? " to " + at[2] + "%:" + at[3] + "%" : "")) + (view == null ? " (not on this screen)"
                    : !view.isEnabled() ? (typed == null ? " (disabled, not pressed)" : " (disabled, not typed)") : ""));
            if (view == null || !view.isEnabled()) {
                continue;
            }
            if (view instanceof android.widget.AdapterView && row >= 0) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
                System.out.println("== row " + row + " of " + list.getCount());
                if (row < list.getCount()) {
                    list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
                    idle();
                    report(activity);
                }
            } else if (view instanceof ViewGroup && row >= 0 && row < ((ViewGroup) view).getChildCount()) {
                ((ViewGroup) view).getChildAt(row).performClick();
                idle();
                report(activity);
            } else if (at != null) {
                float x = Float.parseFloat(at[0]) / 100, y = Float.parseFloat(at[1]) / 100;
                tap(view, x, y, !drag && at.length > 2 ? Long.parseLong(at[2]) * 1000 : 0, drag ? Float.parseFloat(at[2]) / 100 : x, drag ? Float.parseFloat(at[3]) / 100 : y);
                idle();
                report(activity);
            } else if (typed != null) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(typed);
                }
            } else {
                view.performClick();
                idle();
                report(activity);
            }
        }
    }

    /** The open screen of the intent's class when its manifest entry is singleTask, else null. */
    private static Activity singleTask(Intent next, Activity activity, Deque<Activity> below) throws Exception {
        if (activity.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        java.util.List<Activity> open = new java.util.ArrayList<>(below);
        open.add(0, activity);
        for (Activity a : open) {
            if (!a.isFinishing() && a.getClass().getName().equals(next.getComponent().getClassName())) {
                return a;
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The screens launched so far (their windows stay in the window manager after they close). */
    private static final java.util.Set<View> SCREENS = new java.util.HashSet<>();

    /** The shown view that matches and lies on top: the last one drawn on the screen, its popups and its dialogs. */
    private static View top(Activity activity, java.util.function.Predicate<View> matches) {
        java.util.List<View> roots = windows(activity);
        roots.add(0, activity.getWindow().getDecorView());
        View found = null;
        for (View root : roots) {
            found = last(root, matches, found);
        }
        return found;
    }

    private static View last(View view, java.util.function.Predicate<View> matches, View found) {
        // a page of a pager that lies beside the screen is shown too: one on the screen goes before it
        found = matches.test(view) && view.isShown() && (found == null || onScreen(view) || !onScreen(found)) ? view : found;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = last(((ViewGroup) view).getChildAt(i), matches, found);
        }
        return found;
    }

    /** A finger put down on the view at a point (fractions of its width and height), held for that time or drawn to a second point and held still, and lifted: a control that draws its parts, must be held or is dragged. */
    private static void tap(View view, float x, float y, long hold, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        int moves = x == toX && y == toY ? 0 : 10, last = moves > 0 ? moves + 2 : 1;
        for (int i = 0; i <= last; i++) {
            // a drag ends held still at its point (a move there after 300 ms), so nothing flings on when it is lifted
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == last ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            long pause = i == 0 ? 0 : i <= moves ? 30 : i < last ? 300 : moves > 0 ? 0 : hold;
            if (pause > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(pause));
            }
            float fx = x + (toX - x) * Math.min(i, moves) / Math.max(moves, 1), fy = y + (toY - y) * Math.min(i, moves) / Math.max(moves, 1);
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), action, at[0] + fx * view.getWidth(), at[1] + fy * view.getHeight(), 0));
        }
    }

    /** The field that typing into the view fills: the view, or the first EditText in a view group (a code field without an id). */
    private static View field(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = field(((ViewGroup) view).getChildAt(i));
            if (found instanceof android.widget.EditText) {
                return found;
            }
        }
        return view;
    }

    /** The popups and dialogs that the screen shows (those of the app, or of this screen; not those of the screens below). */
    private static java.util.List<View> windows(Activity activity) {
        java.util.List<View> roots = new java.util.ArrayList<>(org.robolectric.util.ReflectionHelpers.<java.util.List<View>>getField(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.View.class.getClassLoader(), "android.view.WindowManagerGlobal", "getInstance"), "mViews"));
        roots.removeAll(SCREENS);
        roots.removeIf(root -> {
            android.content.Context owner = root.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            return owner instanceof Activity && owner != activity;
        });
        return roots;
    }

    private static android.widget.Toast lastToast;

    private static void toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("== toast");
            if (toast.getView() == null) {
                System.out.println("   text \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
            } else {
                texts(toast.getView());
            }
        }
        lastToast = toast;
    }

    private static void savedAccount(String[] a) {
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("userId", hosts.ApiServer.nextId());
        user.addProperty("phone", a[0]);
        user.addProperty("password", a[1]);
        user.addProperty("nickname", a.length > 2 ? a[2] : a[0]);
        String[][] profile = {{"portrait", ""}, {"sex", "0"}, {"age", "631152000"}, {"profession", ""}, {"height", "165"}, {"weight", "55"}, {"projectId", "AP110002"}};
        if (a.length > 2 && a[2].isEmpty()) {
            // no nickname: the profile is left as after registering, for the first-time profile pages
            profile = new String[][] {{"portrait", ""}, {"sex", "3"}, {"age", "0"}, {"profession", ""}, {"height", ""}, {"weight", ""}, {"projectId", "AP110002"}};
        }
        for (String[] field : profile) {
            user.addProperty(field[0], field[1]);
        }
        hosts.ApiServer.table("smartUsers").add(user);
        if (a.length > 3) {
            System.out.println("== account " + a[0] + " on the server");
            return;
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        pmpd.lenovo.utils.SPUtils.putInt(context, "AppVersionCode", pmpd.lenovo.utils.PropertiesUtil.getVersionCode(context));
        pmpd.lenovo.utils.SPUtils.putInt(context, "LOGIN", 0);
        pmpd.lenovo.utils.SPUtils.putString(context, "account_number", a[0]);
        pmpd.lenovo.utils.SPUtils.putString(context, "password", a[1]);
        System.out.println("== account " + a[0] + " on the server, saved as the last login");
    }

    private Activity launch(Intent intent) throws Exception {
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (cls == null) {
            System.out.println("== started without a component: " + intent);
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        Activity activity = screen.get();
        SHOWN.put(activity, screen);
        SCREENS.add(activity.getWindow().getDecorView());
        idle();
        report(activity);
        for (ViewPager pager : pagers(activity.getWindow().getDecorView(), new java.util.ArrayList<ViewPager>())) {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            for (int i = 1; i < count; i++) {
                pager.setCurrentItem(i, false);
                idle();
                System.out.println("== page " + (i + 1) + " of " + count);
                report(activity);
            }
        }
        return activity;
    }

    /** Runs what is due; a task that keeps posting itself for now (an animation's step) takes time, as on a phone: a frame passes each 100 tasks. */
    static void idle() {
        do {
            org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int run = 1; !main.isIdle(); run++) {
                main.runOneTask();
                if (run % 100 == 0) {
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
                }
            }
        } while (services());
    }

    /** The screens that are open, with their controllers. */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> SHOWN = new java.util.HashMap<>();

    /** Ends a screen that finished, as Android does: onPause (if still resumed), onStop and onDestroy. */
    private static void close(Activity activity) {
        SHOWN.remove(activity).close();
        System.out.println("== closed " + activity.getClass().getName());
        try {
            idle();
        } catch (IllegalStateException relaunch) {
            // a phone drops the relaunch (recreate) that a screen asks for while it is destroyed
            if (!String.valueOf(relaunch.getMessage()).contains("destroyed already")) {
                throw relaunch;
            }
            idle();
        }
    }

    /** The system binds the app's notification listeners once the person grants notification access. */
    private static void listeners(android.app.Application app) throws Exception {
        StringBuilder granted = new StringBuilder();
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
            if (android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(info.permission)) {
                granted.append(granted.length() == 0 ? "" : ":").append(new android.content.ComponentName(info.packageName, info.name).flattenToString());
            }
        }
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", granted.toString());
        for (String name : granted.toString().split(":")) {
            android.content.ComponentName component = android.content.ComponentName.unflattenFromString(name);
            Intent bind = new Intent(android.service.notification.NotificationListenerService.SERVICE_INTERFACE).setComponent(component);
            ((android.service.notification.NotificationListenerService) Robolectric.buildService(serviceClass(component.getClassName()), bind).create().bind().get()).onListenerConnected();
            System.out.println("== service " + component.getClassName() + " bound");
        }
        idle();
    }

    /** A service the app started, as Android keeps it: one instance until it is stopped. */
    private static final class Started {
        android.app.Service service;
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> own;
        int lastStart;
    }

    private static final java.util.Map<String, Started> STARTED = new java.util.HashMap<>();

    /** The app's startService and stopService calls, in order (true: start), for the runner to carry out. */
    private static final java.util.Queue<java.util.Map.Entry<Boolean, Intent>> CALLS = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** The phone's service calls (Robolectric only records them): each is handed to the runner. */
    @org.robolectric.annotation.Implements(className = org.robolectric.shadows.ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Phone extends org.robolectric.shadows.ShadowContextImpl {
        @Override
        @org.robolectric.annotation.Implementation
        protected android.content.ComponentName startService(Intent service) {
            CALLS.add(new java.util.AbstractMap.SimpleEntry<>(true, service));
            return super.startService(service);
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected boolean stopService(Intent name) {
            CALLS.add(new java.util.AbstractMap.SimpleEntry<>(false, name));
            return super.stopService(name);
        }
    }

    /**
     * Runs the services that the app started (startService, startForegroundService) as Android does: created once, onStartCommand
     * for each start; stopService, or stopSelf for the last start, destroys it. A service that the app has bound is that instance.
     * True when there was any.
     */
    private static boolean services() {
        boolean any = !CALLS.isEmpty();
        for (java.util.Map.Entry<Boolean, Intent> call = CALLS.poll(); call != null; call = CALLS.poll()) {
            Intent intent = call.getValue();
            String name = intent.getComponent().getClassName();
            Started started = STARTED.get(name);
            if (!call.getKey()) {
                stop(name);
                continue;
            } else if (started == null) {
                started = new Started();
                Object record = ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(
                        shadowOf(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records")).get(intent.getComponent());
                if (record != null) {
                    started.service = org.robolectric.util.ReflectionHelpers.getField(record, "service");
                } else {
                    started.own = Robolectric.buildService(serviceClass(name), intent).create();
                    started.service = started.own.get();
                }
                STARTED.put(name, started);
                System.out.println("== service " + name + " started");
            }
            started.service.onStartCommand(intent, 0, ++started.lastStart);
        }
        for (java.util.Map.Entry<String, Started> e : new java.util.ArrayList<>(STARTED.entrySet())) {
            org.robolectric.shadows.ShadowService service = shadowOf(e.getValue().service);
            int id = Math.max(service.getStopSelfId(), service.getStopSelfResultId());
            if (service.isStoppedBySelf() && (id == 0 || id == e.getValue().lastStart)) {
                stop(e.getKey());
                any = true;
            }
        }
        return any;
    }

    /** Destroys a started service (one that is also bound ends when it is unbound). */
    private static void stop(String name) {
        Started started = STARTED.remove(name);
        if (started != null && started.own != null) {
            started.own.destroy();
            System.out.println("== service " + name + " stopped");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(String name) {
        try {
            return (Class<? extends android.app.Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen's timers and background replies run (up to 5 s) until it starts another activity. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.isFinishing()) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            idle();
            Thread.sleep(100);
        }
        return null;
    }

    private void report(Activity activity) throws Exception {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments(f, "   fragment ");
            }
        }
        View decor = activity.getWindow().getDecorView();
        texts(decor);
        for (View window : windows(activity)) {
            REPORTED.add(window);
            System.out.println("   window");
            texts(window);
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            for (View window : windows(activity)) {
                // a phone draws the screen's dialogs and popups over it each frame (a pager's page scrolls in as they are drawn)
                int gravity = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK : 0;
                int free = decor.getHeight() - window.getHeight();
                canvas.save();
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f, gravity == android.view.Gravity.TOP ? 0 : gravity == android.view.Gravity.BOTTOM ? free : free / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            File dir = new File(System.getProperty("app.buildDir", "target"), "start");
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("   png " + out.getPath());
        }
    }

    /** The dialogs and popups that a report has shown. */
    private static final java.util.Set<View> REPORTED = new java.util.HashSet<>();

    private static void fragments(Fragment f, String indent) {
        if (f == null || !f.isVisible()) {
            return;
        }
        System.out.println(indent + f.getClass().getName());
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            fragments(child, indent + "  ");
        }
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }

    private static java.util.List<ViewPager> pagers(View view, java.util.List<ViewPager> found) {
        if (view instanceof ViewPager) {
            found.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
