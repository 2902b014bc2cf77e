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
 * filled in) on the server stand-in and leaves it as the older version's last login, as after an earlier run.
 */
@RunWith(RobolectricTestRunner.class)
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
        // the person allows what the app asks for
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty() && !account.startsWith("$")) {
            savedAccount(account.split(":"));
        }
        String name = System.getProperty("start.activity", MainActivity.class.getName());
        Deque<String> clicks = new ArrayDeque<>();
        String given = System.getProperty("start.clicks", "");
        if (!given.isEmpty()) {
            clicks.addAll(Arrays.asList(given.split(",")));
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), name);
        Activity activity = launch(intent);
        for (int step = 0; step < 40 && activity != null; step++) {
            Intent next = waitForNext(activity);
            if (next != null && next.getComponent() == null) {
                System.out.println("== asked for, not a screen of the app: " + next);
            } else if (next != null) {
                activity = launch(next);
                continue;
            }
            if (clicks.isEmpty()) {
                break;
            }
            String id = clicks.poll();
            String typed = id.contains("=") ? id.substring(id.indexOf('=') + 1) : null;
            id = typed == null ? id : id.substring(0, id.indexOf('='));
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = res == 0 ? null : activity.findViewById(res);
            System.out.println((typed == null ? "== click " : "== type " + typed + " into ") + id + (view == null ? " (not on this screen)" : ""));
            if (view instanceof TextView && typed != null) {
                ((TextView) view).setText(typed);
            } else if (view != null) {
                view.performClick();
                idle();
                report(activity);
            }
        }
    }

    private static void savedAccount(String[] a) {
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("userId", hosts.ApiServer.nextId());
        user.addProperty("phone", a[0]);
        user.addProperty("password", a[1]);
        user.addProperty("nickname", a.length > 2 ? a[2] : a[0]);
        String[][] profile = {{"portrait", ""}, {"sex", "0"}, {"age", "631152000"}, {"profession", ""}, {"height", "165"}, {"weight", "55"}};
        for (String[] field : profile) {
            user.addProperty(field[0], field[1]);
        }
        hosts.ApiServer.table("smartUsers").add(user);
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
            if (next != null) {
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
