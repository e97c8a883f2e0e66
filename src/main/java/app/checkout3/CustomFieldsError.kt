/*
 * Cart result error that wraps a throwable as its overridden throwable property.
 */
package app.checkout3

data class CustomFieldsError(override val throwable: Throwable) : CartResultError()
