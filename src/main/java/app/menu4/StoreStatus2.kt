package app.menu4

data class StoreStatus2(
    /**
     * Status of the business hours.
     */
    val businessHoursStatus: BusinessHoursStatus?,
    /**
     * Status of the dispatch hours.
     */
    val dispatchHoursStatus: DispatchHoursStatus?,
    /**
     * Status of the dine-in hours.
     */
    val dineInHoursStatus: DineInHoursStatus?,
) {
    /**
     * Prints the name StoreStatus, not StoreStatus2, so log lines show the shorter name.
     */
    override fun toString(): String =
        "StoreStatus(businessHoursStatus=$businessHoursStatus, dispatchHoursStatus=$dispatchHoursStatus, dineInHoursStatus=$dineInHoursStatus)"
}
