/*
 * Pairs a lock owner, either a kotlinx Mutex or a p_2, with a flag; tryRelease touches the owner
 * only when flag.a() returns true and reports that result.
 */
package app.concurrent

import app.coroutines.k0_2
import com.google.android.gms.common.api.internal.p_2
import app.ui.deals.y5_2
import kotlinx.coroutines.CoroutineScope

class LockState private constructor(
    val mode: Int,
    val owner: Any,
    val flag: w30.a_2
) {

    /**
     * Mode 1 wraps a p_2 and mode 0 a kotlinx.coroutines.sync.Mutex; tryRelease casts owner by mode.
     */
    constructor(c: p_2) : this(1, c, y5_2.a(false))

    constructor(c: kotlinx.coroutines.sync.Mutex) : this(0, c, y5_2.a(false))

    val isReady: Boolean
        get() = when (mode) {
            0 -> flag.b()
            else -> flag.b()
        }

    fun tryRelease(): Boolean {
        when (mode) {
            0 -> {
                if (flag.a()) {
                    (owner as kotlinx.coroutines.sync.Mutex).k(null)
                    return true
                } else {
                    return false
                }
            }
            else -> {
                if (flag.a()) {
                    val c = owner as p_2
                    synchronized(c.e) {
                        // The decrement runs under lock e; when a reaches zero and b is false, f
                        // gets the k0_2.s result for a new MultiStateCoroutine over c, e.g. a at 1
                        // becomes 0 and sets f.
                        if (--c.a == 0 && !c.b) {
                            c.f = k0_2.s(c.c as CoroutineScope, null, null, MultiStateCoroutine(c, null, 3), 3)
                        }
                    }
                    return true
                } else {
                    return false
                }
            }
        }
    }
}
