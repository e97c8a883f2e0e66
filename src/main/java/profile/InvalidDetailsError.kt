/*
 * Event for a profile update rejected as invalid account details, carrying the rejection's
 * message.
 */
package profile

data class InvalidDetailsError(val message: String?) : NamedValueHolder()
