package app.dashboard

/*
 * The dashboard's one-off events that carry nothing: each is a single object, matched by equality.
 */

/** A promo or deep link asks for the menu tab. */
object OpenMenuEvent : DashboardPopupEvent() {
    override fun toString(): String = "OpenMenuEvent"
}

/** A promo or deep link asks for the deals tab. */
object OpenDealsEvent : DashboardPopupEvent() {
    override fun toString(): String = "OpenDealsEvent"
}

/** A promo or deep link asks for the rewards tab. */
object OpenRewardsEvent : DashboardPopupEvent() {
    override fun toString(): String = "OpenRewardsEvent"
}

/** The fan referral could not be applied to this account. */
object FanReferralErrorEvent : DashboardPopupEvent() {
    override fun toString(): String = "FanReferralErrorEvent"
}

/** Nothing to do; raised where an action has no effect on the dashboard. */
object NoOpEvent : DashboardPopupEvent() {
    override fun toString(): String = "NoOpEvent"
}

object ClearSelectionEvent : DashboardPopupEvent() {
    override fun toString(): String = "ClearSelectionEvent"
}

object RefreshEvent : DashboardPopupEvent() {
    override fun toString(): String = "RefreshEvent"
}

object DismissModalEvent : DashboardPopupEvent() {
    override fun toString(): String = "DismissModalEvent"
}

/** A content card's deep link was handed over: the dashboard's popup closes. */
object DismissEvent : DashboardPopupEvent() {
    override fun toString(): String = "DismissEvent"
}

/** The guest has no restaurant yet: the dashboard opens find-a-location. */
object OpenFindLocationEvent : DashboardPopupEvent() {
    override fun toString(): String = "OpenFindLocationEvent"
}
