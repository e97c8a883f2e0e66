/*
 * Returns fixed values or fresh objects from a no-argument function whose branch is set by the
 * selector given at construction, so one instance always yields the same kind of result. Selector
 * 1 combines the per-object results that selectors 2 to 5 build one at a time into a single
 * s40.f_2 result for FindLocationMapSearchType. Other branches return shared fields, new
 * instances, reflected InputMethodManager fields or values from Braze push helpers.
 */
package app.checkout2

import android.view.inputmethod.InputMethodManager
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import app.compose2.a4_2
import app.compose2.e1_2
import app.compose2.f1_2
import app.compose2.gb_2
import app.compose2.m7_2
import app.compose2.p5_2
import app.compose2.r5_2
import app.compose2.r6_2
import app.compose2.z7_2
import g3.i_2
import g3.v0_2
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Produces one of several fixed values, picked by [selector]. */
class DealsComposables(val selector: Int) : () -> Any? {

    /**
     * Branches 8, 17, 18, 19 and 22 create a new object on every call, while 16 and 21 hand back
     * existing fields.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return Unit
            1 -> {
                // Each search-type object gets its own s40.a_2 result, keyed by its fully
                // qualified name, with an empty annotation array.
                val dealDetail = s40.a_2(
                    "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.DealDetail",
                    FindLocationMapSearchType.DealDetail,
                    arrayOf<Annotation>()
                )
                val defaultType = s40.a_2(
                    "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.Default",
                    FindLocationMapSearchType.Default,
                    arrayOf<Annotation>()
                )
                val myDq = s40.a_2(
                    "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.MyDq",
                    FindLocationMapSearchType.MyDq,
                    arrayOf<Annotation>()
                )
                val rewardDetail = s40.a_2(
                    "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.RewardDetail",
                    FindLocationMapSearchType.RewardDetail,
                    arrayOf<Annotation>()
                )
                // The subclass list and the serializer array name the same four types in the same
                // order: DealDetail, Default, MyDq, RewardDetail.
                return s40.f_2(
                    "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType",
                    FindLocationMapSearchType::class,
                    arrayOf<KClass<*>>(
                        FindLocationMapSearchType.DealDetail::class,
                        FindLocationMapSearchType.Default::class,
                        FindLocationMapSearchType.MyDq::class,
                        FindLocationMapSearchType.RewardDetail::class
                    ),
                    arrayOf<KSerializer<*>>(dealDetail, defaultType, myDq, rewardDetail),
                    arrayOf<Annotation>()
                )
            }
            2 -> return s40.a_2(
                "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.DealDetail",
                FindLocationMapSearchType.DealDetail,
                arrayOf<Annotation>()
            )
            3 -> return s40.a_2(
                "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.Default",
                FindLocationMapSearchType.Default,
                arrayOf<Annotation>()
            )
            4 -> return s40.a_2(
                "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.MyDq",
                FindLocationMapSearchType.MyDq,
                arrayOf<Annotation>()
            )
            5 -> return s40.a_2(
                "com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.RewardDetail",
                FindLocationMapSearchType.RewardDetail,
                arrayOf<Annotation>()
            )
            6 -> {
                // Looks up hidden InputMethodManager fields; falls back when they are missing.
                return try {
                    // Only NoSuchFieldException is caught; any other exception thrown here, such
                    // as one raised while making a field accessible, reaches the caller.
                    val declaredField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    declaredField.isAccessible = true
                    val declaredField2 = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    declaredField2.isAccessible = true
                    val declaredField3 = InputMethodManager::class.java.getDeclaredField("mH")
                    declaredField3.isAccessible = true
                    // Fields are looked up as mServedView, mNextServedView, then mH, but e.y_2
                    // receives mH first; all three must exist for this call to be reached.
                    e.y_2(declaredField3, declaredField, declaredField2)
                } catch (x: NoSuchFieldException) {
                    // If any one of the three names is missing, the shared fallback e.x_2.a is
                    // returned instead of a partial result.
                    e.x_2.a
                }
            }
            7 -> {
                // The value read here is discarded, so only the side effects of that access
                // matter; a4_2.a is what the caller gets.
                e3.l_2.a
                return a4_2.a
            }
            // Arguments are positional, 48 in all; i_2.z is passed both first and twentieth, so
            // reordering any of them changes what e1_2 receives.
            8 -> return e1_2(
                i_2.z, i_2.j, i_2.A, i_2.k, i_2.e, i_2.E, i_2.n,
                i_2.F, i_2.o, i_2.R, i_2.t, i_2.S, i_2.u, i_2.a, i_2.g, i_2.I, i_2.r, i_2.Q, i_2.s, i_2.z,
                i_2.f, i_2.d, i_2.b, i_2.h, i_2.c, i_2.i, i_2.x, i_2.y, i_2.D, i_2.J, i_2.P, i_2.K,
                i_2.L, i_2.M, i_2.N, i_2.O, i_2.B, i_2.C, i_2.l, i_2.m, i_2.G, i_2.H, i_2.p, i_2.q,
                i_2.T, i_2.U, i_2.v, i_2.w
            )
            9 -> {
                // Selectors 9, 13 and 15 likewise evaluate a field and drop it, then return a
                // constant: true, true and false.
                f1_2.a
                return true
            }
            // Selectors 10 and 11 both wrap a starting value with d_2.j: a fresh j5.z_2 made from
            // null, 0L and 7, or false.
            10 -> return androidx.compose.runtime.d_2.j(j5.z_2(null, 0L, 7))
            11 -> return androidx.compose.runtime.d_2.j(false)
            12 -> return 0.0f
            13 -> {
                p5_2.a
                return true
            }
            14 -> return r5.f_2(48)
            15 -> {
                r5_2.a
                return false
            }
            16 -> return r6_2.a
            17 -> return UUID.randomUUID()
            18 -> return m7_2()
            19 -> return z7_2()
            20 -> return r5.f_2(0)
            21 -> return v0_2.a
            22 -> return gb_2()
            // Selectors 23 to 28 delegate straight to static Braze push helpers; else also catches
            // negative selectors and any above 28, sending them to BrazeNotificationActionUtils.c.
            23 -> return BrazeFirebaseMessagingService.Companion.b()
            24 -> return BrazeFirebaseMessagingService.Companion.g()
            25 -> return BrazeFirebaseMessagingService.Companion.d()
            26 -> return BrazeNotificationActionUtils.i()
            27 -> return BrazeNotificationActionUtils.b()
            28 -> return BrazeNotificationActionUtils.g()
            else -> return BrazeNotificationActionUtils.c()
        }
    }
}
