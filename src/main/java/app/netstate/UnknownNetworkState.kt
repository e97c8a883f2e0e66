package app.netstate

/** The network state could not be read (missing capabilities, or the read failed). */
object UnknownNetworkState : NetworkState() {
    override fun toString(): String = "Unknown"
}
