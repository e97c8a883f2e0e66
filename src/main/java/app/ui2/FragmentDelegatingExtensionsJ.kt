package app.ui2

/**
 * The fragments' permission helper under the name the map screen's compiled callbacks call it by
 * (FindLocationMapNoArgLambda: requestPermissions(fragment, request)).
 */
typealias FragmentDelegatingExtensionsJ = DashboardComponents
