package app.receipt

import app.ui2.ColorUtils

/** The entered code has the wrong number of characters: shown under the field, not sent. */
object LengthError : ColorUtils() {
    override fun toString(): String = "LengthError"
}
