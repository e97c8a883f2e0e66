package com.seltatix.apps.nomnomstock.utils

/**
 * Each state exposes both its full name and its abbreviation.
 */
interface StateSpinnerState {
    /** The full name of this state. */
    val stateName: String

    /** The abbreviation of this state. */
    val abbreviation: String
}
