package driver;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M8: with the compose navigation flag on (UseComposeNavigation), a new user goes through onboarding into the compose
 * shell (ComposeActivity), sees its first screen with the bottom bar, and moves to another tab; from there the shell's
 * sign-in graph asks the server for a password reset.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class ComposeShellJourneyTest {

    /**
     * The flag's default source: a system property, read when the app's flag repository is built (the application
     * starts before a test's @Before methods, so the flag is set with the servers, before any start).
     */
    private static final String FLAG = "app.flag.use_compose_navigation";

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty(FLAG, "true");
        Journey.startServers();
    }

    @AfterClass
    public static void composeNavigationOff() {
        System.clearProperty(FLAG);
    }

    @Test
    public void aNewUserLandsInTheComposeShellAndOpensAccount() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "wait 2000");
        String home = Journey.screenAfter(transcript, "tap MAYBE LATER");
        assertTrue(home, home.contains("== ComposeActivity"));
        assertTrue(home, home.contains("Home"));
        assertTrue(home, home.contains("[My Account]"));
        String account = Journey.lastScreen(transcript);
        assertTrue(account, account.startsWith("== ComposeActivity"));
        assertTrue(account, account.contains("[Sign in sign up]"));
        assertTrue(account, account.contains("[FIND LOCATION Find a store near you]"));
    }

    @Test
    public void aGuestAsksForAPasswordResetInTheComposeShell() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in sign up", "tap FORGOT PASSWORD", "type fan@example.com",
                "tap Reset password", "wait 1000", "tap Back to sign in");
        String sent = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(sent, sent.contains("Check your inbox"));
        String signIn = Journey.lastScreen(transcript);
        assertTrue(signIn, signIn.startsWith("== ComposeActivity"));
        assertTrue(signIn, signIn.contains("Welcome back"));
    }
}
