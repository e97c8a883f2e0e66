package services

/** What the view-model graph hands the view models under this name (slots 44,69 take it as SignInInteractor). */
typealias SignInFlowService = app.auth.SignInInteractor
