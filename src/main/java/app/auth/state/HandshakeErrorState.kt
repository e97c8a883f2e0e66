/*
 * Auth result that carries the throwable ending a failed handshake.
 */
package app.auth.state

data class HandshakeErrorState(val error: Throwable) : AuthResult() {
    override fun toString(): String = "HandshakeError(error=$error)"
}
