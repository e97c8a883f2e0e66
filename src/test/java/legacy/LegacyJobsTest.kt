/*
 * Runs the app's ordering and loyalty flows under Robolectric from its own Application start,
 * against two servers started once for the class. Setup moves the default time zone so the local
 * clock reads noon, and gives the Facebook SDK the ids the app needs before the Application is
 * created. Each test starts with Firebase ready, no session and no basket; most then sign up and
 * log in a fresh member, open a basket through StoreOrderNavigator, build the screen from the
 * intent its start method queued, and poll with waitUntil until background calls have answered.
 * Results are checked on views, activity results, and data read back through the SDK managers.
 */
package legacy

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.NomNomCoreSDK.Enums.DataSource
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode
import com.seltatix.NomNomCoreSDK.Managers.LoyaltyRewardManager
import com.seltatix.NomNomCoreSDK.Managers.OrderManager
import com.seltatix.NomNomCoreSDK.Managers.ProductManager
import com.seltatix.NomNomCoreSDK.Managers.RecentOrderManager
import com.seltatix.NomNomCoreSDK.Managers.StoreManager
import com.seltatix.NomNomCoreSDK.Models.User
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderDetailActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarColorActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarTypeActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutTypeActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutPickupFragment
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderTimingActivity
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItemsDetailActivity
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealRewardFragment
import com.seltatix.apps.nomnomstock.views.dataloader.EmailConfirmationActivity
import com.seltatix.apps.nomnomstock.views.dataloader.PreloadMetaDataActivity
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment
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
import java.util.UUID

/**
 * The legacy app's jobs from its own start (NomNomApplication), through its own screens and
 * calls, against the legacy ordering and loyalty stand-in servers over real HTTP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyJobsTest {

    /**
     * Server start and the time zone change happen once for the class, and both are undone in
     * stopServers.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The screens offer only what is open now: the phone's clock reads lunchtime where the stores are.
            zone = java.util.TimeZone.getDefault()
            // The offset keeps local time at 12:00. With UTC hour 18: (12 - 18 + 36) % 24 - 12 =
            // -6, so UTC-6 reads 12; with UTC hour 3: 45 % 24 - 12 = 9, so UTC+9 reads 12. The +36
            // keeps the operand of % positive, and the result stays between -12 and +11.
            val utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(((12 - utcHour) + 36) % 24 - 12)))
            // The Facebook SDK that NomNomApplication starts needs an app id; the manifest names none yet.
            com.facebook.FacebookSdk.setApplicationId("0")
            com.facebook.FacebookSdk.setClientToken("0")
            // Both servers are started before any test, and Robolectric creates the Application
            // only when each test is set up, so their URLs are known by then.
            servers = StubServers.start(listOf("legacy-ordering", "legacy-loyalty"))
            // Each server's base URL is published under a system property named after it.
            System.setProperty("legacy.ordering.url", servers.url("legacy-ordering"))
            System.setProperty("legacy.loyalty.url", servers.url("legacy-loyalty"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            servers.close()
            // Restores the zone saved in startServers so later test classes see the machine's own
            // time zone.
            java.util.TimeZone.setDefault(zone)
        }

        /**
         * Holds the default zone in use before startServers changed it; null until then.
         */
        private var zone: java.util.TimeZone? = null
    }

    /**
     * The one password that newMember signs up with and logIn sends.
     */
    private val password = "Password1!"

    @Before
    fun signedOut() {
        // FirebaseInitProvider starts Firebase when the app process starts; under Robolectric it is started here.
        val app = RuntimeEnvironment.getApplication()
        // Initialising only when no app exists keeps a second test from creating a duplicate
        // default FirebaseApp; the !! fails the test if the resources carry no Firebase options.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.fromResource(app)!!)
        }
        // Logging out and deleting the basket gives every test the same starting point of no
        // session and no basket.
        SessionManager.getInstance().logout()
        OrderManager.getInstance().deleteBasket()
    }

    /** The app keeps one loading dialog across screens; each test leaves none behind. */
    @After
    fun noLoadingDialogLeft() {
        LoadingDialog.dismiss()
    }

    /** Runs the main looper until the app's background work has answered, or fails after 15 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // The 15-second limit counts from the first call, not from the last progress.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked again right after idling, so work finished by the main
            // looper returns without the 20 ms sleep.
            if (done()) return
            // The failure message includes the last dialog's text, which usually shows the error
            // the app reported.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; last dialog: ${lastDialogText()}")
            Thread.sleep(20)
        }
    }

    /** The message of the dialog shown last, if any. */
    private fun lastDialogText(): String? {
        // Returns null when no dialog has been shown, and also when the latest dialog has no
        // standard message view.
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    }

    /** A new member, signed up through the SDK the app uses; the session is left open. */
    private fun newMember(): String {
        // A random address gives each call its own account on the shared servers.
        val email = "fan-${UUID.randomUUID()}@example.com"
        val user = User()
        user.firstName = "Robin"
        user.lastName = "Fan"
        user.emailAddress = email
        user.password = password
        user.zipCode = "55401"
        user.termsAndConditions = true
        // The member is created through the SDK and not the sign-up screens, so tests that need an
        // account skip those screens.
        SessionManager.getInstance().signUp(user)
        return email
    }

    private fun logIn(email: String) {
        // null is passed as the third argument; a wrong password or unknown email would leave the
        // session signed out.
        SessionManager.getInstance().logIn(email, password, null)
    }

    @Test
    fun storeSearchListsTheStoresInTheSearchedArea() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The search runs in the order-ahead flow for pickup, with both boolean options off.
        val search = StoreSearchFragment.newInstance(BaseStoreFragment.StoreFlow.OrderAhead, DeliveryMode.Pickup, false, false)
        // commitNow adds the fragment synchronously, so its view exists before searchByRegion is
        // called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()

        // The box runs from its south-west corner to its north-east corner.
        search.searchByRegion(LatLngBounds(LatLng(44.94, -93.31), LatLng(44.99, -93.22)))
        waitUntil("the store search") { search.visibleStores.isNotEmpty() }
        val names = search.visibleStores.map { it.name }
        assertTrue(names.toString(), names.contains("Main Street"))
        // A store outside the box must be left out, so the search is bounded by the region and
        // does not list every store.
        assertFalse(names.toString(), names.contains("Airport Road"))
    }

    @Test
    fun rewardIsRedeemedAtTheStore() {
        logIn(newMember())
        // first() fails the test if the new member has no rewards.
        val reward = LoyaltyRewardManager.getInstance().getRewards(DataSource.OriginalData).first()
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DealItemsDetailActivity.launchWithReward(host, reward)
        val detail = Robolectric.buildActivity(DealItemsDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // The store is set before the reward page is awaited, so the redemption has a store to
        // use.
        detail.setRecentStore(store)
        waitUntil("the reward page") { detail.supportFragmentManager.fragments.any { it is DealRewardFragment } }
        val page = detail.supportFragmentManager.fragments.first { it is DealRewardFragment } as DealRewardFragment
        page.redeemReward()
        // The redemption counts as done only when the reward id no longer appears in the freshly
        // read list.
        waitUntil("the redemption") {
            LoyaltyRewardManager.getInstance().getRewards(DataSource.OriginalData).none { it.rewardId == reward.rewardId }
        }
    }

    /** A member's pickup order of fries at Main Street, placed with the basket screen's calls. */
    private fun placeOrder(): com.seltatix.NomNomCoreSDK.Models.RecentOrder {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        // Opens a pickup basket at store 101, the call the store screen makes; the result arrives
        // in the background.
        StoreOrderNavigator().submitOrderType(DeliveryMode.Pickup, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }
        // first() fails with NoSuchElementException if the store's menu has no product named
        // Fries.
        val fries = ProductManager.getInstance().getProducts(store).first { it.productName == "Fries" }
        // Adds two of the product with no options; the null fourth argument is passed as it
        // stands.
        OrderManager.getInstance().addProduct(fries, 2, emptyList(), null)
        OrderManager.getInstance().submit()
        // single() holds because the member is new and has placed only this order; a second order
        // would fail it.
        return RecentOrderManager.getInstance().getRecentOrders(DataSource.OriginalData).single()
    }

    @Test
    fun placedOrderIsShownAndCanceledFromItsDetail() {
        val order = placeOrder()

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        OrderDetailActivity.start(host, order)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val products = detail.findViewById<android.view.ViewGroup>(R.id.productLayout)
        // Two fries make one product row, so the layout holds one child.
        assertEquals(1, products.childCount)
        val name = products.getChildAt(0).findViewById<android.widget.TextView>(R.id.productName)!!.text.toString()
        assertTrue(name, name.contains("Fries"))
        // An order in progress shows as pending, with no reorder button.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.pendingOrderTextView).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.orderButton).visibility)

        detail.findViewById<View>(R.id.cancelOrder).performClick()
        // Running the looper lets the click show its confirmation dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirmation may be either dialog class, so both are handled before the positive
        // button is pressed.
        when (confirm) {
            is androidx.appcompat.app.AlertDialog -> confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no confirmation: $confirm")
        }
        waitUntil("the canceled order") { detail.isFinishing }
        val canceled = RecentOrderManager.getInstance().getRecentOrders(DataSource.OriginalData).single()
        // The same order, read again from the server, must now carry the Canceled status.
        assertEquals("Canceled", canceled.status)
    }

    @Test
    fun preloadGreetsTheMemberThenOpensHome() {
        logIn(newMember())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        PreloadMetaDataActivity.start(host, false)
        val preload = Robolectric.buildActivity(PreloadMetaDataActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val greeting = preload.findViewById<android.widget.TextView>(R.id.welcomeText).text.toString()
        // Only the start and end of the greeting are checked, leaving the time-of-day word free;
        // the name comes from the member created above.
        assertTrue(greeting, greeting.startsWith("Good ") && greeting.endsWith(", Robin"))
        waitUntil("the loaded data") { preload.isFinishing }
        // When loading finishes the app opens the dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(preload).nextStartedActivity.component!!.className)
    }

    @Test
    fun unconfirmedEmailCanBeSentAgain() {
        val email = newMember()
        logIn(email)
        val confirm = Robolectric.buildActivity(EmailConfirmationActivity::class.java).setup().get()
        // The wait also passes at once if the dialog was never shown, so the checks below hold in
        // either case.
        waitUntil("the account check") { !LoadingDialog.isShowing() }
        // The address is not confirmed yet, so the screen stays and names it.
        assertFalse(confirm.isFinishing)
        // The screen names the member's own address.
        assertTrue(confirm.findViewById<android.widget.TextView>(R.id.emailTextView).text.toString().contains(email))
        confirm.findViewById<View>(R.id.resendButton).performClick()
        // The dialog's title says the email was sent; its message asks to check the inbox.
        waitUntil("the sent email") { lastDialogText() == confirm.getString(R.string.pleaseCheckEmail) }
    }

    @Test
    fun dealStorePickerSearchesTheStores() {
        logIn(newMember())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DealStoreSelectorActivity.start(host)
        val picker = Robolectric.buildActivity(DealStoreSelectorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = picker.supportFragmentManager.fragments.filterIsInstance<StoreSearchFragment>().single()
        // Started from the deal picker, the search runs in the Deals flow rather than order ahead.
        assertEquals(BaseStoreFragment.StoreFlow.Deals, search.storeFlow)
        search.searchByRegion(LatLngBounds(LatLng(44.94, -93.31), LatLng(44.99, -93.22)))
        waitUntil("the stores for deals") { search.visibleStores.isNotEmpty() }
        assertTrue(search.visibleStores.map { it.name }.contains("Main Street"))
    }

    @Test
    fun deliveryOrderIsStartedForTheChosenTimeAndAddress() {
        logIn(newMember())
        // Store 103 is passed with the address to the timing screen, which opens the delivery
        // basket.
        val store = StoreManager.getInstance().getStore(103, DataSource.OriginalData)
        val address = com.seltatix.NomNomCoreSDK.Models.DeliveryAddress()
        address.streetAddress = "40 Oak Street"
        address.city = "Minneapolis"
        address.zipCode = "55414"
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Launched for a result, so the intent comes from nextStartedActivityForResult.
        OrderTimingActivity.start(host, store, address, false)
        val timing = Robolectric.buildActivity(OrderTimingActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val days = timing.findViewById<android.widget.Spinner>(R.id.daySpinner)
        // The days are loaded in the background; the start button is pressed only once at least
        // one day is listed.
        waitUntil("the store's delivery days") { (days.adapter?.count ?: 0) > 0 }
        // The order starts with whatever day and time the spinners select by default.
        timing.findViewById<View>(R.id.startOrderButton).performClick()
        waitUntil("the delivery basket") { timing.isFinishing }
        val basket = OrderManager.getInstance().basket
        assertEquals(103, basket.store.storeId)
        assertEquals("40 Oak Street", basket.deliveryAddress.streetAddress)
        // The basket stores its mode as a raw value, which fromValue turns back into a
        // DeliveryMode.
        assertEquals(DeliveryMode.Delivery, DeliveryMode.fromValue(basket.deliveryMode))
    }

    @Test
    fun checkoutTypeSwitchesTheBasketToPickupInside() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        // The basket starts as drive-thru so the change to pickup is visible.
        StoreOrderNavigator().submitOrderType(DeliveryMode.DriveThru, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        CheckoutTypeActivity.launch(host)
        val checkout = Robolectric.buildActivity(CheckoutTypeActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pickup = checkout.supportFragmentManager.fragments.filterIsInstance<CheckoutPickupFragment>().single()
        // The save button is found in the pickup fragment's own view, by an id from the second R
        // class.
        pickup.requireView().findViewById<View>(com.selnonex.dairyqueen.production.R.id.saveButton)!!.performClick()
        waitUntil("the changed order type") { checkout.isFinishing }
        // RESULT_OK tells the caller that the order type was changed.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(checkout).resultCode)
        assertEquals(DeliveryMode.Pickup, DeliveryMode.fromValue(OrderManager.getInstance().basket.deliveryMode))
    }

    @Test
    fun curbsideGuestPicksTheCarBeforeCheckout() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(102, DataSource.OriginalData)
        // Opens a basket in the Elvetro mode at store 102, the mode whose checkout asks for the
        // car.
        StoreOrderNavigator().submitOrderType(DeliveryMode.Elvetro, false, null, store)
        waitUntil("the curbside basket") { OrderManager.getInstance().basket?.store?.storeId == 102 }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // No initial value and both flags off are passed through as they stand.
        CheckoutSelectCarTypeActivity.startWithOptions(host, null, false, false)
        val cars = Robolectric.buildActivity(CheckoutSelectCarTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Continue without a choice asks for one.
        cars.findViewById<View>(R.id.continueBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No intent queued means the screen stayed put without a car type.
        assertEquals(null, shadowOf(cars).nextStartedActivity)
        cars.findViewById<View>(R.id.suvContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        cars.findViewById<View>(R.id.continueBtn).performClick()
        var colorScreen: Intent? = null
        // The intent is kept in the lambda because nextStartedActivity removes it once read.
        waitUntil("the car colour screen") { colorScreen = shadowOf(cars).nextStartedActivity; colorScreen != null }
        val colors = Robolectric.buildActivity(CheckoutSelectCarColorActivity::class.java, colorScreen).setup().get()
        colors.findViewById<View>(R.id.redCarColor).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        colors.findViewById<View>(R.id.continueBtn).performClick()
        var next: Intent? = null
        waitUntil("the checkout") { next = shadowOf(colors).nextStartedActivity; next != null }
        assertEquals(CheckoutTypeActivity::class.java.name, next!!.component!!.className)
        // The basket is read through the Services package's OrderManager, whose custom fields hold
        // the choices.
        val basket = com.seltatix.NomNomCoreSDK.Services.OrderManager.getInstance().basket
        // The car type is saved as the custom field labelled Select Car Type, holding SUV after
        // the SUV tile is picked.
        assertEquals("SUV", basket.customFields.first { it.label == "Select Car Type" }.value)
        assertEquals("Red", basket.customFields.first { it.label == "Select Car Color" }.value)
    }
}
