package findlocation

/**
 * The find-a-location screen's view model under the name the view-model graph imports, as
 * com.selnonex.dairyqueen.features.findalocation.map.FindLocationViewModel.
 */
typealias FindLocationViewModel = com.selnonex.dairyqueen.features.findalocation.map.FindLocationViewModel
