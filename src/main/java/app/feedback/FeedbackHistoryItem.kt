package app.feedback

/** An entry of the feedback history the view model holds: a draft message (see FeedbackDraft). */
typealias FeedbackHistoryItem = FeedbackDraft
