// The start command's driver: starts the stub servers, then one program under Robolectric, and plays a user's actions.
package driver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.StubServers;
import stubs.branch.BranchServer;

/**
 * Usage: {@code driver.Main [--app main|legacy] [ACTIONS_FILE]}; without a file (or with "-") the actions come from
 * standard input, one a line:
 * <pre>
 *   tap TEXT            taps the view or element showing TEXT (or with TEXT as its content description)
 *   type TEXT           types TEXT into the focused field (else the first editable field)
 *   back                presses Back
 *   wait MS             lets MS milliseconds pass
 *   open URI            opens a link from outside the program while it runs
 *   print               prints the screen's texts
 *   shot FILE.png       saves a screenshot
 * </pre>
 * The screen's texts are printed after each action. Settings (system properties): driver.manifest,
 * driver.resources (resources.ap_) and driver.package point Robolectric at the app (defaults: the files of a built
 * tree under the working folder, else the classpath's com/android/tools/test_config.properties);
 * driver.link (a link to start from instead of the launcher); driver.settle.ms (how long each action may run
 * before the screen is read, 2000); stub.NAME.port as for the
 * stub servers; the device's (DeviceSettings, AppRunner, Session): device.location, device.camera.frames,
 * signin.google.account and signin.google.idToken, signin.facebook.token and signin.facebook.userId.
 */
public final class Main {

    /** The addresses of the running stub servers, for the programs' server settings. */
    static final String SERVER_URL = "server.%s.url";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        String app = "main";
        String actions = "-";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--app") && i + 1 < args.length) {
                app = args[++i];
            } else if (args[i].startsWith("--app=")) {
                app = args[i].substring("--app=".length());
            } else {
                actions = args[i];
            }
        }
        if (!app.equals("main") && !app.equals("legacy")) {
            System.err.println("usage: driver.Main [--app main|legacy] [ACTIONS_FILE]");
            System.exit(2);
        }
        if (!actions.equals("-") && !new File(actions).isFile()) {
            System.err.println("driver: no such file: " + actions);
            System.exit(2);
        }
        System.setProperty("driver.app", app);
        System.setProperty("driver.actions", actions);
        defaultProperty("robolectric.usePreinstrumentedJars", "false");
        defaultProperty("robolectric.graphicsMode", "NATIVE");
        defaultPath("driver.manifest", "src/main/AndroidManifest.xml");
        defaultPath("driver.resources", "app/target/resources.ap_");
        defaultProperty("driver.package", "com.selnonex.dairyqueen.production");

        // The main app's Branch link API joins the stand-ins (the referral share link, Branch links' sessions); its TLS
        // needs the JVM's own (MainAppRun's ConscryptMode).
        if (app.equals("main")) {
            BranchServer.register();
        }
        StubServers servers = StubServers.start();
        int code;
        try {
            pointProgramsAt(servers);
            Result result = new JUnitCore().run(app.equals("main") ? MainAppRun.class : LegacyAppRun.class);
            for (Failure failure : result.getFailures()) {
                System.err.println("driver: the program stopped:");
                System.err.println(failure.getTrace());
            }
            code = result.wasSuccessful() ? 0 : 1;
        } finally {
            servers.close();
        }
        System.out.flush();
        System.exit(code);
    }

    /** Each server's address goes into server.NAME.url, and into the settings the stand-ins read. */
    private static void pointProgramsAt(StubServers servers) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> e : servers.urls().entrySet()) {
            defaultProperty(String.format(SERVER_URL, e.getKey()), e.getValue());
            lines.add(e.getKey() + " " + e.getValue());
        }
        String ordering = servers.url("legacy-ordering");
        if (ordering != null) defaultProperty("legacy.ordering.url", ordering);
        String loyalty = servers.url("legacy-loyalty");
        if (loyalty != null) defaultProperty("legacy.loyalty.url", loyalty);
        String radar = servers.url("radar");
        if (radar != null) defaultProperty("places.geocode.url", radar.replaceAll("/+$", ""));
        System.out.println("servers: " + String.join(", ", lines));
    }

    private static void defaultProperty(String name, String value) {
        if (System.getProperty(name) == null) System.setProperty(name, value);
    }

    private static void defaultPath(String name, String path) {
        File file = new File(path);
        if (System.getProperty(name) == null && file.isFile()) System.setProperty(name, file.getAbsolutePath());
    }
}
