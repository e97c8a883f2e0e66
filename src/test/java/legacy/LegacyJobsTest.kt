package legacy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import com.seltatix.apps.nomnomstock.views.login.LogInActivity
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductModifiersLayout
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItemsDetailActivity
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealRewardFragment
import com.seltatix.apps.nomnomstock.views.splash.SplashActivity
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment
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
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubServers
import java.time.Duration
import java.util.UUID

/**
 * The legacy app's jobs from its own start (NomNomApplication), through its own screens and
 * calls, against the legacy ordering and loyalty stand-in servers over real HTTP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyJobsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The Facebook SDK that NomNomApplication starts needs an app id; the manifest names none yet.
            com.facebook.FacebookSdk.setApplicationId("0")
            com.facebook.FacebookSdk.setClientToken("0")
            servers = StubServers.start(listOf("legacy-ordering", "legacy-loyalty"))
            System.setProperty("legacy.ordering.url", servers.url("legacy-ordering"))
            System.setProperty("legacy.loyalty.url", servers.url("legacy-loyalty"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val password = "Password1!"

    @Before
    fun signedOut() {
        // FirebaseInitProvider starts Firebase when the app process starts; under Robolectric it is started here.
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.fromResource(app)!!)
        }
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
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; last dialog: ${lastDialogText()}")
            Thread.sleep(20)
        }
    }

    /** The message of the dialog shown last, if any. */
    private fun lastDialogText(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    }

    /** A new member, signed up through the SDK the app uses; the session is left open. */
    private fun newMember(): String {
        val email = "fan-${UUID.randomUUID()}@example.com"
        val user = User()
        user.firstName = "Robin"
        user.lastName = "Fan"
        user.emailAddress = email
        user.password = password
        user.zipCode = "55401"
        user.termsAndConditions = true
        SessionManager.getInstance().signUp(user)
        return email
    }

    private fun logIn(email: String) {
        SessionManager.getInstance().logIn(email, password, null)
    }

    @Test
    fun appStartsAtSplashAndGoesOnToOnboarding() {
        assertNotNull(NomNomApplication.getInstance())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheErrorThenTheRightOneLogsIn() {
        val email = newMember()
        SessionManager.getInstance().logout()

        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.emailAddress).setText(email)
        login.findViewById<EditText>(R.id.password).setText("Wrong-pass1")
        login.findViewById<View>(R.id.logInButton).performClick()
        waitUntil("the failed log-in") { ShadowDialog.getLatestDialog() != null }
        assertFalse(SessionManager.getInstance().isLoggedIn)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.errorImage).visibility)
        assertFalse(login.isFinishing)

        ShadowDialog.getLatestDialog().dismiss()
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.logInButton).performClick()
        waitUntil("the log-in") { login.isFinishing }
        assertTrue(SessionManager.getInstance().isLoggedIn)
    }

    @Test
    fun storeSearchListsTheStoresInTheSearchedArea() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val search = StoreSearchFragment.newInstance(BaseStoreFragment.StoreFlow.OrderAhead, DeliveryMode.Pickup, false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()

        search.searchByRegion(LatLngBounds(LatLng(44.94, -93.31), LatLng(44.99, -93.22)))
        waitUntil("the store search") { search.visibleStores.isNotEmpty() }
        val names = search.visibleStores.map { it.name }
        assertTrue(names.toString(), names.contains("Main Street"))
        assertFalse(names.toString(), names.contains("Airport Road"))
    }

    @Test
    fun productAddedOnItsScreenIsSubmittedFromTheBasket() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        // The order type screen's own call opens the basket at the store for pickup.
        StoreOrderNavigator().submitOrderType(DeliveryMode.Pickup, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }

        val product = ProductManager.getInstance().getProducts(store).first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
        intent.putExtra("product", Parcels.wrap(product))
        intent.putExtra("fromMenu", true)
        val productScreen = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        waitUntil("the product's choices") { productScreen.findViewById<View>(R.id.addOrUpdateProductButton).isShown }
        // Each required choice the menu leaves open is made as a tap on its first option makes it.
        val choices = productScreen.findViewById<ProductModifiersLayout>(R.id.productModifiersLayout)
        for (category in choices.categories.filter { it.isMandatory && it.getSelectedModifiers().isEmpty() }) {
            choices.selectModifier(category, category.modifiers.first { it.modifierCategories.isEmpty() })
        }
        productScreen.findViewById<View>(R.id.addOrUpdateProductButton).performClick()
        waitUntil("the product in the basket") { productScreen.isFinishing }
        assertEquals(1, OrderManager.getInstance().basket.products.size)

        val basketScreen = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        basketScreen.findViewById<View>(R.id.checkoutButton).performClick()
        waitUntil("the order") { basketScreen.isFinishing }
        val orders = RecentOrderManager.getInstance().getRecentOrders(DataSource.OriginalData)
        assertEquals(1, orders.size)
        assertEquals(101, orders[0].store.storeId)
        assertEquals(null, OrderManager.getInstance().activeBasket)
    }

    @Test
    fun rewardIsRedeemedAtTheStore() {
        logIn(newMember())
        val reward = LoyaltyRewardManager.getInstance().getRewards(DataSource.OriginalData).first()
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DealItemsDetailActivity.launchWithReward(host, reward)
        val detail = Robolectric.buildActivity(DealItemsDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        detail.setRecentStore(store)
        waitUntil("the reward page") { detail.supportFragmentManager.fragments.any { it is DealRewardFragment } }
        val page = detail.supportFragmentManager.fragments.first { it is DealRewardFragment } as DealRewardFragment
        page.redeemReward()
        waitUntil("the redemption") {
            LoyaltyRewardManager.getInstance().getRewards(DataSource.OriginalData).none { it.rewardId == reward.rewardId }
        }
    }
}
