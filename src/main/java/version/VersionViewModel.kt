package version

/** The view model the graph builds under this name (view-model slot 64): app.schedule.ScheduleAheadViewModel. */
typealias VersionViewModel = app.schedule.ScheduleAheadViewModel
