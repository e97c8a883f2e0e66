/*
 * Routes a single one-argument call to one of many unrelated handlers, picked by the integer kind
 * set at construction, each casting the stored captured object and the call argument to the types
 * that branch expects. Branches fall into a few groups: navigation and fragment-result handling
 * for screens, error-context tagging, text formatting for debug or toString output, list and grid
 * setup, and drag-to-scroll accounting. No state is shared between branches beyond captured
 * itself, and a wrong kind/captured pairing fails with a ClassCastException at the first cast.
 */
package app.dispatch6

import android.net.Uri
import android.util.Log
import androidx.compose.ui.platform.q0_2
import com.braze.storage.u3_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoFragment
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment
import com.selnonex.dairyqueen.features.mfa.MfaFragment
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.receipt.ReceiptFragment
import com.selnonex.dairyqueen.production.R
import app.cart2.CartActions
import app.cart2.CartStateBase
import app.cart2.IdleCartState
import app.cart2.CartAlreadyInProgress
import app.menu3.ActionMenuProductsFragmentToProductDetail
import app.menu3.MenuProductsListScreenState
import app.menu3.MenuProductsListFooter
import app.mfa.MfaAction
import app.mfa.IncompleteUser
import app.callbacks2.ListItemGetter
import cart.ListItemLambda
import app.delegate.BottomSheetFragment
import cart.ordertype.CartOrderTypeResult
import cart.ordertype.NeedsConfirmation
import app.cart.ordertype.OrderTypeUnchanged
import app.compose3.TwoButtonBottomSheet
import app.grid.GridContentType
import app.gridrows.GridRowContent
import app.listeners.BottomSheetListener
import app.logging.ErrorContext
import app.rowlist.RowContentType
import app.camera2.z0_2
import h3.q2_2
import session.k0_2
import session.l0_2
import k9.r_2
import paging.b0_2
import paging.p_2
import app.scroll.d0_2
import oa.v_2
import app.ui2.ud_2
import app.ui.deals.e6_2
import app.ui.deals.w8_2
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Holds one captured value plus a kind selector, and acts as a Function1 so a single class can
 * stand in for many small callbacks; kind must match the type of captured and of the argument that
 * will be passed.
 */
class LambdaDispatcher(
    val captured: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    // The third argument is ignored.
    constructor(kind: Int, captured: Any?, extra: Any?) : this(captured, kind)

    /**
     * Every branch either returns a computed value or Unit, so callers that only need a side
     * effect can ignore the result.
     */
    override fun invoke(any: Any?): Any? {
        // Kinds 0 to 28 have their own branches; any other kind, including negative ones, falls to
        // the final else branch.
        when (kind) {
            0 -> {
                val configBuilder = captured as m0.z_2
                // The cast only checks the argument type; its value is ignored and the stored m
                // field is returned instead.
                any as Void?
                return configBuilder.m
            }
            1 -> {
                val lockUIState = captured as j40.c_2
                // The throwable is not inspected: k(null) is called the same way for every
                // failure, including a null argument.
                any as Throwable?
                lockUIState.k(null)
                return Unit
            }
            2 -> {
                val initialValue = captured as j5.g_2
                val value = any as j5.g_2
                // The marker column keeps lines aligned: the command equal to initialValue gets "
                // > ", every other one gets three spaces of the same width.
                val charSequence = p0_2.K(
                    if (initialValue == value) " > " else "   "
                )
                // Text-carrying commands print only the text length and cursor, so typed content
                // never appears; for example a commit of "abc" with cursor 1 gives
                // "CommitTextCommand(text.length=3, newCursorPosition=1)".
                val strA = when (value) {
                    is j5.a_2 -> "CommitTextCommand(text.length=${value.a.b.length}, newCursorPosition=${value.b})"
                    is j5.x_2 -> "SetComposingTextCommand(text.length=${value.a.b.length}, newCursorPosition=${value.b})"
                    is j5.w_2 -> value.toString()
                    is j5.e_2 -> value.toString()
                    is j5.f_2 -> value.toString()
                    is j5.y_2 -> value.toString()
                    is j5.i_2 -> "FinishComposingTextCommand()"
                    is j5.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // qualifiedName is null for anonymous and local classes, which is why the
                        // placeholder text is used as a fallback.
                        val qualifiedName = Reflection.getOrCreateKotlinClass(value::class.java).qualifiedName
                        "Unknown EditCommand: ${qualifiedName ?: "{anonymous EditCommand}"}"
                    }
                }
                return charSequence.append(strA).toString()
            }
            3 -> {
                val dataStore = captured as l0_2
                val e = any as v7.b_2
                // The corruption exception is logged as a warning and not rethrown, so the caller
                // gets a usable value back.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                val sessionConfigs = dataStore.a.a(null)
                // The result is built only from dataStore.a.a(null) and two nulls; nothing from
                // the failed data is reused.
                return k0_2(sessionConfigs, null, null)
            }
            4 -> {
                val restaurant = captured as Restaurant?
                val errorContext = any as ErrorContext
                // With a null restaurant both keys are still written, each with a null value.
                errorContext.put(restaurant?.id, "RESTAURANT_ID")
                errorContext.put(restaurant?.storeNumber, "STORE_NO")
                return Unit
            }
            5 -> {
                val item = captured as CartActions
                // The Boolean argument is not used; every call dismisses the banner.
                any as Boolean
                item.onSaveOrderBannerDismissed()
                return Unit
            }
            6 -> {
                val menuProduct = captured as MenuProductsFragment
                val it = any as MenuProduct
                // The product passed in is wrapped with the MENU_ITEM origin, so this path always
                // reports the view as coming from a menu item.
                val listener = w8_2.b(menuProduct)
                ud_2.d(
                    listener,
                    ActionMenuProductsFragmentToProductDetail(it, ProductViewOrigin.MENU_ITEM)
                )
                return Unit
            }
            7 -> {
                val state = captured as MenuProductsListScreenState
                val config = any as k2.h_2
                // Products are laid out two to a row
                val rows = m10.e_2.y0(state.products, 2, 2)
                // The number of rows, not the number of products, is passed as the item count to
                // config.d.
                val size = rows.size
                config.d(
                    size,
                    null,
                    GridContentType(rows, 7),
                    p3.f_2(GridRowContent(rows, 1), 802480018, true)
                )
                // The footer is handed to the config after the grid rows, in a separate call from
                // config.d.
                k2.b_2.b(config, p3.f_2(MenuProductsListFooter(state, 1), -985569404, true))
                return Unit
            }
            8 -> {
                val layout = captured as k2.l_2
                val index = any as Int
                // Looks up the given index using the layout's own e field as the second argument.
                return layout.E(index, layout.e)
            }
            9 -> {
                val routerControlState = captured as k2.w_2
                // The incoming delta is negated on entry and the consumed amount negated again on
                // return, so the caller sees consumption in its own sign convention.
                var distance = -(any as Float)
                var consumed = 0.0f
                // Movement in a direction is only accepted when the matching check allows it: a
                // negative distance needs d(), a positive one needs b(); otherwise nothing is
                // consumed and 0 is returned.
                if ((!(distance < 0.0f) || routerControlState.d()) && (!(distance > 0.0f) || routerControlState.b())) {
                    // h should be near zero when a new drag step starts; a leftover larger than
                    // half a pixel is reported through i2.a_2.c before continuing.
                    if (!(abs(routerControlState.h) <= 0.5f)) {
                        i2.a_2.c("entered drag with non-zero pending scroll")
                    }
                    routerControlState.d = true
                    routerControlState.h += distance
                    // Sub-pixel amounts just accumulate in h; only once more than 0.5 has built up
                    // is a whole-pixel shift attempted, e.g. h = -3.7 rounds to -4.
                    if (abs(routerControlState.h) > 0.5f) {
                        val previousDragDelta = routerControlState.h
                        val pixelsToOffset = Math.round(previousDragDelta)
                        val originalDragPositionId = ((routerControlState.f as q2_2).value as k2.o_2)
                            .f(pixelsToOffset, !routerControlState.b)
                        // The shift only counts if both the stored value and the optional c entry
                        // can be moved by the same pixel count; if c cannot be shifted, the whole
                        // step is treated as failed.
                        var updatedDragPositionId: k2.o_2? = originalDragPositionId
                        if (originalDragPositionId != null) {
                            val current = routerControlState.c
                            if (current != null) {
                                val shifted = current.f(pixelsToOffset, true)
                                if (shifted != null) {
                                    routerControlState.c = shifted
                                } else {
                                    updatedDragPositionId = null
                                }
                            }
                        }
                        if (updatedDragPositionId != null) {
                            // On success the new position is applied, v is set to signal a change,
                            // and i gets the part of the delta used so far (previous h minus the h
                            // now left).
                            routerControlState.g(updatedDragPositionId, routerControlState.b, true)
                            routerControlState.v.value = Unit
                            routerControlState.i(previousDragDelta - routerControlState.h, updatedDragPositionId)
                        } else {
                            // On failure a remeasure is forced if k is set, and i is given h()
                            // instead of a shifted position.
                            routerControlState.k?.forceRemeasure()
                            routerControlState.i(previousDragDelta - routerControlState.h, routerControlState.h())
                        }
                    }
                    // Any remainder above half a pixel counts as not consumed: with distance -3.7
                    // and h still -3.7, distance becomes 0 and the call returns 0; if h dropped to
                    // -0.2, all -3.7 is consumed and 3.7 is returned.
                    if (!(abs(routerControlState.h) <= 0.5f)) {
                        distance -= routerControlState.h
                        routerControlState.h = 0.0f
                    }
                    consumed = distance
                }
                return -consumed
            }
            10 -> {
                val boxWithConstraintsScopeImpl = captured as r_2
                val it = any as v9.a_2
                // Only stores the argument into g; nothing is returned but Unit.
                boxWithConstraintsScopeImpl.g = it
                return Unit
            }
            11 -> {
                val analyticsProvider = captured as u3_2
                return u3_2.a(analyticsProvider, any as String)
            }
            12 -> {
                captured as TypeReference
                val typeProjection = any as KTypeProjection
                // A null variance marks a star projection, which prints as "*" without looking at
                // the type.
                val variance = typeProjection.variance ?: return "*"
                val type = typeProjection.type
                // Nested TypeReference values are formatted with d(true); any other type falls
                // back to its toString, and the variance then adds an "in " or "out " prefix or
                // none for invariant.
                val string = (type as? TypeReference)?.d(true) ?: type.toString()
                return when (variance) {
                    KVariance.IN -> "in $string"
                    KVariance.OUT -> "out $string"
                    KVariance.INVARIANT -> string
                }
            }
            13 -> {
                val raw = captured as ListItemGetter
                val config = any as k2.h_2
                val items = raw.items
                // The item count given to config.d is the list size, and each row is built by
                // ListItemLambda from the same items list and getter.
                config.d(
                    items.size,
                    null,
                    RowContentType(items, 1),
                    p3.f_2(ListItemLambda(items, raw, 0), 2039820996, true)
                )
                return Unit
            }
            14 -> {
                val mfaFragment = captured as MfaFragment
                val action = any as MfaAction
                // Each handled action posts a result under its own key on the fragment and only
                // then calls f() on the navigation object, so the result exists before navigation
                // happens.
                when (action) {
                    is IncompleteUser -> {
                        // The incomplete-user result carries four values, including both tokens,
                        // under fixed string keys that the receiver must read with the same names.
                        val resultBundle = e6_2.d(
                            Pair("IncompleteUser", action.user),
                            Pair("SignUpMethod", action.signUpMethod),
                            Pair("BffToken", action.bffToken),
                            Pair("RefreshToken", action.refreshToken)
                        )
                        v_2.b(resultBundle, mfaFragment, "MfaResultIncompleteUser")
                        val nav = w8_2.b(mfaFragment)
                        nav.f()
                    }
                    MfaAction.SignInComplete -> {
                        val emptyBundle = e6_2.c()
                        v_2.b(emptyBundle, mfaFragment, "MfaResultSignInComplete")
                        val nav = w8_2.b(mfaFragment)
                        nav.f()
                    }
                    MfaAction.IncorrectCredentials -> {
                        val emptyBundle2 = e6_2.c()
                        v_2.b(emptyBundle2, mfaFragment, "MfaResultIncorrectCredentials")
                        val nav = w8_2.b(mfaFragment)
                        nav.f()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            15 -> {
                val receiptFragment = captured as ReceiptFragment
                val initialCartState = any as CartStateBase
                // The Reordered case is tested before the general CartAlreadyInProgress case, so
                // if it is a subtype of it, it goes straight to the cart instead of opening the
                // bottom sheet.
                when (initialCartState) {
                    is CartAlreadyInProgress.Reordered -> {
                        val nav = w8_2.b(receiptFragment)
                        val buttonStrBundle = e6_2.d(Pair("REORDER_SUCCESSFUL", true))
                        ud_2.b(nav, R.id.action_global_cartFragment, buttonStrBundle)
                    }
                    is IdleCartState -> {
                        val nav = w8_2.b(receiptFragment)
                        // The idle path flags missingItems and passes an explicit null favorite
                        // name to the cart destination.
                        val buttonStrBundle2 = e6_2.d(
                            Pair("missingItems", true),
                            Pair("FAVORITE_ORDER_NAME", null)
                        )
                        ud_2.b(nav, R.id.action_global_cartFragment, buttonStrBundle2)
                    }
                    is CartAlreadyInProgress -> {
                        // The listener gets the fragment and the current cart state so that the
                        // choice made in the sheet can act on them.
                        val mutableStateWizardListener = BottomSheetListener(2, receiptFragment, initialCartState)
                        val themeState = receiptFragment.getSelectedTheme
                        val theme = themeState.theme

                        val title = receiptFragment.getString(R.string.receipt_replace_current_bag)
                        val modalBody = receiptFragment.getString(R.string.receipt_you_currently_have_items_in_your_bag)
                        val left = receiptFragment.getString(R.string.receipt_yes_continue_to_reorder)
                        val right = receiptFragment.getString(R.string.receipt_no_keep_current_order)
                        val twoButtonBottomSheet = TwoButtonBottomSheet(mutableStateWizardListener, theme)
                        // The four argument keys must match what TwoButtonBottomSheet reads; the
                        // texts come from the fragment's string resources.
                        val args = z0_2.e("titleKey", title, "subTitleKey", modalBody)
                        args.putString("primaryButtonKey", left)
                        args.putString("secondaryButtonKey", right)
                        twoButtonBottomSheet.setArguments(args)
                        val fragmentManager = receiptFragment.getChildFragmentManager()
                        // The sheet is shown on the child fragment manager, so it is tied to this
                        // fragment and not to the activity.
                        twoButtonBottomSheet.r(fragmentManager, "ComposeTwoButtonBottomSheet")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            16 -> {
                val spansCache = captured as l2.x_2
                val line = any as Int
                return spansCache.b(line)
            }
            17 -> {
                val routerControlState = captured as b0_2
                var distance = -(any as Float)
                var consumed = 0.0f
                // Same drag accounting as kind 9 but on a b0_2 state, using g as the pending
                // amount and roundToInt for the pixel shift; unlike kind 9 it sets no flag before
                // accumulating.
                if ((!(distance < 0.0f) || routerControlState.d()) && (!(distance > 0.0f) || routerControlState.b())) {
                    if (!(abs(routerControlState.g) <= 0.5f)) {
                        i2.a_2.c("entered drag with non-zero pending scroll")
                    }
                    routerControlState.g += distance
                    if (abs(routerControlState.g) > 0.5f) {
                        val previousDragDelta = routerControlState.g
                        val pixelsToOffset = previousDragDelta.roundToInt()
                        val originalDragPositionId = ((routerControlState.e as q2_2).value as p_2)
                            .f(pixelsToOffset, !routerControlState.b)
                        var updatedDragPositionId: p_2? = originalDragPositionId
                        if (originalDragPositionId != null) {
                            val current = routerControlState.c
                            if (current != null) {
                                val shifted = current.f(pixelsToOffset, true)
                                if (shifted != null) {
                                    routerControlState.c = shifted
                                } else {
                                    updatedDragPositionId = null
                                }
                            }
                        }
                        if (updatedDragPositionId != null) {
                            routerControlState.f(updatedDragPositionId, routerControlState.b, true)
                            routerControlState.r.value = Unit
                            routerControlState.h(previousDragDelta - routerControlState.g, updatedDragPositionId)
                        } else {
                            routerControlState.j?.forceRemeasure()
                            routerControlState.h(previousDragDelta - routerControlState.g, routerControlState.g())
                        }
                    }
                    if (!(abs(routerControlState.g) <= 0.5f)) {
                        distance -= routerControlState.g
                        routerControlState.g = 0.0f
                    }
                    consumed = distance
                }
                return -consumed
            }
            18 -> {
                val deepLinkArguments = captured as Uri
                val errorContext = any as ErrorContext
                // Either value can be null for URIs without a path or host; the keys are written
                // anyway.
                errorContext.put(deepLinkArguments.getPath(), "uri_path")
                errorContext.put(deepLinkArguments.getHost(), "uri_host")
                return Unit
            }
            19 -> {
                val collection = captured as AbstractCollection<*>
                // Comparing by identity and printing a placeholder stops a collection that
                // contains itself from recursing forever in toString; a null element prints as
                // "null".
                return if (any === collection) "(this Collection)" else any.toString()
            }
            20 -> {
                val map = captured as AbstractMap<*, *>
                val entry = any as Map.Entry<*, *>
                // Key and value are checked separately, so a map stored as its own value prints
                // "key=(this Map)".
                val keyString = if (entry.key === map) "(this Map)" else entry.key.toString()
                val valueString = if (entry.value === map) "(this Map)" else entry.value.toString()
                return "$keyString=$valueString"
            }
            21 -> {
                val switchList = captured as m2.x_2
                any as h3.i0_2
                // The h3.i0_2 argument is only type-checked; the result depends on the captured
                // list and the constant 5.
                return q0_2(switchList, 5)
            }
            22 -> {
                val statusBarUiComponentEntry = captured as m2.h0_2
                any as h3.i0_2
                return q0_2(statusBarUiComponentEntry, 7)
            }
            23 -> {
                // With no card every value is accepted; otherwise the card's own check decides.
                val card = captured as t3.f_2?
                return if (card != null) card.a(any) else true
            }
            24 -> {
                val configurator = captured as BottomSheetFragment
                val cartState = any as CartOrderTypeResult
                // The Dismissed object is matched before the general NeedsConfirmation branch, so
                // a dismissal posts OrderTypeChangedKey instead of NeedsConfirmationKey.
                when (cartState) {
                    is OrderTypeUnchanged -> configurator.l()
                    NeedsConfirmation.Dismissed -> {
                        val fragmentComponent = e6_2.d(Pair("OrderTypeChangedKey", true))
                        v_2.b(fragmentComponent, configurator, "OrderTypeChangedKey")
                        configurator.l()
                    }
                    is NeedsConfirmation -> {
                        // The order type is sent by its enum name, so the receiver must map the
                        // string back; unlike the other two branches this one does not call l().
                        val resultArguments = e6_2.d(
                            Pair("OrderTypeKey", cartState.orderType.name),
                            Pair("RestaurantIdKey", cartState.restaurantId)
                        )
                        v_2.b(resultArguments, configurator, "NeedsConfirmationKey")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            25 -> {
                val deepLinkRouter = captured as DealsRedeemCodeInfoFragment
                // A null redeemable leaves the screen as it is; a non-null one triggers
                // navigation, but the redeemable itself is not passed along.
                when (any as Redeemable?) {
                    null -> { }
                    else -> {
                        ud_2.a(
                            w8_2.b(deepLinkRouter),
                            R.id.action_dealsRedeemCodeInfoFragment_to_dealsRedeemCodeFragment
                        )
                    }
                }
                return Unit
            }
            26 -> {
                val d0 = captured as d0_2
                val rounded = any as Float
                val radiusState = d0.b
                val dropShadowSize = radiusState.o()
                var roundedY = 0.0f
                // Skipping the division when o() is 0 keeps roundedY at 0; dividing would give an
                // infinite or NaN value, and roundToInt throws on NaN. For example rounded 30 with
                // o() of 10 adds 3 to d.c().
                if (dropShadowSize != 0) {
                    roundedY = rounded / radiusState.o()
                }
                radiusState.s.i(radiusState.k(radiusState.d.c() + roundedY.roundToInt()))
                return Unit
            }
            27 -> {
                val event = captured as o40.o_2
                val newValue = any
                // Listeners are called in list order, each with the same new value and its own
                // stored second argument; a list of another type than ArrayList fails the cast.
                for (entry in event.c as ArrayList<o40.n_2>) {
                    entry.a.b(newValue, entry.b)
                }
                return Unit
            }
            28 -> {
                // Hands the work to FragmentResultLambda with the same captured object and kind
                // 28, discarding its return value.
                fragmenthandlers.FragmentResultLambda(captured, 28).invoke(any)
                return Unit
            }
            else -> {
                // Reached for any kind without its own branch, so captured must then be an
                // EditFavoriteLocationFragment.
                val editFavoriteLocationFragment = captured as EditFavoriteLocationFragment
                val restaurant = any as Restaurant
                // The whole Restaurant object is stored under the FavoriteLocationId key, so the
                // receiver reads a Restaurant from it, not an id.
                val bundle = e6_2.d(
                    Pair("FavoriteLocationId", restaurant)
                )
                // The result is posted before f() is called on the navigation object, matching the
                // order used in the MFA branches.
                v_2.b(bundle, editFavoriteLocationFragment, "EditFavoriteLocation")
                val nav = w8_2.b(editFavoriteLocationFragment)
                nav.f()
                return Unit
            }
        }
    }
}
