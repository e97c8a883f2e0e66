package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubs.branch.BranchServer;

/**
 * M39-M49, the account screens: each journey starts the app afresh (first-run onboarding as a guest), opens
 * My Account and, where the job needs an account, signs in through the hub's own sign-in sheet as fan@example.com.
 * The ordering stub's sign-in email code is off for this class (stub.ordering.mfa=off: the code step is
 * AccountAccessJourneyTest's journey). The servers' state carries between the tests, so they run by name and the password change runs last.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// The JVM's own TLS (Branch's https requests to the Branch server): Robolectric's Conscrypt provider stops it.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountJourneyTest {

    private static final String[] TO_ACCOUNT = {
        "wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
    };

    @BeforeClass
    public static void settings() throws Exception {
        System.setProperty("stub.ordering.mfa", "off");
        // The help and legal addresses are the remote-config stand-in's own (stubs/remoteconfig.properties).
        // The servers start before the first test's Application does: it hands Radar (the address search) its server
        // The Branch server makes the referral share link (its TLS needs the JVM's own, see the class's ConscryptMode).
        BranchServer.register();
        Journey.startServers();
    }

    /** The guest's way to My Account, then ACTIONS. */
    private static String asGuest(String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(TO_ACCOUNT));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    /** My Account, signed in through the hub's sign-in sheet with PASSWORD, then ACTIONS. */
    private static String signedIn(String password, String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(TO_ACCOUNT));
        all.addAll(Arrays.asList("tap Sign in / Sign up", "tap SIGN IN", "type fan@example.com", "tap Enter your password",
                "type " + password, "tap Sign in", "wait 2000"));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    @Test
    public void m39SignedInHubSignsOut() throws Exception {
        String t = signedIn("Password1!", "tap Sign out", "wait 1000");
        assertTrue(t, t.contains("Hi, Pat") && t.contains("[Sign out]"));
        String out = Journey.lastScreen(t);
        assertFalse(out, out.contains("[Sign out]"));
        assertFalse(out, out.contains("CHANGE PASSWORD"));
        assertTrue(out, out.contains("YOUR PRIVACY CHOICES"));
    }

    @Test
    public void m40ChangedNameIsSavedToTheAccount() throws Exception {
        String screen = Journey.lastScreen(signedIn("Password1!", "tap EDIT MY PROFILE", "wait 1000", "type rick",
                "tap Save profile", "tap Yes save", "wait 2000"));
        assertTrue(screen, screen.contains("Hi, Patrick"));
        assertTrue(screen, screen.contains("Changes saved"));
    }

    @Test
    public void m40DeleteAccountOpensTheDeletionRequestPage() throws Exception {
        String t = signedIn("Password1!", "tap EDIT MY PROFILE", "wait 1000", "tap Delete my account");
        assertTrue(t, t.contains("https://example.org/account-deletion-request"));
    }

    @Test
    public void m40FavoriteStoreIsChangedOnTheProfile() throws Exception {
        String t = signedIn("Password1!", "tap EDIT MY PROFILE", "wait 1000", "tap Edit", "wait 1000",
                "tap Address city & state or zip code", "type 55401", "wait 3000", "tap MN",
                "tap 2500 LAKE ST Minneapolis", "tap SELECT LOCATION", "wait 1000",
                "tap Save profile", "tap Yes save", "wait 2000");
        // The nearby search around the searched address lists the stores, the current favorite marked
        String found = Journey.screenAfter(t, "tap MN");
        assertTrue(found, found.matches("(?s).*\\[100 MAIN ST Minneapolis[^\\]]* Favorite location\\].*"));
        String picked = Journey.screenAfter(t, "tap SELECT LOCATION");
        assertTrue(picked, picked.contains("My favorite location\n2500 Lake St"));
        assertTrue(Journey.lastScreen(t), Journey.lastScreen(t).contains("Changes saved"));
        // A new start reads the profile from the server again
        String screen = Journey.lastScreen(signedIn("Password1!", "tap EDIT MY PROFILE", "wait 1000"));
        assertTrue(screen, screen.contains("My favorite location\n2500 Lake St"));
        // The notifications checkbox (the profile's marketing emails) says what ticking it does
        assertTrue(screen, screen.contains("Yes, send me offers and news by email"));
    }

    @Test
    public void m41LeavingWithoutSavingReturnsToTheHub() throws Exception {
        String t = signedIn("Password1!", "tap CHANGE PASSWORD", "type Password1!", "back", "tap No don't save");
        assertTrue(t, Journey.screenAfter(t, "back").contains("Would you like to save"));
        // "No, don't save": the screen closes without a save (the password stays, see m99)
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Hi, Pat") && !last.contains("Change my password"));
    }

    @Test
    public void m42TwoSubscriptionGroupsTurnOffAndOnAgain() throws Exception {
        String t = signedIn("Password1!", "tap PREFERENCES", "tap Offers and news", "tap When your order is ready",
                "tap Save", "wait 1000", "tap PREFERENCES", "tap Offers and news", "tap When your order is ready",
                "tap Save", "wait 1000", "tap PREFERENCES");
        String saved = Journey.screenAfter(t, "wait 1000");
        assertTrue(saved, saved.contains("Preference changes saved") && saved.contains("[Sign out]"));
        int reopened = t.indexOf("\n> tap PREFERENCES\n", t.indexOf("\n> tap Save\n"));
        String off = t.substring(reopened, t.indexOf("\n> ", reopened + 1));
        assertTrue(off, off.contains("[ ] Offers and news") && off.contains("[ ] Order updates"));
        String on = Journey.lastScreen(t);
        assertTrue(on, on.contains("[x] Offers and news") && on.contains("[x] Order updates"));
    }

    @Test
    public void m43PrivacyChoiceIsSavedAndShownAgain() throws Exception {
        String screen = Journey.lastScreen(asGuest("tap YOUR PRIVACY CHOICES", "tap Unselected", "tap Save", "wait 1000",
                "tap YOUR PRIVACY CHOICES"));
        assertTrue(screen, screen.contains("[(Unselected)]\nOpt in\n[(Selected)]\nOpt out"));
    }

    /** The driver taps the last of equal labels: the second card's options (Mastercard 4444). */
    @Test
    public void m44SecondCardBecomesDefaultThenIsDeleted() throws Exception {
        String t = signedIn("Password1!", "tap MANAGE PAYMENTS", "wait 1000", "tap Card options", "tap Default",
                "wait 1000");
        String made = Journey.lastScreen(t);
        assertTrue(made, made.contains("Card ending in 1111\nExpires 12/30\n[Card options]"));
        assertTrue(made, made.contains("Card ending in 4444\nExpires 06/29\nDefault"));
        String screen = Journey.lastScreen(signedIn("Password1!", "tap MANAGE PAYMENTS", "wait 1000",
                "tap Card options", "tap Delete", "wait 1000"));
        assertFalse(screen, screen.contains("4444"));
        assertTrue(screen, screen.contains("Card ending in 1111"));
    }

    @Test
    public void m45HelpOpensTheFaqs() throws Exception {
        String t = asGuest("tap Help & feedback", "tap FAQs");
        assertTrue(t, t.contains("https://example.org/us/faq"));
        assertTrue(Journey.lastScreen(t), Journey.lastScreen(t).contains("Need some help"));
    }

    @Test
    public void m46GuestSendsAppFeedback() throws Exception {
        String t = asGuest("tap Help & feedback", "tap App feedback", "tap Submit", "tap Full name", "type Sam Guest",
                "tap Phone number", "type 6125550111", "tap Email address", "type sam.guest@example.com",
                "tap Feedback rating: 4", "tap Your feedback", "type Quick pickup, thanks!", "tap Submit", "wait 1000");
        // The form's own checks: nothing typed, no rating
        String refused = Journey.screenAfter(t, "tap Submit");
        assertTrue(refused, refused.contains("<Full name Required: >") && refused.contains("Choose a rating"));
        // The server took it (PostConsumerFeedback): back on help with the activity's success message
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("Help & feedback") && last.contains("Success"));
        assertFalse(last, last.contains("<Your feedback"));
    }

    @Test
    public void m47LegalOpensTheTerms() throws Exception {
        String t = asGuest("tap Legal", "tap Terms", "tap Accessibility");
        assertTrue(t, Journey.screenAfter(t, "tap Terms").contains("https://example.org/us/terms-and-conditions"));
        assertTrue(t, Journey.screenAfter(t, "tap Accessibility").contains("https://example.org/us/accessibility-statement"));
    }

    @Test
    public void m41RefusedNewPasswordShowsItsError() throws Exception {
        String screen = Journey.lastScreen(signedIn("Password1!", "tap CHANGE PASSWORD", "type Password1!",
                "tap New password", "type password", "tap Confirm new password", "type password", "tap Save"));
        assertTrue(screen, screen.contains("Change my password"));
        assertTrue(screen, screen.contains("<New password This field is required: "));
    }

    @Test
    public void m41ConfirmationSaysWhatIsWrong() throws Exception {
        String t = signedIn("Password1!", "tap CHANGE PASSWORD", "type Password1!", "tap New password", "type Newpass2!",
                "tap Save", "tap Confirm new password", "type Newpass3!", "tap Save");
        // Left blank, the confirmation is asked for; typed differently, it does not match
        String blank = Journey.screenAfter(t, "tap Save");
        assertTrue(blank, blank.contains("<Confirm new password This field is required: "));
        String last = Journey.lastScreen(t);
        assertTrue(last, last.contains("<Confirm new password Password does not match: "));
    }

    @Test
    public void m41WrongCurrentPasswordIsRefused() throws Exception {
        String screen = Journey.lastScreen(signedIn("Password1!", "tap CHANGE PASSWORD", "type Wrong1!pass",
                "tap New password", "type Newpass2!", "tap Confirm new password", "type Newpass2!", "tap Save", "wait 1000"));
        // The server refused the change: the screen stays and says why
        assertTrue(screen, screen.contains("Change my password"));
        assertTrue(screen, screen.contains("Incorrect password"));
    }

    @Test
    public void m49ReferralShareOpensTheShareSheet() throws Exception {
        String t = signedIn("Password1!", "tap REFER A FRIEND", "wait 1000", "tap Share");
        assertTrue(t, t.contains("android.intent.action.CHOOSER"));
        // What it shares, as the share sheet previews it: the fan's name and message, code and Branch link.
        String shared = t.substring(t.indexOf("(shares "));
        assertTrue(shared, shared.contains(": Pat") && shared.contains("invited you to earn rewards."));
        assertTrue(shared, shared.contains("Use my code: PAT5001") && shared.contains("Start your account: https://127.0.0.1:"));
    }

    /**
     * The shared link's click id, opened while a guest runs the app (the fan has signed out), reaches the sign-up with
     * the fan's code: the Branch server answers the link it made with its data (the app's invite with the code).
     */
    @Test
    public void m49aReferralLinkOpensSignUpWithTheCode() throws Exception {
        String t = signedIn("Password1!", "tap REFER A FRIEND", "wait 1000", "tap Share", "back", "tap Sign out", "wait 1000");
        String id = t.replaceAll("(?s).*Start your account: https://127\\.0\\.0\\.1:\\d+/l/([\\w-]+).*", "$1");
        String screen = Journey.lastScreen(Journey.play("wait 3500", "open treatshop://open?link_click_id=" + id,
                "wait 2000", "tap Create account with email", "wait 1000"));
        assertTrue(screen, screen.contains("<Referral code: PAT5001>"));
    }

    /** Runs last: it changes the shared server's password of the fan. */
    @Test
    public void m99ChangedPasswordSignsIn() throws Exception {
        String t = signedIn("Password1!", "tap CHANGE PASSWORD", "type Password1!", "tap New password",
                "type Newpass2!", "tap Confirm new password", "type Newpass2!", "tap Save", "wait 1000");
        assertTrue(t, Journey.screenAfter(t, "wait 1000").contains("Password saved"));
        assertTrue(t, Journey.lastScreen(t).contains("[CHANGE PASSWORD"));
        String screen = Journey.lastScreen(signedIn("Newpass2!"));
        assertTrue(screen, screen.contains("Hi, Pat"));
    }
}
