package legacy

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager
import com.seltatix.apps.nomnomstock.views.dashboard.MessagesActivity
import com.seltatix.apps.nomnomstock.views.dialog.FeedbackDialog
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.feedback.FeedbackActivity
import com.seltatix.apps.nomnomstock.gcm.PushNotificationService
import com.seltatix.apps.nomnomstock.views.splash.SplashActivity
import com.seltatix.apps.nomnomstock.views.feedback.HelpAndFeedbackActivity
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.nomnomstock.views.more.LegalActivity
import com.seltatix.apps.nomnomstock.views.more.FullScreenTextActivity
import com.seltatix.apps.nomnomstock.views.rewards.RichMessageDetailActivity
import com.seltatix.apps.nomnomstock.views.sweeps.SweepsActivity
import com.seltatix.apps.nomnomstock.views.sweeps.SweepSuccessFragment
import com.seltatix.apps.nomnomstock.views.webview.WebViewActivity
import com.seltatix.NomNomCoreSDK.Core.Loyalty
import legacy.LegacyTestSupport.tap
import legacy.LegacyTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubServers
import java.net.URL

/**
 * The legacy app's member jobs around its content: read a message, send feedback, open the legal
 * pages, enter the sweepstakes; through its own screens against the legacy servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyInfoJobsTest {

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
        LegacyTestSupport.signedOut()
        LegacyTestSupport.newMember("Robin")
    }

    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    /** The content document the app loads at start (links, the sweepstakes code). */
    private fun contentLoaded() {
        waitUntil("the content document") { DisclaimerManager.getInstance().configuration.termsUrl != null }
    }

    private fun rowWithText(list: RecyclerView, text: String): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row is android.view.ViewGroup && (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.toString() == text }) return row
        }
        return null
    }

    @Test
    fun welcomeMessageIsListedAndOpens() {
        val inbox = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val list = inbox.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the messages") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = rowWithText(list, "Welcome, Robin!")
        assertTrue("no welcome message in the inbox", row != null)

        tap(row!!)
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(RichMessageDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(RichMessageDetailActivity::class.java, opened).setup().get()
        assertEquals("Welcome, Robin!", detail.findViewById<TextView>(R.id.offerName).text.toString())
        assertEquals("Your welcome reward is waiting in Rewards.", detail.findViewById<TextView>(R.id.offerMessage).text.toString())
    }

    @Test
    fun feedbackNeedsANameAndIsThenSent() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The member's name and email are filled in; an emptied name takes the form's own error.
        assertEquals("Robin", form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).text.toString())
        form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).setText("")
        tap(form.findViewById(R.id.sendFeedback))
        assertEquals(form.getString(R.string.validateNeedFirstName),
            form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).error?.toString())
        assertFalse(LoadingDialog.isShowing())

        form.findViewById<EditText>(com.selnonex.dairyqueen.production.R.id.firstName).setText("Robin")
        form.findViewById<EditText>(R.id.guestPhoneNumber).setText("6125550199")
        form.findViewById<EditText>(R.id.feedbackMessage).setText("The app made ordering quick.")
        tap(form.findViewById(R.id.sendFeedback))
        waitUntil("the thank-you") { ShadowDialog.getLatestDialog() is FeedbackDialog }
    }

    @Test
    fun legalPagesOpenInTheAppBrowser() {
        contentLoaded()
        val legal = Robolectric.buildActivity(LegalActivity::class.java).setup().get()
        tap(legal.findViewById(R.id.termsLayout))
        val opened = shadowOf(legal).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val url = opened.extras!!.getString("url")!!
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // The address is the server's terms page.
        assertTrue(URL(url).readText().contains("Terms of Use"))
    }

    @Test
    fun sweepstakesEntryAddsItsPoints() {
        contentLoaded()
        val before = Loyalty.accountStatus(false).pointsBalance
        val host = Robolectric.buildActivity(com.seltatix.apps.nomnomstock.views.generic.BaseActivity::class.java).setup().get()
        SweepsActivity.start(host, true)
        val sweeps = Robolectric.buildActivity(SweepsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil("the sweepstakes entry") { sweeps.supportFragmentManager.fragments.any { it is SweepSuccessFragment } }
        assertEquals(before + 100, Loyalty.accountStatus(false).pointsBalance, 0.001)
    }

    @Test
    fun helpOpensTheQuestionsAndTheTour() {
        contentLoaded()
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup().get()
        assertTrue(help.findViewById<TextView>(R.id.buildNumber).text.toString().startsWith(help.getString(R.string.versionText)))
        tap(help.findViewById(R.id.faqs))
        val faqs = shadowOf(help).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faqs.component!!.className)
        assertTrue(URL(faqs.extras!!.getString("url")!!).readText().contains("Frequently Asked Questions"))
        tap(help.findViewById(R.id.contactUs))
        val contact = shadowOf(help).nextStartedActivity
        assertTrue(URL(contact.extras!!.getString("url")!!).readText().contains("Contact Us"))

        // The tour is the onboarding again; done closes it without the welcome screen.
        tap(help.findViewById(R.id.tourApp))
        val tour = shadowOf(help).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, tour.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, tour).setup().get()
        tap(onboarding.findViewById(R.id.doneButton))
        assertTrue(onboarding.isFinishing)
        assertEquals(null, shadowOf(onboarding).nextStartedActivity)
    }

    @Test
    fun pushMessageBecomesANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(android.app.NotificationManager::class.java))
        // A message without a payload shows nothing.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm").addData("n", "41").build())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm")
            .addData("payload", "Your order is ready for pickup.").addData("n", "42").build())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val shown = notifications.allNotifications.single()
        assertEquals("Your order is ready for pickup.", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("isPushNotification", false))
        assertEquals("42", open.getStringExtra("notificationId"))
    }

    @Test
    fun longTextIsShownOnItsOwnScreen() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FullScreenTextActivity::class.java)
        intent.putExtra("title", "Official Rules")
        intent.putExtra("text", "No purchase necessary. One entry per member.")
        val page = Robolectric.buildActivity(FullScreenTextActivity::class.java, intent).setup().get()
        assertEquals("No purchase necessary. One entry per member.", page.findViewById<TextView>(R.id.textView)!!.text.toString())
    }
}
