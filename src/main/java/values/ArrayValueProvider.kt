package values

/** The view model the graph builds under this name (view-model slot 0): app.feedback.FeedbackViewModel. */
typealias ArrayValueProvider = app.feedback.FeedbackViewModel
