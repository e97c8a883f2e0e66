package app.deals.ui

import app.deals.ui.e_2
import app.deals.ui.g_2
import app.deals.ui.n_2
import app.deals.ui.p_2
import app.imageloader.i_2
import za.l_2

/**
 * Executes a request through the loader and wraps the outcome in a success or
 * error state, converting the loaded image (if any) to a painter.
 */
class SuspendResultMapper : n_2 {

    companion object {
        @JvmField
        val singleton: SuspendResultMapper = SuspendResultMapper()
    }

    /**
     * The cast throws ClassCastException if tokenClient is any l_2 that is not a za.r_2.
     */
    override suspend fun a(tokenClient: l_2, request: i_2): Any {
        val result: pb.l_2 = (tokenClient as za.r_2).b(request)
        return when (result) {
            is pb.r_2 -> g_2(p_2.e(result.a, request.a, 1), result)
            is pb.e_2 -> e_2(result.a?.let { p_2.e(it, request.a, 1) }, result)
        }
    }
}
