package app

/** The view model the graph builds under this name (view-model slot 49): app.di2.ActivityViewStateWrapper. */
typealias ErrorViewModel = app.di2.ActivityViewStateWrapper
