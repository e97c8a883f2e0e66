package app.rewards3

import app.rewards4.ScanScreenHeaderState
import app.rewards4.ScanScreenNoAvailableRewardsState
import app.rewards4.ScanScreenTabLayoutState

/**
 * * ScanScreen
 * */
data class ScanScreenState(val scanScreenHeaderState: ScanScreenHeaderState, val scanScreenTabLayoutState: ScanScreenTabLayoutState, val scanScreenNoAvailableRewardsState: ScanScreenNoAvailableRewardsState)
