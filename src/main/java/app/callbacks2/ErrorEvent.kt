/*
 * Location event wrapping a failure, which LocationSelectionJob shows as a short snackbar.
 */
package app.callbacks2

data class Error(val throwable: Throwable) : LocationEventBase()
