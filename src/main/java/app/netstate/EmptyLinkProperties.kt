package app.netstate

import forgotpassword.route.TraceCompat

/** The active network's link properties could not be read. */
object EmptyLinkProperties : TraceCompat() {
    override fun toString(): String = "Empty"
}
