package navutils

/** The main activity's navigation under the name the email sign-in screen imports. */
typealias ActivityNavigation = app.ui2.NavControllerUtils
