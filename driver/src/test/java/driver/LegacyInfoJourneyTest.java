package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.seltatix.apps.nomnomstock.gcm.PushNotificationService;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** L7's drawer screens (the menu, About), L17-L20: the legacy app's messages and a push, feedback and help, the profile screens, and the legal pages. */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyInfoJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    /** A new member Robin, logged in, opens the drawer and plays MORE. */
    private static String inDrawer(String... more) throws Exception {
        String email = LegacyAccountJourneyTest.member("Robin");
        String[] start = LegacyAccountJourneyTest.loggedIn(email, "tap Navigate up");
        String[] all = new String[start.length + more.length];
        System.arraycopy(start, 0, all, 0, start.length);
        System.arraycopy(more, 0, all, start.length, more.length);
        return Journey.playLegacy(all);
    }

    @Test
    public void theWelcomeMessageIsListedAndOpens() throws Exception {
        String transcript = inDrawer("tap Messages", "wait 1000", "tap Welcome, Robin!", "wait 500", "back", "print",
                "back");
        String inbox = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(inbox, inbox.startsWith("== MessagesActivity") && inbox.contains("Welcome, Robin!"));
        String message = Journey.screenAfter(transcript, "wait 500");
        assertTrue(message, message.startsWith("== RichMessageDetailActivity"));
        assertTrue(message, message.contains("Your welcome reward is waiting in Rewards."));
        // the message read, the inbox reloads under no dialog, and Back leaves it
        String read = Journey.screenAfter(transcript, "print");
        assertTrue(read, read.startsWith("== MessagesActivity") && !read.contains("Please wait"));
        assertTrue(transcript, Journey.lastScreen(transcript).startsWith("== DashboardActivity"));
    }

    @Test
    public void feedbackIsSentWithTheMembersName() throws Exception {
        File shot = File.createTempFile("feedback", ".png");
        shot.deleteOnExit();
        String transcript = inDrawer("tap App feedback", "shot " + shot, "tap Send feedback", "wait 1000", "tap Feedback message",
                "type The app made ordering quick.", "tap Send feedback", "wait 1000");
        String form = Journey.screenAfter(transcript, "tap App feedback");
        assertTrue(form, form.startsWith("== FeedbackActivity") && form.contains("<First name: Robin>") && form.contains("<Phone number: "));
        // the rating bar draws its five stars, the starting 4 of them filled: its row holds four runs of the fill colour
        BufferedImage image = ImageIO.read(shot);
        int filled = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            int runs = 0, run = 0;
            for (int x = 0; x <= image.getWidth(); x++) {
                if (x < image.getWidth() && (image.getRGB(x, y) & 0xFFFFFF) == 0x1565C0) run++;
                else {
                    if (run >= 20) runs++;
                    run = 0;
                }
            }
            filled = Math.max(filled, runs);
        }
        assertEquals(4, filled);
        // with no message Send feedback stays disabled: the tap sends nothing, the form stays as it was
        String empty = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(empty, empty.startsWith("== FeedbackActivity") && !empty.contains("[Okay]")
                && !empty.contains("Would you rate the app in the store too?"));
        String screen = Journey.lastScreen(transcript);
        // the follow-up asks its question above its buttons
        assertTrue(screen, screen.startsWith("== FeedbackActivity") && screen.contains("[Okay]")
                && screen.contains("Would you rate the app in the store too?"));
    }

    /** A member who gave no phone sends feedback too: the phone is asked of guests only. */
    @Test
    public void aMemberWithNoPhoneSendsFeedback() throws Exception {
        String email = LegacyAccountJourneyTest.member("Robin", "");
        String transcript = Journey.playLegacy(LegacyAccountJourneyTest.loggedIn(email, "tap Navigate up", "tap App feedback",
                "tap Feedback message", "type Quick and friendly.", "tap Send feedback", "wait 1000"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== FeedbackActivity") && screen.contains("[Okay]")
                && screen.contains("Would you rate the app in the store too?"));
    }

    /** Help opens the questions page, and its tour is onboarding again, which Done closes back to help. */
    @Test
    public void helpOpensTheQuestionsPageAndTheTour() throws Exception {
        String transcript = inDrawer("tap Help", "tap FAQs", "wait 500", "back", "tap Contact us", "wait 400", "back",
                "tap Tour app", "tap Next", "tap Next", "tap Done");
        // the questions' row reads as their page does
        String help = Journey.screenAfter(transcript, "tap Help");
        assertTrue(help, help.contains("[FAQs]"));
        String faqs = Journey.screenAfter(transcript, "wait 500");
        assertTrue(faqs, faqs.startsWith("== WebViewActivity"));
        // Contact us opens its page under its name
        String contact = Journey.screenAfter(transcript, "wait 400");
        assertTrue(contact, contact.startsWith("== WebViewActivity\nContact us"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== HelpAndFeedbackActivity") && screen.contains("Help & feedback")
                && screen.contains("Version 2.9.0.2333"));
    }

    @Test
    public void theProfileEditIsSaved() throws Exception {
        String transcript = inDrawer("tap Edit profile and settings", "tap Last name", "type ie", "tap Email offers",
                "tap Save", "wait 1000", "tap Navigate up", "print");
        String profile = Journey.screenAfter(transcript, "tap Edit profile and settings");
        assertTrue(profile, profile.startsWith("== AccountSettingsActivity") && profile.contains("<First name: Robin>"));
        String drawer = Journey.screenAfter(transcript, "print");
        assertTrue(drawer, drawer.contains("Robin Fanie"));
    }

    /** A stored birthday shows as its month and day, and with nothing edited there is nothing to save. */
    @Test
    public void theProfileWithABirthdayOpensWithNothingToSave() throws Exception {
        String email = LegacyAccountJourneyTest.member("Robin", ",\"contactNumber\":\"6125550142\",\"birthday\":\"1990-03-05\"");
        String transcript = Journey.playLegacy(LegacyAccountJourneyTest.loggedIn(email, "tap Navigate up",
                "tap Edit profile and settings", "print"));
        String profile = Journey.screenAfter(transcript, "print");
        assertTrue(profile, profile.startsWith("== AccountSettingsActivity") && profile.contains("March 5")
                && !profile.contains("[Save]"));
    }

    @Test
    public void savedAddressesAndTheAccountHistoryOpen() throws Exception {
        String transcript = inDrawer("tap Manage addresses", "wait 500", "back", "tap Navigate up", "tap Account history",
                "wait 500");
        String addresses = Journey.screenAfter(transcript, "wait 500");
        assertTrue(addresses, addresses.startsWith("== ManageAddressesActivity"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== TransactionHistoryActivity"));
    }

    /**
     * L7: the drawer's menu is the menu store's; its Find store puts the store finder in the menu's place, and a
     * category's Find store puts it over the product list until Back.
     */
    @Test
    public void theDrawersMenuShowsAStoresMenuAndFindsStores() throws Exception {
        String transcript = inDrawer("tap Menu and nutrition", "wait 2000", "print", "tap Burgers", "wait 1000",
                "tap Find store", "wait 1500", "back", "back", "wait 500", "back", "tap Find store", "wait 2000");
        String menu = Journey.screenAfter(transcript, "print");
        assertTrue(menu, menu.startsWith("== GlobalMenuActivity") && menu.contains("[Burgers]") && menu.contains("[Sides]"));
        String storeHome = Journey.screenAfter(transcript, "wait 1500");
        assertTrue(storeHome, storeHome.startsWith("== ProductListActivity") && storeHome.contains("[Nearby]")
                && !storeHome.contains("[Find store]"));
        String products = Journey.screenAfter(transcript, "wait 500");
        assertTrue(products, products.startsWith("== ProductListActivity") && products.contains("[Find store]")
                && products.contains("Cheeseburger") && !products.contains("[Nearby]"));
        String stores = Journey.lastScreen(transcript);
        assertTrue(stores, stores.startsWith("== GlobalMenuActivity") && stores.contains("[Nearby]"));
    }

    /** L7: About gives the content document's about text and the legacy app's version. */
    @Test
    public void aboutShowsTheAboutTextAndTheVersion() throws Exception {
        String screen = Journey.lastScreen(inDrawer("tap About", "wait 1000"));
        assertTrue(screen, screen.startsWith("== AboutUsActivity") && screen.contains("Order ahead, earn points")
                && screen.contains("Ordering 2.9.0.2333"));
    }

    @Test
    public void legalOpensTheTermsPage() throws Exception {
        String transcript = inDrawer("tap Legal", "tap Terms of use", "wait 500", "back", "tap Accessibility", "wait 400");
        String screen = Journey.screenAfter(transcript, "wait 500");
        assertTrue(screen, screen.startsWith("== WebViewActivity"));
        // Accessibility opens its page under its name
        String accessibility = Journey.lastScreen(transcript);
        assertTrue(accessibility, accessibility.startsWith("== WebViewActivity\nAccessibility"));
    }

    /**
     * A push comes as Firebase's receiver hands a data message over (FcmBroadcastProcessor queues it and starts the
     * messaging service), to the legacy program's messaging service, gcm/PushNotificationService (the shared manifest
     * names Braze's service for the main app first), which posts the notification; its tap starts the splash, which
     * opens a member's dashboard.
     */
    @Test
    public void aPushIsPostedAndItsTapOpensTheDashboard() throws Exception {
        Journey.playLegacy(LegacyAccountJourneyTest.loggedIn(LegacyAccountJourneyTest.member("Robin")));
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("google.message_id", "m-42").putExtra("from", "100000000000")
                .putExtra("payload", "Your order is ready for pickup.").putExtra("n", "42");
        new FcmBroadcastProcessor(app).process(message);
        ShadowLooper.idleMainLooper();
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull("no messaging service started", start);
        start.setClassName(app, PushNotificationService.class.getName());
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        // The service handles the message on its own executor.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && Shadows.shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        Notification posted = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your order is ready for pickup.", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        String screen = Journey.lastScreen(Journey.play(tap, "wait 1000"));
        assertTrue(screen, screen.startsWith("== DashboardActivity"));
    }
}
