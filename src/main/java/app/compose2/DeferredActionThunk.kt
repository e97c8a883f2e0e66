/*
 * Defers one of seven actions and runs it when invoked, choosing the action by variant and passing
 * the stored state. Most variants delegate to a function on the cast action and return its result.
 * Variant 4 sends a websocket ping, or reports an unanswered earlier ping, and returns state.
 */
package app.compose2

import com.braze.Braze
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.ByteString

class DeferredActionThunk(
    private val action: Any,
    private val variant: Int,
    private val state: Long,
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            6-> {
                return com.braze.managers.k0_2.a(action as com.braze.managers.k0_2, state)
            }

            5-> {
                return com.braze.triggers.managers.h_2.b(action as com.braze.triggers.actions.g_2, state)
            }

            4-> {
                val webSocket = action as RealWebSocket
                val writer: WebSocketWriter
                val failedPing: Int
                // The flags and counter are read and updated under the socket's lock so they
                // change together; returning inside the block skips the ping entirely.
                synchronized(webSocket) {
                    if (webSocket.u) return state
                    writer = webSocket.k ?: return state
                    // If w is still set, the counter read before the increment is reported. For
                    // example, v = 3 gives "after 2 successful ping/pongs".
                    failedPing = if (webSocket.w) webSocket.v else -1
                    webSocket.v++
                    webSocket.w = true
                }
                if (failedPing != -1) {
                    RealWebSocket.j(
                        webSocket,
                        SocketTimeoutException(
                            "sent ping but didn't receive pong within ${webSocket.c}ms (after ${failedPing - 1} successful ping/pongs)",
                        ),
                        null,
                        2,
                    )
                } else {
                    // A write failure is passed to RealWebSocket.j with the same trailing
                    // arguments as the timeout case.
                    try {
                        // Opcode 9 is a ping control frame.
                        writer.a(9, ByteString.e)
                    } catch (e: IOException) {
                        RealWebSocket.j(webSocket, e, null, 2)
                    }
                }
                // This branch returns state whether it pinged, reported a timeout or failed to
                // write.
                return state
            }

            3 -> {
                return (action as androidx.compose.ui.graphics.u0_2).b(state)
            }

            2-> {
                return com.braze.storage.t2_2.a(action as Map.Entry<*, *>, state)
            }

            1-> {
                return Braze.P2(action as Braze, state)
            }

            // The function's own result is discarded, and Unit is returned instead.
            0-> {
                (action as Function1<Any?, Any?>).invoke(state)
                return Unit
            }

            else -> {
                // Any variant outside 0 to 6 lands here.
                return com.braze.managers.y0_2.b(action as String, state)
            }
        }
    }
}
