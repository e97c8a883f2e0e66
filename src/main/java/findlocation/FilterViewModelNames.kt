package findlocation

/** The filter screen's view model under the name its screen (FindLocationFilterScreen) takes it by. */
typealias ComposeLambdas = FilterViewModel
