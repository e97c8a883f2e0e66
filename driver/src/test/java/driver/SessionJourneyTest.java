package driver;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The ordering client's session. A signed-in fan's requests carry the session's BFF token; once the
 * ordering API no longer takes it (it expired), the app renews the tokens through v1/auth/refresh and repeats the
 * request, so the fan goes on as before.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class SessionJourneyTest {

    /** How long the ordering stand-in takes a BFF token from its first use. */
    private static final long TOKEN_LIFE_MS = 15_000;

    @BeforeClass
    public static void settings() throws Exception {
        System.setProperty("stub.ordering.mfa", "off");
        System.setProperty("stub.ordering.bffTtlMs", String.valueOf(TOKEN_LIFE_MS));
        Journey.startServers();
    }

    /** Signed in, the fan waits past the token's life, then opens Rewards: the points and rewards still show. */
    @Test
    public void anExpiredSessionTokenIsRenewedAndTheRewardsStillShow() throws Exception {
        String t = Journey.play("wait 8000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up", "tap SIGN IN", "wait 1000", "type fan@example.com",
                "tap Enter your password", "type Password1!", "tap Sign in", "wait 2000",
                "wait " + (TOKEN_LIFE_MS + 5_000), "tap Rewards", "wait 1000");
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("AVAILABLE POINTS"));
        assertTrue(screen, screen.contains("400"));
        // The rewards list comes from the request that was refused and repeated with the renewed token.
        assertTrue(screen, screen.contains("Free Dipped Cone 250 pts reward"));
    }
}
