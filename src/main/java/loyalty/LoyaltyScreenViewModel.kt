package loyalty

/**
 * The no-argument view model of view-model slot 70 (`LoyaltyScreenViewModel()`): the menu action
 * states and navigation requests the reward detail screen shares with its activity
 * (com.selnonex.dairyqueen.MenuActionsViewModel, which RewardDetailFragment requests), the
 * no-argument view model of the rewards screens.
 */
typealias LoyaltyScreenViewModel = com.selnonex.dairyqueen.MenuActionsViewModel
