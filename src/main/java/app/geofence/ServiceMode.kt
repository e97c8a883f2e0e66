package app.geofence

/**
 * The market the user's restaurant region falls in: Texas runs its own promotions and splash;
 * every other region is one market. [code] is the state code a region is stored under, [label]
 * its name.
 */
enum class ServiceMode(val code: String, val label: String) {
    TX("TX", "Texas"),
    Other("", "Other");

    /** The state code under the name the ordering client's Region header reads it by. */
    val regionCode: String? get() = code
}

/** The market region under the name the loading screen reads it by. */
typealias MarketRegion = ServiceMode

/** The market region under the name the dashboard promotions compare it by (UsState.TX). */
typealias UsState = ServiceMode
