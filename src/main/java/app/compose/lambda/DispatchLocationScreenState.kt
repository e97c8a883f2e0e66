/*
 * Holds everything one render of the dispatch location screen needs: the empty-state switch, the
 * optional recent and nearby sections, the bottom sheet configuration and its content, and the
 * dismiss callback. Equality covers all six values, so a new instance counts as changed whenever
 * any one of them differs.
 */
package app.compose.lambda

import app.compose2.BottomSheetConfig

internal class DispatchLocationScreenState(
    val showEmptyState: Boolean,
    val recentAddressesState: DeliveryOptionBase?,
    val nearbyAddressState: ComposeSlotMarker?,
    val bottomSheetState: BottomSheetConfig,
    val bottomSheetContentState: DeliveryAddressSearchKt,
    val onBottomSheetDismissed: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatchLocationScreenState) return false
        if (showEmptyState != other.showEmptyState) return false
        if (recentAddressesState != other.recentAddressesState) return false
        if (nearbyAddressState != other.nearbyAddressState) return false
        if (bottomSheetState != other.bottomSheetState) return false
        if (bottomSheetContentState != other.bottomSheetContentState) return false
        // The callback is compared with its own equals, so a different lambda object makes two
        // otherwise matching states unequal.
        if (onBottomSheetDismissed != other.onBottomSheetDismissed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showEmptyState.hashCode()
        // The two nullable sections hash through Kotlin's Any?.hashCode(), which gives 0 for null
        // instead of throwing.
        result = 31 * result + recentAddressesState.hashCode()
        result = 31 * result + nearbyAddressState.hashCode()
        result = 31 * result + bottomSheetState.hashCode()
        result = 31 * result + bottomSheetContentState.hashCode()
        result = 31 * result + onBottomSheetDismissed.hashCode()
        return result
    }

    override fun toString(): String {
        return "DispatchLocationScreenState(showEmptyState=" + showEmptyState +
                ", recentAddressesState=" + recentAddressesState +
                ", nearbyAddressState=" + nearbyAddressState +
                ", bottomSheetState=" + bottomSheetState +
                ", bottomSheetContentState=" + bottomSheetContentState +
                ", onBottomSheetDismissed=" + onBottomSheetDismissed +
                ")"
    }
}
