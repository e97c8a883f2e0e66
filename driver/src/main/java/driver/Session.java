// Plays a user's actions on the running program: keeps its activities as Android would, and reads its screen.
package driver;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.device.FacebookTestAccount;

/**
 * The activities of the program, started and ended as Android does (the starting one pauses, the new one is
 * created and resumed, the old one stops; a finished one is destroyed and the one below resumes with its result),
 * and the loop that reads actions and prints the screen after each.
 */
final class Session {

    /** A running activity, with the intent and request code that started it. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean paused;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }

        void pause() {
            if (!paused) controller.pause();
            paused = true;
        }

        void stop() {
            pause();
            if (!stopped) controller.stop();
            stopped = true;
        }

        /** Back to the foreground: restarted (started again) when it was stopped, then resumed. */
        void restart() {
            if (stopped) controller.restart();
            stopped = false;
        }

        void resume() {
            restart();
            if (paused) controller.resume();
            paused = false;
        }

        void destroy() {
            stop();
            controller.destroy();
        }
    }

    /** An activity's request for permissions (Activity.requestPermissions), waiting for the user's answer. */
    private static final class PermissionRequest {
        final Entry asker;
        final String[] names;
        final int requestCode;

        PermissionRequest(Entry asker, String[] names, int requestCode) {
            this.asker = asker;
            this.names = names;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** The permission requests not yet answered, the one whose dialog shows first. */
    private final List<PermissionRequest> permissionRequests = new ArrayList<>();
    private Dialog permissionDialog;
    /** The services the program has started, by class name, and the texts of the notifications shown so far. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Integer, String> notificationsSeen = new HashMap<>();
    private int serviceStarts;
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private final long settleMillis = Long.getLong("driver.settle.ms", 2000L);
    private int toastsSeen;

    private Session() {
    }

    /**
     * The manifest's launcher activity of the program under test; with driver.link set, the link as Android hands it
     * over (a VIEW intent with the link as its data, to the activity whose filter takes it).
     */
    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("driver.link");
        if (link != null) return linkIntent(link);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) return intent;
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) throw new IllegalStateException("driver: the manifest has no launcher activity");
        ActivityInfo info = found.get(0).activityInfo;
        return query.setPackage(null).setClassName(info.packageName, info.name);
    }

    /** A link as Android hands it over: a VIEW intent with the link as its data, to the activity whose filter takes it. */
    private static Intent linkIntent(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = app.getPackageManager().resolveActivity(view, 0);
        if (taker == null) throw new IllegalStateException("driver: no activity takes the link " + link);
        return view.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
    }

    /** Starts the program at the given activity, then plays the actions (driver.actions: a file, or "-"). */
    static void play(Intent launch) throws Exception {
        DeviceSettings.apply();
        Session session = new Session();
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        session.launch(launch, -1);
        session.settle(settleMillisAtStart());
        session.printScreen();
        String source = System.getProperty("driver.actions", "-");
        InputStream in = source.equals("-") ? System.in : new FileInputStream(source);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (!session.perform(line)) {
                System.out.println("(the program has closed)");
                break;
            }
        }
        session.close();
    }

    private static long settleMillisAtStart() {
        return Math.max(Long.getLong("driver.settle.ms", 2000L), 3000L);
    }

    /** One action; false once the program has no activity left. */
    private boolean perform(String line) throws Exception {
        int space = line.indexOf(' ');
        String verb = space < 0 ? line : line.substring(0, space);
        String arg = space < 0 ? "" : line.substring(space + 1).strip();
        if (stack.isEmpty()) return false;
        Screen screen = screen();
        switch (verb) {
            case "tap":
                if (!screen.tap(arg)) System.out.println("(nothing on the screen shows \"" + arg + "\")");
                break;
            case "scroll":
                if (!screen.scrollTo(arg)) System.out.println("(nothing on the screen shows \"" + arg + "\")");
                break;
            case "type":
                if (!screen.type(arg, false)) System.out.println("(no field to type into)");
                break;
            case "clear":
                if (!screen.type("", true)) System.out.println("(no field to clear)");
                break;
            case "back":
                pressBack(screen);
                break;
            case "wait":
                if (!arg.matches("\\d+")) {
                    System.out.println("(wait takes milliseconds: wait 1000)");
                    return true;
                }
                passTime(Long.parseLong(arg));
                break;
            case "open":
                // A link opened outside the program (a message, a browser) while it runs: as on a device, the program's
                // activities stop while the other app is in front, then the link's activity starts.
                Intent opened;
                try {
                    opened = linkIntent(arg);
                } catch (IllegalStateException e) {
                    System.out.println("(no activity of the program takes the link \"" + arg + "\")");
                    return true;
                }
                for (Entry entry : stack) entry.stop();
                launch(opened.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                break;
            case "print":
                break;
            case "shot":
                String file = arg.isEmpty() ? "screen.png" : arg;
                screen.shot(file);
                System.out.println("(saved " + file + ")");
                break;
            default:
                System.out.println("(unknown action \"" + verb + "\": tap, scroll, type, clear, back, wait, open, print, shot)");
                return true;
        }
        settle(settleMillis);
        if (stack.isEmpty()) return false;
        printScreen();
        return true;
    }

    private Screen screen() {
        return new Screen(top().activity());
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    private void printScreen() {
        if (stack.isEmpty()) return;
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            toastsSeen = shown;
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) System.out.println("(toast) " + toast);
        }
        printNotifications();
        System.out.println("== " + top().activity().getClass().getSimpleName());
        for (String text : screen().texts()) System.out.println(text);
        System.out.flush();
    }

    /** A dialog on top takes Back first; else the activity's back handling (its dispatcher, then finish). */
    private void pressBack(Screen screen) {
        if (!screen.dismissTopDialog()) top().activity().onBackPressed();
    }

    /** Lets the main thread run as time passes: real time for the background threads, the same on the clock. */
    private void passTime(long millis) {
        whilePaused(() -> passTimeWhilePaused(millis));
    }

    private void passTimeWhilePaused(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            long step = Math.min(left, 50);
            sleep(step);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(step));
            transitions();
        }
        ShadowLooper.shadowMainLooper().idle();
        transitions();
    }

    /** Runs the main thread until the screen stays the same for a moment, at most the given time. */
    private void settle(long maxMillis) {
        whilePaused(() -> settleWhilePaused(maxMillis));
    }

    /**
     * Runs the body with the choreographer paused: a popup that asks for a frame every frame would never let the main
     * thread go idle.
     */
    private static void whilePaused(Runnable body) {
        ShadowChoreographer.setPaused(true);
        try {
            body.run();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    private void settleWhilePaused(long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        List<String> last = null;
        long sameSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            boolean moved = transitions();
            if (stack.isEmpty()) return;
            List<String> now = screen().texts();
            if (moved || !now.equals(last)) {
                last = now;
                sameSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - sameSince >= 300 && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
            sleep(25);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
    }

    /** Starts the activities the program asked for, and ends the finished ones; true when any changed. */
    private boolean transitions() {
        boolean moved = false;
        for (int guard = 0; guard < 50; guard++) {
            boolean step = false;
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult next = Shadows.shadowOf(top().activity()).getNextStartedActivityForResult();
                if (next != null) {
                    launch(next.intent, next.requestCode);
                    step = true;
                }
            }
            if (!step) step = startServices();
            for (int i = stack.size() - 1; i >= 0 && !step; i--) {
                if (stack.get(i).activity().isFinishing()) {
                    end(i);
                    step = true;
                }
            }
            if (!step) break;
            moved = true;
            ShadowLooper.shadowMainLooper().idle();
        }
        return moved;
    }

    /** Starts the activity an intent names (in this program), over the current one. */
    private void launch(Intent intent, int requestCode) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction()) && !stack.isEmpty()) {
            String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
            permissionRequests.add(new PermissionRequest(top(), names == null ? new String[0] : names, requestCode));
            askPermissions();
            return;
        }
        if (FacebookTestAccount.isLogin(intent) && !stack.isEmpty()) {
            // Facebook's login screen answers at once for the account of the signin.facebook.* settings.
            int resultCode = FacebookTestAccount.resultCode();
            System.out.println("(Facebook login: " + (resultCode == Activity.RESULT_OK ? "signed in" : "cancelled") + ")");
            Shadows.shadowOf(top().activity()).receiveResult(intent, resultCode, FacebookTestAccount.answer(intent));
            return;
        }
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            System.out.println("(opens outside the program: " + intent.toUri(0) + ")");
            // A chooser's link leaves out what it shares: its inner intent, and the text the share sheet previews.
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (shared != null) System.out.println("(shares " + shared.toUri(0) + ": " + shared.getStringExtra(Intent.EXTRA_TEXT) + ")");
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int found = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == type) {
                    found = i;
                    break;
                }
            }
            if (found >= 0) {
                while (stack.size() > found + 1) stack.remove(stack.size() - 1).destroy();
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    newIntent(top(), intent);
                    return;
                }
                stack.remove(stack.size() - 1).destroy();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty()
                && top().activity().getClass() == type) {
            newIntent(top(), intent);
            return;
        }
        Entry below = stack.isEmpty() ? null : top();
        if (below != null) below.pause();
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), intent, requestCode);
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.activity().isFinishing()) below.stop();
    }

    /**
     * The system's part in a permission request, as on a device: what is granted already is answered at once;
     * else a dialog over the asking activity (paused under it), one request at a time, whose Allow grants the
     * permissions and Don't allow (or Back) denies them; the answer goes to the activity's
     * onRequestPermissionsResult, as the system's permission screen hands it back.
     */
    private void askPermissions() {
        while (!permissionRequests.isEmpty()) {
            PermissionRequest request = permissionRequests.get(0);
            Activity activity = request.asker.activity();
            if (!stack.contains(request.asker) || activity.isFinishing()) {
                permissionRequests.remove(0); // its activity has gone, and its dialog with it
                permissionDialog = null;
                continue;
            }
            if (permissionDialog != null) return;
            boolean granted = true;
            for (String name : request.names) granted &= activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                permissionRequests.remove(0);
                answerPermissions(request, true);
                continue;
            }
            Application app = RuntimeEnvironment.getApplication();
            String label = String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
            Dialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setMessage("Allow " + label + " to " + purpose(request.names) + "?")
                    .setPositiveButton("Allow", (d, which) -> permissionsAnswered(request, true))
                    .setNegativeButton("Don't allow", (d, which) -> permissionsAnswered(request, false))
                    .setOnCancelListener(d -> permissionsAnswered(request, false))
                    .create();
            permissionDialog = dialog;
            if (request.asker == top()) request.asker.pause();
            dialog.show();
        }
    }

    private void permissionsAnswered(PermissionRequest request, boolean allowed) {
        if (!permissionRequests.remove(request)) return;
        permissionDialog = null;
        answerPermissions(request, allowed);
        if (request.asker == top()) request.asker.resume();
        askPermissions();
    }

    private static void answerPermissions(PermissionRequest request, boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.names.length];
        if (allowed) {
            Shadows.shadowOf(app).grantPermissions(request.names);
        } else {
            Shadows.shadowOf(app).denyPermissions(request.names);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            // once denied, the app is told to explain itself before it asks again, as on a device
            for (String name : request.names) Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
        }
        DeviceSettings.notifications();
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, request.names).putExtra(PERMISSION_RESULTS, results);
        Shadows.shadowOf(request.asker.activity()).internalCallDispatchActivityResult(
                "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** What the system's dialog says the permissions are for. */
    private static String purpose(String[] names) {
        List<String> all = Arrays.asList(names);
        if (all.contains(Manifest.permission.POST_NOTIFICATIONS)) return "send you notifications";
        if (all.contains(Manifest.permission.ACCESS_FINE_LOCATION) || all.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "access this device's location";
        }
        if (all.contains(Manifest.permission.CAMERA)) return "take pictures and record video";
        return "use " + String.join(", ", names);
    }

    private static void newIntent(Entry entry, Intent intent) {
        entry.pause();
        entry.controller.newIntent(intent);
        entry.resume();
    }

    /** Ends the activity at a place in the stack; when it was on top, the one below resumes with its result. */
    private void end(int index) {
        Entry gone = stack.remove(index);
        boolean wasTop = index == stack.size();
        if (wasTop && !stack.isEmpty()) {
            Entry below = top();
            gone.pause();
            below.restart();
            if (gone.requestCode >= 0) {
                ShadowActivity shadow = Shadows.shadowOf(gone.activity());
                Shadows.shadowOf(below.activity()).receiveResult(gone.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
        gone.destroy();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        String name = null;
        if (component != null) {
            name = component.getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null) name = info.activityInfo.name;
        }
        if (name == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(name, true, Session.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void close() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
    }

    /** Runs the services the program started, as Android does: created once, then handed each start; true when any. */
    @SuppressWarnings("unchecked")
    private boolean startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedService();
        if (next == null) return false;
        // Only a service the program's manifest declares runs, as on a device.
        if (next.getComponent() == null || app.getPackageManager().resolveService(next, 0) == null) return true;
        String name = next.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        try {
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name, true, Session.class.getClassLoader()), next).create();
                services.put(name, service);
            }
            System.out.println("(service started: " + next.getComponent().getShortClassName() + ")");
            service.withIntent(next).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("(service " + name + " stopped: " + e + ")");
        }
        return true;
    }

    /** The notifications the program has posted or changed since the last screen: their titles and texts. */
    private void printNotifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            String text = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (text.equals(notificationsSeen.put(shown.getId(), text))) continue;
            System.out.println("(notification) " + text);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
