/*
 * Draws restaurant card content in Compose, picking a branch by kind: 0 builds the card body from
 * a RestaurantCardState, and any other value draws the details button label. The body is a
 * full-width column holding a top row (distance and favorite marker), then the address, city, and
 * type with open status. A separate action row follows, with either a location button or a notice,
 * plus a details button. That button's content is another instance of this class over the same
 * state with kind 1. Both branches skip all drawing and only call composer.R() when composer.O
 * returns false.
 */
package app.restaurant

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.graphics.w_2
import app.layout.tokenPadding
import app.layout.verticalSpacedBy
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.CardActionBottomSpacing
import app.theme.CardEdgeSpacing
import app.theme.CardItemSpacing
import app.theme.DistanceSpacing
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.HorizontalSpacer
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.compose.restaurantcard.DistanceLabel
import com.selnonex.dairyqueen.compose.restaurantcard.FavoriteIndicator
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardNoticeText
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantTypeAndStatus
import com.selnonex.dairyqueen.compose.restaurantcard.SelectLocationButton
import app.compose2.o0_2
import app.compose2.sa_2
import kotlin.jvm.functions.Function3

/**
 * returnValue is the card state read by both branches. kind selects the branch: 0 draws the card
 * body, and any other value draws the details button label.
 */
class RestaurantCardSlotLambda(val returnValue: RestaurantCardState, val kind: Int) : Function3<Any, h3.s_2, Int, Unit> {
    override fun invoke(scope: Any, composer: h3.s_2, changed: Int) {
        val cardState = returnValue
        when (kind) {
            // Card content: details column followed by the action row
            0 -> {
                val distance = cardState.distanceInLocalUnits
                // The body runs only when composer.O returns true, given the low bit of changed
                // and whether changed and 0x11 differs from 16. For example, changed = 0x10 gives
                // 16, so the second argument is false, while 0x11 gives 17 and true. Otherwise
                // composer.R() is the only call.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val itemSpacing = CardItemSpacing
                    val columnArrangement = verticalSpacedBy(itemSpacing)
                    val edgeSpacing = CardEdgeSpacing
                    val modifier = w3.o_2.b
                    // The padding takes CardEdgeSpacing in every position except the second, which
                    // gets CardItemSpacing, the same spacing the column puts between its children.
                    val columnModifier = h2_2.d(modifier.tokenPadding(edgeSpacing, itemSpacing, edgeSpacing, edgeSpacing), 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.v_2.a(columnArrangement, w3.c_2.m, composer, 6)
                    val columnKey = composer.T
                    // Folds T by xoring it with itself shifted right 32 bits and keeping the Int
                    // result. The top row and the action row repeat this for their own keys.
                    val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = w3.a_2.c(composer, columnModifier)
                    val nodeFactory = t4.h_2.b
                    // All three layouts share this node setup: b0(), then k(nodeFactory) when
                    // composer.S is true or l0() otherwise, then the measure policy, locals, key
                    // hash, j_2.j with applyNode and finally the materialized modifier. Each
                    // layout's b0() is matched by a later p(true).
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = t4.h_2.f
                    h3.j_2.l(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t4.h_2.e
                    h3.j_2.l(composer, columnLocals, setLocals)
                    val setKeyHash = t4.h_2.g
                    h3.j_2.g(composer, columnKeyHash, setKeyHash)
                    val applyNode = t4.h_2.h
                    h3.j_2.j(composer, applyNode)
                    val setModifier = t4.h_2.d
                    h3.j_2.l(composer, columnMaterialized, setModifier)

                    // Top row: distance and favorite indicator
                    val rowModifier = h2_2.d(modifier, 1.0f)
                    // The top row is opened inside the column before the address and status
                    // children, so it is emitted as the column's first child.
                    val rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.j, composer, 0)
                    val rowKey = composer.T
                    val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowMaterialized = w3.a_2.c(composer, rowModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, rowPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, rowLocals, setLocals)
                    // p0_2.N takes the key hash, the setKeyHash setter and applyNode together, in
                    // place of the separate g and j calls used for the column.
                    p0_2.N(rowKeyHash, composer, setKeyHash, composer, applyNode)
                    h3.j_2.l(composer, rowMaterialized, setModifier)
                    // The action is read here but used only by the action row, after the column is
                    // closed.
                    val action = cardState.locationActionState
                    // With no distance, the branch opens an empty group under key 467261696, the
                    // same key the favorite branch uses for a non-favorite. Both paths close with
                    // p(false).
                    if (distance != null) {
                        composer.X(472728546)
                        // isFavorite is passed to DistanceLabel and also decides below whether
                        // FavoriteIndicator is drawn.
                        DistanceLabel(distance, cardState.isFavorite, null, composer, 0)
                        HorizontalSpacer(DistanceSpacing, null, null, composer, 6, 6)
                    } else {
                        composer.X(467261696)
                    }
                    composer.p(false)
                    val rowScope = f2_2.a
                    // Emitted between the distance content and the favorite indicator whether or
                    // not either one is present.
                    androidx.compose.foundation.layout.c_2.e(composer, rowScope.a(1.0f, true))
                    if (cardState.isFavorite) {
                        composer.X(473068771)
                        FavoriteIndicator(0, 2, composer, cardState.favoriteText, null)
                    } else {
                        composer.X(467261696)
                    }
                    composer.p(false)
                    // Closes the top row; the next p(true) closes the column.
                    composer.p(true)

                    val address = cardState.address
                    // A null address draws nothing here, so the city and status lines follow
                    // directly after the top row.
                    if (address != null) {
                        composer.X(-1181090657)
                        sa_2.b(address, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(LocalAppTypography) as AppTypography).cardTitle, composer, 0, 0, 131070)
                    } else {
                        composer.X(-1187043556)
                    }
                    composer.p(false)
                    val cityStyle = (composer.j(LocalAppTypography) as AppTypography).cardBody
                    val colorsLocal = LocalAppColors
                    // The city text always renders, colored with secondaryText and styled with
                    // cardBody.
                    sa_2.b(cardState.cityStateProvince, null, (composer.j(colorsLocal) as AppColors).secondaryText, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, cityStyle, composer, 0, 0, 131066)
                    RestaurantTypeAndStatus(cardState.restaurantType, cardState.openStatus, cardState.openStatusMessage,
                        null, composer, 0, 8)
                    // Closes the column; the action row below is its sibling, not its child.
                    composer.p(true)

                    // Action row: primary action and the view details button
                    val actionArrangement = androidx.compose.foundation.layout.g_2.g
                    val actionModifier = h2_2.d(modifier, 1.0f)
                        .tokenPadding(top = edgeSpacing, end = edgeSpacing, bottom = CardActionBottomSpacing)
                    val actionPolicy = b2_2.a(actionArrangement, w3.c_2.k, composer, 54)
                    val actionKey = composer.T
                    val actionKeyHash = (actionKey xor (actionKey ushr 32)).toInt()
                    val actionLocals = composer.l()
                    val actionMaterialized = w3.a_2.c(composer, actionModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, actionPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, actionLocals, setLocals)
                    p0_2.N(actionKeyHash, composer, setKeyHash, composer, applyNode)
                    h3.j_2.l(composer, actionMaterialized, setModifier)
                    // A SelectLocationAction gets a button followed by the rowScope.a(1.0f, true)
                    // spacer, and a RestaurantCardNotice gets the notice text with that modifier.
                    // Any other action type closes its group and throws
                    // NoWhenBranchMatchedException, so a new action subtype needs its own branch
                    // here.
                    if (action is SelectLocationAction) {
                        composer.X(300813002)
                        SelectLocationButton(action, null, composer, 0)
                        androidx.compose.foundation.layout.c_2.e(composer, rowScope.a(1.0f, true))
                        composer.p(false)
                    } else {
                        if (action !is RestaurantCardNotice) {
                            composer.X(-1237225567)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.X(-1237212933)
                        RestaurantCardNoticeText(action, rowScope.a(1.0f, true), composer, 0)
                        composer.p(false)
                    }
                    val buttonColor = (composer.j(colorsLocal) as AppColors).actionText
                    // The details button calls onDetailsClick. Its content is a new
                    // RestaurantCardSlotLambda over the same state with kind 1, wrapped by
                    // p3.k_2.c under key 42246011, so its invoke takes the label branch.
                    e3.r_2.y(cardState.onDetailsClick, null, false, null, o0_2.a(w_2.i, buttonColor, composer, 12), null,
                        p3.k_2.c(42246011, RestaurantCardSlotLambda(cardState, 1), composer), composer, 805306368, 494)
                    // Closes the action row.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            // Label of the view details button
            else -> {
                // Uses the same skip check as the kind 0 branch.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // uppercase() does not depend on the device locale, so "View details" always
                    // becomes "VIEW DETAILS".
                    val label = cardState.viewDetailsButton.uppercase()
                    sa_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(LocalAppTypography) as AppTypography).buttonLabel, composer, 0, 0, 131070)
                } else {
                    composer.R()
                }
            }
        }
    }
}
