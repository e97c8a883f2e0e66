package app.lifecycle

import androidx.lifecycle.ViewModel

/** The base of the activity-scoped view models that only hold shared streams. */
abstract class BaseViewStates : ViewModel()
