package driver;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;

/**
 * M10-M15: onboarding and account access from a first run, as a new user does it: sign up (OneTrust's consent
 * texts, a favorite location, the emailed code), sign in with the emailed code, sign out, reset the password, and
 * the sign-in form's own errors (wrong password, empty email).
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountAccessJourneyTest {

    /** The ordering stand-in's seeded user. */
    private static final String FAN = "fan@example.com";
    private static final String FAN_PASSWORD = "Password1!";

    /**
     * The servers start before the first test's Application does: the Application hands Radar its server address
     * at start (the consent texts go by the country Radar finds).
     */
    @BeforeClass
    public static void servers() throws Exception {
        Journey.startServers();
    }

    @Test
    public void aNewAccountSignsUpWithConsentAndFavoriteLocation() throws Exception {
        String email = "robin.swirl@example.com";
        String[] form = {
            "wait 2000", "tap Sign in / Sign up", "tap Create account with email",
            "tap First name", "type Robin", "tap Last name", "type Swirl",
            "tap Email address", "type " + email, "tap Password", "type Blizzard1!",
            "tap Phone number", "type 6125550123", "tap Birthday (MM/DD)", "type 0704",
            "tap SELECT FAVORITE LOCATION", "tap Address city & state or zip code", "type 55401", "wait 1000",
            "tap MN", "tap 100 MAIN ST Minneapolis", "tap SAVE FAVORITE LOCATION",
            "print", "tap Yes, I accept the Terms & Conditions", "tap JOIN REWARDS",
        };
        String t = playWithEmailedCode(email, form, "tap SUBMIT CODE", "wait 1500", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap EDIT MY PROFILE", "wait 1000", "type a", "tap Save profile", "tap Yes save", "wait 2000");
        String filled = Journey.screenAfter(t, "print");
        // OneTrust's consent texts (the consent stand-in, US) and the favorite picked on the location screen, on the
        // first commit's favorite-location card (its address and edit button)
        assertTrue(filled, filled.contains("Yes, send me offers and news from our restaurants by email."));
        assertTrue(filled, filled.contains("By joining text alerts you agree to receive recurring automated messages"));
        assertTrue(filled, filled.contains("100 Main St") && filled.contains("[Edit]"));
        assertTrue(t, Journey.screenAfter(t, "tap JOIN REWARDS").contains("Email: " + email));
        String profile = Journey.screenAfter(t, "type a");
        assertTrue(profile, !profile.contains("Email: " + email));
        // The profile shows the birthday the account was made with (a field it may no longer change)
        assertTrue(profile, profile.contains("My info") && profile.contains("[Birthday: 07/04]"));
        // and saves with it: the first name edited, the hub greets the new name
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Hi, Robina") && last.contains("Changes saved"));
    }

    /**
     * Runs after the sign-up above (the class runs by name): the new account comes back and signs in from the welcome
     * screen, goes on to the location step and home, signs out, and the hub's sign-in sheet opens again.
     */
    @Test
    public void aNewAccountThenSignsInWithItsEmailedCodeAndSignsOut() throws Exception {
        String email = "robin.swirl@example.com";
        String[] signIn = {
            "wait 2000", "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your email address", "type " + email,
            "tap Enter your password", "type Blizzard1!", "tap Sign in",
        };
        String t = playWithEmailedCode(email, signIn, "tap SUBMIT CODE", "wait 2500", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign out", "wait 1000", "tap Sign in / Sign up");
        assertTrue(t, Journey.screenAfter(t, "tap Sign in").contains("Email: " + email));
        // Signed in, the welcome screen goes on to the location step
        assertTrue(t, Journey.screenAfter(t, "wait 2500").contains("Find a store near you"));
        String hub = Journey.screenAfter(t, "tap My Account");
        assertTrue(hub, hub.contains("Hi, Robin") && hub.contains("[Sign out]"));
        String out = Journey.screenAfter(t, "wait 1000");
        assertTrue(out, out.contains("Sign in / Sign up") && !out.contains("Hi, Robin"));
        // After the sign-out the sheet opens as before any sign-in
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("[SIGN IN]") && last.contains("[CONTINUE WITH GOOGLE]"));
    }

    @Test
    public void aUserSignsInWithTheEmailedCode() throws Exception {
        String t = playWithEmailedCode(FAN, signInFromAccountHub(), "tap SUBMIT CODE", "wait 2000");
        assertTrue(t, Journey.screenAfter(t, "tap Sign in").contains("Email: " + FAN));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.startsWith("== MainActivity"));
        assertTrue(last, last.contains("Hi, Pat"));
        assertTrue(last, last.contains("400 PTS"));
    }

    @Test
    public void aSignedInUserSignsOutFromTheAccountHub() throws Exception {
        String t = playWithEmailedCode(FAN, signInFromAccountHub(), "tap SUBMIT CODE", "wait 1500", "tap Sign out", "wait 1000");
        assertTrue(t, Journey.screenAfter(t, "wait 1500").contains("Hi, Pat"));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.startsWith("== MainActivity"));
        assertTrue(last, last.contains("Sign in / Sign up"));
        assertTrue(last, !last.contains("Hi, Pat") && !last.contains("Sign out"));
    }

    @Test
    public void aUserResetsThePassword() throws Exception {
        String t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap SIGN IN", "tap FORGOT PASSWORD",
                "tap Reset password", "tap Email address", "type robin.swirl@example.com", "tap Reset password",
                "wait 1000", "tap Back to sign in");
        assertTrue(t, Journey.screenAfter(t, "tap FORGOT PASSWORD").contains("Forgot password"));
        String empty = Journey.screenAfter(t, "tap Reset password");
        assertTrue(empty, empty.contains("<Email address Enter your email address: >"));
        // The server took the reset for the address of the account made by the sign-up test (the class runs by name):
        // the page after it tells to look for the mail
        String sent = Journey.screenAfter(t, "wait 1000");
        assertTrue(sent, sent.contains("Check your inbox"));
        assertTrue(sent, sent.contains("We've sent you an email"));
        // M14: "Back to sign in" goes back to the sign-in form, not to the filled-in forgot password form
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Welcome back") && !last.contains("Forgot password"));
    }

    /** Runs after the Google account above completed its profile: it signs in again from the welcome screen. */
    @Test
    public void aReturningGoogleAccountSignsInFromTheWelcomeScreen() throws Exception {
        System.setProperty("signin.google.account", "kim.dip@example.com");
        String t;
        try {
            t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap CONTINUE WITH GOOGLE", "wait 2500",
                    "tap MAYBE LATER", "wait 2000", "tap My Account");
        } finally {
            System.clearProperty("signin.google.account");
        }
        // Signed in, the welcome screen goes on to the location step, then home
        assertTrue(t, Journey.screenAfter(t, "wait 2500").contains("Find a store near you"));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.startsWith("== MainActivity"));
        assertTrue(last, last.contains("Hi, Kim") && last.contains("[Sign out]"));
    }

    @Test
    public void aNewGoogleAccountCompletesItsProfileAndIsSignedIn() throws Exception {
        // A Google account the ordering server does not know: the completion form, the terms accepted, JOIN
        System.setProperty("signin.google.account", "kim.dip@example.com");
        String t;
        try {
            t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap CONTINUE WITH GOOGLE", "wait 1000",
                    "tap First name", "type Kim", "tap Last name", "type Dip", "tap Phone number", "type 6125550199",
                    "tap Birthday (MM/DD)", "type 0812", "tap SELECT FAVORITE LOCATION",
                    "tap Address city & state or zip code", "type 55401", "wait 1000", "tap MN",
                    "tap 100 MAIN ST Minneapolis", "tap SAVE FAVORITE LOCATION",
                    "tap Yes, I accept the Terms & Conditions", "tap JOIN REWARDS", "tap MAYBE LATER", "wait 2000",
                    "tap My Account", "wait 1000", "tap Close sheet", "wait 1000", "tap My Account");
        } finally {
            System.clearProperty("signin.google.account");
        }
        String form = Journey.screenAfter(t, "tap Yes, I accept the Terms & Conditions");
        assertTrue(form, form.contains("Complete account") && form.contains("<First name: Kim>"));
        // The profile was completed on the server: the location step, then the hub of the signed-in account
        assertTrue(t, Journey.screenAfter(t, "tap JOIN REWARDS").contains("Find a store near you"));
        // The welcome sheet over the home is modal, as on a device: a tap where the tabs lie lands on the sheet; once
        // closed, the tab opens
        String sheet = Journey.screenAfter(t.substring(t.indexOf("\n> tap MAYBE LATER")), "wait 1000");
        assertTrue(sheet, sheet.contains("Welcome") && sheet.contains("Order now") && !sheet.contains("Hi, Kim"));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.startsWith("== MainActivity"));
        assertTrue(last, last.contains("Hi, Kim") && last.contains("[Sign out]") && !last.contains("Order now"));
    }

    @Test
    public void aNewFacebookAccountGoesOnToCompleteItsProfile() throws Exception {
        // Facebook's login screen (the driver's FacebookTestAccount) answers with a token the server does not know yet
        System.setProperty("signin.facebook.token", "fb-token-lee");
        String t;
        try {
            t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap CONTINUE WITH FACEBOOK", "wait 1000",
                    "tap JOIN REWARDS");
        } finally {
            System.clearProperty("signin.facebook.token");
        }
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Complete account"));
        assertTrue(last, !last.contains("<Email address") && !last.contains("<Password"));
        assertTrue(last, last.contains("JOIN REWARDS"));
        // joined with nothing filled in: each empty field and the unticked terms say what they need
        assertTrue(last, last.contains("<First name Enter your first name: >") && last.contains("This field is required"));
    }

    @Test
    public void aWrongEmailedCodeIsRefused() throws Exception {
        String t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your email address", "type " + FAN,
                "tap Enter your password", "type " + FAN_PASSWORD, "tap Sign in", "wait 2000", "type 000000", "tap SUBMIT CODE",
                "wait 2000");
        // The server refused the code (CodeInvalid): the code step stays, with the invalid-code message as a snackbar
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("That code is not right. Try again."));
        assertTrue(last, last.contains("Email: " + FAN) && last.contains("<Verification code number: 000000>"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        String t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your email address",
                "type " + FAN, "tap Enter your password", "type Password2!", "tap Sign in", "wait 1000",
                "tap Enter your password", "clear", "type " + FAN_PASSWORD, "tap Sign in", "wait 4000");
        // The server refused the credentials (InvalidCredentials): the form stays, with the code's not-found message
        String refused = Journey.screenAfter(t, "wait 1000");
        assertTrue(refused, refused.contains("Email address or password is incorrect"));
        assertTrue(refused, refused.contains("Welcome back") && !refused.contains("Email: " + FAN));
        // The password erased and typed again, the server takes it: the emailed code's step
        assertTrue(t, Journey.lastScreen(t).contains("Email: " + FAN));
    }

    @Test
    public void anEmptyEmailIsAskedFor() throws Exception {
        String t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your password", "type " + FAN_PASSWORD,
                "tap Sign in");
        // The form's own check: the email field shows it is required, and nothing leaves the form
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("<Enter your email address Email address required: >"));
        assertTrue(last, last.contains("Welcome back"));
    }

    /** M10, M45: on a first run the welcome screen's sign-in sheet opens Help, as the account hub's does. */
    @Test
    public void theWelcomeScreensSignInSheetOpensHelpOnAFirstRun() throws Exception {
        String t = Journey.play("wait 2000", "tap Sign in / Sign up", "tap NEED HELP SIGNING IN", "tap App feedback",
                "back", "back");
        String help = Journey.screenAfter(t, "tap NEED HELP SIGNING IN");
        assertTrue(help, help.contains("== OnboardingActivity\n") && help.contains("Need some help"));
        assertTrue(help, help.contains("[FAQs Frequently asked questions]") && help.contains("[Contact us Get in touch]"));
        assertTrue(help, !help.contains("NEED HELP SIGNING IN"));
        // Help's own feedback form opens from there too
        assertTrue(t, Journey.screenAfter(t, "tap App feedback").contains("<Your feedback: >"));
        // Back leaves the form for Help, then Help for the welcome screen
        assertTrue(t, Journey.screenAfter(t, "back").contains("Need some help"));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Treat yourself to rewards") && last.contains("[CONTINUE AS GUEST]"));
        assertTrue(last, !last.contains("Need some help"));
    }

    /** A first run as a guest to the account hub, then its sign-in sheet's email sign-in as the seeded fan. */
    private static String[] signInFromAccountHub() {
        return new String[] {
            "wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
            "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your email address", "type " + FAN,
            "tap Enter your password", "type " + FAN_PASSWORD, "tap Sign in",
        };
    }

    // ---- the driver with the emailed code ----

    /**
     * Plays [before] from the launcher; once its last action has run (the screen that asks for the emailed code),
     * types the code the ordering stand-in holds for [email] (its test route /test/mfa-code: the code the app's
     * sign-in request made it issue), then plays [after]. The actions reach the driver through a pipe, so the code
     * is read only when the app has asked for it.
     */
    static String playWithEmailedCode(String email, String[] before, String... after) throws Exception {
        Journey.startServers();
        File pipe = new File(Files.createTempDirectory("journey").toFile(), "actions");
        if (new ProcessBuilder("mkfifo", pipe.getPath()).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("mkfifo failed");
        }
        pipe.deleteOnExit();
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        Thread writer = new Thread(() -> feed(pipe, transcript, email, before, after), "journey-actions");
        writer.setDaemon(true);
        writer.start();
        String played = Journey.play(Session.launcherIntent(), pipe, transcript);
        writer.join(5000);
        return played;
    }

    private static void feed(File pipe, ByteArrayOutputStream transcript, String email, String[] before, String[] after) {
        try (OutputStream actions = Files.newOutputStream(pipe.toPath())) {
            write(actions, Arrays.asList(before));
            // The last action before the code has been played once the driver printed the screen after it.
            long end = System.currentTimeMillis() + 120_000;
            while (System.currentTimeMillis() < end && !playedAll(transcript.toString(StandardCharsets.UTF_8), before.length)) {
                Thread.sleep(100);
            }
            List<String> rest = new ArrayList<>();
            String code = emailedCode(email);
            rest.add(code == null ? "print" : "type " + code);
            rest.addAll(Arrays.asList(after));
            write(actions, rest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean playedAll(String transcript, int count) {
        int played = 0;
        int at = 0;
        while ((at = transcript.indexOf("\n> ", at)) >= 0) {
            played++;
            at++;
        }
        return played >= count && transcript.indexOf("\n== ", transcript.lastIndexOf("\n> ")) >= 0;
    }

    private static void write(OutputStream actions, List<String> lines) throws Exception {
        for (String line : lines) actions.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        actions.flush();
    }

    /** The code the ordering stand-in emailed to [email] and still waits for, or null. */
    private static String emailedCode(String email) throws Exception {
        String base = System.getProperty(String.format(Main.SERVER_URL, "ordering")).replaceAll("/+$", "");
        URL url = new URL(base + "/test/mfa-code?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8));
        try (InputStream in = url.openStream()) {
            Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"(\\d+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
