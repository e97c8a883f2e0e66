/*
 * Wrapper state holding a single dine-in details state value.
 */
package app.checkout3

import app.dinein2.DineInDetailsState

data class DineInState(
    val dineInDetailsState: DineInDetailsState
)
