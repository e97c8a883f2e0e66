package transitions

/** The app's navigation transition specs under the name the compose shell's graph builders (NavHostRoutes) read them by. */
typealias NavTransitions = app.deals.transition.TransitionSpecs
