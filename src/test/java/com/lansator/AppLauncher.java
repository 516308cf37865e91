/*
 * Runs an Activity under Robolectric as a standalone program. main can start a stub server process
 * first, then has JUnit run the single launch test. launch finds the activity class, grants the
 * manifest's permissions and sets the activity up while a side thread moves the clock on. It then
 * runs the main looper for a bounded time, follows up to four in-app activity starts, prints the
 * visible view tree and saves a PNG of the window. The proxy and trust-store properties set by
 * startServer are in place before runClasses, so requests made during the test go through the
 * stub.
 */
package com.lansator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under its host, Robolectric: starts an Activity by class name (default: the
 * manifest's launcher activity), runs the main looper for a few seconds, prints the visible view tree
 * (class, id name, text, place and size in pixels) and writes a PNG screenshot to target/screenshot.png.
 * <p>
 * When the screen starts another activity, that one is started too, as the system would (a few at most),
 * and the screen shown last is printed.
 * <p>
 * Run with the README's command; system properties: {@code activity} (a class name), {@code url}
 * (data of the starting intent), {@code seconds} (how long the looper runs, default 5), {@code server}
 * (a folder of replies: starts stubs/server/StubServer.java and sends every request through it).
 * Not part of the normal test run (surefire leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Sets up the server before the test runs, so its proxy properties are already in this JVM
     * when the app opens connections.
     */
    public static void main(String[] args) throws Exception {
        String folder = System.getProperty("server", "");
        Process server = folder.isEmpty() ? null : startServer(folder);
        if (server != null) {
            // The shutdown hook destroys the child process even though System.exit below ends the
            // JVM, so the stub server does not outlive this run.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        // runClasses runs launch through RobolectricTestRunner, so the class annotations' screen
        // qualifiers and native graphics mode apply as in a test run.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code is 0 only when launch passed; failures have already been printed as stack
        // traces.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the servers' stand-in as a process of its own on a free port and points this JVM's HTTP
     * and HTTPS proxy and trust store at it; its output goes on to this one's.
     */
    private static Process startServer(String folder) throws Exception {
        // The same path is passed to the child as an argument and is set as this JVM's trust store
        // below.
        String trustStore = System.getProperty("server.truststore", "target/stub-server/truststore.p12");
        // Runs the source file with this JVM's own java binary; port argument 0 is passed for a
        // free port, and stderr is merged into stdout so one reader sees all output.
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/StubServer.java", folder, "0", trustStore).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // Lines before the ready line are echoed. The loop stops at the first line with that
        // prefix, or at end of stream, which means the child ended before it was ready.
        while ((line = out.readLine()) != null && !line.startsWith("stub-server: listening on ")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("the stand-in server did not start");
        }
        System.out.println(line);
        String port = line.replaceFirst("^stub-server: listening on 127\\.0\\.0\\.1:(\\d+).*", "$1");
        // The child's output keeps being drained after startup so it cannot block on a full pipe;
        // the thread is a daemon so it never keeps the JVM alive.
        Thread copy = new Thread(() -> out.lines().forEach(System.out::println));
        copy.setDaemon(true);
        copy.start();
        // Both schemes point at the same local host and port.
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        return server;
    }

    @Test
    public void launch() throws Exception {
        // An empty activity property means the manifest's launcher activity is used.
        String name = System.getProperty("activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            // The query is limited to this app's package; if several activities match, the first
            // one returned is used.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest names no launcher activity: pass -Dactivity=<class>");
            }
            name = found.get(0).activityInfo.name;
            // Only the default launch gets the LAUNCHER category, as a home screen would send.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            // A url replaces the intent entirely with a VIEW intent carrying that data, which
            // drops the MAIN action and any category added above.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // setClass makes the intent explicit, so this class is started whatever the action is.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // The user answers yes to the system's permission dialogs: the manifest's permissions are granted.
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest requests none.
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        System.out.println("== starting " + name);
        ActivityController<? extends Activity> controller = start(cls, intent);
        // seconds defaults to 5, i.e. 5000 ms of looper time for each screen.
        runMainLooper(TimeUnit.SECONDS.toMillis(Long.getLong("seconds", 5)));
        Activity activity = controller.get();
        // The screen started another activity of the app: the system would start and show it. A few at most.
        for (int screens = 1; screens < 5; screens++) {
            // Removes and returns one recorded activity start, so each pass handles one and the
            // next pass sees the following one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The loop stops on no start, an intent without a component, or another package's
            // activity, since only this app's classes are built here.
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                break;
            }
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                    + " started " + next.getComponent().getClassName());
            // The current screen is paused and stopped before the next is created, as the system
            // does when one screen replaces another.
            controller.pause().stop();
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller = start(cls, next);
            runMainLooper(TimeUnit.SECONDS.toMillis(Long.getLong("seconds", 5)));
            activity = controller.get();
        }
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // The decor view is the window's root, so the printout and screenshot cover the whole
        // window.
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // A view never laid out has zero size and Bitmap.createBitmap rejects zero sizes, so the
        // screenshot is skipped then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
            // The absolute path is used so a relative name such as the default still has a parent
            // folder to create.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + file.getAbsolutePath() + " " + root.getWidth() + "x" + root.getHeight());
        }
    }

    private static ActivityController<? extends Activity> start(Class<? extends Activity> cls, Intent intent) {
        // A pull-to-refresh scroll that re-posts itself until its animation time has passed would keep
        // setup's looper idling forever on a stopped clock: the clock moves on while the screen starts.
        Thread clock = new Thread(() -> {
            try {
                while (true) {
                    // Every 20 ms of real time the side thread moves Robolectric's clock on by 16
                    // ms, about one frame, so time-based loops during setup can finish.
                    Thread.sleep(20);
                    SystemClock.sleep(16);
                }
            } catch (InterruptedException done) {
                // the screen has started
            }
        });
        clock.setDaemon(true);
        clock.start();
        try {
            // setup drives the activity through create, start, resume and visible in one call, all
            // on this thread.
            return Robolectric.buildActivity(cls, intent).setup();
        } finally {
            // Interrupting in finally stops the ticking even when setup throws, so the clock
            // stands still again for runMainLooper.
            clock.interrupt();
        }
    }

    /**
     * Runs the main looper's tasks for the given time, one task at a time, so that a screen whose
     * task re-posts itself at once (a pull-to-refresh scroll checker) cannot keep it running forever.
     */
    private static void runMainLooper(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end is on Robolectric's clock, which moves only as tasks are run or idled, so the limit
        // is looper time rather than wall time.
        long end = SystemClock.uptimeMillis() + millis;
        // The budget of 200000 tasks caps the loop even when tasks keep being posted for the
        // current time, which would never move the clock to end.
        for (int budget = 200000; budget > 0 && SystemClock.uptimeMillis() < end; budget--) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            // A time of zero is taken as an empty queue. With nothing due before end, one idleFor
            // of the rest runs what falls in between and leaves the clock at end; e.g. 5000 ms
            // with an empty queue is a single idleFor of 5000 ms.
            if (next == 0 || next > end) {
                looper.idleFor(end - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                return;
            }
            // Running one task moves the clock to that task's time, so the loop condition sees
            // progress.
            looper.runOneTask();
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            line.append(" #");
            try {
                // getResourceEntryName throws for ids not found in the resources, such as ids made
                // at run time, and the hex value is printed instead.
                line.append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        int[] place = new int[2];
        // Coordinates are window pixels; at xhdpi one dp is 2 px, so the 360 by 740 dp screen is
        // 720 by 1480 px.
        view.getLocationInWindow(place);
        line.append(" @").append(place[0]).append(',').append(place[1])
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
