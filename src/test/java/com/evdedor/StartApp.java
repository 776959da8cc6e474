package com.evdedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: {@code mvn -B test -Dtest=StartApp}. Not a test of its own (its
 * name is outside surefire's default includes, so {@code mvn test} leaves it out).
 *
 * <p>Runs the app in its host here, Robolectric: the manifest's Application, then the manifest's
 * launcher activity started with the launcher intent, as Android does. Each activity that a screen
 * starts is followed in turn (a result set by one that finishes goes back to the one that asked for
 * it), and every screen shown is drawn into target/screens/&lt;Activity&gt;.png, its dialogs into
 * &lt;Activity&gt;-dialog-N.png. The app sees a fresh install: a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Simulated time given to each screen before the runner looks at it for the last time. */
    static final Duration SCREEN_TIME = Duration.ofSeconds(12);
    static final int MAX_SCREENS = 12;
    static final File SCREENS = new File("target/screens");
    static final java.util.Set<String> PRINTED = new java.util.HashSet<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        if (info == null) throw new IllegalStateException("the manifest declares no launcher activity");
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Boolean.getBoolean("start.online")) appserver.AppServer.start();
        else offline(app);
        System.out.println("start: " + app.getClass().getName() + ", launcher " + info.activityInfo.name);
        follow(launcher);
    }

    /**
     * No server is reachable here, so the device has no network and the app takes the paths that
     * its code takes offline. With -Dstart.online=true it keeps Robolectric's network and starts the
     * server stand-in (stubs/appserver) at the server's base URL setting, which answers the calls.
     */
    public static void offline(Application app) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(null);
        connectivity.clearAllNetworks();
        connectivity.setDefaultNetworkActive(false);
    }

    /**
     * The point-of-sale app: the same code, which tells its flavour by the package name
     * (getPackageName() "com.evdedor.posandroid"). Every context of the app reads that name from
     * the app's one LoadedApk, whose name this sets. The package manager knows the app under that
     * name too, so that each activity starts in the theme its manifest gives it, as in the POS app.
     */
    public static void posFlavour(Application app) { flavour(app, "com.evdedor.posandroid"); }

    /** The time tracker app, as {@link #posFlavour} makes the POS app: package "com.evdedor.timetracker". */
    public static void timeTrackerFlavour(Application app) { flavour(app, "com.evdedor.timetracker"); }

    static void flavour(Application app, String packageName) {
        try {
            android.content.pm.PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES);
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new android.content.pm.ApplicationInfo(own.applicationInfo);
            info.applicationInfo.packageName = packageName;
            info.activities = new android.content.pm.ActivityInfo[own.activities.length];
            for (int i = 0; i < own.activities.length; i++) {
                info.activities[i] = new android.content.pm.ActivityInfo(own.activities[i]);
                info.activities[i].packageName = packageName;
                info.activities[i].applicationInfo = info.applicationInfo;
            }
            shadowOf(app.getPackageManager()).installPackage(info);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Object loadedApk = org.robolectric.util.ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo");
        org.robolectric.util.ReflectionHelpers.setField(loadedApk, "mPackageName", packageName);
    }

    /**
     * Starts the activity of the intent and follows the activities it starts, one after the other.
     */
    static void follow(Intent first) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SCREENS.mkdirs();
        Map<String, Integer> shots = new HashMap<>();
        Deque<Started> stack = new ArrayDeque<>();
        IntentForResult next = null;
        Intent intent = first;
        int requestCode = -1;
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            stack.push(new Started(controller, intent, requestCode));
            System.out.println("screen: " + type.getName());
            String shot = name(activity, shots);
            save(activity, shot); // drawn at once too, so a screen that fails later is still seen

            next = null;
            long steps = SCREEN_TIME.toMillis() / 100;
            for (long step = 0; step < steps && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25); // lets the app's own background threads answer
                shadowOf(Looper.getMainLooper()).idle();
                next = nextInApp(app, activity);
                if (next == null && activity.isFinishing()) break;
            }
            save(activity, shot);

            // A finished screen hands its result to the one below it, which goes on from there.
            while (next == null && activity.isFinishing() && stack.size() > 1) {
                Started done = stack.pop();
                Started below = stack.peek();
                if (done.requestCode >= 0) {
                    shadowOf(below.controller.get()).receiveResult(
                            done.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                activity = below.controller.get();
                for (long step = 0; step < steps && next == null; step++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(25);
                    next = nextInApp(app, activity);
                }
                save(activity, name(activity, shots));
            }
            intent = next == null ? null : next.intent;
            requestCode = next == null ? -1 : next.requestCode;
        }
        System.out.println("screens written to " + SCREENS.getAbsolutePath());
    }

    /** The next activity of this app that was started; one that leaves the app is only named. */
    static IntentForResult nextInApp(Application app, Activity activity) {
        IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            if (intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return started;
            }
            System.out.println("leaves the app: " + intent);
        }
        return null;
    }

    /** Draws the activity's window, and each dialog it shows, into PNG files. */
    /** The activity's name, numbered from its second showing on. */
    static String name(Activity activity, Map<String, Integer> shots) {
        String name = activity.getClass().getSimpleName();
        int n = shots.merge(name, 1, Integer::sum);
        return n == 1 ? name : name + "-" + n;
    }

    static void save(Activity activity, String base) throws IOException {
        write(activity.getWindow().getDecorView(), activity.getResources().getDisplayMetrics(), new File(SCREENS, base + ".png"));
        int d = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && unwrap(dialog.getContext()) == activity) {
                write(dialog.getWindow().getDecorView(), activity.getResources().getDisplayMetrics(), new File(SCREENS, base + "-dialog-" + (++d) + ".png"));
            }
        }
    }

    static Object unwrap(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    static void write(View root, DisplayMetrics metrics, File file) throws IOException {
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (PRINTED.add(file.getPath())) System.out.println("  " + file.getPath());
    }

    static final class Started {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }
}
