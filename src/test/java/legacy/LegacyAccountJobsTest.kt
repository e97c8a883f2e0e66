package legacy

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.seltatix.NomNomCoreSDK.Enums.DataSource
import com.seltatix.NomNomCoreSDK.Utils.PreferenceHelper
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.login.EmailSentActivity
import com.seltatix.apps.nomnomstock.views.login.ForgotPasswordActivity
import com.seltatix.apps.nomnomstock.views.points.PointsFragment
import com.seltatix.apps.nomnomstock.views.profile.AccountSettingsActivity
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity
import com.seltatix.apps.nomnomstock.views.signup.SignUpSecondActivity
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity
import legacy.LegacyTestSupport.tap
import legacy.LegacyTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import java.util.UUID

/**
 * The legacy app's account jobs (sign up, reset a password, the home shell and log out, edit the profile) through its own screens,
 * against the legacy servers; an empty required field takes each screen's own error path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyAccountJobsTest {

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
    fun signedOut() = LegacyTestSupport.signedOut()

    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    private fun text(view: View?, id: Int) = view!!.findViewById<TextView>(id)

    @Test
    fun newFanSignsUpOverTheSignUpScreens() {
        val first = Robolectric.buildActivity(SignUpFirstActivity::class.java).setup().get()
        // Next with the form empty: each required field shows its own message and nothing opens.
        tap(first.findViewById<View>(R.id.nextBtn))
        waitUntil("the form errors") { first.findViewById<EditText>(R.id.firstName).error != null }
        assertEquals(first.getString(R.string.validateNeedFirstName), first.findViewById<EditText>(R.id.firstName).error?.toString())
        assertEquals(first.getString(R.string.validateNeedEmail), first.findViewById<EditText>(R.id.emailAddress).error?.toString())
        assertEquals(null, shadowOf(first).nextStartedActivity)

        val email = "new-${UUID.randomUUID()}@example.com"
        first.findViewById<EditText>(R.id.firstName).setText("Casey")
        first.findViewById<EditText>(R.id.lastName).setText("Cone")
        first.findViewById<EditText>(R.id.emailAddress).setText(email)
        first.findViewById<EditText>(R.id.phoneNumber).setText("6125550142")
        first.findViewById<EditText>(R.id.zipCode).setText("55401")
        first.findViewById<CheckBox>(R.id.checkTermsAndConditions).isChecked = true
        first.findViewById<CheckBox>(R.id.checkPrivacyPolicy).isChecked = true
        tap(first.findViewById<View>(R.id.nextBtn))
        var next: android.content.Intent? = null
        waitUntil("the second sign-up screen") { next = shadowOf(first).nextStartedActivity; next != null }
        assertEquals(SignUpSecondActivity::class.java.name, next!!.component!!.className)

        val second = Robolectric.buildActivity(SignUpSecondActivity::class.java, next).setup().get()
        // The store the participating-locations list hands back is kept as the favourite store.
        PreferenceHelper.setString("PrefFavStore", "101")
        tap(second.findViewById<View>(R.id.nextBtn))
        waitUntil("the password error") { second.findViewById<EditText>(R.id.password).error != null }
        assertEquals(second.getString(R.string.changePasswordNewHint), second.findViewById<EditText>(R.id.password).error.toString())
        assertFalse(SessionManager.getInstance().isLoggedIn)

        second.findViewById<EditText>(R.id.password).setText(LegacyTestSupport.PASSWORD)
        tap(second.findViewById<View>(R.id.nextBtn))
        waitUntil("the new account") { second.isFinishing }
        assertTrue(SessionManager.getInstance().isLoggedIn)
        val user = SessionManager.getInstance().currentUser
        assertEquals(email, user.emailAddress)
        assertEquals("Casey", user.firstName)
        assertEquals("6125550142", user.contactNumber)
        assertEquals(DashboardActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun passwordResetIsSentForTheTypedEmail() {
        val email = LegacyTestSupport.newMember()
        SessionManager.getInstance().logout()

        val reset = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        // With no email the screen says so and sends nothing.
        tap(reset.findViewById<View>(R.id.submitButton))
        assertEquals(reset.getString(R.string.validateNeedEmail), reset.findViewById<EditText>(R.id.emailAddress).error?.toString())
        assertFalse(reset.isFinishing)

        reset.findViewById<EditText>(R.id.emailAddress).setText(email)
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.submitButton).visibility)
        tap(reset.findViewById<View>(R.id.submitButton))
        waitUntil("the reset request") { reset.isFinishing }
        val sent = shadowOf(reset).nextStartedActivity
        assertEquals(EmailSentActivity::class.java.name, sent.component!!.className)
        assertEquals(email, sent.extras!!.getString("email"))
    }

    @Test
    fun signOutFromTheDrawerEndsTheSession() {
        LegacyTestSupport.newMember()
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val signOut = findText(home.window.decorView, home.getString(R.string.my_dq_sign_out))
        assertNotNull("no sign-out row in the drawer", signOut)
        tap(clickable(signOut!!))
        assertFalse(SessionManager.getInstance().isLoggedIn)
        val welcome = shadowOf(home).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
    }

    @Test
    fun homeTabsOpenTheirScreens() {
        LegacyTestSupport.newMember()
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        home.showPointsTab()
        waitUntil("the points tab") { shown(home.supportFragmentManager).any { it is PointsFragment && it.isResumed } }
        home.showOrderTab()
        waitUntil("the order tab's store search") { shown(home.supportFragmentManager).any { it is StoreSearchFragment } }
    }

    /** Every fragment of the screen, nested ones too. */
    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun profileEditIsSavedToTheAccount() {
        LegacyTestSupport.newMember()
        val profile = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        assertEquals("Fan", profile.findViewById<EditText>(R.id.lastName).text.toString())
        // An emptied last name takes the screen's own error and nothing is saved.
        profile.findViewById<EditText>(R.id.lastName).setText("")
        tap(profile.findViewById(R.id.saveButton))
        assertEquals(profile.getString(R.string.validateNeedLastName), profile.findViewById<EditText>(R.id.lastName).error?.toString())
        assertFalse(profile.isFinishing)

        profile.findViewById<EditText>(R.id.lastName).setText("Sundae")
        profile.findViewById<EditText>(R.id.phoneNumber).setText("6125550123")
        tap(profile.findViewById(R.id.saveButton))
        waitUntil("the saved profile") { profile.isFinishing }
        val saved = SessionManager.getInstance().refreshUser(null, DataSource.OriginalData)
        assertEquals("Sundae", saved.lastName)
        assertEquals("6125550123", saved.contactNumber)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v ?: view
    }
}
