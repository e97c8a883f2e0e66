package app.netstate

/** The device has no active network. */
object NoActiveNetworkState : NetworkState() {
    override fun toString(): String = "NoActiveNetwork"
}
