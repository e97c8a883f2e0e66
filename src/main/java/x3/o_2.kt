package x3

import androidx.compose.ui.autofill.ContentType

/**
 * ContentType's constants under their shrunk names (the kept ones, lettered in the library's declaration order):
 * c EmailAddress, d NewUsername, l PersonFirstName, m PersonLastName, n PhoneNumber.
 */
object o_2 {
    @JvmField val c: ContentType = ContentType.EmailAddress
    @JvmField val d: ContentType = ContentType.NewUsername
    @JvmField val l: ContentType = ContentType.PersonFirstName
    @JvmField val m: ContentType = ContentType.PersonLastName
    @JvmField val n: ContentType = ContentType.PhoneNumber
}
