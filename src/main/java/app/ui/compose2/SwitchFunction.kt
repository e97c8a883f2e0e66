/*
 * Packs thirty single-argument functions into one class, choosing the body by kind. Several bodies
 * cast value to a fixed type and fail with ClassCastException on anything else. Kinds 23, 27 and
 * 28 build formats by creating further SwitchFunction instances (24, 25 and 28) and handing them
 * to vl.l9_2.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavGraphBuilder
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import app.deals.transition.TransitionSpecs
import app.renlavik.NavRoute
import app.renlavik.NavRouteContent
import app.referral.FanReferralScreenKt
import app.referral.RouteType
import activity.PreferencesDefaults
import activity.PreferencesRoute

/** Several single-argument lambdas in one class; [kind] selects the one that runs. */
internal class SwitchFunction(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Both secondary constructors ignore their arguments; kind 5 returns Unit, and kind 6 throws
     * NotImplementedError.
     */
    constructor(index: Int, owner: k2.o_2) : this(5)

    constructor(source: k9.u_2) : this(6)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> BooleanStateHolder((value as Boolean))
            1 -> {
                    a5.a0_2.c((value as SemanticsPropertyReceiver))
                    Unit
            }
            2 -> null
            3 -> Unit
            // Reads the first two list elements as Numbers truncated to Int, so [3L, 7.9] gives 3
            // and 7. A list shorter than two throws IndexOutOfBoundsException. Kind 14 does the
            // same.
            4 -> { value as List<*>
                    k2.w_2((value[0] as Number).toInt(), (value[1] as Number).toInt())
            }
            5 -> Unit
            6 -> {
                    throw NotImplementedError()
            }
            7 -> (value as u9.c_2).Q0()
            8 -> { value as u9.c_2
                    buildSet {
                        // Collects getLong(0) for as long as Q0 returns true; the set drops
                        // duplicates. toInt keeps the low 32 bits, so 4294967297 becomes 1.
                        while (value.Q0()) {
                            add(value.getLong(0).toInt())
                        }
                    }
            }
            9 -> EventDuplicationValidatorDataStoreProvider.Companion.d(value as Map.Entry<*, *>)
            10 -> Unit
            11 -> { Unit }
            12 -> {
                    a5.a0_2.c((value as SemanticsPropertyReceiver))
                    Unit
            }
            13 -> Unit
            14 -> { value as List<*>
                    l2.b0_2((value[0] as Number).toInt(), (value[1] as Number).toInt())
            }
            15 -> emptyList<Any?>()
            16 -> {
                    // The value read here is discarded, and the result is always -1.
                    l2.d0_2.a
                    -1
            }
            17 -> value
            18, 19, 20 -> Unit
            21 -> {
                    (value as SemanticsPropertyReceiver).c(a5.y_2.i, Unit)
                    Unit
            }
            22 -> { value as NavGraphBuilder
                    val typeMap = m10.f_2.a
                    val deepLinks = emptyList<Any?>()
                    // Registers three route classes with the same typeMap and an empty deep-link
                    // list. NavRoute gets null for all four transition arguments; the other two
                    // share TransitionSpecs.
                    vl.j6_2.a(value, NavRoute::class, typeMap, deepLinks, null, null, null, null, NavRouteContent.content)
                    vl.j6_2.a(
                        value, PreferencesRoute::class, typeMap, deepLinks,
                        TransitionSpecs.enter, TransitionSpecs.exit, TransitionSpecs.popEnter, TransitionSpecs.popExit,
                        PreferencesDefaults.content
                    )
                    vl.j6_2.a(
                        value, RouteType::class, typeMap, deepLinks,
                        TransitionSpecs.enter, TransitionSpecs.exit, TransitionSpecs.popEnter, TransitionSpecs.popExit,
                        FanReferralScreenKt.content
                    )
                    Unit
            }
            23 -> { value as m40.y_2
                    val dateFormat = m40.x_2.a.value as m40.a_2
                    val node = value.a
                    // The date part is applied only when the format is an m40.w_2, while the time
                    // part is always applied.
                    if (dateFormat is m40.w_2) {
                        node.a(dateFormat.a)
                    }
                    // Kinds 24 and 25 differ only in the character passed, 't' versus 'T'.
                    vl.l9_2.a(value, arrayOf<Function1<Any?, Any?>>(SwitchFunction(24)), SwitchFunction(25))
                    val timeFormat = m40.d0_2.a.value as m40.c0_2
                    node.a(timeFormat.a)
                    Unit
            }
            24 -> { vl.l9_2.b((value as m40.y_2), 't')
                    Unit
            }
            25 -> { vl.l9_2.b((value as m40.y_2), 'T')
                    Unit
            }
            26 -> Unit
            27 -> { vl.l9_2.b((value as m40.k_2), ':')
                (value as m40.k_2).m(m40.m0_2.ZERO)
                // Nests kind 28, which adds '.' after the ':' and the zero setting made here.
                vl.l9_2.c((value as m40.k_2), "", SwitchFunction(28))
                Unit
            }
            28 -> {
                vl.l9_2.b((value as m40.k_2), '.')
                (value as m40.k_2).h()
                Unit
            }
            else -> {
                // Reached by kind 29 and by any other value not matched above, including negative
                // kinds, so value must be an m40.w0_2.
                vl.l9_2.b((value as m40.w0_2), ':')
                kz.j5_2.F((value as m40.w0_2))
                Unit
            }
        }
    }
}
