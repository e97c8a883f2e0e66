package app.menu4

/** The PreferenceCenterFragment of GetUserSubscriptionGroups: the customer's preference center. */
data class PreferenceCenterFragment(
    val preferenceCenter: PreferenceCenter?,
)
