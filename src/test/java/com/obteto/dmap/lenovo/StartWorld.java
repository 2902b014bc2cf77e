package com.obteto.dmap.lenovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import hosts.ApiServer;
import hosts.band.Band;
import hosts.smartband.SmartBand;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

/**
 * The person's world in a start run (README, "Start"): what a phone gets from outside, handed to the
 * stand-ins as it would come, never a result. Before the launch: a phone's back and front camera, its GPS
 * with a last fix (-Dstart.place=LAT,LON), its step counter and language (-Dstart.locale=zh-rCN);
 * -Dstart.band (the day a worn band holds), -Dstart.app and -Dstart.firmware (newer versions published
 * on the server stand-in), -Dstart.campaign (a campaign with a web page). During the
 * run, entries of -Dstart.clicks: id=code:ACCOUNT
 * types the newest code the server sent to that phone or e-mail; finger:BPM lays a fingertip pulsing at
 * BPM on the lit lens (finger:0 lifts it); wait:SECONDS lets that time pass (the app's timers run on the
 * phone's clock); pick:photo answers the system picker or camera app with a photo; move:KMH:MINUTES
 * carries the phone north at KMH, a GPS fix a second; press:shutter presses the camera key of the band
 * that is connected; page:JUMP[:LIST] is the open campaign page's script handing the app a jump.
 */
final class StartWorld {
    private static final long DAY = 86400, SLOT = 300;
    private static double sLatitude = 39.9087, sLongitude = 116.3975;
    private static Sensor sCounter;
    private static float sStepsSinceBoot = 12000;

    private StartWorld() {
    }

    /** The phone, then what the -Dstart properties hand the stand-ins (the hosts are started). */
    static void before() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, info);
        }
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the phone's last GPS fix, where it was last out of doors (-Dstart.place=LAT,LON, else central Beijing)
        String[] place = System.getProperty("start.place", sLatitude + "," + sLongitude).split(",");
        sLatitude = Double.parseDouble(place[0]);
        sLongitude = Double.parseDouble(place[1]);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(sLatitude);
        last.setLongitude(sLongitude);
        last.setAccuracy(10);
        last.setTime(System.currentTimeMillis() - 600000);
        last.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        System.out.println("== the phone's last GPS fix: " + sLatitude + "," + sLongitude);
        // the phone's language and region (-Dstart.locale=zh-rCN), as the configuration's qualifiers
        String locale = System.getProperty("start.locale", "");
        if (!locale.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + locale);
            System.out.println("== the phone's language: " + context.getResources().getConfiguration().getLocales() + ", default " + java.util.Locale.getDefault());
        }
        // the person lets the app install its updates (the system's unknown-apps switch that the app asks for)
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        sCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sCounter);
        String band = System.getProperty("start.band", "");
        if (!band.isEmpty()) {
            wornBand(band);
        }
        String campaign = System.getProperty("start.campaign", "");
        if (!campaign.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("title", campaign);
            row.addProperty("jumpType", 2);
            row.addProperty("url", System.getProperty("app.server.url") + "campaign");
            ApiServer.table("activities").add(row);
        }
        String app = System.getProperty("start.app", "");
        if (!app.isEmpty()) {
            publishApp(app);
        }
        for (String firmware : System.getProperty("start.firmware", "").split(",")) {
            if (!firmware.isEmpty()) {
                publishFirmware(firmware.substring(0, firmware.indexOf('_')), firmware.substring(firmware.indexOf('_') + 1));
            }
        }
    }

    /** An entry of -Dstart.clicks: null when the world took it, else the entry for the runner (a code put in). */
    static String step(String entry, Activity activity) throws Exception {
        String[] part = entry.split(":");
        if (entry.contains("=code:")) {
            String account = entry.substring(entry.indexOf("=code:") + 6);
            String code = code(account);
            System.out.println(code == null ? "== no code was sent to " + account : "== the newest code sent to " + account + ": " + code);
            return code == null ? null : entry.substring(0, entry.indexOf('=') + 1) + code;
        } else if (part[0].equals("finger")) {
            finger(Integer.parseInt(part[1]));
        } else if (part[0].equals("move")) {
            move(Double.parseDouble(part[1]), Double.parseDouble(part[2]));
        } else if (part[0].equals("wait")) {
            System.out.println("== the person waits " + part[1] + " s");
            long end = System.currentTimeMillis() + Long.parseLong(part[1]) * 1000;
            while (System.currentTimeMillis() < end) {
                idleFor(100);
                Thread.sleep(100);
            }
        } else if (part[0].equals("page")) {
            page(activity, part);
        } else if (entry.equals("pick:photo")) {
            pick(activity);
        } else if (entry.equals("press:shutter")) {
            System.out.println("== the band's shutter key is pressed");
            if (SmartBand.get() != null && SmartBand.get().isConnected()) {
                SmartBand.get().pressShutter();
            } else if (Band.get() != null) {
                Band.get().sendEvent(0x0E);
            }
            idleFor(1000);
        } else {
            return entry;
        }
        return null;
    }

    /** The looper's clock runs on, and what the app started meanwhile runs (as the runner's idle). */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        StartApp.idle();
    }

    /** page:JUMP[:LIST]: the open campaign page loads and its button's script hands the app that jump (and its plan list). */
    private static void page(Activity activity, String[] part) throws Exception {
        android.webkit.WebView web = webView(activity.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        JsonObject jump = new JsonObject();
        jump.addProperty("jumpPageNum", Integer.parseInt(part[1]));
        if (part.length > 2) {
            jump.addProperty("planListId", part[2]);
            jump.addProperty("title", System.getProperty("start.campaign"));
        }
        System.out.println("== the page " + url + " calls appClient.loadOver(" + jump + ")");
        Object bridge = shadowOf(web).getJavascriptInterface("appClient");
        bridge.getClass().getMethod("loadOver", String.class).invoke(bridge, jump.toString());
        idleFor(500);
    }

    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView && view.isShown()) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- codes

    /** The newest code the server stand-in sent to the phone or e-mail (the newer API's, else the older one's). */
    private static String code(String account) {
        synchronized (ApiServer.class) {
            String code = null;
            for (JsonObject sent : ApiServer.table("codes")) {
                if (account.equals(sent.get("account").getAsString())) {
                    code = sent.get("code").getAsString();
                }
            }
            JsonObject older = ApiServer.find("smartCodes", "target", account);
            return code != null ? code : older == null ? null : older.get("code").getAsString();
        }
    }

    // ---------------------------------------------------------------- the worn band

    /**
     * -Dstart.band=steps=N,sleep=HH:MM-HH:MM,heart=BPM,pressure=SYS/DIA[,run|climb|swim=METRES/MINUTES]: the
     * last night before the run and the day after it until now, as a band worn for them records it: five-minute
     * steps and motion, a heart rate every two minutes, three blood-pressure measures, and the sports done an
     * hour ago. The older band keeps the steps and motion as its records and the day's steps.
     */
    private static void wornBand(String spec) {
        Map<String, String> given = new HashMap<>();
        for (String field : spec.split(",")) {
            given.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        long now = System.currentTimeMillis() / 1000;
        String[] night = given.getOrDefault("sleep", "23:00-07:00").split("-");
        int bed = minutes(night[0]), wake = minutes(night[1]);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, wake / 60);
        c.set(Calendar.MINUTE, wake % 60);
        c.set(Calendar.SECOND, 0);
        if (c.getTimeInMillis() / 1000 > now) {
            c.add(Calendar.DATE, -1);
        }
        long up = c.getTimeInMillis() / 1000 / SLOT * SLOT;
        long down = up - (wake - bed + 1440) % 1440 * 60;
        long end = Math.min(now / SLOT * SLOT, down + DAY);
        Random random = new Random(spec.hashCode());
        Band band = Band.get();
        SmartBand older = SmartBand.get();

        // steps: the day's number spread over the waking slots, most on the way to and from work and at noon
        int total = Integer.parseInt(given.getOrDefault("steps", "0"));
        Map<Long, Integer> steps = new java.util.TreeMap<>();
        double[] weight = new double[(int) Math.max(1, (end - up) / SLOT)];
        double sum = 0;
        for (int i = 0; i < weight.length; i++) {
            int hour = hour(up + i * SLOT);
            double w = hour == 8 || hour == 18 ? 5 : hour == 7 || hour == 12 || hour == 17 || hour == 19 ? 3 : hour >= 22 ? 0.3 : 1;
            weight[i] = random.nextInt(4) == 0 ? 0 : w * (0.5 + random.nextDouble());
            sum += weight[i];
        }
        int left = total;
        for (int i = 0; i < weight.length && sum > 0; i++) {
            int n = i == weight.length - 1 ? left : (int) Math.min(left, Math.round(total * weight[i] / sum));
            steps.put(up + i * SLOT, n);
            left -= n;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        for (Map.Entry<Long, Integer> slot : steps.entrySet()) {
            band.addSample(Band.STEP, slot.getKey(), slot.getValue());
            older.addRecord(SmartBand.STEP, slot.getKey(), slot.getValue());
            older.daySteps += slot.getKey() >= today.getTimeInMillis() / 1000 ? slot.getValue() : 0;
        }

        // the night's motion, in bed until getting up (then the band counts steps): falling asleep, light and
        // deep sleep in 90-minute cycles (deep shorter each cycle), a few minutes awake in the small hours
        for (long t = down - 4 * SLOT; t < up; t += SLOT) {
            long minute = (t - down) / 60;
            long cycle = minute / 90, in = minute % 90;
            int motion;
            if (t < down) {
                motion = 30 + random.nextInt(40);
            } else if (minute < 15 || in < 30 || in >= 30 + Math.max(10, 40 - 10 * cycle)) {
                motion = cycle == 3 && in >= 80 ? 25 + random.nextInt(10) : 5 + random.nextInt(14);
            } else {
                motion = random.nextInt(3);
            }
            band.addSample(Band.SLEEP, t, motion);
            older.addRecord(SmartBand.SLEEP, t, motion);
        }

        // the heart: the given rate at rest, lower asleep, up with each slot's steps
        if (given.containsKey("heart")) {
            int rest = Integer.parseInt(given.get("heart"));
            for (long t = down / 120 * 120; t <= now - 60; t += 120) {
                Integer walked = steps.get(t / SLOT * SLOT);
                int rate = t < up ? rest - 6 : rest + (walked == null ? 0 : walked / 25);
                band.addSample(Band.HEART_RATE, t, rate + random.nextInt(5) - 2);
            }
        }
        if (given.containsKey("pressure")) {
            String[] p = given.get("pressure").split("/");
            int high = Integer.parseInt(p[0]), low = Integer.parseInt(p[1]);
            // after getting up, at noon and a little before now; the last one reads the given values
            List<Long> at = new ArrayList<>();
            for (long t : new long[]{up + 1800, up + 5 * 3600, now - 1200}) {
                if (t <= now && (at.isEmpty() ? t > up : t > at.get(at.size() - 1) + 1800)) {
                    at.add(t);
                }
            }
            for (int i = 0; i < at.size(); i++) {
                int off = i == at.size() - 1 ? 0 : i == 0 ? 4 : -3;
                band.addBloodPressure(at.get(i), high + off, low + off * 2 / 3);
            }
        }

        // sports the band recorded itself: {mode, metres a step (strokes a minute), kcal a kg an hour}
        String[][] sports = {{"run", "3", "1.05", "9.8"}, {"climb", "4", "0.45", "8"}, {"swim", "5", "22", "7"}};
        for (String[] sport : sports) {
            if (given.containsKey(sport[0])) {
                String[] p = given.get(sport[0]).split("/");
                int metres = Integer.parseInt(p[0]), seconds = Integer.parseInt(p[1]) * 60;
                double per = Double.parseDouble(sport[2]);
                int count = (int) (sport[0].equals("swim") ? per * seconds / 60 : metres / per);
                band.addSportRecord(Integer.parseInt(sport[1]), now - 3600 - seconds, count, metres,
                        (int) Math.round(Double.parseDouble(sport[3]) * 60 * seconds / 3600), seconds);
            }
        }
        System.out.println("== worn band: " + total + " steps since " + String.format("%tR", up * 1000) + ", a night from "
                + String.format("%tR", down * 1000) + ", " + band.sampleCount(Band.HEART_RATE) + " heart rates, "
                + band.sampleCount(Band.BLOOD_PRESSURE) + " blood pressures, " + band.sportRecords.size() + " sports");
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, hhmm.indexOf(':'))) * 60 + Integer.parseInt(hhmm.substring(hhmm.indexOf(':') + 1));
    }

    private static int hour(long utcSeconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(utcSeconds * 1000);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    // ---------------------------------------------------------------- versions on the server

    /** -Dstart.app=VERSION: the newer app on the update server and the older one's, with its file. */
    private static void publishApp(String version) {
        String name = "app-" + version + ".apk";
        String url = System.getProperty("app.server.url") + "update/files/" + name;
        int code = Integer.parseInt(version.replace(".", "")) * 10;
        JsonObject newer = new JsonObject();
        newer.addProperty("packageName", RuntimeEnvironment.getApplication().getPackageName());
        newer.addProperty("versionCode", code);
        newer.addProperty("newVersion", version);
        newer.addProperty("url", url);
        newer.addProperty("description", "Version " + version);
        newer.addProperty("descriptionEnglish", "Version " + version);
        newer.addProperty("force", false);
        JsonObject older = new JsonObject();
        older.addProperty("type", "app");
        older.addProperty("key", "AP110002");
        older.addProperty("newVersion", version);
        older.addProperty("newVersionCode", String.valueOf(code));
        older.addProperty("minVersion", "1.0.0");
        older.addProperty("minVersionCode", "1");
        older.addProperty("url", url);
        older.addProperty("description", "Version " + version);
        older.addProperty("descriptionEnglish", "Version " + version);
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("content", "PK app " + version);
        synchronized (ApiServer.class) {
            ApiServer.table("appVersions").add(newer);
            ApiServer.table("smartVersions").add(older);
            ApiServer.table("files").add(file);
        }
        System.out.println("== published app " + version + " at " + url);
    }

    /**
     * -Dstart.firmware=MODEL_VERSION: firmware for the newer band (its firmware's model, e.g. C007_1.0.7, an
     * image that names its version) or for the older band, which becomes that model (e.g. P1011_1.2.4, a model
     * that updates over Nordic DFU: an image with its init packet).
     */
    private static void publishFirmware(String model, String version) throws Exception {
        Band band = Band.get();
        SmartBand older = SmartBand.get();
        boolean newer = band.firmware.startsWith(model + "_");
        byte[] image = new byte[2048];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        String name = model + "_" + version + ".zip";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            if (newer) {
                byte[] head = (model + "_" + version).getBytes("US-ASCII");
                System.arraycopy(head, 0, image, 0, head.length);
                image[head.length] = 0;
                out.putNextEntry(new ZipEntry(model.toLowerCase() + "_" + version + ".bin"));
                out.write(image);
            } else {
                String[] v = version.split("\\.");
                int named = Integer.parseInt(v[0]) << 8 | Integer.parseInt(v[1]) << 4 | Integer.parseInt(v[2]);
                int crc = hosts.smartband.DfuLoader.crc16(image);
                out.putNextEntry(new ZipEntry("application.bin"));
                out.write(image);
                out.putNextEntry(new ZipEntry("application.dat"));
                out.write(new byte[]{-1, -1, -1, -1, (byte) named, (byte) (named >> 8), 0, 0, 1, 0, -2, -1, (byte) crc, (byte) (crc >> 8)});
            }
        }
        String url = System.getProperty("app.server.url") + "update/files/" + name;
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("base64", Base64.getEncoder().encodeToString(zip.toByteArray()));
        JsonObject row = new JsonObject();
        if (newer) {
            row.addProperty("deviceNumber", band.mac);
            row.addProperty("version", model + "_" + version);
        } else {
            row.addProperty("type", "firmware");
            row.addProperty("key", model);
            row.addProperty("newVersion", version);
            row.addProperty("minVersion", "1.0.0");
        }
        row.addProperty("url", url);
        row.addProperty("description", "Firmware " + version);
        row.addProperty("descriptionEnglish", "Firmware " + version);
        synchronized (ApiServer.class) {
            ApiServer.table("files").add(file);
            ApiServer.table(newer ? "firmware" : "smartVersions").add(row);
        }
        if (!newer && !older.model.equals(model)) {
            older.model = model;
            older.companyId = true;
            older.restart();
        }
        System.out.println("== published firmware " + model + "_" + version + " at " + url + (newer ? "" : " (the older band is a " + model + ")"));
    }

    // ---------------------------------------------------------------- the camera

    /** The fingertip on the back camera's lens: its pulse (0: none), when it was laid, the frames shown since. */
    private static int sPulse;
    private static long sLaid;
    private static int sShown;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * finger:BPM lays a fingertip on the lit lens, or lifts it (0): from then on, whatever camera previews gets
     * frames whose red rises and falls BPM times a minute, as the clock runs. While a camera previews (a
     * measure runs), the clock runs on until it stops (at most a minute).
     */
    private static void finger(int bpm) {
        System.out.println(bpm > 0 ? "== a fingertip on the lens, " + bpm + " beats a minute" : "== the fingertip is lifted");
        boolean laid = sPulse > 0;
        sPulse = bpm;
        sLaid = SystemClock.uptimeMillis();
        sShown = 0;
        if (bpm > 0 && !laid) {
            MAIN.post(StartWorld::frame);
        }
        for (long end = sLaid + 60000; PhoneCamera.sLens != null && PhoneCamera.sLens.isPreviewing() && SystemClock.uptimeMillis() < end; ) {
            idleFor(100);
        }
    }

    /** The next frame to the previewing camera, a beat every few frames. */
    private static void frame() {
        if (sPulse == 0) {
            return;
        }
        double beat = 60000.0 / sPulse;
        int perBeat = (int) Math.max(8, Math.round(beat / 33));
        PhoneCamera lens = PhoneCamera.sLens;
        if (lens != null && lens.isPreviewing()) {
            Camera.Size size = lens.mCamera.getParameters().getPreviewSize();
            int red = (int) (190 + 25 * Math.sin(2 * Math.PI * (sShown % perBeat) / perBeat));
            lens.invokePreviewCallback(frame(size == null ? 64 : size.width, size == null ? 48 : size.height, red));
        }
        sShown++;
        MAIN.postAtTime(StartWorld::frame, sLaid + Math.round(sShown * beat / perBeat));
    }

    /** An NV21 frame of a lit fingertip whose red level is about red. */
    private static byte[] frame(int w, int h, int red) {
        byte[] f = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(f, 0, w * h, (byte) (16 + red * 0.6));
        for (int i = w * h; i < f.length; i += 2) {
            f[i] = (byte) (128 + red * 0.3);
            f[i + 1] = (byte) 128;
        }
        return f;
    }

    /** The phone's camera takes a picture of what it faces (a plain sky over a field), as a JPEG. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        /** The camera that previews with a callback (the one a fingertip on the lens shows in). */
        static PhoneCamera sLens;
        @RealObject
        private Camera mCamera;

        @Implementation
        @Override
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            super.setPreviewCallback(callback);
            sLens = callback != null ? this : sLens == this ? null : sLens;
        }

        @Implementation
        @Override
        protected void release() {
            super.release();
            sLens = sLens == this ? null : sLens;
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Camera.Size size = getParameters().getPictureSize();
            byte[] picture = scene(size == null ? 640 : size.width, size == null ? 480 : size.height);
            super.takePicture(shutter, raw, null);
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, mCamera);
            }
        }
    }

    /** The phone's Bluetooth scanner: it says when the app starts a scan (the bands that advertise are found). */
    @Implements(BluetoothLeScanner.class)
    public static class PhoneScanner extends ShadowBluetoothLeScanner {
        @Implementation
        @Override
        protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
            System.out.println("== the phone scans for Bluetooth devices");
            super.startScan(filters, settings, callback);
        }
    }

    /** A photo of a plain sky over a field, as a JPEG. */
    static byte[] scene(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, height, Color.rgb(90, 150, 230), Color.rgb(200, 225, 250), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height * 0.6f, paint);
        paint.setShader(null);
        paint.setColor(Color.rgb(70, 140, 60));
        canvas.drawRect(0, height * 0.6f, width, height, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * pick:photo answers what the screen asked the system for: the picker with a photo of the gallery, or the
     * camera app with a photo it takes into the given place.
     */
    private static void pick(Activity activity) throws Exception {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation());
        Map<Intent.FilterComparison, ?> asked = org.robolectric.util.ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap");
        for (Intent.FilterComparison request : new ArrayList<>(asked.keySet())) {
            Intent intent = request.getIntent();
            if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())) {
                File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg");
                photo.getParentFile().mkdirs();
                java.nio.file.Files.write(photo.toPath(), scene(1200, 900));
                System.out.println("== picked in the system picker: " + photo);
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
                return;
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                Uri into = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(into)) {
                    out.write(scene(1200, 900));
                }
                System.out.println("== the system camera took a photo into " + into);
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
                return;
            }
        }
        System.out.println("== nothing asked the system for a photo");
    }

    // ---------------------------------------------------------------- a walk or a ride

    /**
     * The phone goes north at kmh for the given minutes (in real time: the run screens time it with the phone's
     * clock): a GPS fix a second while the looper runs, and on foot (up to 20 km/h) the step counter counts the steps.
     */
    private static void move(double kmh, double minutes) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        double metresPerSecond = kmh / 3.6, stride = kmh < 7 ? 0.75 : 1.1;
        System.out.println("== the phone moves north at " + kmh + " km/h for " + minutes + " min");
        long time = System.currentTimeMillis();
        for (int s = 0; s < minutes * 60; s++) {
            sLatitude += metresPerSecond / 111320;
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(sLatitude);
            fix.setLongitude(sLongitude);
            fix.setAccuracy(5);
            fix.setSpeed((float) metresPerSecond);
            fix.setBearing(0);
            fix.setTime(time + s * 1000L);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            if (kmh <= 20) {
                sStepsSinceBoot += metresPerSecond / stride;
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sCounter)
                        .setValues(new float[]{(int) sStepsSinceBoot}).build());
            }
            idleFor(1000);
            // the run screens' clocks are the phone's own: the walk takes its time
            Thread.sleep(Math.max(0, time + (s + 1) * 1000L - System.currentTimeMillis()));
        }
    }
}
