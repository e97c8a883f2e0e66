package app.checkout3

/**
 * Why a checkout step failed. Most errors carry the [throwable] that caused them; the rest keep
 * their cause in their own field and report none here.
 */
sealed class CartResultError {
    open val throwable: Throwable? = null
}
