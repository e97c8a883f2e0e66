package app.rewards.ui

/** A one-off event of the reward detail screen: one of the labels (RewardApplied, RewardAlreadyApplied...). */
typealias Event = RewardsDetailLabel

/** The id the view model gives an event when it queues it; the label keeps it in its title field. */
var RewardsDetailLabel.id: String?
    get() = title
    set(value) {
        title = value
    }
