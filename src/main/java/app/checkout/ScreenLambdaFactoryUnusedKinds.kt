package app.checkout

import account.AccountViewModel
import android.content.Context
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.platform.o0_2
import com.selnonex.dairyqueen.production.R
import common.paddingTokens
import common.paddingTokensEach
import common.placeholderScreen
import common.signOutPlaceholderScreen
import common.spacedByToken
import components.loadingOverlay
import components.tokenSpacer
import dashboard.DashboardHeaderContent
import dashboard.DashboardHeaderHidden
import dashboard.DashboardHeaderUiState
import dashboard.dashboardHeader
import deliveryaddress.NearbyAddressEmpty
import deliveryaddress.NearbyAddressFound
import deliveryaddress.NearbyAddressLoading
import deliveryaddress.NearbyAddressUnavailable
import deliveryaddress.NearbyAddressViewState
import deliveryaddress.RecentAddressesEmpty
import deliveryaddress.RecentAddressesFound
import deliveryaddress.RecentAddressesLoading
import deliveryaddress.RecentAddressesViewState
import deliveryaddress.addressEmptyState
import deliveryaddress.addressLoadingPlaceholder
import deliveryaddress.deliveryAddressCard
import deliveryaddress.loadingIndicatorContent
import deliveryaddress.nearbyAddressUnavailableContent
import app.compose2.m5_2
import app.compose2.sa_2
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction0
import app.graphql.j5_2
import app.menu.categories.MenuSubcategoriesRoute
import app.menu.categories.MenuTopCategoriesRoute
import menuitem.MenuItemUiState
import mfa.MfaState
import mfa.MfaStatus
import productdetail.ProductDetailRoute
import app.receipt2.ReceiptRoute
import restaurant.creditCardsIcon
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.PlaceholderTint
import theme.SpacingLarge
import theme.SpacingMedium
import theme.SpacingSmall
import theme.SpacingXLarge
import app.ui2.oe
import app.ui2.r0_2
import app.ui.deals.t8_2
import app.ui.deals.u8_2

// The kinds of ScreenLambdaFactory that no in-build code builds, moved out verbatim (out of the build).
class ScreenLambdaFactoryUnusedKinds(
    @JvmField val selector: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * This constructor ignores its argument: any instance built from a MenuItemUiState always runs
     * selector 20.
     */
    constructor(state: MenuItemUiState) : this(20)

    /**
     * The meaning of p0..p3 depends on selector. p2 is cast to h3.s_2 in every branch except 3,
     * and p3 is read as an Int flag word. A wrong argument type fails at its cast with
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch that builds a modifier starts from this same base value.
        val modifier = w3.o_2.b
        return when (selector) {
            0 -> {
                val backStackEntry = p1 as u8.m
                val composer = p2 as h3.s_2
                // The cast fails with ClassCastException if oe.f returns anything other than a
                // CheckoutConfirmationRoute for this entry.
                placeholderScreen(
                    "Checkout Confirmation Screen for order: " +
                        (oe.f(backStackEntry, CheckoutConfirmationRoute::class) as CheckoutConfirmationRoute).orderId,
                    composer,
                    0
                )
                Unit
            }
            1 -> {
                val nearbyAddressViewState = p1 as NearbyAddressViewState
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                val spacing = SpacingMedium
                val columnModifier = modifier.paddingTokens(spacing, SpacingLarge)
                val arrangement = androidx.compose.foundation.layout.g_2.a
                val measurePolicy = androidx.compose.foundation.layout.v_2.a(spacedByToken(spacing), w3.c_2.m, composer, 6)
                // Inlined column layout node
                val keyHash = composer.T
                // This folds the hash to 32 bits by xoring the upper half into the lower half. For
                // a Long of 0x0000_0001_0000_0002, the result is 1 xor 2 = 3.
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materializedModifier = w3.a_2.c(composer, columnModifier)
                val nodeFactory = t4.h_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                h3.j_2.l(composer, localMap, t4.h_2.e)
                h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
                h3.j_2.j(composer, t4.h_2.h)
                h3.j_2.l(composer, materializedModifier, t4.h_2.d)
                // Each branch calls X with its own constant and ends with p(false). The final
                // p(true) pairs with the b0() call that opened the column.
                if (nearbyAddressViewState is NearbyAddressLoading) {
                    composer.X(1849550895)
                    loadingIndicatorContent(nearbyAddressViewState.heading, composer, 0)
                    addressLoadingPlaceholder(0, composer)
                    composer.p(false)
                } else if (nearbyAddressViewState is NearbyAddressFound) {
                    composer.X(1849729796)
                    loadingIndicatorContent(nearbyAddressViewState.heading, composer, 0)
                    deliveryAddressCard(nearbyAddressViewState.address, o0_2.z(modifier, "nearbyDeliveryAddressCard"), composer, 48)
                    composer.p(false)
                } else if (nearbyAddressViewState is NearbyAddressEmpty) {
                    composer.X(1850072005)
                    loadingIndicatorContent(nearbyAddressViewState.heading, composer, 0)
                    val fillWidth = h2_2.d(modifier, 1.0f)
                    // The argument order here is drawable, 6, composer, message, modifier. The
                    // message comes from the state and the width from fillWidth.
                    addressEmptyState(R.drawable.ic_nearby_address, 6, composer, nearbyAddressViewState.message, fillWidth)
                    composer.p(false)
                } else {
                    // Every state other than the four handled kinds reaches this throw, so a new
                    // NearbyAddressViewState subtype needs its own branch above.
                    if (nearbyAddressViewState !is NearbyAddressUnavailable) {
                        throw j5_2.u(-1048717280, composer, false)
                    }
                    composer.X(1850457490)
                    loadingIndicatorContent(nearbyAddressViewState.heading, composer, 0)
                    // This moves bits 4–6 of changed down to bits 1–3 and then sets 0x30. For
                    // example, changed = 0x10 gives (0x10 shr 3) and 0xe = 2, and 2 or 0x30 =
                    // 0x32.
                    nearbyAddressUnavailableContent(
                        nearbyAddressViewState,
                        h2_2.d(modifier, 1.0f),
                        composer,
                        ((changed shr 3) and 0xe) or 0x30
                    )
                    composer.p(false)
                }
                composer.p(true)
                Unit
            }
            2 -> {
                val recentAddressesViewState = p1 as RecentAddressesViewState
                val composer = p2 as h3.s_2
                val spacing = SpacingMedium
                val columnModifier = modifier.paddingTokens(spacing, SpacingLarge)
                val arrangement = androidx.compose.foundation.layout.g_2.a
                val measurePolicy = androidx.compose.foundation.layout.v_2.a(spacedByToken(spacing), w3.c_2.m, composer, 6)
                // Inlined column layout node
                val keyHash = composer.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materializedModifier = w3.a_2.c(composer, columnModifier)
                val nodeFactory = t4.h_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                h3.j_2.l(composer, localMap, t4.h_2.e)
                h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
                h3.j_2.j(composer, t4.h_2.h)
                h3.j_2.l(composer, materializedModifier, t4.h_2.d)
                if (recentAddressesViewState is RecentAddressesLoading) {
                    composer.X(-724476727)
                    loadingIndicatorContent(recentAddressesViewState.heading, composer, 0)
                    addressLoadingPlaceholder(0, composer)
                    composer.p(false)
                } else if (recentAddressesViewState is RecentAddressesFound) {
                    composer.X(-724283380)
                    loadingIndicatorContent(recentAddressesViewState.heading, composer, 0)
                    // Every address gets its own card with the same tag string. An empty list
                    // leaves only the heading, not the empty-state view.
                    for (address in recentAddressesViewState.addresses) {
                        deliveryAddressCard(address, o0_2.z(modifier, "recentDeliveryAddressCard"), composer, 48)
                    }
                    composer.p(false)
                } else {
                    // Only Loading, Found and Empty are handled here; any other
                    // RecentAddressesViewState throws.
                    if (recentAddressesViewState !is RecentAddressesEmpty) {
                        throw j5_2.u(-2101582121, composer, false)
                    }
                    composer.X(-723858277)
                    loadingIndicatorContent(recentAddressesViewState.heading, composer, 0)
                    val fillWidth = h2_2.d(modifier, 1.0f)
                    addressEmptyState(R.drawable.ic_recent_address, 6, composer, recentAddressesViewState.message, fillWidth)
                    composer.p(false)
                }
                composer.p(true)
                Unit
            }
            // Selector 3 does not touch the composer and returns whatever c3.t_2 returns, instead
            // of Unit.
            3 -> c3.t_2(p0 as CoroutineContext, p1 as Context, p2 as c3.v_2, p3 as l5.c_2)
            4 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                // The second argument is false only when bit 7 is set and bit 0 is clear. Values
                // are 0x80 → false, 0x81 → true and 0 → true. When O returns false, only R() runs.
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    val painter = t8_2.d(R.drawable.ic_cards, 0, composer)
                    val size = h2_2.m(modifier, 48f)
                    val tint = (composer.j(LocalAppColors) as AppColors).iconTint
                    androidx.compose.foundation.q_2.c(
                        painter, null, size, null, null, 0.0f,
                        androidx.compose.ui.graphics.o_2(5, tint), composer, f4.a_2.`$stable` or 0x1b0, 56
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            5 -> {
                val scope = p0 as ab.y_2
                val composer = p2 as h3.s_2
                var changed = p3 as Int
                // If bits 1–2 are still zero, they are filled with 4 or 2 depending on f(scope).
                // The 0x83 mask below depends on this: 0x80 with f false becomes 0x82, which
                // matches 130 and gives false. With f true it becomes 0x84, which masks to 0x80
                // and gives true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x83) != 130)) {
                    val painter = t8_2.d(R.drawable.ic_no_photo, 0, composer)
                    val tint = (composer.j(LocalAppColors) as AppColors).iconTint
                    val padded = h2_2.m(modifier, 72f).paddingTokensEach(top = SpacingMedium)
                    val center = w3.c_2.e
                    m5_2.b(painter, null, scope.a.a(padded, center), tint, composer, f4.a_2.`$stable` or 0x30, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val backStackEntry = p1 as u8.m
                val composer = p2 as h3.s_2
                placeholderScreen(
                    "Product Detail Screen for productId: " +
                        (oe.f(backStackEntry, ProductDetailRoute::class) as ProductDetailRoute).chainProductId,
                    composer,
                    0
                )
                Unit
            }
            7 -> {
                val visible = p1 as Boolean
                val composer = p2 as h3.s_2
                // Both branches pass the same thickness through h2_2.e, so toggling visible keeps
                // that value unchanged.
                val thickness = 3f
                if (visible) {
                    composer.X(-119948077)
                    androidx.compose.foundation.layout.n_2.a(
                        androidx.compose.foundation.q_2.g(
                            h2_2.d(h2_2.e(modifier, thickness), 1.0f).paddingTokens(horizontal = SpacingSmall),
                            (composer.j(LocalAppColors) as AppColors).accent,
                            d0_2.b
                        ),
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.X(-119574930)
                    androidx.compose.foundation.layout.n_2.a(h2_2.e(modifier, thickness), composer, 6)
                    composer.p(false)
                }
                Unit
            }
            // These six selectors share one body; a change here affects all of them.
            8, 9, 16, 17, 25, 26 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    androidx.compose.foundation.q_2.c(
                        t8_2.d(R.drawable.ic_menu_default, 0, composer),
                        null, null, null, null, 0.0f, null, composer, f4.a_2.`$stable` or 0x30, 124
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            10 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    androidx.compose.foundation.layout.n_2.a(h2_2.g(modifier, 100f, 0.0f, 2), composer, 6)
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    val heading = u8_2.g(R.string.fan_referral_existing_account_heading, composer)
                    val typography = LocalAppTypography
                    val headingStyle = (composer.j(typography) as AppTypography).heading
                    val fillWidth = h2_2.d(modifier, 1.0f)
                    // sheetSpacing is used both as the heading's horizontal padding and as the
                    // trailing spacer, so changing it moves both.
                    val sheetSpacing = SpacingXLarge
                    sa_2.b(
                        heading, fillWidth.paddingTokens(horizontal = sheetSpacing), 0L, 0L, null, null, null, 0L,
                        p5.k_2(3), 0L, 0, false, 0, 0, headingStyle, composer, 48, 0, 130044
                    )
                    tokenSpacer(SpacingSmall, null, null, composer, 6, 6)
                    val subheading = u8_2.g(R.string.fan_referral_existing_account_subheading, composer)
                    val bodyStyle = (composer.j(typography) as AppTypography).body
                    // The subheading has no horizontal padding, unlike the heading, but uses the
                    // same p5.k_2(3) argument and flag words.
                    sa_2.b(
                        subheading, h2_2.d(modifier, 1.0f), 0L, 0L, null, null, null, 0L,
                        p5.k_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130044
                    )
                    tokenSpacer(sheetSpacing, null, null, composer, 6, 6)
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                val state = p1 as DashboardHeaderUiState
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (state is DashboardHeaderContent) {
                    composer.X(1709738194)
                    // Only bits 4–6 of changed are passed on, shifted down. For example, changed =
                    // 0x30 gives 6.
                    dashboardHeader(state, composer, (changed shr 3) and 0xe)
                    composer.p(false)
                } else {
                    // Hidden is matched by equality, not by type. Any other DashboardHeaderUiState
                    // throws.
                    if (state != DashboardHeaderHidden) {
                        throw j5_2.u(1709736461, composer, false)
                    }
                    composer.X(1709740388)
                    androidx.compose.foundation.layout.n_2.a(modifier, composer, 6)
                    composer.p(false)
                }
                Unit
            }
            // Selectors 13 and 14 share this body.
            13, 14 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    androidx.compose.foundation.layout.n_2.a(h2_2.m(modifier, 56f), composer, 6)
                } else {
                    composer.R()
                }
                Unit
            }
            15 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    creditCardsIcon(0, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            18 -> {
                val entry = p1 as u8.m
                val composer = p2 as h3.s_2
                placeholderScreen(
                    "Menu Top Categories Screen for category: " +
                        (oe.f(entry, MenuTopCategoriesRoute::class) as MenuTopCategoriesRoute).categoryId,
                    composer,
                    0
                )
                Unit
            }
            19 -> {
                val entry = p1 as u8.m
                val composer = p2 as h3.s_2
                placeholderScreen(
                    "Menu Categories Screen\nselected: " +
                        (oe.f(entry, MenuSubcategoriesRoute::class) as MenuSubcategoriesRoute).categoryId,
                    composer,
                    0
                )
                Unit
            }
            20 -> {
                val scope = p0 as ab.y_2
                val composer = p2 as h3.s_2
                var changed = p3 as Int
                // This uses the same flag fill as selector 5, so the 0x83 == 130 test below sees a
                // defined bit 1–2 value.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x83) != 130)) {
                    val painter = t8_2.d(R.drawable.ic_menu_default, 0, composer)
                    val size = h2_2.m(modifier, 150f)
                    val center = w3.c_2.e
                    m5_2.b(painter, null, scope.a.a(size, center), PlaceholderTint, composer, f4.a_2.`$stable` or 0xc30, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            21 -> {
                val composer = p2 as h3.s_2
                // Unlike the route-based placeholders, which pass 0, this one passes 6 as its last
                // flag.
                placeholderScreen("Cart Screen", composer, 6)
                Unit
            }
            // Selectors 22 and 23 share this body.
            22, 23 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    m5_2.b(
                        t8_2.d(R.drawable.ic_menu_default, 0, composer), null,
                        h2_2.m(modifier, 64f).paddingTokensEach(bottom = SpacingLarge), 0L, composer,
                        f4.a_2.`$stable` or 0x1b0, 8
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            24 -> {
                val composer = p2 as h3.s_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    val painter = t8_2.d(R.drawable.img_logo_blue_bg, 0, composer)
                    val flags = f4.a_2.`$stable` or 0x6030
                    androidx.compose.foundation.q_2.c(painter, null, null, null, r4.j_2.a, 0.0f, null, composer, flags, 108)
                } else {
                    composer.R()
                }
                Unit
            }
            28 -> {
                val backStackEntry = p1 as u8.m
                val composer = p2 as h3.s_2
                placeholderScreen(
                    "Receipt Screen for order: " +
                        (oe.f(backStackEntry, ReceiptRoute::class) as ReceiptRoute).orderId,
                    composer,
                    0
                )
                Unit
            }
            else -> {
                val composer = p2 as h3.s_2
                val owner = p8.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = v0.d_2.a(owner, composer)
                // Creation extras come from the owner only when it is an l8.m; every other owner
                // gets o8.a_2.b.
                val extras = if (owner is l8.m) owner.defaultViewModelCreationExtras else o8.a_2.b
                val viewModel = r0_2.a(AccountViewModel::class, owner, factory, extras, composer) as AccountViewModel
                val viewModelChanged = composer.h(viewModel)
                // A new viewModel::signOut reference is built only when h(viewModel) is true or
                // L() returned h3.o_2.a. Otherwise the earlier value from L() is passed on
                // unchanged.
                var signOut = composer.L()
                if (viewModelChanged || signOut === h3.o_2.a) {
                    val reference = viewModel::signOut
                    composer.i0(reference)
                    signOut = reference
                }
                @Suppress("UNCHECKED_CAST")
                signOutPlaceholderScreen(signOut as KFunction0<Unit>, composer, 54)
                Unit
            }
        }
    }
}
