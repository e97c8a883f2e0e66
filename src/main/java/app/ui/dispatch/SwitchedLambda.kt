/*
 * Packs ten unrelated four-argument callbacks into one Function4 class. The constructor fixes a
 * captured value and a case index, and invoke switches on that index. It casts the captured value
 * and the arguments to the types that case expects, then runs only that case. Cases 0 to 4, 6, 8
 * and the default build screen content through the composer passed as the third argument. Case 5
 * resolves a Typeface from font attributes, and case 7 binds stored query arguments and returns an
 * SQLiteCursor. Cases share no state, and a wrong index or argument type fails with
 * ClassCastException at the first cast.
 */
package app.ui.dispatch

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.q_2
import androidx.compose.ui.platform.o0_2

import app.favorite.orders.FavoriteOrderListItemViewState

import b2.m

import banners.BannerState

import callbacks.SwitchedCallback

import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState
import com.selnonex.dairyqueen.production.R

import components.CommonComponents

import composeutil.ComposerOutlines

import app.compose2.m5_2
import app.compose2.sa_2

import favoriteorderitem.FavoriteOrderListItemKt
import favoriteorderssheet.FavoriteOrdersSheetKt

import app.core2.v3_2

import h3.s_2

import h5.j0_2
import h5.t_2

import home.HomeItem
import home.HomeItemsKt
import home.HomePage
import home.HomePageContent
import home.ItemsPageContent
import home.PrimaryPageContent
import home.SecondaryPageContent

import images.ImagePlaceholder

import kotlinx.collections.immutable.ImmutableList
import offercards.OfferCardKt

import orderstatus.OrderStatus

import app.receipt2.ReceiptLoaded
import receipt.ReceiptLoading
import receipt.ReceiptUiState

import receiptview.ReceiptCallbacks
import receiptview.ReceiptDiscountRow
import receiptview.ReceiptItemRow
import receiptview.ReceiptPriceRow
import receiptview.ReceiptViewState

import rewards.RewardsActivityType

import rewardshistory.RewardsHistoryCallbacks
import rewardshistory.RewardsHistoryLoaded
import rewardshistory.RewardsHistoryLoading
import rewardshistory.RewardsHistoryRow
import rewardshistory.RewardsHistoryUiState
import rewardshistory.RewardsHistoryViewState

import theme.DqColors
import theme.DqTypography
import theme.SpaceLarge
import theme.SpaceMedium
import theme.SpaceSmall
import theme.ThemeLocals

import ui.DashboardItemsKt
import ui.DqTextButtonKt
import ui.ReceiptScreenKt

import uikit.RewardsHistoryScreenKt
import uikit.SpacingModifiersKt

import app.ui.deals.o7_2
import app.ui.deals.t8_2
import app.ui.deals.u8_2

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * caseIndex is a val, so each instance always runs the same case. captured is read only through
 * that case's cast, so depending on caseIndex the same field holds a promo, a page list, a
 * placeholder, callbacks, a query holder or a sheet state.
 */
@Suppress("LongMethod", "MagicNumber", "UNCHECKED_CAST")
class SwitchedLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every case that draws content returns Unit, case 5 returns a Typeface and case 7 returns a
     * new SQLiteCursor. Any index outside 0 to 8, negative ones included, falls to the final
     * branch.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
    ): Any? = when (caseIndex) {
        0 -> {
            // Case 0 expects a nullable SecondaryPromo as captured, then a y_2 scope, a dismiss
            // lambda, the composer and an Int of change bits.
            val promo = captured as SecondaryPromo?
            val scope = arg1 as y_2
            val onDismiss = arg2 as () -> Unit
            val composer = arg3 as s_2
            var changed = arg4 as Int
            // Only when neither bit of 0x30 is already set, the result of composer.h(onDismiss)
            // adds 32 or 16, so exactly one of the two bits ends up set. A caller that set either
            // bit keeps its value.
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.h(onDismiss)) 32 else 16
            }
            // The second argument of O is false only when the bits under mask 0x91 equal exactly
            // 144: bit 0 clear with 0x10 and 0x80 set. For example, changed = 0x90 gives false,
            // while 0x91 or 0xA0 gives true. When O returns false the body is skipped and R is
            // called instead.
            if (composer.O(changed and 1, (changed and 0x91) != 144)) {
                val title = promo?.title
                // A missing title, or a null promo, still calls X, with a key one below the drawn
                // branch's key. Both paths meet the same p(false) after the branch, so the call
                // sequence keeps the same shape either way.
                if (title == null) {
                    composer.X(1297727126)
                } else {
                    composer.X(1297727127)
                    // The headline style is read from ThemeLocals.LocalTypography on each run; the
                    // title is then followed by a SpaceSmall spacer.
                    val headline = (composer.j(ThemeLocals.LocalTypography) as DqTypography).headline
                    sa_2.b(
                        title, h2_2.d(w3.o_2.b, 1.0f), 0L, 0L, null, null, null, 0L, p5.k_2(3), 0L, 0, false, 0,
                        0, headline, composer, 48, 0, 130044,
                    )
                    CommonComponents.VerticalSpacer(SpaceSmall, null, null, composer, 6, 6)
                }
                composer.p(false)
                val message = promo?.message
                if (message == null) {
                    composer.X(1298018216)
                } else {
                    composer.X(1298018217)
                    val body = (composer.j(ThemeLocals.LocalTypography) as DqTypography).body
                    // The message modifier also goes through q_2.m with q_2.l(composer) and true.
                    // It is followed by the larger SpaceLarge spacer, so a promo with only a
                    // message still gets the large gap before the button.
                    sa_2.b(
                        message, q_2.m(h2_2.d(w3.o_2.b, 1.0f), q_2.l(composer), true), 0L, 0L, null, null, null, 0L,
                        p5.k_2(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130044,
                    )
                    CommonComponents.VerticalSpacer(SpaceLarge, null, null, composer, 6, 6)
                }
                composer.p(false)
                // The dismiss button is drawn even when promo is null. Only the 0x70 bits of
                // changed are forwarded, which carry the 16 or 32 chosen for onDismiss above.
                DqTextButtonKt.DqTextButton(
                    u8_2.g(R.string.widget_dismiss, composer),
                    onDismiss,
                    null,
                    composer,
                    changed and 0x70,
                    4,
                )
            } else {
                composer.R()
            }
            Unit
        }

        1 -> {
            // Case 1 draws one pager page: captured is the page list and arg2 the page index. An
            // index outside the list throws IndexOutOfBoundsException at pages[page].
            val pages = captured as ImmutableList<*>
            val pagerScope = arg1 as n2.s_2
            val page = arg2 as Int
            val composer = arg3 as s_2
            // This case never calls O or R, so the page body runs on every invocation.
            arg4 as Int
            val horizontalAlignment = w3.c_2.n
            val measurePolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, horizontalAlignment, composer, 48)
            // The compound key hash is folded into an Int before it is stored on the node
            val keyHash = composer.T
            // composer.T is a 64-bit value here; its upper half is xored into the lower before
            // truncation. For example, 0x0000000300000005 becomes 5 xor 3 = 6.
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val modifier = w3.a_2.c(composer, w3.o_2.b)
            val factory = t4.h_2.b
            // The node calls run in a fixed order: b0, then k(factory) when composer.S is true or
            // l0 otherwise, then the measure policy, local map, folded key, j with applyKeyHash,
            // and finally the modifier. The nested banner node repeats the same order with the
            // same setters. p(true) at the end of the case closes this node.
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = t4.h_2.f
            h3.j_2.l(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = t4.h_2.e
            h3.j_2.l(composer, localMap, setLocalMap)
            val setKeyHash = t4.h_2.g
            h3.j_2.g(composer, compositeKey, setKeyHash)
            val applyKeyHash = t4.h_2.h
            h3.j_2.j(composer, applyKeyHash)
            val setModifier = t4.h_2.d
            h3.j_2.l(composer, modifier, setModifier)
            // Page content selects one of three layouts. Any other HomePageContent subtype throws
            // the exception built by ComposerOutlines.unmatchedBranch.
            val content: HomePageContent = (pages[page] as HomePage).content
            when (content) {
                is ItemsPageContent -> {
                    composer.X(1546231294)
                    // The item callback is kept between runs. It is rebuilt as
                    // SwitchedCallback(content, 4) and stored through i0 only when composer.f
                    // reports that content changed, or when the value from L is h3.o_2.a.
                    // Otherwise the stored callback is reused.
                    val contentChanged = composer.f(content)
                    var onItem = composer.L()
                    if (contentChanged || onItem == h3.o_2.a) {
                        onItem = SwitchedCallback(content, 4)
                        composer.i0(onItem)
                    }
                    DashboardItemsKt.DashboardItems(
                        null, null, null, null, null, null, false, null,
                        onItem as Function1<Any?, Unit>, composer, 0, 511,
                    )
                    composer.p(false)
                }

                is PrimaryPageContent -> {
                    composer.X(1546643005)
                    val banner = content.banner
                    // A null banner shows a loading indicator in place of the banner node.
                    if (banner != null) {
                        composer.X(1546698464)
                        // The banner gets its own child node with a SpaceMedium-padded modifier.
                        // It is emitted with the same setter sequence as the page node and closed
                        // by p(true) before the branch's own p(false).
                        val boxModifier = m4.f_2.a(
                            SpacingModifiersKt.padding(w3.o_2.b, SpaceMedium),
                            o0_2.w(composer),
                            null,
                        )
                        val boxPolicy = n_2.d(w3.c_2.a, false)
                        val boxKeyHash = composer.T
                        val boxCompositeKey = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                        val boxLocalMap = composer.l()
                        val boxMaterialized = w3.a_2.c(composer, boxModifier)
                        composer.b0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.l0()
                        }
                        h3.j_2.l(composer, boxPolicy, setMeasurePolicy)
                        h3.j_2.l(composer, boxLocalMap, setLocalMap)
                        h3.j_2.g(composer, boxCompositeKey, setKeyHash)
                        h3.j_2.j(composer, applyKeyHash)
                        h3.j_2.l(composer, boxMaterialized, setModifier)
                        BannerState.Content(banner, composer, 0)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.X(1547101681)
                        CommonComponents.LoadingIndicator(0, 1, composer, null)
                        composer.p(false)
                    }
                    composer.p(false)
                }

                is SecondaryPageContent -> {
                    composer.X(1547270135)
                    val offer = content.offer
                    // A null offer likewise shows the loading indicator. Each outcome uses its own
                    // X key and ends with p(false), and the outer branch adds one more p(false).
                    if (offer != null) {
                        composer.X(1547327516)
                        OfferCardKt.OfferCard(offer, m4.f_2.a(w3.o_2.b, o0_2.w(composer), null), composer, 0)
                        composer.p(false)
                    } else {
                        composer.X(1547642321)
                        CommonComponents.LoadingIndicator(0, 1, composer, null)
                        composer.p(false)
                    }
                    composer.p(false)
                }

                else -> throw ComposerOutlines.unmatchedBranch(-781407158, composer, false)
            }
            // Closes the page node opened before the when; it runs after whichever content branch
            // completed.
            composer.p(true)
            Unit
        }

        2 -> {
            // Case 2 draws one home item card. captured must be an ItemsPageContent or the cast in
            // the body throws ClassCastException, and index must lie within its items.
            val content = captured as HomePageContent
            val itemScope = arg1 as k2.c_2
            val index = arg2 as Int
            val composer = arg3 as s_2
            var changed = arg4 as Int
            // Same bit rule as case 0, except that the 32-or-16 choice comes from
            // composer.d(index).
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.d(index)) 32 else 16
            }
            if (composer.O(1 and changed, (changed and 0x91) != 144)) {
                HomeItemsKt.HomeItemCard((content as ItemsPageContent).items[index] as HomeItem, composer, 0)
            } else {
                composer.R()
            }
            Unit
        }

        3 -> {
            // Case 3 draws the placeholder's iconRes drawable tinted with placeholder.tint.
            val placeholder = captured as ImagePlaceholder
            val imageScope = arg1 as ab.y_2
            val imageState = arg2 as ab.e_2
            val composer = arg3 as s_2
            val changed = arg4 as Int
            // Here the mask is 0x81: the second argument of O is false only for the value 128, bit
            // 0 clear with 0x80 set. So changed = 0x80 skips to R, while 0x81 or 0 draws.
            if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                m5_2.b(
                    t8_2.d(placeholder.iconRes, 0, composer),
                    null,
                    null,
                    placeholder.tint,
                    composer,
                    f4.a_2.`$stable` or 0x30,
                    4,
                )
            } else {
                composer.R()
            }
            Unit
        }

        4 -> {
            // Case 4 builds a ReceiptViewState from the receipt state. ReceiptLoaded fills every
            // label, row list and icon, ReceiptLoading shows a full-screen loader, and any other
            // ReceiptUiState throws.
            val callbacks = captured as ReceiptCallbacks
            val animatedScope = arg1 as m
            val state = arg2 as ReceiptUiState
            val composer = arg3 as s_2
            arg4 as Int
            if (state is ReceiptLoaded) {
                composer.X(-462415800)
                val order = state.order
                val restaurant = state.restaurant
                val showActions = state.showActions
                val status = order.status
                val discounts = order.discounts
                val items = order.items
                val handoffMode = order.handoffMode
                val orderNumber = order.orderNumber
                // Only CANCELED changes the header. It picks the canceled order-number string, the
                // textError colour and later the canceled total label. Every other status uses the
                // normal string, textPrimary and the order-total label.
                val canceled = status == OrderStatus.CANCELED
                val orderNumberText = if (canceled) {
                    composer.X(1067306454)
                    val text = u8_2.h(R.string.receipt_order_number_canceled, arrayOf<Any?>(orderNumber), composer)
                    composer.p(false)
                    text
                } else {
                    composer.X(1067399423)
                    val text = u8_2.h(R.string.receipt_order_number, arrayOf<Any?>(orderNumber), composer)
                    composer.p(false)
                    text
                }
                val orderNumberColor = if (canceled) {
                    composer.X(1067525686)
                    val color = (composer.j(ThemeLocals.LocalColors) as DqColors).textError
                    composer.p(false)
                    color
                } else {
                    composer.X(1067587438)
                    val color = (composer.j(ThemeLocals.LocalColors) as DqColors).textPrimary
                    composer.p(false)
                    color
                }
                val placedAt = order.placedAt
                // Only an exact "CA" country selects Locale.CANADA. Any other value, including
                // lowercase "ca" or null, falls back to Locale.US.
                val locale = if (restaurant.country == "CA") {
                    Locale.CANADA
                } else {
                    Locale.US
                }
                // The date part uses the restaurant locale, but the time formatter uses the
                // default locale, so its AM/PM marker follows the device. hh is 12-hour and
                // zero-padded, so 14:05 prints as 02:05. placedAt must carry both date and time
                // fields, or format throws DateTimeException.
                val dateFormatter = DateTimeFormatter.ofPattern("EEE, MM/dd/yyyy", locale)
                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                val atText = u8_2.g(R.string.receipt_at, composer)
                // The text reads as the formatted date, a space, the receipt_at string, a space,
                // then the formatted time.
                val dateTimeText = dateFormatter.format(placedAt) + " " + atText + " " + timeFormatter.format(placedAt)
                val handoffGroupKey: Int
                val handoffTextRes: Int
                // The handoff text and icon are both chosen by the enum's ordinal, 0 through 4.
                // Reordering the constants changes which text and icon each mode gets, and an
                // ordinal of 5 or more throws.
                when (handoffMode.ordinal) {
                    0 -> {
                        handoffGroupKey = -537437520
                        handoffTextRes = R.string.cart_pickup_inside
                    }

                    1 -> {
                        handoffGroupKey = -537434766
                        handoffTextRes = R.string.cart_elvetro_pickup
                    }

                    2 -> {
                        handoffGroupKey = -537431884
                        handoffTextRes = R.string.cart_drive_thru_pickup
                    }

                    3 -> {
                        handoffGroupKey = -537426454
                        handoffTextRes = R.string.cart_dine_in
                    }

                    4 -> {
                        handoffGroupKey = -537429013
                        handoffTextRes = R.string.cart_dispatch
                    }

                    else -> throw ComposerOutlines.unmatchedBranch(-537439158, composer, false)
                }
                // stringInGroup receives the key chosen together with the resource, so each
                // handoff mode passes its own key.
                val handoffText = ComposerOutlines.stringInGroup(composer, handoffGroupKey, handoffTextRes, composer, false)
                val handoffIcon = when (handoffMode.ordinal) {
                    0 -> {
                        composer.X(582919888)
                        val icon = t8_2.d(R.drawable.ic_pickup_inside, 0, composer)
                        composer.p(false)
                        icon
                    }

                    1 -> {
                        composer.X(582922674)
                        val icon = t8_2.d(R.drawable.ic_pickup_elvetro, 0, composer)
                        composer.p(false)
                        icon
                    }

                    2 -> {
                        composer.X(582925588)
                        val icon = t8_2.d(R.drawable.ic_pickup_drive_thru, 0, composer)
                        composer.p(false)
                        icon
                    }

                    3 -> {
                        composer.X(582931210)
                        val icon = t8_2.d(R.drawable.ic_dine_in, 0, composer)
                        composer.p(false)
                        icon
                    }

                    4 -> {
                        composer.X(582928495)
                        val icon = t8_2.d(R.drawable.ic_delivery_bag, 0, composer)
                        composer.p(false)
                        icon
                    }

                    else -> throw ComposerOutlines.unmatchedBranch(582918258, composer, false)
                }
                // The summary argument is items.size, the number of entries in the item list.
                val summaryText = u8_2.h(R.string.receipt_order_summary, arrayOf<Any?>(items.size), composer)
                // Each item row takes the item's name, details and formatted price, in list order.
                val itemRows = o7_2.b(items.map { ReceiptItemRow(it.name, it.details, it.price.formatted()) })
                val discountTotal = order.discountTotal
                val discountRows = o7_2.b(
                    buildList<ReceiptDiscountRow> {
                        // A null discounts list leaves discountRows empty; map is used here only
                        // to call add for each discount name.
                        discounts?.map { add(ReceiptDiscountRow(it.name)) }
                    },
                )
                composer.X(-1169704054)
                // Price rows are built in a fixed order: subtotal, discount, tax, delivery fee and
                // tip, then each extra fee. For example, a non-delivery order with a zero discount
                // total and two fees yields four rows: subtotal, tax and the two fees.
                val priceRows = buildList<ReceiptPriceRow> {
                    add(ReceiptPriceRow(u8_2.g(R.string.receipt_subtotal, composer), order.subtotal.formatted(), null))
                    // The discount row appears only when discounts is non-null and
                    // discountTotal.value is strictly above zero. Its amount gets a leading minus
                    // sign, and it carries discountRows as its third argument.
                    if (discounts != null && discountTotal.value > 0.0f) {
                        composer.X(-1287676044)
                        add(
                            ReceiptPriceRow(
                                u8_2.g(R.string.receipt_discount, composer),
                                "-" + discountTotal.formatted(),
                                discountRows,
                            ),
                        )
                    } else {
                        composer.X(-1296563124)
                    }
                    composer.p(false)
                    add(ReceiptPriceRow(u8_2.g(R.string.receipt_tax, composer), order.tax.formatted(), null))
                    // Delivery fee and driver tip are always added together, and only when
                    // isDelivery() is true.
                    if (order.isDelivery()) {
                        composer.X(-1287176603)
                        add(
                            ReceiptPriceRow(
                                u8_2.g(R.string.cart_delivery_fee, composer),
                                order.deliveryFee.formatted(),
                                null,
                            ),
                        )
                        add(ReceiptPriceRow(u8_2.g(R.string.checkout_driver_tip, composer), order.tip.formatted(), null))
                    } else {
                        composer.X(-1296563124)
                    }
                    composer.p(false)
                    // A null fees list adds nothing; each fee's own name becomes its label.
                    order.fees?.map { add(ReceiptPriceRow(it.name, it.amount.formatted(), null)) }
                }
                composer.p(false)
                val priceLines = o7_2.b(priceRows)
                val totalGroupKey: Int
                val totalTextRes: Int
                // Canceled orders swap the total label but still show order.total as the amount.
                if (canceled) {
                    totalGroupKey = 1068375892
                    totalTextRes = R.string.receipt_order_canceled
                } else {
                    totalGroupKey = 1068470349
                    totalTextRes = R.string.receipt_order_total
                }
                val totalLabel = ComposerOutlines.stringInGroup(composer, totalGroupKey, totalTextRes, composer, false)
                val restaurantLabel = u8_2.g(R.string.cart_restaurant, composer)
                // A null restaurant name becomes an empty string; the address is passed as it is.
                val restaurantName = restaurant.name ?: ""
                val restaurantAddress = restaurant.address
                val totalText = order.total.formatted()
                // The arguments follow ReceiptViewState's constructor order; the two callbacks
                // come straight from the captured ReceiptCallbacks.
                ReceiptScreenKt.ReceiptScreen(
                    ReceiptViewState(
                        orderNumberText,
                        orderNumberColor,
                        dateTimeText,
                        handoffText,
                        handoffIcon,
                        restaurantLabel,
                        restaurantName,
                        restaurantAddress,
                        showActions,
                        summaryText,
                        itemRows,
                        priceLines,
                        totalLabel,
                        totalText,
                        callbacks.onPrimaryAction,
                        callbacks.onClose,
                    ),
                    composer,
                    f4.a_2.`$stable`,
                )
                composer.p(false)
            } else {
                // Any ReceiptUiState other than loaded or loading throws before the loader is
                // drawn.
                if (state !is ReceiptLoading) {
                    throw ComposerOutlines.unmatchedBranch(816365616, composer, false)
                }
                composer.X(-462207635)
                CommonComponents.FullScreenLoading(6, composer, true)
                composer.p(false)
            }
            Unit
        }

        5 -> {
            // Case 5 resolves a Typeface for the given family, weight, style and synthesis through
            // the resolver held in paragraphIntrinsics.e. Unlike the drawing cases, its result is
            // the Typeface itself.
            val paragraphIntrinsics = captured as m5.d_2
            val fontFamily = arg1 as h5.n_2?
            val fontWeight = arg2 as h5.x_2
            val fontStyle = arg3 as t_2
            val fontSynthesis = arg4 as h5.u_2
            val resolver = paragraphIntrinsics.e
            val style = fontStyle.a
            val synthesis = fontSynthesis.a
            val result = (resolver as h5.o_2).b(fontFamily, fontWeight, style, synthesis)
            // A j0_2 result is unwrapped directly. Any other result is wrapped in a v3_2 that also
            // receives the current paragraphIntrinsics.j, and that new holder then replaces j, so
            // each such call stores one more holder built on the previous value.
            if (result !is j0_2) {
                // Results that may still change are tracked so the text can be re-laid out later
                val holder = v3_2(result, paragraphIntrinsics.j)
                paragraphIntrinsics.j = holder
                holder.d as Typeface
            } else {
                result.a as Typeface
            }
        }

        6 -> {
            // Case 6 maps rewards history entries to display rows, or shows a loader while the
            // history is loading.
            val callbacks = captured as RewardsHistoryCallbacks
            val animatedScope = arg1 as m
            val state = arg2 as RewardsHistoryUiState
            val composer = arg3 as s_2
            arg4 as Int
            if (state is RewardsHistoryLoaded) {
                composer.X(-1717144961)
                val entries = state.entries
                // A null entries list yields no rows, and the screen then receives an empty list
                // rather than null.
                val rows = if (entries == null) {
                    composer.X(2139855733)
                    composer.p(false)
                    null
                } else {
                    composer.X(2139855734)
                    val mapped = entries.mapIndexed { index, entry ->
                        val type = entry.type
                        val points = entry.points
                        // A null type gives an empty title, and a constant outside the five
                        // handled types throws.
                        val title = when (type) {
                            null -> {
                                composer.X(-2037612398)
                                composer.p(false)
                                ""
                            }

                            RewardsActivityType.REDEEMED -> ComposerOutlines.stringInGroup(
                                composer, -2005394519, R.string.rewards_history_reward_redeemed, composer, false,
                            )

                            RewardsActivityType.EXPIRED -> ComposerOutlines.stringInGroup(
                                composer, -2005401976, R.string.rewards_history_points_expired, composer, false,
                            )

                            RewardsActivityType.EARNED -> ComposerOutlines.stringInGroup(
                                composer, -2005410489, R.string.rewards_history_points_earned, composer, false,
                            )

                            RewardsActivityType.ADJUSTED -> ComposerOutlines.stringInGroup(
                                composer, -2005398167, R.string.rewards_history_points_adjusted, composer, false,
                            )

                            RewardsActivityType.BONUS -> ComposerOutlines.stringInGroup(
                                composer, -2005406589, R.string.rewards_history_bonus_points_earned, composer, false,
                            )

                            else -> throw ComposerOutlines.unmatchedBranch(-2005412319, composer, false)
                        }
                        // Entries flagged isToday show the rewards_history_today string in place
                        // of entry.date.
                        val dateText = if (entry.isToday) {
                            ComposerOutlines.stringInGroup(
                                composer, 1925828999, R.string.rewards_history_today, composer, false,
                            )
                        } else {
                            composer.X(1925903585)
                            composer.p(false)
                            entry.date
                        }
                        // Only EXPIRED entries use textNegative; every other entry, null type
                        // included, uses textDefault.
                        val pointsColor = if (type == RewardsActivityType.EXPIRED) {
                            composer.X(375791395)
                            val color = (composer.j(ThemeLocals.LocalColors) as DqColors).textNegative
                            composer.p(false)
                            color
                        } else {
                            composer.X(375793287)
                            val color = (composer.j(ThemeLocals.LocalColors) as DqColors).textDefault
                            composer.p(false)
                            color
                        }
                        // Only REDEEMED entries get the star icon. They get no points text, since
                        // REDEEMED falls to the else branch of the next when.
                        val icon = if (type == RewardsActivityType.REDEEMED) {
                            composer.X(-1046245652)
                            val painter = t8_2.d(R.drawable.ic_rewards_points_star, 0, composer)
                            composer.p(false)
                            painter
                        } else {
                            composer.X(1926196968)
                            composer.p(false)
                            null
                        }
                        // EXPIRED uses the minus format, and EARNED, ADJUSTED and BONUS use the
                        // plus format, each filled with entry.points. REDEEMED and a null type
                        // give null.
                        val pointsText = when (type) {
                            RewardsActivityType.EXPIRED -> {
                                composer.X(-1046239169)
                                val text = u8_2.h(R.string.rewards_history_points_minus, arrayOf<Any?>(points), composer)
                                composer.p(false)
                                text
                            }

                            RewardsActivityType.EARNED,
                            RewardsActivityType.ADJUSTED,
                            RewardsActivityType.BONUS,
                            -> {
                                composer.X(-1046228834)
                                val text = u8_2.h(R.string.rewards_history_points_plus, arrayOf<Any?>(points), composer)
                                composer.p(false)
                                text
                            }

                            else -> {
                                composer.X(1926798120)
                                composer.p(false)
                                null
                            }
                        }
                        // Rows alternate their background colour
                        val background = if (index % 2 != 0) {
                            // Odd indexes take rowAlternate and even ones rowDefault, so entry 0
                            // gets rowDefault, entry 1 rowAlternate and entry 2 rowDefault again.
                            // The index counts every entry, whatever its type.
                            composer.X(1927076067)
                            val color = (composer.j(ThemeLocals.LocalColors) as DqColors).rowAlternate
                            composer.p(false)
                            color
                        } else {
                            composer.X(1927155427)
                            val color = (composer.j(ThemeLocals.LocalColors) as DqColors).rowDefault
                            composer.p(false)
                            color
                        }
                        RewardsHistoryRow(title, dateText, pointsColor, pointsText, icon, background)
                    }
                    composer.p(false)
                    mapped
                }
                // Either way the rows pass through o7_2.b before reaching the view state, together
                // with onBack from the captured callbacks.
                val historyRows = rows?.let { o7_2.b(it) } ?: o7_2.b(emptyList<RewardsHistoryRow>())
                RewardsHistoryScreenKt.RewardsHistoryScreen(
                    RewardsHistoryViewState(historyRows, callbacks.onBack),
                    composer,
                    f4.a_2.`$stable`,
                )
                composer.p(false)
            } else {
                // Any RewardsHistoryUiState other than loaded or loading throws.
                if (state !is RewardsHistoryLoading) {
                    throw ComposerOutlines.unmatchedBranch(-55393721, composer, false)
                }
                composer.X(-1716928891)
                CommonComponents.FullScreenLoading(6, composer, true)
                composer.p(false)
            }
            Unit
        }

        7 -> {
            // Case 7 takes the same four parameters as SQLiteDatabase.CursorFactory.newCursor and
            // returns a new SQLiteCursor after binding the stored arguments. A null query throws
            // NullPointerException at query!!.
            val queryHolder = captured as l.u_2
            val database = arg1 as SQLiteDatabase?
            val driver = arg2 as SQLiteCursorDriver?
            val editTable = arg3 as String?
            val query = arg4 as SQLiteQuery?
            val program: v9.e_2 = w9.i_2(query!!)
            // bindings.d holds one type code per slot, and e, f, g and h hold the values at the
            // same indexes. The loop length comes from d alone, so each value array read must be
            // at least as long as d.
            val bindings = queryHolder.b as n9.e_2
            val length = bindings.d.size
            // Index 0 is unused; bind types start at 1
            for (i in 1 until length) {
                // The code chooses the array and program method: 1 passes e to f, 2 passes f to G,
                // 3 passes g to y, 4 passes h to g, and 5 calls j with only the index. Any other
                // code leaves the slot alone. For d = [0, 1, 5], slot 1 binds e[1] through f and
                // slot 2 calls j(2).
                when (bindings.d[i]) {
                    1 -> program.f(i, bindings.e[i])
                    2 -> program.G(i, bindings.f[i])
                    // Slots with code 3 or 4 must hold non-null values, or !! throws
                    // NullPointerException.
                    3 -> program.y(i, bindings.g[i]!!)
                    4 -> program.g(i, bindings.h[i]!!)
                    5 -> program.j(i)
                }
            }
            // The cursor is built from the driver, editTable and query after all slots are bound.
            SQLiteCursor(driver, editTable, query)
        }

        8 -> {
            // Case 8 draws one favourite order row, padded by SpaceMedium. The captured list must
            // hold FavoriteOrderListItemViewState values and index must lie within it.
            val favoriteOrders = captured as List<*>
            val itemScope = arg1 as k2.c_2
            val index = arg2 as Int
            val composer = arg3 as s_2
            var changed = arg4 as Int
            // Same bit rule as case 0, with the 32-or-16 choice taken from composer.d(index).
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.d(index)) 32 else 16
            }
            if (composer.O(1 and changed, (changed and 0x91) != 144)) {
                FavoriteOrderListItemKt.FavoriteOrderListItem(
                    favoriteOrders[index] as FavoriteOrderListItemViewState,
                    SpacingModifiersKt.padding(w3.o_2.b, SpaceMedium),
                    composer,
                    48,
                )
            } else {
                composer.R()
            }
            Unit
        }

        else -> {
            // The default case draws the favourite orders sheet. captured must be a
            // FavoriteOrdersViewContentState, and the sheet gets SpaceMedium padding through
            // paddingEdges.
            val state = captured as FavoriteOrdersViewContentState
            val scope = arg1 as y_2
            val onDismiss = arg2 as () -> Unit
            val composer = arg3 as s_2
            val changed = arg4 as Int
            // Same 0x81 rule as case 3: only changed values with 0x80 set and bit 0 clear skip to
            // R.
            if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                val spacing = SpaceMedium
                FavoriteOrdersSheetKt.FavoriteOrdersSheet(
                    state,
                    SpacingModifiersKt.paddingEdges(w3.o_2.b, spacing, null, null, null, 14),
                    composer,
                    48,
                )
            } else {
                composer.R()
            }
            Unit
        }
    }
}
