package app.data

/**
 * The current date and time as state, ticked every 30 s by SuspendTaskLambda's kind 16, under the name that
 * lambda reads; the class that holds that state and launches the ticker is app.account.ReferralStateController.
 */
typealias TimeRepository = app.account.ReferralStateController
