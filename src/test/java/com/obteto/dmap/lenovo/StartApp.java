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
 * A view not on the screen is looked up in its popups and dialogs; the entry back presses Back; a screen that closes
 * hands its result to the screen below, which resumes; id#n clicks row n of that list or group; @text clicks the view showing text;
 * a singleTask screen that is open takes a new intent itself; a new toast is printed after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = StartWorld.PhoneCamera.class)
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
        // the person allows what the app asks for
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty() && !account.startsWith("$")) {
            savedAccount(account.split(":"));
        }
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
                    activity = below.poll();
                }
                android.app.Instrumentation person = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
                person.callActivityOnNewIntent(activity, next);
                person.callActivityOnRestart(activity);
                person.callActivityOnStart(activity);
                person.callActivityOnResume(activity);
                idle();
                report(activity);
                continue;
            } else if (next != null) {
                below.push(activity);
                org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
                org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
                activity = launch(next);
                continue;
            }
            if (activity.isFinishing() && !below.isEmpty()) {
                Activity done = activity;
                do {
                    activity = below.poll();
                } while (activity != null && activity.isFinishing());
                if (activity == null) {
                    break;
                }
                try {
                    shadowOf(activity).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: no result to hand back
                }
                android.app.Instrumentation person = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
                person.callActivityOnRestart(activity);
                person.callActivityOnStart(activity);
                person.callActivityOnResume(activity);
                idle();
                report(activity);
                continue;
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
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = id.startsWith("@") ? clickable(activity.getWindow().getDecorView(), id.substring(1)) : res == 0 ? null : find(activity, res);
            System.out.println((typed == null ? "== click " : "== type " + typed + " into ") + id + (view == null ? " (not on this screen)" : ""));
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
            } else if (view instanceof TextView && typed != null) {
                ((TextView) view).setText(typed);
            } else if (view != null) {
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

    /** The screens launched so far (their windows stay in the window manager after they close). */
    private static final java.util.Set<View> SCREENS = new java.util.HashSet<>();

    /** The view on the screen, else in a popup or dialog that is showing. */
    private static View find(Activity activity, int res) {
        View view = activity.findViewById(res);
        java.util.List<View> windows = windows();
        for (int i = windows.size() - 1; view == null && i >= 0; i--) {
            view = windows.get(i).findViewById(res);
        }
        return view;
    }

    /** The clickable view that shows the text (an entry @text: a toolbar's word with no id of its own). */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The popups and dialogs that are showing. */
    private static java.util.List<View> windows() {
        java.util.List<View> roots = new java.util.ArrayList<>(org.robolectric.util.ReflectionHelpers.<java.util.List<View>>getField(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.View.class.getClassLoader(), "android.view.WindowManagerGlobal", "getInstance"), "mViews"));
        roots.removeAll(SCREENS);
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
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's timers and background replies run (up to 5 s) until it starts another activity. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.isFinishing()) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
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
        for (View window : windows()) {
            System.out.println("   window");
            texts(window);
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("app.buildDir", "target"), "start");
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("   png " + out.getPath());
        }
    }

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
