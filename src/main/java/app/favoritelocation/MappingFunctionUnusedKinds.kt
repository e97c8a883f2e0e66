package app.favoritelocation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.cart3.CartItemOption
import app.ui.search.EditFavoriteLocationRestaurant
import app.sample.Sample
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import java.io.File
import java.text.BreakIterator
import kotlin.reflect.KClass

/*
 * Out of the build (README, "Sources out of the build"): the kinds of MappingFunction that nothing of the app builds,
 * with the constructor that builds kind 26, moved out of MappingFunction.kt verbatim, unchanged. Kind 3 (ApiResult's
 * error messages) stays in MappingFunction.kt.
 */
    /**
     * Always builds the kind-26 function.
     */
    constructor(serializer: s40.a_2) : this(26)

            0 -> {
                val menuDisplayModel = p0 as RestaurantDisplayModel
                return menuDisplayModel.key
            }
            1 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                receiver.c(a5.y_2.e, Unit)
                return Unit
            }
            2 -> {
                return com.braze.triggers.managers.a_2.a(p0 as File)
            }
            4 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                a5.a0_2.c(receiver)
                return Unit
            }
            5 -> {
                val restaurant = (p0 as EditFavoriteLocationRestaurant).restaurant
                return restaurant.id
            }
            // Same as kind 5.
            6 -> {
                val restaurant = (p0 as EditFavoriteLocationRestaurant).restaurant
                return restaurant.id
            }
            7 -> {
                val item = p0 as q40.g_2
                return "position ${item.a}: '${item.b.invoke() as String}'"
            }
            // For kinds 9 to 12 only the cast runs, so they return Unit or throw on a wrong type.
            8 -> {
                val item = p0 as CartItemOption
                return item.label
            }
            9 -> {
                p0 as d5.r0_2
                return Unit
            }
            10 -> {
                p0 as r4.j1_2
                return Unit
            }
            11 -> {
                p0 as r4.j1_2
                return Unit
            }
            12 -> {
                p0 as j5.z_2
                return Unit
            }
            13 -> {
                val selection = p0 as c3.v0_2
                val text = selection.g.b
                // Only the low 32 bits of f are used as the cursor offset. With text "a😀" and end
                // 3, stepping back one code point crosses the surrogate pair to 1, so the span
                // before the cursor is 2.
                val end = (selection.f and 0xffffffffL).toInt()
                // Start of the code point before the cursor, or -1 at the start of the text.
                val pos = if (end <= 0) -1 else Character.offsetByCodePoints(text, end, -1)
                return if (pos != -1) {
                    j5.e_2((selection.f and 0xffffffffL).toInt() - pos, 0)
                } else {
                    null
                }
            }
            14 -> {
                val selection = p0 as c3.v0_2
                val text = selection.g.b
                val characterIterator = BreakIterator.getCharacterInstance()
                characterIterator.setText(text)
                val pos = characterIterator.following((selection.f and 0xffffffffL).toInt())
                return if (pos != -1) {
                    j5.e_2(0, pos - (selection.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            // Kinds 15 to 18 measure from the cursor to a boundary. Kinds 15 and 17 measure
            // backward and kinds 16 and 18 forward. A null boundary gives null.
            15 -> {
                val selection = p0 as c3.v0_2
                val line = selection.e()
                return if (line != null) {
                    j5.e_2((selection.f and 0xffffffffL).toInt() - line.toInt(), 0)
                } else null
            }
            16 -> {
                val selection = p0 as c3.v0_2
                val line = selection.d()
                return if (line != null) {
                    j5.e_2(0, line.toInt() - (selection.f and 0xffffffffL).toInt())
                } else null
            }
            17 -> {
                val selection = p0 as c3.v0_2
                val line = selection.c()
                return if (line != null) {
                    j5.e_2((selection.f and 0xffffffffL).toInt() - line.toInt(), 0)
                } else null
            }
            18 -> {
                val selection = p0 as c3.v0_2
                val line = selection.b()
                return if (line != null) {
                    j5.e_2(0, line.toInt() - (selection.f and 0xffffffffL).toInt())
                } else null
            }
            // Expects list[0] as a Float size and list[1] as a Boolean, where true means Vertical.
            // Any other shape throws.
            19 -> {
                val list = p0 as List<*>
                val orientation = if (list[1] as Boolean) f2.n1_2.Vertical else f2.n1_2.Horizontal
                val size = list[0] as Float
                return r2.e1_2(orientation, size)
            }
            20 -> {
                val model = p0 as d5.e_2
                val annotation = model.a
                // A second model is added only when the link has at least one of its four style
                // fields set. It uses styles.a, or a new d5.m0_2() when that is null, and keeps b
                // and c.
                if (annotation is d5.u_2) {
                    val linkStyles = annotation.b()
                    if (linkStyles != null &&
                        (linkStyles.a != null || linkStyles.b != null || linkStyles.c != null || linkStyles.d != null)
                    ) {
                        val link = model.a as d5.u_2
                        val styles = link.b()
                        val style = styles?.a ?: d5.m0_2()
                        return m10.b_2.a(arrayOf(model, d5.e_2(style, model.b, model.c)))
                    }
                }
                return m10.b_2.a(arrayOf(model))
            }
            21 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                receiver.c(a5.y_2.A, Unit)
                return Unit
            }
            22 -> {
                val sample = p0 as Sample
                return sample.javaClass.simpleName
            }
            // Returns a fixed 1.0f whatever the context. Kind 24 returns the real display density.
            23 -> {
                p0 as Context
                return 1.0f
            }
            24 -> {
                val context = p0 as Context
                return context.resources.displayMetrics.density
            }
            // Lists plain-text PROCESS_TEXT handlers. This app's own activities always pass.
            // Others must be exported and either need no permission or one already granted.
            25 -> {
                val context = p0 as Context
                val resolveInfo =
                    context.packageManager.queryIntentActivities(
                        Intent().setAction(
                            "android.intent.action.PROCESS_TEXT",
                        ).setType("text/plain"),
                        0,
                    )
                return resolveInfo.filter { resolveInfo ->
                    context.packageName == resolveInfo.activityInfo.packageName ||
                        (
                            resolveInfo.activityInfo.exported &&
                                (
                                    resolveInfo.activityInfo.permission == null ||
                                        context.checkSelfPermission(
                                            resolveInfo.activityInfo.permission,
                                        ) ==
                                        PackageManager.PERMISSION_GRANTED
                                    )
                            )
                }
            }
            26 -> {
                val descriptor = p0 as u40.a_2
                descriptor.b = emptyList()
                return Unit
            }
            // Tries ul.lc_2.e first. If that gives null, it uses s40.d_2 only when w40.b1_2.c
            // accepts the class, otherwise null.
            27 -> {
                val kClass = p0 as KClass<*>
                val kClass1 = ul.lc_2.e(kClass) ?: run {
                    if (w40.b1_2.c(kClass)) {
                        s40.d_2(kClass)
                    } else null
                }
                return kClass1
            }
            28 -> {
                val kClass = p0 as KClass<*>
                val kClass1 = ul.lc_2.e(kClass) ?: run {
                    if (w40.b1_2.c(kClass)) {
                        s40.d_2(kClass)
                    } else null
                }
                // A non-null result goes through t40.a_2.b, and null stays null.
                val nullableSerializer = kClass1?.let { builtinSerializer ->
                    t40.a_2.b(builtinSerializer)
                }
                return nullableSerializer
            }
            else -> {
                val receiver = p0 as SemanticsPropertyReceiver
                a5.a0_2.c(receiver)
                return Unit
            }
