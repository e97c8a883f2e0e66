package com.selnonex.dairyqueen.features.deals.list

/**
 * The deals list's view model under the name the deals screen composables import: the one the graph
 * builds (view-model slot 18, dealslist.DealsViewModel), deals.DealsViewModel.
 */
typealias DealsViewModel = deals.DealsViewModel
