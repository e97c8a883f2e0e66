/*
 * Plays the legacy app's account journeys from its launcher through Journey.playLegacy, and checks
 * screens that Journey.screenAfter and Journey.lastScreen cut from the transcript it returns. Each
 * test builds its action list from the shared prefixes TO_WELCOME, loggedIn and
 * CHOOSE_MAIN_STREET, then adds its own steps. Members are made on the loyalty stub server
 * directly, by POSTing to its api/users path, so a journey can log in without playing the sign-up
 * screens. The @BeforeClass hook must run first, because member and logIn read legacy.loyalty.url,
 * which Journey.startServers sets. Device location and Facebook sign-in are set as system
 * properties around single plays and cleared in finally blocks.
 */
package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** L3-L7: the legacy app's welcome hub, sign up, log in, password reset and change, and the home shell's drawer and tabs. */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyAccountJourneyTest {

    /**
     * Shared by every member that member makes and every log-in that loggedIn types; the
     * password-change test expects the server to refuse it with 401 once the profile has changed
     * it.
     */
    static final String PASSWORD = "Blizzard12";

    /** A first run's way to the welcome hub: the splash, then onboarding's three pages. */
    static final String[] TO_WELCOME = {"wait 3000", "tap Next", "tap Next", "tap Done"};

    /**
     * Journey.startServers returns at once if the servers already run in this JVM, so calling it
     * here is cheap, and it sets the URL properties that member and logIn read.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    /** A member of the loyalty server (as the sign-up screens make one), with a new email. */
    static String member(String firstName) throws Exception {
        // The leading comma is needed because MORE is spliced straight after the lastName member
        // of the JSON body.
        return member(firstName, ",\"contactNumber\":\"6125550142\"");
    }

    /** A member as above, with MORE (its phone, or nothing) after the name in the request. */
    static String member(String firstName, String more) throws Exception {
        // For example, "Robin" gives robin-<random UUID>@example.com, so each call registers an
        // email that no earlier test has used.
        String email = firstName.toLowerCase() + "-" + UUID.randomUUID() + "@example.com";
        // Values are concatenated into the JSON as they are, so FIRSTNAME and MORE must hold no
        // quote or backslash.
        String body = "{\"emailAddress\":\"" + email + "\",\"password\":\"" + PASSWORD + "\",\"firstName\":\"" + firstName
                + "\",\"lastName\":\"Fan\"" + more + "}";
        // The path is appended to the property with no separator, so the URL that Journey stores
        // from servers.url("legacy-loyalty") has to end with a slash.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("legacy.loyalty.url") + "api/users").openConnection();
        http.setRequestMethod("POST");
        // Without setDoOutput the connection would not let the body be written through
        // getOutputStream.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Closing the stream ends the body before getResponseCode sends the request and reads the
        // answer.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A refused registration fails the test here, rather than later as a puzzling log-in
        // failure in the journey.
        assertEquals(200, http.getResponseCode());
        return email;
    }

    /** Logs EMAIL in from the welcome hub, then plays MORE. */
    static String[] loggedIn(String email, String... more) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // addAll on it would throw UnsupportedOperationException.
        List<String> all = new ArrayList<>(Arrays.asList(TO_WELCOME));
        // The first Log in opens the form from the welcome hub and the second submits it; the wait
        // gives the dashboard time to load.
        all.addAll(Arrays.asList("tap Log in", "tap Email address", "type " + email, "tap Password", "type " + PASSWORD,
                "tap Log in", "wait 2000"));
        all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    /**
     * The same prefix as loggedIn, without the log-in steps.
     */
    private static String[] fromWelcome(String... more) {
        List<String> all = new ArrayList<>(Arrays.asList(TO_WELCOME));
        all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    @Test
    public void aGuestGoesFromTheWelcomeHubToTheDashboard() throws Exception {
        String transcript = Journey.playLegacy(fromWelcome("tap Continue as guest", "wait 1000", "tap Navigate up",
                "tap App feedback", "tap First name", "type Nadia", "tap Last name", "type Quill", "tap Email address",
                "type nadia.quill@example.com", "tap Phone number", "type 6125550199", "tap Feedback message",
                "type Friendly staff.", "tap Send feedback", "wait 1000"));
        // screenAfter takes the first match, so this is the screen after Continue as guest, not
        // after the later wait that follows Send feedback.
        String screen = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(screen, screen.startsWith("== DashboardActivity"));
        assertTrue(screen, screen.contains("[Home]") && screen.contains("[Points]") && screen.contains("[Find]"));
        // a guest's home greets in words (home_welcome), not with its resource's name
        assertTrue(screen, screen.contains("\nWelcome\n") && !screen.contains("Home welcome"));
        // the drawer's header greets the guest in words (guest_nav)
        String drawer = Journey.screenAfter(transcript, "tap Navigate up");
        // Taken from the screen printed right after Navigate up, when the drawer is open.
        assertTrue(drawer, drawer.contains("\nWelcome, guest\nSign up or log in\n"));
        // a guest's feedback, with the name, email and phone, is taken: the follow-up asks for a store rating
        String sent = Journey.lastScreen(transcript);
        assertTrue(sent, sent.startsWith("== FeedbackActivity") && sent.contains("Would you rate the app in the store too?")
                && !sent.contains("Please log in again."));
    }

    @Test
    public void logInRefusesAWrongPasswordThenOpensTheDashboard() throws Exception {
        String email = member("Robin");
        String transcript = Journey.playLegacy(fromWelcome("tap Log in", "tap Email address", "type " + email,
                "tap Password", "type Wrong-pass1", "tap Log in", "wait 1000", "print", "back", "back",
                "tap Log in", "tap Email address", "type " + email, "tap Password", "type " + PASSWORD, "tap Log in",
                "wait 2000"));
        // The print action is written once, so it marks the refused screen before the two backs
        // and the second, correct log-in.
        String refused = Journey.screenAfter(transcript, "print");
        assertTrue(refused, refused.contains("Incorrect email or password."));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== DashboardActivity"));
    }

    /** From a favourite location's step: the nearby participating locations as a list, then Main Street chosen. */
    static final String[] CHOOSE_MAIN_STREET = {"wait 2000", "tap Direction", "wait 2000", "tap Map", "wait 1000",
        "tap Main Street", "wait 1000"};

    /** Plays ACTIONS with the device at the stores' neighbourhood, where "nearby" finds Main Street first. */
    static String nearTheStores(String... actions) throws Exception {
        // Cleared, not restored, in finally, so the next play in this JVM starts with no
        // device.location set.
        System.setProperty("device.location", "44.9778,-93.2650");
        try {
            return Journey.playLegacy(actions);
        } finally {
            System.clearProperty("device.location");
        }
    }

    @Test
    public void signUpRefusesAMissingConsentThenMakesTheAccount() throws Exception {
        // The first Next has only the terms ticked and must be refused; the privacy box is ticked
        // after that, and the second Next moves on.
        List<String> actions = new ArrayList<>(Arrays.asList(fromWelcome("tap Sign up", "tap First name", "type Casey",
                "tap Last name", "type Cone", "tap Email address", "type casey-" + UUID.randomUUID() + "@example.com",
                "tap Phone number", "type 6125550142", "tap I agree to the terms and conditions", "tap Next", "wait 1000",
                "tap I have read the privacy policy", "tap Next", "wait 2000", "print", "tap Password", "type " + PASSWORD,
                "tap Select a favorite location")));
        // Inserted after Select a favorite location has opened the picker, so the chosen store
        // comes back to the second step.
        actions.addAll(Arrays.asList(CHOOSE_MAIN_STREET));
        actions.addAll(Arrays.asList("tap Create account", "wait 3000"));
        String transcript = nearTheStores(actions.toArray(new String[0]));
        // The first "wait 1000" is the one after the first Next; CHOOSE_MAIN_STREET's later waits
        // of 1000 are not reached by this lookup.
        String refused = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(refused, refused.contains("== SignUpFirstActivity") && refused.contains("You must accept the privacy policy to continue."));
        String second = Journey.screenAfter(transcript, "print");
        assertTrue(second, second.startsWith("== SignUpSecondActivity") && second.contains("<Password: >"));
        // the chosen store comes back to the second step as the favourite location
        String chosen = Journey.screenAfter(transcript, "tap Main Street");
        assertTrue(chosen, chosen.startsWith("== SignUpSecondActivity") && chosen.contains("100 Main St, Minneapolis"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== DashboardActivity") && screen.contains("Hi, Casey")
                && screen.contains("Welcome Treat"));
    }

    @Test
    public void signUpRefusesATooShortPassword() throws Exception {
        // Both consents are ticked before the first Next, so only the five-letter password "Blizz"
        // can cause the refusal checked below.
        List<String> actions = new ArrayList<>(Arrays.asList(fromWelcome("tap Sign up", "tap First name", "type Casey",
                "tap Last name", "type Cone", "tap Email address", "type casey-" + UUID.randomUUID() + "@example.com",
                "tap Phone number", "type 6125550142", "tap I agree to the terms and conditions",
                "tap I have read the privacy policy", "tap Next", "wait 2000", "tap Password", "type Blizz",
                "tap Select a favorite location")));
        actions.addAll(Arrays.asList(CHOOSE_MAIN_STREET));
        // The shorter wait reads the form while the refusal shows, with no dialog over it.
        actions.addAll(Arrays.asList("tap Create account", "wait 800"));
        // The five bullets in the expected field text match the five typed letters.
        String refused = Journey.lastScreen(nearTheStores(actions.toArray(new String[0])));
        // no dialog over the form: the loading note is a toast and the password field takes the focus (and its error)
        assertTrue(refused, refused.startsWith("== SignUpSecondActivity") && !refused.contains("[OK]")
                && refused.contains("<Password: •••••> (focused)"));
    }

    @Test
    public void forgotPasswordSendsTheResetEmail() throws Exception {
        // A real member is needed so the server can answer the reset request for that email.
        String email = member("Robin");
        String screen = Journey.lastScreen(Journey.playLegacy(fromWelcome("tap Log in", "tap Forgot password",
                "tap Email address", "type " + email, "tap Submit", "wait 1000")));
        assertTrue(screen, screen.startsWith("== EmailSentActivity"));
        assertTrue(screen, screen.contains("We sent you an email with a link to reset your password."));
    }

    @Test
    public void thePasswordIsChangedFromTheProfile() throws Exception {
        // The new password is checked against the server below, not through the app.
        String email = member("Robin");
        String transcript = Journey.playLegacy(loggedIn(email, "tap Navigate up", "tap Edit profile and settings",
                "tap Change password", "tap Old password", "type " + PASSWORD, "tap New password", "type Sundae123",
                "tap Update", "wait 1000"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== AccountSettingsActivity"));
        // 200 for the new password and 401 for the old one together show that the app sent the
        // change.
        assertEquals(200, logIn(email, "Sundae123"));
        assertEquals(401, logIn(email, PASSWORD));
    }

    /** On a device that has not allowed notifications, turning the push switch on asks to turn them on. */
    @Test
    public void thePushSwitchAsksToTurnNotificationsOn() throws Exception {
        // onAFreshDevice clears device.notifications for this play only and sets it back to
        // allowed afterwards, so the app's request shows the system's dialog.
        String email = member("Jess");
        String transcript = Journey.onAFreshDevice(() -> Journey.playLegacy(loggedIn(email, "tap Navigate up",
                "tap Edit profile and settings", "tap Push notifications")));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.contains("Allow notifications to hear about your orders and offers?") && screen.contains("[Turn on]"));
    }

    /** The loyalty server's answer to a log-in with EMAIL and PASSWORD. */
    private static int logIn(String email, String password) throws Exception {
        // The same base URL and slash rule as member, with the sessions path.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("legacy.loyalty.url") + "api/sessions").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            // Concatenated as in member, so neither the email nor the password may hold a quote.
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode gives the status without throwing for a 401, so the caller can assert
        // it.
        return http.getResponseCode();
    }

    @Test
    public void theDrawerAndTheTabsOpenTheirScreens() throws Exception {
        String email = member("Robin");
        // The print after Navigate up marks the open drawer, and the final back closes it again.
        String transcript = Journey.playLegacy(loggedIn(email, "tap Points", "tap OK", "tap Order", "tap Find", "tap Home",
                "tap Navigate up", "print", "back"));
        String drawer = Journey.screenAfter(transcript, "print");
        assertTrue(drawer, drawer.contains("Robin Fan") && drawer.contains("[Messages") && drawer.contains("[Account history]")
                && drawer.contains("[Sign out]"));
        String screen = Journey.lastScreen(transcript);
        // No Sign out entry on the last screen shows that back closed the drawer.
        assertTrue(screen, screen.startsWith("== DashboardActivity") && !screen.contains("[Sign out]"));
    }

    @Test
    public void signOutFromTheDrawerReturnsToTheWelcomeHub() throws Exception {
        String email = member("Robin");
        // The short wait gives the sign-out time to finish before the last screen is printed.
        String screen = Journey.lastScreen(Journey.playLegacy(loggedIn(email, "tap Navigate up", "tap Sign out", "wait 500")));
        assertTrue(screen, screen.startsWith("== WelcomeActivity") && screen.contains("[Log in]"));
    }

    /**
     * Facebook's login screen (the driver's FacebookTestAccount) signs in; the loyalty server makes the new Facebook
     * member, who picks a favourite location and completes the registration (phone, a real email, consents).
     */
    @Test
    public void aFacebookLoginPicksAStoreAndCompletesTheRegistration() throws Exception {
        // The user id also builds the email typed later, so each run registers an address no
        // earlier test has used.
        String userId = "casey-" + UUID.randomUUID();
        System.setProperty("signin.facebook.token", "fb-token-casey");
        System.setProperty("signin.facebook.userId", userId);
        List<String> actions = new ArrayList<>(Arrays.asList(fromWelcome("tap Log in with Facebook", "wait 1000")));
        actions.addAll(Arrays.asList(CHOOSE_MAIN_STREET));
        actions.addAll(Arrays.asList("print", "tap Email address",
                "type " + userId + "@example.com", "tap Phone number", "type 6125550142",
                "tap I have read the privacy policy", "tap I agree to the terms and conditions", "tap Create account",
                "wait 3000"));
        String transcript;
        try {
            // The Facebook properties are cleared in finally even if the play throws, so later
            // plays in this JVM do not sign in through Facebook.
            transcript = nearTheStores(actions.toArray(new String[0]));
        } finally {
            System.clearProperty("signin.facebook.token");
            System.clearProperty("signin.facebook.userId");
        }
        // The driver writes this note into the transcript, not into a screen, so the whole
        // transcript is searched.
        assertTrue(transcript, transcript.contains("(Facebook login: signed in)"));
        String form = Journey.screenAfter(transcript, "print");
        assertTrue(form, form.startsWith("== CompleteRegistrationActivity") && form.contains("100 Main St, Minneapolis")
                && form.contains("<Email address: >"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== DashboardActivity") && screen.contains("Welcome Treat"));
    }

    /** A new member's messages are unread: the Home tab, where the messages show, carries their count. */
    @Test
    public void theHomeTabCountsTheUnreadMessages() throws Exception {
        // The member is made inline, so no other test's reading of its messages can change the
        // count.
        String screen = Journey.lastScreen(Journey.playLegacy(loggedIn(member("Robin"), "wait 2000")));
        // The tab label carries its count in parentheses after the name, and the test checks only
        // that a count is there.
        assertTrue(screen, screen.startsWith("== DashboardActivity") && screen.contains("[Home ("));
    }
}
