package locationdispatch

import app.account.LocaleProviderImpl
import app.common2.CaseDispatcher
import app.content.DisplayOrderReadyTime
import app.store2.StoreOpenStatus
import app.store2.Success
import app.ui.deals.RadarState
import com.selnonex.dairyqueen.common.domain.order.Order

/**
 * Formats when an order will be ready, for the order confirmation (the graph hands it to the
 * confirmation view model and the dashboard, built with the app clock and the locale provider).
 * The time reads "h:mm a" and the date the caller's pattern, both in the user's country's locale.
 */
class LocationDispatchHolder(
    private val clock: CaseDispatcher,
    private val localeProvider: LocaleProviderImpl,
) {

    /**
     * The order's ready time, or, once the courier has given one, the dispatch order's estimated
     * drop-off time. The radar state (a pickup status) carries no time of its own, so it does not
     * move the time. readyTimeIsToday compares the date with the clock's today.
     */
    fun formatOrderTimes(
        order: Order,
        radarState: RadarState?,
        dispatchInfo: StoreOpenStatus?,
        datePattern: String,
    ): DisplayOrderReadyTime {
        val readyAt = (dispatchInfo as? Success)?.estimatedDropOffTime ?: order.readyTime
        val country = localeProvider.getUserCountry()
        return DisplayOrderReadyTime(
            readyTime = readyAt.format(country.createFormatter("h:mm a")),
            readyDate = readyAt.format(country.createFormatter(datePattern)),
            readyTimeIsToday = readyAt.toLocalDate() == clock.today(),
        )
    }
}
