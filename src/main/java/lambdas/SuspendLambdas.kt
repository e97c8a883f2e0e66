/*
 * Builds suspend lambdas. One is a sequence-builder block that lazily walks a job's state. The
 * others are pointer blocks run on an n4.p0_2 receiver, which read events through a(pass), loop
 * until an exit condition holds, and then update state or call handlers. clickCountingGesture
 * keeps its count in counter.b and the last first change in counter.d, so each run depends on the
 * run before it.
 */
package lambdas

import app.coroutines.d2_2
import app.coroutines.k0_2
import app.coroutines.m1_2
import app.coroutines.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j3_2
import app.compose2.eb_2
import app.motion.f3_2
import app.ui2.da_2
import kotlinx.coroutines.CoroutineScope

// Yields the job held by the state itself or by every q_2 node in the state's list.
fun childJobs(job: d2_2): suspend SequenceScope<d2_2>.() -> Unit = {
    val state = d2_2.a.get(job)
    if (state is q_2) {
        // A q_2 state holds one entry, so only its e is yielded and no list is walked.
        yield(state.e)
    } else if (state is m1_2) {
        // When i() returns null, nothing is yielded.
        val list = state.i()
        if (list != null) {
            // The list object serves as the sentinel: traversal starts at the node read through
            // f40.l_2.a and stops on reaching the list again, so an empty list yields nothing.
            var node = f40.l_2.a.get(list) as f40.l_2
            while (node != list) {
                if (node is q_2) {
                    yield(node.e)
                }
                // Nodes that are not q_2 are still followed through f(), so the walk does not stop
                // at them.
                node = node.f()
            }
        }
    }
}

fun clickCountingGesture(
    counter: b5.a_2,
    mouseHandler: ag.j_2,
    touchHandler: r2.u0_2
): suspend n4.p0_2.() -> Unit = {
    val down = c3.i0_2.a(this) as n4.o_2
    val viewConfiguration = counter.c as j3_2
    val previous = counter.d as n4.x_2?
    val first = down.a[0] as n4.x_2
    // A press soon after and close to the previous one raises the click count
    if (previous != null && first.b - previous.b < viewConfiguration.a()) {
        // The slop limit comes from f2.e0_2.f using the previous change's i value.
        val slop = f2.e0_2.f(viewConfiguration, previous.i)
        // b4.b_2.f takes the difference of the two c values and b4.b_2.c its magnitude. For
        // example, with b values 100 and 350 and a() equal to 300, the gap of 250 is in time, and
        // a distance under the slop raises the count from 1 to 2.
        if (b4.b_2.c(b4.b_2.f(previous.c, first.c)) < slop) {
            counter.b++
        } else {
            counter.b = 1
        }
    } else {
        // A missing previous change or a late press also restarts the count at 1.
        counter.b = 1
    }
    counter.d = first
    val precise = da_2.b(down)
    if (precise && (down.d and 0x21) != 0 && down.a.all { !(it as n4.x_2).b() }) {
        // The mouse path needs da_2.b true, a bit of down.d in common with 0x21, and no change
        // with b() true. A precise event that fails either check matches neither branch and is
        // left unhandled.
        c3.i0_2.c(this, mouseHandler, counter, down)
    } else if (!precise) {
        val clicks = counter.b
        // Touch input sends a count of 1 to c3.i0_2.d and any higher count to c3.i0_2.b, along
        // with the count.
        if (clicks == 1) {
            c3.i0_2.d(this, touchHandler, down)
        } else {
            c3.i0_2.b(this, touchHandler, down, clicks)
        }
    }
}

/**
 * The loop has no exit of its own and ends only when a(pass) throws or the coroutine stops.
 */
fun watchPointerEvents(scope: CoroutineScope, callback: eb_2): suspend n4.p0_2.() -> Unit = {
    val pass = n4.p_2.Main
    while (true) {
        val event = a(pass) as n4.o_2
        // Events whose first change has an i other than 2 are read and dropped.
        if ((event.a[0] as n4.x_2).i == 2) {
            val type = event.f
            if (type == 4) {
                // Type 4 passes f3.x_2 built from the callback to k0_2.s with the scope, while
                // type 5 calls callback.a() directly in this loop.
                k0_2.s(scope, null, null, f3.x_2(callback, null, 1), 3)
            } else if (type == 5) {
                callback.a()
            }
        }
    }
}

fun trackDragOffset(state: n2.y_2): suspend n4.p0_2.() -> Unit = {
    val down = f3_2.b(this, false, n4.p_2.Initial) as n4.x_2
    (state.c as h3.q2_2).setValue(b4.b_2(0L))
    var event: n4.o_2
    // Waits for an event in which every change passes n4.w_2.c
    do {
        event = a(n4.p_2.Initial) as n4.o_2
    } while (!event.a.all { n4.w_2.c(it as n4.x_2) })
    val up = event.a[0] as n4.x_2
    (state.c as h3.q2_2).setValue(b4.b_2(b4.b_2.f(up.c, down.c)))
}

fun tapGesture(tapNode: z2.c_2): suspend n4.p0_2.() -> Unit = gesture@{
    val down = f3_2.b(this, true, n4.p_2.Initial) as n4.x_2
    val type = down.i
    val position = down.c
    // Any type other than 3 or 4 returns before any event is read.
    if (type != 3 && type != 4) {
        return@gesture
    }
    // position packs two floats: the high 32 bits hold x's bits and the low 32 bits hold y's.
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    // this.f.j packs two integers in the same layout. The bounds are half-open, so an x equal to
    // the high value counts as outside.
    val inBounds = x >= 0f && x < (this.f.j shr 32).toInt() &&
        y >= 0f && y < (0xffffffffL and this.f.j).toInt()
    // Main is used only when tapNode.d is false and the down lies outside the bounds.
    val pass = if (!tapNode.d && !inBounds) n4.p_2.Main else n4.p_2.Initial

    // Waits until the pressed pointer moves beyond the slop; gives up on timeout, release or event type 2
    var moved: n4.x_2?
    while (true) {
        val event = a(pass) as n4.o_2
        moved = event.a.firstOrNull {
            val change = (it as n4.x_2)
            !change.b() && n4.w_2.e(change.a, down.a) && change.d
        } as n4.x_2?
        if (moved == null || moved.b - down.b >= this.f.W0().b() || event.c == 2) {
            moved = null
            break
        }
        // Only a distance strictly greater than W0().d() counts as moved; an equal distance keeps
        // waiting.
        if (b4.b_2.c(b4.b_2.f(moved.c, down.c)) > this.f.W0().d()) {
            break
        }
    }
    if (moved == null) {
        return@gesture
    }

    if (!tapNode.d) {
        // Looks for the first a4.g0_2 node in this node and its delegates, then in its nearest descendants
        var found = false
        var current: Modifier.Node? = tapNode.u0()
        var pending: j3.e_2? = null
        while (current != null) {
            if (current is a4.g0_2) {
                a10.a_2.B(current)
                found = true
                break
            }
            // When exactly one delegate carries bit 0x400, it replaces current without using the
            // stack. When two or more do, current and each match are pushed onto pending.
            if ((current.t0() and 0x400) != 0 && current is t4.m) {
                var delegate = current.b
                var count = 0
                while (delegate != null) {
                    if ((delegate.t0() and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (pending == null) {
                                pending = j3.e_2(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (current != null) {
                                pending.b(current)
                                current = null
                            }
                            pending.b(delegate)
                        }
                    }
                    delegate = delegate.p0()
                }
                if (count == 1) {
                    continue
                }
            }
            // The next node comes from t4.l_2.b(pending), and the loop ends when that gives null.
            current = t4.l_2.b(pending)
        }

        if (!found) {
            if (!tapNode.u0().z0()) {
                q4.a_2.b("visitChildren called on an unattached node")
            }
            // A depth-first stack: each pass takes the last entry, and t4.l_2.a adds an entry's
            // children.
            val branches = j3.e_2(arrayOfNulls<Modifier.Node>(16))
            val child = tapNode.u0().p0()
            if (child == null) {
                t4.l_2.a(branches, tapNode.u0())
            } else {
                branches.b(child)
            }
            search@ while (branches.c != 0) {
                val top = branches.l(branches.c - 1) as Modifier.Node
                // A subtree whose o0() lacks bit 0x400 is expanded instead of walked.
                if ((top.o0() and 0x400) == 0) {
                    t4.l_2.a(branches, top)
                    continue
                }
                var branch: Modifier.Node? = top
                while (branch != null) {
                    if ((branch.t0() and 0x400) != 0) {
                        var inner: Modifier.Node? = branch
                        var innerPending: j3.e_2? = null
                        while (inner != null) {
                            if (inner is a4.g0_2) {
                                a10.a_2.B(inner)
                                break@search
                            }
                            if ((inner.t0() and 0x400) != 0 && inner is t4.m) {
                                var delegate = inner.b
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.t0() and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            inner = delegate
                                        } else {
                                            if (innerPending == null) {
                                                innerPending = j3.e_2(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (inner != null) {
                                                innerPending.b(inner)
                                                inner = null
                                            }
                                            innerPending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.p0()
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            inner = t4.l_2.b(innerPending)
                        }
                        // Once a branch node carries bit 0x400, the search moves to the next stack
                        // entry without walking its remaining siblings, whether or not an a4.g0_2
                        // was found.
                        continue@search
                    }
                    branch = branch.p0()
                }
            }
        }
    }

    // This runs after the search whether or not any a4.g0_2 was found, and then calls a() on the
    // change that exceeded the slop.
    tapNode.c.invoke()
    moved.a()
    // Keeps consuming the same pointer's changes until it no longer shows up
    while (true) {
        val event = a(n4.p_2.Initial) as n4.o_2
        val change = event.a.firstOrNull {
            val candidate = (it as n4.x_2)
            !candidate.b() && n4.w_2.e(candidate.a, down.a) && candidate.d
        } as n4.x_2? ?: break
        change.a()
    }
}
