package app.compose.lambda

/** The recent-addresses section when the dispatch address enhancements are off. */
object RecentAddressesDisabled : AddressSheetBase()

/** The recent-addresses section while the addresses load. */
object RecentAddressesLoading : AddressSheetBase()

/** The recent-addresses section once loaded with no address. */
object RecentAddressesEmpty : AddressSheetBase()

/** The dispatch location screen's address result; it starts as [Loading]. */
sealed class AddressResult {
    object Loading : AddressResult()
}

/** Result of looking up the stores that deliver near the user. */
object NearbyLookupEmpty : AddressLookupBase()

/** Result of looking up the stores that deliver near the user. */
object NearbyLookupFailed : AddressLookupBase()

/** Stores found that deliver to the nearby address ([data]). */
internal class NearbyLookupFound(val data: DispatchSuccessState) : AddressLookupBase()

/** The dispatch bottom sheet: disabled, loading, empty, failed, or the stores found. */
sealed class DispatchBottomSheetState

object DispatchBottomSheetDisabled : DispatchBottomSheetState()

object DispatchBottomSheetLoading : DispatchBottomSheetState()

object DispatchBottomSheetEmpty : DispatchBottomSheetState()

object DispatchBottomSheetFailed : DispatchBottomSheetState()

/** The stores found for the nearby address. */
internal class DispatchBottomSheetContent(val data: DispatchSuccessState) : DispatchBottomSheetState()
