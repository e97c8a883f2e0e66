package app.di2

/**
 * The main view model's start-up coroutines under the name MainViewModel launches them by (kind 0:
 * collect the finished sign-ups; kind 1: refresh the user, then the favorite orders): the same
 * merged coroutine body the compose activity launches as [SignUpStateCollector] (kinds 2 and 3).
 */
typealias MainViewModelLambda = SignUpStateCollector
