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
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderDetailActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarTypeActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutTypeActivity
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutPickupFragment
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderTimingActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderFragment
import com.seltatix.apps.nomnomstock.views.orderahead.order.SelectOrderTypeActivity
import com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragmentWrapperActivity
import com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragment
import com.seltatix.apps.nomnomstock.views.orderahead.menu.ProductListActivity
import com.seltatix.apps.nomnomstock.views.orderahead.menu.ProductSearchActivity
import com.seltatix.apps.nomnomstock.views.store.storesearch.CustomMaterialSearch
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductModifiersLayout
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItemsDetailActivity
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealRewardFragment
import com.seltatix.apps.nomnomstock.views.splash.SplashActivity
import com.seltatix.apps.nomnomstock.views.dataloader.EmailConfirmationActivity
import com.seltatix.apps.nomnomstock.views.dataloader.PreloadMetaDataActivity
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity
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
            // The screens offer only what is open now: the phone's clock reads lunchtime where the stores are.
            zone = java.util.TimeZone.getDefault()
            val utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(((12 - utcHour) + 36) % 24 - 12)))
            // The Facebook SDK that NomNomApplication starts needs an app id; the manifest names none yet.
            com.facebook.FacebookSdk.setApplicationId("0")
            com.facebook.FacebookSdk.setClientToken("0")
            servers = StubServers.start(listOf("legacy-ordering", "legacy-loyalty"))
            System.setProperty("legacy.ordering.url", servers.url("legacy-ordering"))
            System.setProperty("legacy.loyalty.url", servers.url("legacy-loyalty"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            servers.close()
            java.util.TimeZone.setDefault(zone)
        }

        private var zone: java.util.TimeZone? = null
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
        waitUntil("the product's choice groups") { choices.categories.isNotEmpty() }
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

    @Test
    fun orderTypeChosenForTheStoreOpensTheBasketAndTheMenu() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        SelectOrderTypeActivity.start(host, null, store, false, false)
        val choose = Robolectric.buildActivity(SelectOrderTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val submit = choose.findViewById<View>(R.id.submitButton)
        waitUntil("the store's order types") { submit.isEnabled }
        // Main Street has pickup and drive-thru but no curbside.
        assertEquals(View.GONE, choose.findViewById<View>(R.id.elveTroContainer).visibility)
        assertTrue(choose.findViewById<View>(R.id.pickupInsideContainer).isSelected)
        choose.findViewById<View>(R.id.driveThruContainer).performClick()
        assertTrue(choose.findViewById<View>(R.id.driveThruContainer).isSelected)
        submit.performClick()
        waitUntil("the basket") { choose.isFinishing }
        val basket = OrderManager.getInstance().basket
        assertEquals(101, basket.store.storeId)
        assertEquals(DeliveryMode.DriveThru, DeliveryMode.fromValue(basket.deliveryMode))
        assertEquals(MenuFragmentWrapperActivity::class.java.name, shadowOf(choose).nextStartedActivity.component!!.className)
    }

    /** A member's pickup order of fries at Main Street, placed with the basket screen's calls. */
    private fun placeOrder(): com.seltatix.NomNomCoreSDK.Models.RecentOrder {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        StoreOrderNavigator().submitOrderType(DeliveryMode.Pickup, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }
        val fries = ProductManager.getInstance().getProducts(store).first { it.productName == "Fries" }
        OrderManager.getInstance().addProduct(fries, 2, emptyList(), null)
        OrderManager.getInstance().submit()
        return RecentOrderManager.getInstance().getRecentOrders(DataSource.OriginalData).single()
    }

    @Test
    fun pendingOrderIsShownWithItsStore() {
        val order = placeOrder()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        PendingOrderActivity.startWithOrder(host, order)
        val pending = Robolectric.buildActivity(PendingOrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pager = pending.findViewById<me.crosswall.lib.coverflow.core.PagerContainer>(R.id.pager_container)!!.viewPager
        waitUntil("the pending orders") { (pager.adapter?.count ?: 0) == 1 }
        waitUntil("the order's page") { pending.supportFragmentManager.fragments.any { it is PendingOrderFragment && it.view != null } }
        val page = pending.supportFragmentManager.fragments.first { it is PendingOrderFragment }.requireView()
        assertEquals(order.store.address.description, page.findViewById<android.widget.TextView>(R.id.storeAddress)!!.text.toString())
        pending.findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(pending.isFinishing)
    }

    @Test
    fun placedOrderIsShownAndCanceledFromItsDetail() {
        val order = placeOrder()

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        OrderDetailActivity.start(host, order)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val products = detail.findViewById<android.view.ViewGroup>(R.id.productLayout)
        assertEquals(1, products.childCount)
        val name = products.getChildAt(0).findViewById<android.widget.TextView>(R.id.productName)!!.text.toString()
        assertTrue(name, name.contains("Fries"))
        // An order in progress shows as pending, with no reorder button.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.pendingOrderTextView).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.orderButton).visibility)

        detail.findViewById<View>(R.id.cancelOrder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        when (confirm) {
            is androidx.appcompat.app.AlertDialog -> confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no confirmation: $confirm")
        }
        waitUntil("the canceled order") { detail.isFinishing }
        val canceled = RecentOrderManager.getInstance().getRecentOrders(DataSource.OriginalData).single()
        assertEquals("Canceled", canceled.status)
    }

    @Test
    fun onboardingPagesLeadToTheWelcomeChoices() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val next = onboarding.findViewById<View>(R.id.nextButton)
        val done = onboarding.findViewById<View>(R.id.doneButton)
        assertEquals(View.INVISIBLE, onboarding.findViewById<View>(R.id.previousButton).visibility)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, onboarding.findViewById<View>(R.id.previousButton).visibility)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The last page trades Next for Done.
        assertEquals(View.VISIBLE, done.visibility)
        assertEquals(View.INVISIBLE, next.visibility)
        done.performClick()
        assertTrue(onboarding.isFinishing)
        assertTrue(com.seltatix.NomNomCoreSDK.storage.PreferenceHelper.getBoolean("shownOnBoarding", false))
        val welcomeIntent = shadowOf(onboarding).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcomeIntent.component!!.className)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
        welcome.findViewById<View>(R.id.logIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LogInActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        welcome.findViewById<View>(R.id.signUp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SignUpFirstActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // A guest goes on without an account.
        welcome.findViewById<View>(R.id.continueAsGuest).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(welcome.isFinishing)
        assertFalse(SessionManager.getInstance().isLoggedIn)
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is android.widget.TextView) into.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** The view showing the text (alone or before its price), or the nearest one around it that takes taps. */
    private fun tappable(view: View, text: String): View? {
        if (view is android.widget.TextView && (view.text.toString() == text || view.text.toString().startsWith("$text  "))) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) tappable(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun menuCategoryListsItsProductsAndSearchFindsOne() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        StoreOrderNavigator().submitOrderType(DeliveryMode.Pickup, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        MenuFragmentWrapperActivity.start(host, null)
        val menu = Robolectric.buildActivity(MenuFragmentWrapperActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = menu.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        val categories = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the menu's categories") { tappable(laidOut(categories), "Treats") != null }
        tappable(categories, "Treats")!!.performClick()
        val toList = shadowOf(menu).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, toList.component!!.className)

        val productList = Robolectric.buildActivity(ProductListActivity::class.java, toList).setup().get()
        val products = productList.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the category's products") { tappable(laidOut(products), "Vanilla Cone") != null }
        val shown = texts(products)
        assertFalse(shown.toString(), shown.any { it.startsWith("Fries") })
        tappable(products, "Vanilla Cone")!!.performClick()
        assertEquals(ProductActivity::class.java.name, shadowOf(productList).nextStartedActivity.component!!.className)

        ProductSearchActivity.start(productList, store, false)
        val search = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(productList).nextStartedActivity).setup().get()
        search.findViewById<CustomMaterialSearch>(R.id.searchView).setQuery("sundae", false)
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the search results") { texts(laidOut(results)).contains("Hot Fudge Sundae") && results.adapter!!.itemCount == 1 }
        tappable(results, "Hot Fudge Sundae")!!.performClick()
        assertEquals(ProductActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun preloadGreetsTheMemberThenOpensHome() {
        logIn(newMember())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        PreloadMetaDataActivity.start(host, false)
        val preload = Robolectric.buildActivity(PreloadMetaDataActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val greeting = preload.findViewById<android.widget.TextView>(R.id.welcomeText).text.toString()
        assertTrue(greeting, greeting.startsWith("Good ") && greeting.endsWith(", Robin"))
        waitUntil("the loaded data") { preload.isFinishing }
        assertEquals(DashboardActivity::class.java.name, shadowOf(preload).nextStartedActivity.component!!.className)
    }

    @Test
    fun unconfirmedEmailCanBeSentAgain() {
        val email = newMember()
        logIn(email)
        val confirm = Robolectric.buildActivity(EmailConfirmationActivity::class.java).setup().get()
        waitUntil("the account check") { !LoadingDialog.isShowing() }
        // The address is not confirmed yet, so the screen stays and names it.
        assertFalse(confirm.isFinishing)
        assertTrue(confirm.findViewById<android.widget.TextView>(R.id.emailTextView).text.toString().contains(email))
        confirm.findViewById<View>(R.id.resendButton).performClick()
        waitUntil("the sent email") { lastDialogText() == confirm.getString(R.string.emailConfirmationSent) }
    }

    @Test
    fun dealStorePickerSearchesTheStores() {
        logIn(newMember())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DealStoreSelectorActivity.start(host)
        val picker = Robolectric.buildActivity(DealStoreSelectorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = picker.supportFragmentManager.fragments.filterIsInstance<StoreSearchFragment>().single()
        assertEquals(BaseStoreFragment.StoreFlow.Deals, search.storeFlow)
        search.searchByRegion(LatLngBounds(LatLng(44.94, -93.31), LatLng(44.99, -93.22)))
        waitUntil("the stores for deals") { search.visibleStores.isNotEmpty() }
        assertTrue(search.visibleStores.map { it.name }.contains("Main Street"))
    }

    @Test
    fun deliveryOrderIsStartedForTheChosenTimeAndAddress() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(103, DataSource.OriginalData)
        val address = com.seltatix.NomNomCoreSDK.Models.DeliveryAddress()
        address.streetAddress = "40 Oak Street"
        address.city = "Minneapolis"
        address.zipCode = "55414"
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        OrderTimingActivity.start(host, store, address, false)
        val timing = Robolectric.buildActivity(OrderTimingActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val days = timing.findViewById<android.widget.Spinner>(R.id.daySpinner)
        waitUntil("the store's delivery days") { (days.adapter?.count ?: 0) > 0 }
        timing.findViewById<View>(R.id.startOrderButton).performClick()
        waitUntil("the delivery basket") { timing.isFinishing }
        val basket = OrderManager.getInstance().basket
        assertEquals(103, basket.store.storeId)
        assertEquals("40 Oak Street", basket.deliveryAddress.streetAddress)
        assertEquals(DeliveryMode.Delivery, DeliveryMode.fromValue(basket.deliveryMode))
    }

    @Test
    fun checkoutTypeSwitchesTheBasketToPickupInside() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(101, DataSource.OriginalData)
        StoreOrderNavigator().submitOrderType(DeliveryMode.DriveThru, false, null, store)
        waitUntil("the basket") { OrderManager.getInstance().basket?.store?.storeId == 101 }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        CheckoutTypeActivity.launch(host)
        val checkout = Robolectric.buildActivity(CheckoutTypeActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pickup = checkout.supportFragmentManager.fragments.filterIsInstance<CheckoutPickupFragment>().single()
        pickup.requireView().findViewById<View>(com.selnonex.dairyqueen.production.R.id.saveButton)!!.performClick()
        waitUntil("the changed order type") { checkout.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(checkout).resultCode)
        assertEquals(DeliveryMode.Pickup, DeliveryMode.fromValue(OrderManager.getInstance().basket.deliveryMode))
    }

    @Test
    fun curbsideGuestPicksTheCarBeforeCheckout() {
        logIn(newMember())
        val store = StoreManager.getInstance().getStore(102, DataSource.OriginalData)
        StoreOrderNavigator().submitOrderType(DeliveryMode.Elvetro, false, null, store)
        waitUntil("the curbside basket") { OrderManager.getInstance().basket?.store?.storeId == 102 }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        CheckoutSelectCarTypeActivity.startWithOptions(host, null, false, false)
        val cars = Robolectric.buildActivity(CheckoutSelectCarTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Continue without a choice asks for one.
        cars.findViewById<View>(R.id.continueBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(cars).nextStartedActivity)
        cars.findViewById<View>(R.id.suvContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        cars.findViewById<View>(R.id.continueBtn).performClick()
        var next: Intent? = null
        waitUntil("the checkout") { next = shadowOf(cars).nextStartedActivity; next != null }
        assertEquals(CheckoutTypeActivity::class.java.name, next!!.component!!.className)
        val basket = com.seltatix.NomNomCoreSDK.Services.OrderManager.getInstance().basket
        assertEquals("SUV", basket.customFields.first { it.label == "Select Car Type" }.value)
    }
}
