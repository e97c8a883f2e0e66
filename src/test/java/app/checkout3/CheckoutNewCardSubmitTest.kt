/*
 * Places orders through CheckoutOrderScreen over a CheckoutViewModel assembled by hand from real
 * repositories on one Apollo client. The ordering and card-tokenizer StubServers start once per
 * class, with their URLs and environment key published as system properties. checkout() runs the
 * common setup in a fixed order: a fan session or a signed-out guest, then a pickup cart with one
 * item and a tip applied through TipsViewModel. Next come the view model and screen, the guest's
 * typed contact, and finally the payment state changed as the sheets' listeners would. Each test
 * taps "Submit order" and checks the placed order or the error text, along with the cart.
 */
package app.checkout3

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.DispatchRepository
import app.account.EmptyStateHolder
import app.account.FavoriteOrdersRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth3.AuthRepository
import app.auth3.CatalogRepository
import app.auth3.FavoriteOrderFetcher
import app.auth3.GraphQlApi
import app.auth3.MfaRepository
import app.auth4.OrderClient
import app.camera4.CameraSettings
import app.cart3.DeliveryMode
import app.account.GiftCardSubmitRepository
import app.auth3.GiftCardApi
import app.common2.DateTimeProvider
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.network.requests.giftCard.GiftCardBalanceRequest
import retrofit2.converter.moshi.MoshiConverterFactory
import app.checkout.tip.TipSelectionUseCase
import app.dispatch8.TaggedDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.network.NetworkStatus
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import app.tips.Other
import app.tips.TipsViewModel
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import stubs.StubServers
import ui.text.DeliveryUtils
import java.time.Duration
import java.time.LocalDate

/**
 * Checkout with a new card (M23): a guest's pickup cart with a tip (the tip sheet's view model puts it
 * on the cart), the guest's contact typed into CheckoutOrderScreen's form and a new card handed to the
 * view model as CheckoutFragment's card-sheet listener does. "Submit order" tokenizes the card on the
 * tokenizer's stand-in (payment_methods.json) and places the order with the token on the ordering
 * API's stand-in (SubmitOrderWithCreditCard). A card number the tokenizer refuses shows the
 * tokenizer's message and places nothing.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CheckoutNewCardSubmitTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "spreedly"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.spreedly.url", servers.url("spreedly"))
            // The tokenizer's environment key travels as a system property too and is cleared
            // along with the URLs.
            System.setProperty("app.spreedly.environmentKey", "test-environment")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.spreedly.url")
            System.clearProperty("app.spreedly.environmentKey")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val client by lazy { OrderClient.apolloClient() }

    // Collaborators the submit path never reaches (messaging, the token refresher, radar): allocated without
    // running their constructors, as in CartScreenTest.
    private val unsafe by lazy {
        // Reads the Unsafe singleton by reflection. allocateInstance below makes objects whose
        // constructors never run, so every field holds its default value.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    /**
     * reified keeps T's class at run time for allocateInstance.
     */
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    // The tip path never asks the content server.
    private val noContentServer by lazy { Retrofit.Builder().baseUrl("http://localhost/").build().create(GraphQlApi::class.java) }

    /**
     * A pickup-only fixture: dispatch is closed and disabled, pickup and cards are allowed and
     * drive-thru is on. Every cart's restaurant resolves to it.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = true, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )

    /**
     * Gathers unmerged nodes from every Compose root in the window, so labels stay separate nodes
     * from the fields and buttons holding them.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Only each node's own Text values, in one flat list. This differs from SemanticsNode.texts,
     * which repeats a child's text under every ancestor.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * text in it.texts() is list membership, so the label must equal one text exactly, unlike the
     * substring checks in the awaitUntil calls.
     */
    private fun tap(activity: ComponentActivity, text: String) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(activity: ComponentActivity, label: String, value: String) {
        // If nothing matches, the thrown error lists every text on screen and the config of each
        // node that accepts SetText, showing which fields existed.
        val node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
            ?: throw AssertionError(texts(activity).toString() + nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.map { it.config.toString() })
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Idling after each value lets the form state update before the next field is looked up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Asserts nothing on timeout; the caller's following assertion reports the failure. idleFor
     * moves the looper clock by 20 ms so delayed work falls due.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** While submitting, the spinner runs: the queue is read without drawing frames. */
    private fun awaitEvent(viewModel: CheckoutViewModel, done: (UiEvent) -> Boolean) {
        // Polls savedBillingAccounts until an entry satisfies done. It uses idle(), which runs
        // only tasks already due without moving the looper clock, and returns silently after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.savedBillingAccounts.value.none(done) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A guest's pickup cart at 1001 with one P1001 and a 2.00 tip, CheckoutOrderScreen over the
     * graph-shaped view model (its card tokenizer built as the graph builds it), the guest's contact
     * typed in and [cardNumber] chosen as a new card.
     */
    private fun checkout(name: String, cardNumber: String, giftCard: NewGiftCard? = null, onPlaced: (Order) -> Unit): Triple<CheckoutViewModel, CartRepository, ComponentActivity> {
        // Each test passes its own name, keeping what the repositories save apart.
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val accounts = testUserRepository(OrderClient.authApiService(), client, preferences)
        // Every restaurant id resolves to the pickup-only fixture with an empty menu.
        val carts = CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        runBlocking {
            // With a gift card: the signed-in fan (signed in as sign-in does); else a guest, with no session
            // (nothing else publishes "no user" to the user state yet; see hpay's notes).
            val session = if (giftCard != null) accounts.requestPasswordReset("fan@example.com", "Password1!") else null
            if (session != null) {
                accounts.saveAuthTokens(session.loyaltyAuthenticationToken, session.checkoutAccessToken,
                    session.loyaltyAccessToken, session.bffToken!!, session.refreshToken!!)
                accounts.refreshUser(true)
            } else {
                // The guest path signs out and leaves no session, so the cart below is created
                // with a null token.
                accounts.signOut()
            }
            carts.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, session?.checkoutAccessToken)
            // One P1001 with quantity 1, so the cart has a total the order must match.
            carts.addItems(listOf(CartRepository.product("P1001", 1)))
        }
        val locale = LocaleProviderImpl(appPreferences)
        // The tip view model writes to the same CartRepository as the checkout, so the tip is
        // already on the cart the view model reads.
        val tips = TipsViewModel(
            TipSelectionUseCase(DispatchRepository(CatalogRepository(client), noContentServer, locale, SharedPreferenceManager(preferences)), carts, 1),
            FeatureHelper(), carts, SingleEventLiveData())
        // An Other option holding "2.00" is the chosen tip; the tests later read 2f off the cart.
        tips.setSelectedTipOption(Other(TextFieldValue("2.00")))
        // submit() completes asynchronously. The wait polls suggestedTipsState, and the assertion
        // requires exactly one Success event there.
        tips.submit()
        awaitUntil { tips.suggestedTipsState.value.isNotEmpty() }
        assertEquals(listOf(TipsViewModel.Event.Success), tips.suggestedTipsState.value)

        // Constructed with the same carts and accounts as above. The untouched() arguments are
        // objects whose constructors never ran.
        val viewModel = CheckoutViewModel(
            sg.SingleLiveEvent<qf.ActivityViewState>(),
            carts,
            accounts,
            LoyaltyRewardsRepository(ApolloRepository(client), SharedPreferenceManager(preferences), accounts, EmptyStateHolder()),
            untouched(), untouched(),
            FavoriteOrdersRepository(appPreferences, FavoriteOrderFetcher(client)),
            BillingItemsLoader(AuthRepository(client), appPreferences),
            DispatchFeeDisclaimerRepository(noContentServer, locale, DispatchFeeDisclaimerPreferenceManager(preferences)),
            untouched(),
            DeliveryUtils(),
            CameraSettings(),
            TaggedDispatcher(null, 0),
            FeatureHelper(),
            NetworkStatus(),
            FeatureFlagRepositoryImpl(),
            untouched(),
            MfaRepository(client),
        )
        // setup() resumes the activity, giving setContent a window to compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CheckoutOrderScreen(viewModel, PaddingValues(), {}, onPlaced) }
        // A guest waits for the "First name" field, a fan only for isBusy to clear; in both cases
        // isBusy must be false before any input.
        awaitUntil { (giftCard != null || texts(activity).contains("First name")) && !viewModel.isBusy.value }
        if (giftCard == null) {
            type(activity, "First name", "Pat")
            type(activity, "Last name", "Guest")
            type(activity, "Phone number", "5550100000")
            type(activity, "Email address", "pat@example.com")
        }
        // The gift card sheet's result (after its balance check), as CheckoutFragment's listener applies it.
        if (giftCard != null) viewModel.paymentState.update { CheckoutViewModel.applyPaymentMethod(it, giftCard).copy(giftCard = giftCard) }
        // The card sheet's result, as CheckoutFragment's listener applies it.
        val card = NewBillingAccount(cardNumber, "123", LocalDate.now().plusYears(2), "78701", false, null)
        // Applied after any gift card, so applyPaymentMethod sees a state that already holds it.
        // The card is also appended to billingAccounts.
        viewModel.paymentState.update { state ->
            CheckoutViewModel.applyPaymentMethod(state, card).let { it.copy(billingAccounts = it.billingAccounts + card) }
        }
        // The activity is returned so the tests can tap and read the screen.
        return Triple(viewModel, carts, activity)
    }

    @Test
    fun aGuestsPickupOrderWithATipIsPaidWithANewCard() {
        var placed: Order? = null
        // The trailing lambda records the order that onPlaced receives.
        val (viewModel, carts, activity) = checkout("checkout-newcard-1", "4111111111111111") { placed = it }
        val cart = carts.currentCart()!!.cart
        // The tip is on the cart before submitting, read from the repository.
        assertEquals(2f, cart.tip.amount, 0.001f)

        tap(activity, "Submit order")
        // Waits first for SuccessState, then separately for onPlaced to have been called.
        awaitEvent(viewModel) { it is SuccessState }
        awaitUntil { placed != null }

        val order = placed
        // The message prints the screen's texts if no order arrived.
        assertNotNull(texts(activity).toString(), order)
        // The expected total comes from the cart read before submitting, because no current cart
        // remains once the order is placed.
        assertEquals(cart.total.amount, order!!.total.amount, 0.001f)
        assertEquals(2f, order.tip.amount, 0.001f)
        // A placed order leaves no current cart.
        assertNull(carts.currentCart())
    }

    @Test
    fun aFansOrderIsSplitBetweenAGiftCardAndANewCard() {
        var placed: Order? = null
        // The stand-in's $7.50 card, as its balance check answered it.
        val giftCard = NewGiftCard("6000000000005678", "5678", "7.50", "", DqAppCountry.US)
        // A name of its own keeps this test's preferences apart from the other two tests.
        val (viewModel, carts, activity) = checkout("checkout-newcard-3", "4111111111111111", giftCard) { placed = it }
        val cart = carts.currentCart()!!.cart

        tap(activity, "Submit order")
        awaitEvent(viewModel) { it is SuccessState }
        awaitUntil { placed != null }

        assertNotNull(texts(activity).toString(), placed)
        assertEquals(cart.total.amount, placed!!.total.amount, 0.001f)
        assertNull(carts.currentCart())
        // The gift card paid its whole balance.
        val preferences = context.getSharedPreferences("checkout-newcard-3", Context.MODE_PRIVATE)
        // A separate GiftCardSubmitRepository on the ordering server, over the same preferences,
        // checks the gift card after the order.
        val giftCards = GiftCardSubmitRepository(Retrofit.Builder().baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(GiftCardApi::class.java),
            MfaRepository(client), SharedPreferenceManager(preferences), DateTimeProvider(), LocaleProviderImpl(AppPreferences(preferences)))
        val balance = runBlocking { giftCards.requestBalance(cart.id, "", GiftCardBalanceRequest("6000000000005678", "5678", "")) }
        // Compared as a string; the message shows the whole response if the body or the balance is
        // missing.
        assertEquals(balance.toString(), "0.00", balance.body()?.balance)
    }

    @Test
    fun aCardTheTokenizerRefusesShowsItsMessageAndPlacesNothing() {
        var placed: Order? = null
        // 16 digits (the card sheet's pattern lets it through) but not a card number (check digit).
        val (viewModel, carts, activity) = checkout("checkout-newcard-2", "4111111111111112") { placed = it }

        tap(activity, "Submit order")
        // This wait asserts nothing, so the check below reports a missing message along with every
        // screen text.
        awaitUntil { texts(activity).any { it.contains("Number is invalid") } }

        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Number is invalid") })
        assertNull(placed)
        // The cart survives the refused card, so no order was placed from it.
        assertNotNull(carts.currentCart())
    }
}
