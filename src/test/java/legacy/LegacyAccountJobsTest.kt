/*
 * Drives the app's account screens under Robolectric: two-screen sign-up, profile and password
 * edits, registration completion, picking a participating store, deleting a saved delivery
 * address, notification switches and transaction history. Each test builds the activity with
 * Robolectric, works its views through LegacyTestSupport.tap, and polls with
 * LegacyTestSupport.waitUntil until the app's background calls to the servers have answered. The
 * servers are started once for the class and shared by every test. Results are checked on the
 * views, on the intents the Robolectric shadows record, and on account state read back through
 * SessionManager. Each test starts signed out and ends with the shared loading dialog dismissed.
 */
package legacy

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.seltatix.NomNomCoreSDK.Enums.DataSource
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode
import com.seltatix.NomNomCoreSDK.Managers.StoreManager
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress
import com.seltatix.NomNomCoreSDK.Services.CouponService
import com.seltatix.apps.nomnomstock.views.profile.ManageAddressesActivity
import com.seltatix.apps.nomnomstock.views.profile.NotificationPreferencesActivity
import com.seltatix.apps.nomnomstock.views.profile.StoreTransactionDetailActivity
import com.seltatix.apps.nomnomstock.views.profile.TransactionHistoryActivity
import com.seltatix.apps.nomnomstock.views.profile.UpdatePasswordActivity
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator
import com.seltatix.NomNomCoreSDK.Utils.PreferenceHelper
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.profile.AccountSettingsActivity
import com.seltatix.apps.nomnomstock.views.signup.CompleteRegistrationActivity
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity
import com.seltatix.apps.nomnomstock.views.dashboard.ParticipatingLocationsActivity
import com.seltatix.apps.nomnomstock.views.store.storesearch.SupportedLocationStoreSearchFragment
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.apps.nomnomstock.views.signup.SignUpSecondActivity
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
import stubs.StubServers
import java.util.UUID

/**
 * The legacy app's account rules that its journeys (driver's LegacyAccountJourneyTest, LegacyInfoJourneyTest) don't reach,
 * through its own screens against the legacy servers; an empty required field takes each screen's own error path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyAccountJobsTest {

    /**
     * The servers live for the whole class rather than per test, so accounts created by one test
     * stay on the servers while later tests run; tests use fresh random emails to stay apart.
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

    /**
     * Runs before every test, so no session from an earlier test carries into the next.
     */
    @Before
    fun signedOut() = LegacyTestSupport.signedOut()

    /**
     * Dismissing here keeps a dialog left open by a failed or finished test from showing up in the
     * next test's checks.
     */
    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    /**
     * Throws a NullPointerException when the view is null, so a missing root fails the test at
     * once.
     */
    private fun text(view: View?, id: Int) = view!!.findViewById<TextView>(id)

    @Test
    fun newFanSignsUpOverTheSignUpScreens() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first tap.
        val first = Robolectric.buildActivity(SignUpFirstActivity::class.java).setup().get()
        // Next with the form empty: each required field shows its own message and nothing opens.
        tap(first.findViewById<View>(R.id.nextBtn))
        // The errors are awaited rather than read at once, so the check holds whether the screen
        // validates at once or after posted work.
        waitUntil("the form errors") { first.findViewById<EditText>(R.id.firstName).error != null }
        assertEquals(first.getString(R.string.validateNeedFirstName), first.findViewById<EditText>(R.id.firstName).error?.toString())
        assertEquals(first.getString(R.string.validateNeedEmail), first.findViewById<EditText>(R.id.emailAddress).error?.toString())
        // nextStartedActivity returns the intent queued by startActivity and removes it; null here
        // means tapping Next opened nothing.
        assertEquals(null, shadowOf(first).nextStartedActivity)

        // A random address keeps the sign-up from colliding with accounts made earlier on the
        // shared servers.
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
        // The lambda keeps the intent in next the moment it appears, because asking
        // nextStartedActivity again would return null once the intent is taken.
        waitUntil("the second sign-up screen") { next = shadowOf(first).nextStartedActivity; next != null }
        assertEquals(SignUpSecondActivity::class.java.name, next!!.component!!.className)

        // Building the second screen from the captured intent hands it whatever extras the first
        // screen put on it.
        val second = Robolectric.buildActivity(SignUpSecondActivity::class.java, next).setup().get()
        // The store the participating-locations list hands back is kept as the favourite store.
        PreferenceHelper.setString("PrefFavStore", "101")
        tap(second.findViewById<View>(R.id.nextBtn))
        waitUntil("the password error") { second.findViewById<EditText>(R.id.password).error != null }
        // An empty password is reported with the changePasswordNewHint text, the same string the
        // password screen uses for a password its rules refuse.
        assertEquals(second.getString(R.string.changePasswordNewHint), second.findViewById<EditText>(R.id.password).error.toString())
        // A refused form must not sign anyone in, so the session is still logged out here.
        assertFalse(SessionManager.getInstance().isLoggedIn)

        second.findViewById<EditText>(R.id.password).setText(LegacyTestSupport.PASSWORD)
        tap(second.findViewById<View>(R.id.nextBtn))
        // The screen finishing is what signals that the account was created and the session
        // opened.
        waitUntil("the new account") { second.isFinishing }
        assertTrue(SessionManager.getInstance().isLoggedIn)
        val user = SessionManager.getInstance().currentUser
        assertEquals(email, user.emailAddress)
        assertEquals("Casey", user.firstName)
        assertEquals("6125550142", user.contactNumber)
        // After sign-up the app moves on to the dashboard rather than back to an earlier screen.
        assertEquals(DashboardActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptiedLastNameIsNotSaved() {
        // The member is created with the last name Fan, which the next check expects the screen to
        // load.
        LegacyTestSupport.newMember()
        val profile = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        assertEquals("Fan", profile.findViewById<EditText>(R.id.lastName).text.toString())
        // An emptied last name takes the screen's own error and nothing is saved.
        profile.findViewById<EditText>(R.id.lastName).setText("")
        // No waitUntil follows the tap, so the check expects the error to be set synchronously
        // during the click.
        tap(profile.findViewById(R.id.saveButton))
        assertEquals(profile.getString(R.string.validateNeedLastName), profile.findViewById<EditText>(R.id.lastName).error?.toString())
        // Staying open shows the save was not carried out, since a successful save would finish
        // the screen.
        assertFalse(profile.isFinishing)
    }

    /**
     * Measures the list exactly 1080 by 4000 pixels and lays it out, so the RecyclerView binds
     * rows and getChildAt can return them; without a layout pass it has no child views.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun aNewPasswordNeedsTheRulesAndTheCurrentOne() {
        // A fresh member whose password is LegacyTestSupport.PASSWORD, so the current-password
        // field can be filled correctly.
        LegacyTestSupport.newMember()
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        val old = screen.findViewById<EditText>(R.id.oldPassword)!!
        val new = screen.findViewById<EditText>(R.id.newPassword)!!
        // The button shows only when both fields are filled.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.updateButton).visibility)
        old.setText(LegacyTestSupport.PASSWORD)
        // Any non-empty text in both fields is enough to reveal the button; the rules are checked
        // only on the tap.
        new.setText("abc")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.updateButton).visibility)
        // A new password the rules refuse takes the field's own error.
        tap(screen.findViewById(R.id.updateButton))
        // Checked right after the tap, so this refusal happens on the device with no server call.
        assertEquals(screen.getString(R.string.changePasswordNewHint), new.error?.toString())

        // A wrong current password is refused by the server and the screen stays.
        old.setText("Wrong-pass1")
        // This new password passes the screen's rules, so the request reaches the server, which
        // refuses the wrong current password.
        new.setText("Newpass12!")
        tap(screen.findViewById(R.id.updateButton))
        // Any dialog text counts as the refusal; the test does not check its wording.
        waitUntil("the refused change") { LegacyTestSupport.lastDialogText() != null }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun registrationIsCompletedWithPhoneAndConsents() {
        // newMember signs up without a phone number, so the completion form starts with that field
        // empty.
        LegacyTestSupport.newMember()
        val form = Robolectric.buildActivity(CompleteRegistrationActivity::class.java).setup().get()
        // Without a phone number and the two consents each says what it needs and nothing is sent.
        tap(form.findViewById(R.id.createAccountButton))
        assertEquals(form.getString(R.string.validateNeedPhone), form.findViewById<EditText>(R.id.phoneNumber).error?.toString())
        // The privacy error is a separate TextView found from the window's decor view, and its
        // text must be the mandatory-privacy string.
        assertEquals(form.getString(R.string.checking_privacy_is_mandatory), text(form.window.decorView, R.id.privacyErrorMessage)!!.text.toString())
        // The terms error is checked only for being visible, not for its wording.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.termsErrorMessage).visibility)

        form.findViewById<EditText>(R.id.phoneNumber).setText("6125550177")
        form.findViewById<EditText>(R.id.zipCode).setText("55402")
        form.findViewById<CheckBox>(R.id.checkPrivacyPolicy).isChecked = true
        form.findViewById<CheckBox>(R.id.checkTermsAndConditions).isChecked = true
        // With the phone, zip and both consents set, the tap sends the completion and the screen
        // finishes when the server answers.
        tap(form.findViewById(R.id.createAccountButton))
        waitUntil("the completed registration") { form.isFinishing }
        // The user is read again with DataSource.OriginalData, so the checks see the saved account
        // rather than the form's fields.
        val saved = SessionManager.getInstance().refreshUser(null, DataSource.OriginalData)
        assertEquals("6125550177", saved.contactNumber)
        assertEquals("55402", saved.zipCode)
    }

    @Test
    fun participatingStoreChosenBecomesTheSignUpStore() {
        // Clearing the favourite store first means the value checked later can only come from the
        // selection made in this test.
        PreferenceHelper.setString("PrefFavStore", "")
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // false is passed through as the start flag; the activity is launched for a result, so its
        // intent is taken from nextStartedActivityForResult.
        ParticipatingLocationsActivity.start(host, false)
        val locations = Robolectric.buildActivity(ParticipatingLocationsActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // Running the main looper lets the activity attach its store search fragment before it is
        // looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one search fragment is attached.
        val search = locations.supportFragmentManager.fragments.filterIsInstance<SupportedLocationStoreSearchFragment>().single()
        // The same search box as the store search tests in LegacyJobsTest, within which Main
        // Street is expected.
        search.searchByRegion(LatLngBounds(LatLng(44.94, -93.31), LatLng(44.99, -93.22)))
        waitUntil("the participating stores") { search.visibleStores.isNotEmpty() }
        // The list hands back the store the fan taps.
        search.onStoreSelected(search.visibleStores.first { it.name == "Main Street" })
        // Picking Main Street stores 101 under PrefFavStore, the same key and value the sign-up
        // test seeds by hand.
        assertEquals("101", PreferenceHelper.getString("PrefFavStore", ""))
        // After the pick the app goes straight to the second sign-up screen.
        assertEquals(SignUpSecondActivity::class.java.name, shadowOf(locations).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedDeliveryAddressIsListedAndDeleted() {
        LegacyTestSupport.newMember()
        // Store 101 is fetched with DataSource.OriginalData and passed to the navigator to open a
        // basket there.
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        // A delivery order keeps its address in the account (the delivery address screen's call).
        StoreOrderNavigator().submitOrderType(DeliveryMode.Pickup, false, null, store)
        // submitOrderType answers in the background; the basket holding store 101 is the sign that
        // it finished.
        waitUntil("the basket") { com.seltatix.NomNomCoreSDK.Managers.OrderManager.getInstance().basket?.store?.storeId == 101 }
        val address = DeliveryAddress()
        address.streetAddress = "12 Cherry Lane"
        address.city = "Minneapolis"
        address.zipCode = "55401"
        // The address goes through OrderManager, the call the basket flow makes, and the test then
        // expects it among the account's saved addresses.
        com.seltatix.NomNomCoreSDK.Managers.OrderManager.getInstance().setDeliveryAddress(address)

        val screen = Robolectric.buildActivity(ManageAddressesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exactly one row is awaited, the address just saved; a count left from another member
        // would fail here.
        waitUntil("the saved addresses") { (list.adapter?.itemCount ?: 0) == 1 }
        val row = laidOut(list).getChildAt(0)
        // A plain tap changes nothing; a long press starts editing, and then a tap deletes the address.
        tap(row)
        assertEquals(1, SessionManager.getInstance().deliveryAddresses.size)
        // performLongClick calls the row's long-click listener directly, with no touch events.
        row.performLongClick()
        // The list redraws in edit mode before the next tap.
        tap(laidOut(list).getChildAt(0))
        waitUntil("the deleted address") { list.adapter!!.itemCount == 0 }
        // The deletion must reach the session's address list as well as the adapter.
        assertTrue(SessionManager.getInstance().deliveryAddresses.isEmpty())
    }

    @Test
    fun notificationChoicesAreSavedWhenLeaving() {
        LegacyTestSupport.newMember()
        val prefs = Robolectric.buildActivity(NotificationPreferencesActivity::class.java).setup().get()
        // The switch ids come from a second generated R class, so they are looked up there and not
        // in the app's own R.
        val email = prefs.findViewById<SwitchCompat>(com.selnonex.dairyqueen.production.R.id.emailSubscription)!!
        val push = prefs.findViewById<SwitchCompat>(com.selnonex.dairyqueen.production.R.id.pushNotifications)!!
        // The starting states are recorded so the test holds whichever way the member's
        // subscriptions begin.
        val wasEmail = email.isChecked
        val wasPush = push.isChecked
        tap(email)
        tap(push)
        // After the toggle, emailText is visible exactly when the email switch was on before, that
        // is when it is now off.
        assertEquals(if (wasEmail) View.VISIBLE else View.INVISIBLE, prefs.findViewById<View>(R.id.emailText).visibility)
        // Leaving by back is what saves the choices, and the screen finishing marks the save as
        // done.
        prefs.onBackPressed()
        waitUntil("the saved choices") { prefs.isFinishing }
        val saved = SessionManager.getInstance().refreshUser(null, DataSource.OriginalData)
        // Each saved flag must be the opposite of its starting value, since each switch was tapped
        // once.
        assertEquals(!wasEmail, saved.isEmailSubscription)
        assertEquals(!wasPush, saved.isPushNotificationSubscription)
    }

    @Test
    fun transactionHistoryListsTheMonthsEntries() {
        LegacyTestSupport.newMember()
        // A code the member entered (the sweepstakes screen's call) is one transaction.
        CouponService.getInstance().submitCoupon("WELCOME50")
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two rows are awaited: a header for the month and the one coupon transaction under it.
        waitUntil("the transactions") { (list.adapter?.itemCount ?: 0) == 2 }
        laidOut(list)
        // The header is the current date formatted with the app's own month pattern, so it names
        // this month whenever the test runs.
        val month = java.text.SimpleDateFormat(history.getString(R.string.formatTransactionMonths)).format(java.util.Date())
        assertEquals(month, (list.getChildAt(0) as TextView).text.toString())
        val entry = (list.getChildAt(1) as TextView).text.toString()
        // The entry text is passed as the failure message, so a mismatch shows what the row said.
        assertTrue(entry, entry.contains("coupon"))
        tap(list.getChildAt(1))
        // Tapping an entry opens its detail screen.
        assertEquals(StoreTransactionDetailActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }
}
