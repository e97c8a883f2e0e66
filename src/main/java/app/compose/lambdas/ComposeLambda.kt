/*
 * Runs one of many bodies on a single captured object, picked by a kind code that is fixed when
 * the object is built. Most kinds treat the two arguments as a composer and an Int of flags. They
 * cast the captured value to a UI state and either hand it to a named composable or build rows,
 * columns, text and icons inline. Kinds 1 and 9 take a String key and a Bundle from a fragment
 * result. Kind 24 takes density and constraints and returns sizes and offsets for a three-column
 * grid. Each branch casts its inputs, so pairing a kind with the wrong argument types fails at the
 * first cast.
 */
package app.compose.lambdas

import actions.IndexedAction
import android.os.Bundle
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.d2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.r2_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.r0_2
import cart.CartProductDisplayModel
import cart.CartRowState
import app.cart.CartSection
import cart.CartToolbarState
import cart.DealState
import cart.EmptyState
import cart.MoreInfoContentState
import cart.PointsState
import cart.RewardCardButtonState
import cart.RewardCardState
import app.choice.ChosenState
import app.choice.SelectOptionalState
import app.choice.SelectRequiredState
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.compose3.Spacers
import deals.DealsComposablesKt
import app.deals.detail.CodeCardContent
import app.deals.detail.DealsDetailScreenKt
import app.deals2.DealEyebrowState
import app.deals2.SignedInDealsUiState
import app.favorites.nav.NoResultsState
import app.favorites.nav.RequestLocationState
import app.favorites.nav.SelectFavoriteLocationKt
import cart.ordertype.OrderTypeScreenKt
import app.menu.OrderTypeState
import app.menu.categories.CategoryTabContent
import app.menu.categories.EyebrowComponents
import app.menu.categories.EyebrowState
import app.menu.categories.MenuCategoriesScreenState
import app.menu.categories.MenuTopCategoryDisplayModel
import app.renlavik.GuestHeaderState
import app.renlavik.MyDqScreens
import app.ordertime.CartOrderTimeKt
import app.ordertime.OptionTextContent
import app.ordertime.OrderTimeState
import app.ordertime.TimeOptionsState
import app.ordertime.ValueLabel
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import app.receipt3.ReceiptScreenState
import app.settings.SettingsScreen
import app.settings.ToggleRowState
import b2.b0_2
import app.compose.f1_2
import callbacks.PairCallback
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailFragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment
import com.selnonex.dairyqueen.production.R
import components.ChosenKt
import components.OptionalChoicesKt
import components.RequiredChoicesKt
import d5.u0_2
import app.compose2.m5_2
import app.compose2.sa_2
import app.compose2.x9_2
import errors.ComposeErrors
import h3.m1_2
import h3.z2_2
import java.util.ArrayList
import java.util.Locale
import slots.SlotArrays
import theme.DqColorScheme
import theme.DqThemeKt
import theme.DqTypography2
import theme.Space0Point5
import theme.Space1
import theme.Space1Point5
import theme.Space2
import theme.Space3
import app.ui2.ModifierExt
import app.ui.deals.m7_2
import app.ui.deals.t8_2
import app.ui.deals.u8_2
import app.ui.deals.x7_2
import theme.INSTANCE

/** Composable content and callbacks sharing one class; [kind] selects the body run on [captured]. */
public class ComposeLambda(
    val captured: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so this builds the same object as the primary constructor with
     * the same captured value and kind.
     */
    constructor(captured: Any, ignored: Int, kind: Int) : this(captured, kind)

    /**
     * Only the arrangement is kept and the kind is fixed at 24, the grid-cell branch; the cells
     * argument is not stored.
     */
    constructor(cells: l2.a_2, arrangement: androidx.compose.foundation.layout.d_2) : this(arrangement, 24)

    /**
     * The meaning of first and second depends on kind. Composable kinds expect (composer, Int
     * flags), kinds 1 and 9 expect (String, Bundle), and kind 24 expects (density, constraints).
     * Kind 24 returns a SlotArrays and kind 9 returns whatever handleFragmentResult returns. Every
     * other branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds 0 to 28 have their own branches. Any other value, including negatives, falls to
        // the order-type screen in the else branch.
        return when (kind) {
	            0 -> {
		                val state = captured as RestaurantInfoComponentState
		                val composer = first as h3.s_2
		                // The flags Int is cast, which checks its type, but it is not forwarded;
		                // each delegating branch passes h3.j_2.o(1) in its place.
		                second as Int
		                RestaurantInfoKt.RestaurantInfo(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            // This is a fragment-result handler; the String key is cast and then ignored, so
	            // this branch reacts the same to any key.
	            1 -> {
		                val fragment = captured as ProductDetailFragment
		                first as String
		                val bundle = second as Bundle
		                // Bundle.getBoolean returns false for a missing key, so the view model is
		                // told about an upsell only when the result explicitly sets ADDED_UPSELL
		                // to true.
		                if (bundle.getBoolean("ADDED_UPSELL")) {
		                    fragment.productDetailViewModel().onUpsellAdded()
		                }
		                Unit
		            }
		
	            2 -> {
		                val content = captured as CodeCardContent
		                val composer = first as h3.s_2
		                second as Int
		                DealsDetailScreenKt.CodeCard(content, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            3 -> {
		                val state = captured as EyebrowState
		                val composer = first as h3.s_2
		                second as Int
		                EyebrowComponents.Eyebrow(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            4 -> {
		                val state = captured as MenuCategoriesScreenState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                // Flags bit 0 and whether the low two bits differ from 2 go to composer.O.
		                // When O returns true the tabs are built; otherwise only composer.R runs
		                // and nothing else in this branch is emitted.
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // Each tab is built in list order, and index is the tab's position,
		                    // compared against selectedIndex to mark exactly the matching tab as
		                    // selected.
		                    val iterator = state.categories.iterator()
		                    var index = 0
		                    while (iterator.hasNext()) {
		                        val item = iterator.next()
		                        val nextIndex = index + 1
		                        if (index < 0) {
		                            m10.b_2.q()
		                            throw NullPointerException()
		                        }
		                        val category = item as MenuTopCategoryDisplayModel
		                        val colorsLocal: z2_2 = DqThemeKt.localColors
		                        // Every tab shares the theme surface colour as background with the
		                        // d0_2.b shape; only the selected flag and the click handler
		                        // differ per tab.
		                        val background = (composer.j(colorsLocal) as DqColorScheme).surface
		                        val shape: r0_2 = d0_2.b
		                        val tabModifier = androidx.compose.foundation.q_2.g(w3.o_2.b, background, shape)
		                        val selected = state.selectedIndex == index
		                        val selectedColor = (composer.j(colorsLocal) as DqColorScheme).contentPrimary
		                        val unselectedColor = (composer.j(colorsLocal) as DqColorScheme).contentSecondary
		                        // The handler reuses the value from composer.L unless the state or
		                        // index check reports true or L yields the h3.o_2.a marker. In
		                        // that case a fresh IndexedAction for this index is built and
		                        // stored through i0, so the handler follows the state and index.
		                        val invalid = composer.f(state) or composer.d(index)
		                        var onClick = composer.L()
		                        if (invalid || onClick === h3.o_2.a) {
		                            onClick = IndexedAction(state, index, 3)
		                            composer.i0(onClick)
		                        }
		                        // The tab label is built from CategoryTabContent with the same
		                        // state, index and category. Selected tabs get the contentPrimary
		                        // colour and unselected ones contentSecondary.
		                        x9_2.a(selected, onClick as Function0<*>, tabModifier, false, selectedColor, unselectedColor, p3.k_2.c(-327149321, CategoryTabContent(state, index, category), composer), composer, 12582912, 72)
		                        index = nextIndex
		                    }
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            5 -> {
		                val state = captured as ProductDetailOptionalChoicesState
		                val composer = first as h3.s_2
		                second as Int
		                OptionalChoicesKt.OptionalChoices(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            6 -> {
		                val state = captured as SelectOptionalState
		                val composer = first as h3.s_2
		                second as Int
		                OptionalChoicesKt.SelectOptional(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            7 -> {
		                val state = captured as ProductDetailRequiredChoicesState
		                val composer = first as h3.s_2
		                second as Int
		                RequiredChoicesKt.RequiredChoices(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            8 -> {
		                val state = captured as SelectRequiredState
		                val composer = first as h3.s_2
		                second as Int
		                RequiredChoicesKt.SelectRequired(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            9 -> {
		                // Both arguments are handed straight to the fragment's static handler
		                // together with the captured fragment; nothing is checked here.
		                SelectFavoriteLocationFragment.handleFragmentResult(captured as SelectFavoriteLocationFragment, first as String, second as Bundle)
		            }
		
	            10 -> {
		                val state = captured as NoResultsState
		                val composer = first as h3.s_2
		                second as Int
		                SelectFavoriteLocationKt.NoResults(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            11 -> {
		                val state = captured as RequestLocationState
		                val composer = first as h3.s_2
		                second as Int
		                SelectFavoriteLocationKt.RequestLocation(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            12 -> {
		                val screen = captured as SettingsScreen
		                val composer = first as h3.s_2
		                second as Int
		                SettingsScreen.Content(screen, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            13 -> {
		                val state = captured as SignedInDealsUiState
		                val composer = first as h3.s_2
		                second as Int
		                DealsComposablesKt.SignedInDeals(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            14 -> {
		                val state = captured as ChosenState
		                val composer = first as h3.s_2
		                second as Int
		                ChosenKt.Chosen(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            15 -> {
		                val section = captured as CartSection
		                val composer = first as h3.s_2
		                second as Int
		                CartSection.CartSectionContent(section, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            16 -> {
		                val toggle = captured as ToggleRowState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                // The layout is a column holding first a row (title, flexible gap, value)
		                // and then a checkbox, both padded with the Space2 step.
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    val columnPolicy: x_2 = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0)
		                    val columnHash = composer.T
		                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
		                    val columnLocals: m1_2 = composer.l()
		                    val base = w3.o_2.b
		                    val columnModifier = w3.a_2.c(composer, base)
		                    val nodeFactory = t4.h_2.b
		                    composer.b0()
		                    // The branch on composer.S chooses between k with the node factory and
		                    // l0. Either way the j_2 calls that follow write measure policy,
		                    // locals, key and modifier, in that order, for the new column.
		                    if (composer.S) {
		                        composer.k(nodeFactory)
		                    } else {
		                        composer.l0()
		                    }
		                    val setMeasurePolicy: t4.f_2 = t4.h_2.f
		                    h3.j_2.l(composer, columnPolicy, setMeasurePolicy)
		                    val setLocals: t4.f_2 = t4.h_2.e
		                    h3.j_2.l(composer, columnLocals, setLocals)
		                    val setKeyHash: t4.f_2 = t4.h_2.g
		                    h3.j_2.g(composer, columnKey, setKeyHash)
		                    val applyKeyHash: t4.e_2 = t4.h_2.h
		                    h3.j_2.j(composer, applyKeyHash)
		                    val setModifier: t4.f_2 = t4.h_2.d
		                    h3.j_2.l(composer, columnModifier, setModifier)
		                    val space = Space2.INSTANCE
		                    // The row gets symmetric Space2 padding and then an extra Space2 edge,
		                    // so the row text sits inset from the checkbox below it.
		                    val rowModifier = ModifierExt.paddingEdges(ModifierExt.paddingSymmetric(base, space, null, 2), space, null, null, null, 14)
		                    val rowPolicy: d2_2 = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.j, composer, 0)
		                    val rowHash = composer.T
		                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
		                    val rowLocals: m1_2 = composer.l()
		                    val rowMaterialized = w3.a_2.c(composer, rowModifier)
		                    composer.b0()
		                    if (composer.S) {
		                        composer.k(nodeFactory)
		                    } else {
		                        composer.l0()
		                    }
		                    h3.j_2.l(composer, rowPolicy, setMeasurePolicy)
		                    h3.j_2.l(composer, rowLocals, setLocals)
		                    // The row's key is written through p0_2.N with the same setKeyHash and
		                    // applyKeyHash objects the column used via separate g and j calls.
		                    p0_2.N(rowKey, composer, setKeyHash, composer, applyKeyHash)
		                    h3.j_2.l(composer, rowMaterialized, setModifier)
		                    val title = toggle.title
		                    val typographyLocal: z2_2 = DqThemeKt.localTypography
		                    val titleStyle: u0_2 = (composer.j(typographyLocal) as DqTypography2).body
		                    val colorsLocal: z2_2 = DqThemeKt.localColors
		                    val titleColor = (composer.j(colorsLocal) as DqColorScheme).contentPrimary
		                    if (!(1.0f > 0.0)) {
		                        j2.a_2.a("invalid weight; must be greater than zero")
		                    }
		                    // The title takes a k1_2 built from weight 1.0f, which is not above
		                    // Float.MAX_VALUE and so is kept as is. The c_2.e element below gets
		                    // the same weight, so the title and that element split the row's free
		                    // width between them.
		                    sa_2.b(title, k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064)
		                    if (!(1.0f > 0.0)) {
		                        j2.a_2.a("invalid weight; must be greater than zero")
		                    }
		                    androidx.compose.foundation.layout.c_2.e(composer, k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
		                    val value = toggle.value
		                    val valueStyle: u0_2 = (composer.j(typographyLocal) as DqTypography2).body
		                    val valueColor = (composer.j(colorsLocal) as DqColorScheme).contentPrimary
		                    // The value text uses the same body style and contentPrimary colour as
		                    // the title but takes an r2_2 built from w3.c_2.k instead of a weight.
		                    sa_2.b(value, r2_2(w3.c_2.k), valueColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131064)
		                    // This p(true) follows the row's last child and pairs with the row's
		                    // b0 call; the one after the checkbox pairs with the column's b0.
		                    composer.p(true)
		                    val checkboxModifier = ModifierExt.padding(base, space)
		                    // The checkbox reads toggle.checked and reports changes through
		                    // toggle.onCheckedChange, so its checked state comes from toggle
		                    // rather than being held in this branch.
		                    m7_2.a(toggle.checked, toggle.onCheckedChange, checkboxModifier, false, null, null, composer, 384, 56)
		                    composer.p(true)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            17 -> {
		                val state = captured as EmptyState
		                val composer = first as h3.s_2
		                second as Int
		                CartSection.EmptyCart(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            18 -> {
		                val product = captured as CartProductDisplayModel
		                val composer = first as h3.s_2
		                val flags = second as Int
		                // When the flags test passes, a Space1-padded row is built holding the
		                // quantity text and a caret icon; otherwise only composer.R runs.
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    val space = Space1.INSTANCE
		                    val base = w3.o_2.b
		                    val rowModifier = ModifierExt.padding(base, space)
		                    val rowPolicy: d2_2 = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.k, composer, 48)
		                    val rowHash = composer.T
		                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
		                    val rowLocals: m1_2 = composer.l()
		                    val rowMaterialized = w3.a_2.c(composer, rowModifier)
		                    val nodeFactory = t4.h_2.b
		                    composer.b0()
		                    if (composer.S) {
		                        composer.k(nodeFactory)
		                    } else {
		                        composer.l0()
		                    }
		                    h3.j_2.l(composer, rowPolicy, t4.h_2.f)
		                    h3.j_2.l(composer, rowLocals, t4.h_2.e)
		                    h3.j_2.g(composer, rowKey, t4.h_2.g)
		                    h3.j_2.j(composer, t4.h_2.h)
		                    h3.j_2.l(composer, rowMaterialized, t4.h_2.d)
		                    // The quantity Int is shown as its decimal string, for example 3
		                    // becomes "3", in the title style with the onSurface colour.
		                    val quantityText = product.quantity.toString()
		                    val quantityStyle: u0_2 = (composer.j(DqThemeKt.localTypography) as DqTypography2).title
		                    val colorsLocal: z2_2 = DqThemeKt.localColors
		                    val textColor = (composer.j(colorsLocal) as DqColorScheme).onSurface
		                    // Besides the Space1 padding, the quantity text's modifier passes
		                    // through h2_2.r with 32.0f and 0.0f, and p5.k_2(3) is passed as a
		                    // text argument.
		                    sa_2.b(quantityText, h2_2.r(ModifierExt.padding(base, space), 32.0f, 0.0f, 2), textColor, 0L, null, null, null, 0L, p5.k_2(3), 0L, 0, false, 0, 0, quantityStyle, composer, 48, 0, 130040)
		                    val caret: f4.a_2 = t8_2.d(R.drawable.ic_caret_down, 0, composer)
		                    val iconColor = (composer.j(colorsLocal) as DqColorScheme).onSurface
		                    // The ic_caret_down icon has no content description (null) and the
		                    // same onSurface colour as the quantity. Its modifier goes through
		                    // h2_2.m with 20.0f plus a Space1 edge.
		                    m5_2.b(caret, null, ModifierExt.paddingEdges(h2_2.m(base, 20.0f), null, null, null, space, 7), iconColor, composer, f4.a_2.`$stable` or 0x1b0, 0)
		                    composer.p(true)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            19 -> {
		                val card = captured as RewardCardState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // The reward card is a column built in this order: header, reward
		                    // body, a Space0Point5 gap, the message, a weighted gap, then the
		                    // button.
		                    val columnPolicy: x_2 = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0)
		                    val columnHash = composer.T
		                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
		                    val columnLocals: m1_2 = composer.l()
		                    val base = w3.o_2.b
		                    val columnModifier = w3.a_2.c(composer, base)
		                    val nodeFactory = t4.h_2.b
		                    composer.b0()
		                    if (composer.S) {
		                        composer.k(nodeFactory)
		                    } else {
		                        composer.l0()
		                    }
		                    h3.j_2.l(composer, columnPolicy, t4.h_2.f)
		                    h3.j_2.l(composer, columnLocals, t4.h_2.e)
		                    h3.j_2.g(composer, columnKey, t4.h_2.g)
		                    h3.j_2.j(composer, t4.h_2.h)
		                    h3.j_2.l(composer, columnModifier, t4.h_2.d)
		                    CartSection.RewardCardHeader(card, null, composer, 0)
		                    val reward = card.reward
		                    // The reward body depends on the runtime type of card.reward.
		                    // PointsState shows PointsReward and DealState shows DealReward. Any
		                    // other type throws the error built by ComposeErrors.noBranchMatched.
		                    // Each branch opens with its own composer.X key and is followed by
		                    // p(false).
		                    if (reward is PointsState) {
		                        composer.X(-1849729540)
		                        val edge = Space0Point5.INSTANCE
		                        CartSection.PointsReward(reward, ModifierExt.paddingEdges(base, edge, null, edge, null, 10), composer, 0)
		                        composer.p(false)
		                    } else {
		                        if (reward !is DealState) {
		                            throw ComposeErrors.noBranchMatched(910160412, composer, false)
		                        }
		                        composer.X(-1849465265)
		                        val edge = Space0Point5.INSTANCE
		                        CartSection.DealReward(reward, ModifierExt.paddingEdges(base, edge, null, edge, null, 10), composer, 0)
		                        composer.p(false)
		                    }
		                    Spacers.Gap(Space0Point5.INSTANCE, null, null, composer, 6, 6)
		                    val message = card.message
		                    val messageStyle: u0_2 = (composer.j(DqThemeKt.localTypography) as DqTypography2).label
		                    // The message uses the label style with symmetric Space1Point5
		                    // padding; it passes 2 in two Int slots of sa_2.b.
		                    sa_2.b(message, ModifierExt.paddingSymmetric(base, Space1Point5.INSTANCE, null, 2), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, messageStyle, composer, 48, 24960, 110588)
		                    if (!(1.0f > 0.0)) {
		                        j2.a_2.a("invalid weight; must be greater than zero")
		                    }
		                    // This gap carries k1_2(1.0f, true) instead of a fixed size, so it
		                    // sits between the message and the button in the column's remaining
		                    // height.
		                    Spacers.Gap(null, null, k1_2(1.0f, true), composer, 0, 3)
		                    val button: RewardCardButtonState = card.button
		                    // The button's selected state and click callback both come from
		                    // card.button, and it is padded with Space3 on one edge.
		                    x7_2.a(button.selected, button.onClick, ModifierExt.paddingEdges(base, null, null, Space3.INSTANCE, null, 11), null, null, 0L, false, composer, 384, 120)
		                    composer.p(true)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            20 -> {
		                val toolbar = captured as CartToolbarState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // The toolbar row's modifier comes from h2_2.d with 1.0f, and its
		                    // children are the toolbar icon followed by a crossfade.
		                    val rowModifier = h2_2.d(w3.o_2.b, 1.0f)
		                    val rowPolicy: d2_2 = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.k, composer, 48)
		                    val rowHash = composer.T
		                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
		                    val rowLocals: m1_2 = composer.l()
		                    val rowMaterialized = w3.a_2.c(composer, rowModifier)
		                    val nodeFactory = t4.h_2.b
		                    composer.b0()
		                    if (composer.S) {
		                        composer.k(nodeFactory)
		                    } else {
		                        composer.l0()
		                    }
		                    h3.j_2.l(composer, rowPolicy, t4.h_2.f)
		                    h3.j_2.l(composer, rowLocals, t4.h_2.e)
		                    h3.j_2.g(composer, rowKey, t4.h_2.g)
		                    h3.j_2.j(composer, t4.h_2.h)
		                    h3.j_2.l(composer, rowMaterialized, t4.h_2.d)
		                    AppBarComponents.AppBarIcon(toolbar.icon, null, composer, f4.a_2.`$stable`, 2)
		                    // The crossfade switches on toolbar.targetState, labelled
		                    // "ToolbarCrossfade", and draws each state with the shared
		                    // CartSection.toolbarCrossfadeContent.
		                    b0_2.g(toolbar.targetState, null, f1_2(), "ToolbarCrossfade", CartSection.toolbarCrossfadeContent, composer, 28032, 2)
		                    composer.p(true)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            21 -> {
		                val row = captured as CartRowState
		                val composer = first as h3.s_2
		                second as Int
		                CartSection.CartRow(row, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            22 -> {
		                val section = captured as CartSection
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // The captured CartSection is cast again to MoreInfoContentState. That
		                    // cast throws unless the same object is both, and the icon's content
		                    // description comes from it.
		                    val moreInfo = section as MoreInfoContentState
		                    m5_2.b(t8_2.d(R.drawable.ic_info_rebrand, 0, composer), moreInfo.contentDescription, null, (composer.j(DqThemeKt.localColors) as DqColorScheme).onSurface, composer, f4.a_2.`$stable`, 4)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            23 -> {
		                val eyebrow = captured as DealEyebrowState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // Uppercasing with Locale.ROOT gives the same result on every device;
		                    // with a Turkish default locale, for example, "i" would otherwise
		                    // become a dotted capital İ.
		                    val label = eyebrow.label.uppercase(Locale.ROOT)
		                    val labelStyle: u0_2 = (composer.j(DqThemeKt.localTypography) as DqTypography2).label
		                    // The eyebrow label uses the theme's accent colour and label style
		                    // with symmetric Space1Point5 padding.
		                    val labelColor = (composer.j(DqThemeKt.localColors) as DqColorScheme).accent
		                    sa_2.b(label, ModifierExt.paddingSymmetric(w3.o_2.b, Space1Point5.INSTANCE, null, 2), labelColor, 0L, null, null, null, 0L, p5.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 130040)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            24 -> {
		                val arrangement = captured as androidx.compose.foundation.layout.d_2
		                val density = first as r5.c_2
		                val constraints = second as r5.a_2
		                // A grid width of Int.MAX_VALUE means the width is unbounded, and the
		                // message is reported through i2.a_2.a before the width is used anyway.
		                if (r5.a_2.i(constraints.a) == Int.MAX_VALUE) {
		                    i2.a_2.a("LazyVerticalGrid's width should be bound by parent.")
		                }
		                val gridWidth = r5.a_2.i(constraints.a)
		                // Three equal columns; the leftover pixels go to the first columns.
		                val available = gridWidth - density.c0(arrangement.a()) * 2
		                val cellWidth = available / 3
		                val remainder = available % 3
		                val sizes = ArrayList<Int>(3)
		                for (column in 0 until 3) {
		                    sizes.add((if (column < remainder) 1 else 0) + cellWidth)
		                }
		                // The list of three sizes is turned into an IntArray through m10.e_2.r0,
		                // and a positions array of the same length is created for the arrangement
		                // to fill.
		                val cellSizes: IntArray = m10.e_2.r0(sizes)
		                val positions = IntArray(cellSizes.size)
		                // The arrangement writes each column's start offset into positions using
		                // left-to-right order and the full grid width, so gaps are placed by the
		                // arrangement rather than by this code.
		                arrangement.c(density, gridWidth, cellSizes, r5.m.Ltr, positions)
		                // The result pairs the sizes and offsets with 4 as its first argument.
		                SlotArrays(4, cellSizes, positions)
		            }
		
	            25 -> {
		                val state = captured as OrderTimeState
		                val composer = first as h3.s_2
		                second as Int
		                CartOrderTimeKt.OrderTimeSection(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            26 -> {
		                val state = captured as TimeOptionsState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // The options list is cast to List<ValueLabel>; its elements are only
		                    // checked as each option is read in the loop.
		                    for (option in state.options as List<ValueLabel>) {
		                        val text = p3.k_2.c(-1481466372, OptionTextContent(option, 0), composer)
		                        // The handler is rebuilt, as PairCallback(22, state, option), when
		                        // either h check on state or option reports true or composer.L
		                        // yields the h3.o_2.a marker. Otherwise the value from L is
		                        // reused.
		                        val invalid = composer.h(state) or composer.h(option)
		                        var onClick = composer.L()
		                        if (invalid || onClick === h3.o_2.a) {
		                            onClick = PairCallback(22, state, option)
		                            composer.i0(onClick)
		                        }
		                        val callback = onClick as Function0<*>
		                        val background = (composer.j(DqThemeKt.localColors) as DqColorScheme).surfaceVariant
		                        val shape: r0_2 = d0_2.b
		                        // Each option gets the surfaceVariant background with the d0_2.b
		                        // shape and the string "time_option", passed through o0_2.z, on
		                        // its modifier.
		                        e3.q_2.b(text, callback, androidx.compose.ui.platform.o0_2.z(androidx.compose.foundation.q_2.g(w3.o_2.b, background, shape), "time_option"), false, null, null, composer, 6)
		                    }
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            27 -> {
		                val state = captured as GuestHeaderState
		                val composer = first as h3.s_2
		                second as Int
		                MyDqScreens.GuestHeader(state, composer, h3.j_2.o(1))
		                Unit
		            }
		
	            28 -> {
		                val receipt = captured as ReceiptScreenState
		                val composer = first as h3.s_2
		                val flags = second as Int
		                if (composer.O(flags and 1, (flags and 3) != 2)) {
		                    // The app bar's title is the receipt_order_receipt string. Its action
		                    // shows the ic_back icon described by toolbar_back and calls
		                    // receipt.onBack when triggered.
		                    AppBarComponents.AppBar(u8_2.g(R.string.receipt_order_receipt, composer), null, AppBarAction(t8_2.d(R.drawable.ic_back, 0, composer), u8_2.g(R.string.toolbar_back, composer), receipt.onBack, true), 0L, 0.0f, null, null, composer, f4.a_2.`$stable` shl 6, 122)
		                } else {
		                    composer.R()
		                }
		                Unit
		            }
		
	            else -> {
		                // This branch handles every kind not matched above, not only one code, so
		                // an unknown kind shows the order-type screen and fails only if captured
		                // is not an OrderTypeState.
		                val state = captured as OrderTypeState
		                val composer = first as h3.s_2
		                second as Int
		                OrderTypeScreenKt.OrderTypeScreen(state, composer, h3.j_2.o(1))
		                Unit
		            }
		}
    }
}
