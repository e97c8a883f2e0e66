package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** M1-M3: a first run goes through onboarding's welcome and location steps to the home screen. */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    /** On a fresh device (API 35) the home asks once to post notifications, in the system's dialog; Allow closes it. */
    @Test
    public void aGuestReachesHomeThroughOnboarding() throws Exception {
        String t = Journey.onAFreshDevice(() -> Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER",
                "wait 2000", "tap Allow"));
        String asked = Journey.screenAfter(t, "tap MAYBE LATER");
        assertTrue(asked, asked.contains("to send you notifications?") && asked.contains("[Don't allow]"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, !screen.contains("notifications?"));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Your favorites"));
    }

    /** M7: with no cart the bottom bar's cart button opens the location search, as the cart link does then. */
    @Test
    public void theCartButtonWithNoCartOpensTheLocationSearch() throws Exception {
        String screen = Journey.lastScreen(Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap View cart", "wait 1000"));
        assertTrue(screen, screen.contains("Find a location") && screen.contains("[Pickup]"));
    }

    /**
     * M4: with the custom splash on, a run's WorkManager work (the splash preload worker) fetches the content server's
     * splash (AppSplashScreen) and keeps its image; the next start's loading screen draws that image, where the first
     * start drew the default logo. The content server draws each image in one colour, its path's hash
     * (stubs.content.ContentServer).
     */
    @Test
    public void theSplashFetchedInOneRunIsDrawnAtTheNextStart() throws Exception {
        System.setProperty("app.remoteconfig.custom_loading_splash_screen", "true");
        File first = File.createTempFile("splash-first", ".png");
        File next = File.createTempFile("splash-next", ".png");
        try {
            String firstRun = Journey.play("shot " + first, "wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER",
                    "wait 3000");
            assertTrue(firstRun, Journey.screenAfter(firstRun, "shot " + first).contains("== LoadingActivity"));
            String nextRun = Journey.play("shot " + next, "wait 3000");
            assertTrue(nextRun, Journey.screenAfter(nextRun, "shot " + next).contains("== LoadingActivity"));
            int served = "/dA/content/splash-logo.png".hashCode() & 0xFFFFFF;
            assertEquals(0, pixels(first, served));
            assertTrue(String.valueOf(pixels(next, served)), pixels(next, served) > 1000);
        } finally {
            System.clearProperty("app.remoteconfig.custom_loading_splash_screen");
            first.delete();
            next.delete();
        }
    }

    /** How many pixels of the PNG FILE have the colour RGB. */
    static int pixels(File file, int rgb) throws Exception {
        BufferedImage image = ImageIO.read(file);
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) count++;
            }
        }
        return count;
    }
}
