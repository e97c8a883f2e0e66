package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import theme.tokenPadding
import theme.tokenSpacedBy
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/*
 * Small helpers of the ordering screens (menu, dashboard, order type).
 */

/**
 * A colour from the content's hex text (e.g. "#F5E6D3"), null when the text is missing or no
 * colour.
 */
fun parseColorOrNull(hex: String?): Int? =
    if (hex.isNullOrBlank()) null else runCatching { android.graphics.Color.parseColor(hex) }.getOrNull()

/** Null counts as blank; a true answer lets the caller use the text as non-null. */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

/**
 * Follows [directions] only from a destination that has the action, so a second tap made while the
 * first navigation runs does nothing.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/** Children spaced by a spacing token. */
fun horizontalSpacedBy(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)

/** The same spacing token on every side. */
fun Modifier.spacingPaddingAll(space: Any?): Modifier = tokenPadding(space)
