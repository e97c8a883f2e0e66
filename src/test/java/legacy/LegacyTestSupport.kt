package legacy

import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.seltatix.NomNomCoreSDK.Models.User
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServers
import java.time.Duration
import java.util.UUID

/** What the legacy job tests share: the legacy servers, a member, and waiting for the app's background work. */
object LegacyTestSupport {
    const val PASSWORD = "Password1!"
    private var picassoStarted = false

    /** Starts the legacy ordering and loyalty servers and points the app's SDK at them. */
    fun startServers(): StubServers {
        // The Facebook SDK that NomNomApplication starts reads its app id before the manifest's is loaded.
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        val servers = StubServers.start(listOf("legacy-ordering", "legacy-loyalty"))
        System.setProperty("legacy.ordering.url", servers.url("legacy-ordering"))
        System.setProperty("legacy.loyalty.url", servers.url("legacy-loyalty"))
        return servers
    }

    /** Firebase and Picasso as their manifest providers start them in a real process; the session closed. */
    fun signedOut() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.fromResource(app)!!)
        }
        if (!picassoStarted) {
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            picassoStarted = true
        }
        SessionManager.getInstance().logout()
    }

    /**
     * Runs the main looper (its clock moving on, for the screens' delayed steps) until the app's
     * background work has answered, or fails after 15 s.
     */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; last dialog: ${lastDialogText()}")
            Thread.sleep(20)
        }
    }

    /** A tap as a finger makes it: the click, then the main looper runs what it posted (ButterKnife's debounce reset). */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message of the dialog shown last, if any. */
    fun lastDialogText(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    }

    /** A new member, signed up through the SDK the app uses; the session is left open. */
    fun newMember(firstName: String = "Robin"): String {
        val email = "fan-${UUID.randomUUID()}@example.com"
        val user = User()
        user.firstName = firstName
        user.lastName = "Fan"
        user.emailAddress = email
        user.password = PASSWORD
        user.zipCode = "55401"
        user.termsAndConditions = true
        SessionManager.getInstance().signUp(user)
        return email
    }
}
