package app

/**
 * The no-argument view model of view-model slot 41 (`CartResultSuccess()`): the main activity's
 * order state, main.OrderViewModel (the coupon applied to the cart and the trigger to reload the
 * order), the only no-argument view model a screen requests whose place fits the slot (the slots
 * follow the view models' feature names: 40 the receipt's, 42 the menu's).
 */
typealias CartResultSuccess = main.OrderViewModel
