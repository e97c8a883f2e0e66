package viewmodelfactory

/**
 * The name under which the first commit's help, legal, manage-payments and preference-center
 * fragments build SwitchLambda (cases 13, 16, 18 and 22: their viewModels() factory producers).
 */
typealias FragmentResultListenerLambda = app.checkout.contactinfo.SwitchLambda
