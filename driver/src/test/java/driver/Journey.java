// The jobs' tests through the driver: plays a user's actions on the main app from its start, as ./start main does.
package driver;

import android.content.Intent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import org.robolectric.RuntimeEnvironment;
import stubs.StubServers;

/**
 * Starts the stub servers once for a test class and points the program's settings at them (as driver.Main does);
 * {@link #play} starts the program at its launcher, plays the actions and returns what the driver printed (the
 * screen's texts after each action). A test class runs with {@code @RunWith(AppRunner.class)} and the qualifiers of
 * {@link MainAppRun}, and calls {@link #startServers} in its {@code @BeforeClass}: the Application, which Robolectric
 * creates before each test, reads the server settings.
 */
final class Journey {

    private static StubServers servers;

    private Journey() {
    }

    /** Starts the servers (once a JVM: surefire runs one a test class). */
    static synchronized void startServers() throws Exception {
        if (servers != null) return;
        // The journeys' device has let the program post notifications (the home asks only on a device that has not),
        // unless a test sets otherwise: its dialog would stand over every journey's home.
        if (System.getProperty("device.notifications") == null) System.setProperty("device.notifications", "allowed");
        servers = StubServers.start();
        for (Map.Entry<String, String> e : servers.urls().entrySet()) {
            System.setProperty(String.format(Main.SERVER_URL, e.getKey()), e.getValue());
        }
        String radar = servers.url("radar");
        if (radar != null) System.setProperty("places.geocode.url", radar.replaceAll("/+$", ""));
        System.setProperty("legacy.ordering.url", servers.url("legacy-ordering"));
        System.setProperty("legacy.loyalty.url", servers.url("legacy-loyalty"));
    }

    /**
     * Runs PLAY on a device that has not allowed notifications yet (a fresh install: notifications off, the program's
     * request shows the system's dialog), then gives the journeys' device its default again; returns PLAY's transcript.
     */
    static String onAFreshDevice(Callable<String> play) throws Exception {
        System.clearProperty("device.notifications");
        try {
            return play.call();
        } finally {
            System.setProperty("device.notifications", "allowed");
        }
    }

    /** Plays ACTIONS (one a line, as in an actions file) from the launcher and returns the driver's transcript. */
    static String play(String... actions) throws Exception {
        return play(Session.launcherIntent(), actions);
    }

    /** Plays ACTIONS on the legacy app from its launcher (a class run by LegacyAppRun.Runner). */
    static String playLegacy(String... actions) throws Exception {
        return play(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LegacyAppRun.LAUNCHER), actions);
    }

    /** Plays ACTIONS after starting the program with LAUNCH, and returns the driver's transcript. */
    static String play(Intent launch, String... actions) throws Exception {
        File file = File.createTempFile("journey", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", actions).getBytes(StandardCharsets.UTF_8));
        return play(launch, file);
    }

    /** Plays the actions that ACTIONS (a file) holds after starting the program with LAUNCH. */
    static String play(Intent launch, File actions) throws Exception {
        return play(launch, actions, new ByteArrayOutputStream());
    }

    /**
     * Plays the actions that ACTIONS (a file, or a pipe that a test writes as the screens come) holds after starting
     * the program with LAUNCH; the driver prints into TRANSCRIPT as it plays, and the whole is returned.
     */
    static String play(Intent launch, File actions, ByteArrayOutputStream transcript) throws Exception {
        // The earlier plays' programs leave their sockets to the garbage collector: collected now, a class's plays
        // stay within the process's open files.
        System.gc();
        startServers();
        System.setProperty("driver.actions", actions.getPath());
        PrintStream out = System.out;
        // Only the driver's own thread writes the transcript: the program's libraries log on theirs (Segment's
        // upload errors), and a line of theirs among the screens would stand before a screen's header.
        Thread driver = Thread.currentThread();
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) {
                if (Thread.currentThread() == driver) transcript.write(b); else out.write(b);
            }

            @Override public void write(byte[] b, int off, int len) {
                if (Thread.currentThread() == driver) transcript.write(b, off, len); else out.write(b, off, len);
            }
        }, true, StandardCharsets.UTF_8));
        try {
            Session.play(launch);
        } finally {
            System.setOut(out);
            out.print(transcript.toString(StandardCharsets.UTF_8));
        }
        return transcript.toString(StandardCharsets.UTF_8);
    }

    /**
     * What the driver printed after the first ACTION (as written in the actions) of the transcript: its notes and
     * toasts, then the screen.
     */
    static String screenAfter(String transcript, String action) {
        String line = "\n> " + action + "\n";
        int at = transcript.indexOf(line);
        if (at < 0) throw new AssertionError("no action \"" + action + "\" in\n" + transcript);
        int start = at + line.length();
        int end = transcript.indexOf("\n> ", start - 1);
        return transcript.substring(start, end < 0 ? transcript.length() : end);
    }

    /** FIRST's actions, then REST's. */
    static String[] concat(String[] first, String... rest) {
        String[] all = java.util.Arrays.copyOf(first, first.length + rest.length);
        System.arraycopy(rest, 0, all, first.length, rest.length);
        return all;
    }

    /** The screen printed after the last action. */
    static String lastScreen(String transcript) {
        return transcript.substring(transcript.lastIndexOf("\n== ") + 1);
    }
}
