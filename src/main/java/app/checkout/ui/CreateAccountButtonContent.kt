/*
 * Pairs a button's label with the callback it runs when clicked.
 */
package app.checkout.ui

import kotlin.jvm.functions.Function0

data class CreateAccountButtonContent(val text: String, val onClick: Function0<Unit>)
