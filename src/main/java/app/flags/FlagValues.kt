/*
 * Holds one integer kind, exposed to Java as a plain field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flags

class FlagValues(@JvmField val kind: Int) {
}
