package onboarding

/** The outcomes the onboarding loader reacts to: CommonOptionB, C and D, and ErrorResult. */
typealias InitEvent = app.common.ResultState
