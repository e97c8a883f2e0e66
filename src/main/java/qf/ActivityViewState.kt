package qf

/**
 * What the hosting activity shows over its screens (the onboarding loader, case 13 of ActionHandler):
 * Loading, Ready or Error(throwable), as the start-up outcomes CommonOptionC, CommonOptionD and ErrorResult.
 */
typealias ActivityViewState = app.common.ResultState
