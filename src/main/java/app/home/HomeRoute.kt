package app.home

/**
 * The compose shell's home under the name its host (app.ui2.SignUpScreen) starts at. The host's
 * start must be a node of its root graph, and home sits there as its graph (which starts at the
 * home screen, home.HomeRoute), so this is the home graph.
 */
typealias HomeRoute = home.HomeGraph
