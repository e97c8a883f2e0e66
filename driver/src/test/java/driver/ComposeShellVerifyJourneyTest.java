package driver;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M8 with the ordering stub's emailed sign-in code on (its default): in the compose shell (flag
 * use_compose_navigation), the sign-in graph's verify-account step (the first commit's MfaScreen) takes the emailed
 * code and the fan lands signed in on the account hub. A class of its own: ComposeShellJourneyTest's servers run
 * with the code off (its past order is placed through the REST sign-in), and the servers start once a class.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class ComposeShellVerifyJourneyTest {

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
    public void aFanSignsInWithTheEmailedCodeInTheComposeShell() throws Exception {
        String[] signIn = {"wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap Sign in / Sign up", "tap Enter your email address", "type fan@example.com", "tap Enter your password",
                "type Password1!", "tap Sign in #2", "wait 2500"};
        String transcript = AccountAccessJourneyTest.playWithEmailedCode("fan@example.com", signIn,
                "tap SUBMIT CODE", "wait 2000");
        String code = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(code, code.startsWith("== ComposeActivity"));
        assertTrue(code, code.contains("Enter code sent to") && code.contains("Email: fan@example.com"));
        String hub = Journey.lastScreen(transcript);
        assertTrue(hub, hub.startsWith("== ComposeActivity"));
        assertTrue(hub, hub.contains("Hi, Pat"));
        assertTrue(hub, hub.contains("[My Account]"));
    }
}
