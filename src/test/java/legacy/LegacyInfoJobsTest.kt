/*
 * Covers the app's feedback form, its sweepstakes entry, a push message with no payload and its
 * full-screen text page under Robolectric. Each test begins with a fresh member named Robin signed
 * in, against servers started once for the class. The sweepstakes test first waits for the content
 * document loaded at app start, then opens the screen and compares the points balance before and
 * after. The other tests drive a screen or the push service directly and check its views, the
 * loading dialog or the posted notifications.
 */
package legacy

import android.widget.EditText
import android.widget.TextView
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.feedback.FeedbackActivity
import com.seltatix.apps.nomnomstock.gcm.PushNotificationService
import com.seltatix.apps.nomnomstock.views.more.FullScreenTextActivity
import com.seltatix.apps.nomnomstock.views.sweeps.SweepsActivity
import com.seltatix.apps.nomnomstock.views.sweeps.SweepSuccessFragment
import com.seltatix.NomNomCoreSDK.Core.Loyalty
import legacy.LegacyTestSupport.tap
import legacy.LegacyTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The legacy app's content rules that its journeys don't reach (feedback's name, a push without a payload) and its
 * screens that nothing starts (the sweepstakes, the full-screen text); through its own screens against the legacy servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyInfoJobsTest {

    /**
     * One set of servers serves every test in the class; it is closed after the last test.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = LegacyTestSupport.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Before
    fun signedIn() {
        // Signing out before creating the member keeps a session from an earlier test from mixing
        // with the new account.
        LegacyTestSupport.signedOut()
        // The first name Robin is what the feedback form is expected to fill in.
        LegacyTestSupport.newMember("Robin")
    }

    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    /** The content document the app loads at start (links, the sweepstakes code). */
    private fun contentLoaded() {
        // A terms URL on the disclaimer configuration is taken as proof that the whole document
        // has arrived.
        waitUntil("the content document") { DisclaimerManager.getInstance().configuration.termsUrl != null }
    }

    @Test
    fun feedbackNeedsAName() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The member's name and email are filled in; an emptied name takes the form's own error.
        assertEquals("Robin", form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).text.toString())
        form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).setText("")
        tap(form.findViewById(R.id.sendFeedback))
        assertEquals(form.getString(R.string.validateNeedFirstName),
            form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).error?.toString())
        // No loading dialog means the form made no request after refusing the empty name.
        assertFalse(LoadingDialog.isShowing())
    }

    @Test
    fun sweepstakesEntryAddsItsPoints() {
        // The entry code comes from the content document, so the screen is opened only after it
        // has loaded.
        contentLoaded()
        // The balance is read before the entry so the gain can be measured, not an absolute total.
        val before = Loyalty.accountStatus(false).pointsBalance
        val host = Robolectric.buildActivity(com.seltatix.apps.nomnomstock.views.generic.BaseActivity::class.java).setup().get()
        SweepsActivity.start(host, true)
        val sweeps = Robolectric.buildActivity(SweepsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The success fragment appears only after the entry has been accepted.
        waitUntil("the sweepstakes entry") { sweeps.supportFragmentManager.fragments.any { it is SweepSuccessFragment } }
        // The balance is compared with a tolerance of 0.001 because pointsBalance is a
        // floating-point value; the entry must add exactly 100.
        assertEquals(before + 100, Loyalty.accountStatus(false).pointsBalance, 0.001)
    }

    @Test
    fun aPushWithoutAPayloadShowsNothing() {
        // create() runs the service's onCreate without binding it, so onMessageReceived can be
        // called directly.
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(android.app.NotificationManager::class.java))
        // A message without a payload shows nothing.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm").addData("n", "41").build())
        // Running the main looper flushes any work the service posted, so a notification posted
        // late would still be counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun longTextIsShownOnItsOwnScreen() {
        // The intent carries the title and text as extras, which is how the screen is given its
        // content.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FullScreenTextActivity::class.java)
        intent.putExtra("title", "Official Rules")
        intent.putExtra("text", "No purchase necessary. One entry per member.")
        val page = Robolectric.buildActivity(FullScreenTextActivity::class.java, intent).setup().get()
        // The body must show the passed text unchanged.
        assertEquals("No purchase necessary. One entry per member.", page.findViewById<TextView>(R.id.textView)!!.text.toString())
    }
}
