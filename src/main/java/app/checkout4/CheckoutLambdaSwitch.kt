/*
 * Acts as a single function object that serves many callers. The selector given at construction
 * chooses one branch, and that branch casts the single argument to the type it expects before
 * using it. Branches set semantics properties, register JSON kind names, format map entries as
 * text, set navigation menu icons, read fields, or only return Unit. Any selector outside 0 to 27
 * falls through to the last branch.
 */
package app.checkout4

import android.content.Context
import android.view.MenuItem
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.auth3.HttpError
import app.json.JsonWriter
import app.netstate.NetworkInfoCollector
import app.semantics.DrawableResIdSemantics
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.production.R

// Each selector value picks one of several small lambda bodies sharing this class
public class CheckoutLambdaSwitch(selector: Int) : (Any?) -> Any? {
    private val selector: Int = selector
    /**
     * Each cast uses as, so an argument of the wrong type, or a null where a non-null type is cast
     * to, throws instead of returning.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.selector) {
            0 -> {
                // Selectors 0, 2 and 3 ignore the argument. Selectors 12, 22 and 24 to 26 only
                // cast it, so their sole effect is to throw on an argument of the wrong type.
                return Unit
            }
            1 -> {
                a5.a0_2.k(arg as SemanticsPropertyReceiver, "PaymentCard")
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                val builder = arg as u40.a_2
                // Makes five calls in fixed order, each pairing a JSON kind name with a value
                // built from we.b_2 given 5 through 9.
                u40.a_2.b(builder, "JsonPrimitive", u40.m(we.b_2(5)))
                u40.a_2.b(builder, "JsonNull", u40.m(we.b_2(6)))
                u40.a_2.b(builder, "JsonLiteral", u40.m(we.b_2(7)))
                u40.a_2.b(builder, "JsonObject", u40.m(we.b_2(8)))
                u40.a_2.b(builder, "JsonArray", u40.m(we.b_2(9)))
                return Unit
            }
            5 -> {
                val (key, value) = arg as Map.Entry<String, kotlinx.serialization.json.b_2>
                val builder = StringBuilder()
                y40.y_2.a(key, builder)
                // The result is the text y40.y_2.a appended for the key, then a colon, then the
                // value's toString.
                return builder.append(':').append(value).toString()
            }
            6 -> {
                val item = arg as MenuItem
                val statusCode: Int = MainActivity.ZERO_CODE
                val title: CharSequence? = item.title
                // Matching uses equals on the title object, so only titles equal to these exact
                // strings get a new icon; any other title, or null, leaves the icon as it was.
                if (title == "Order") {
                    item.setIcon(R.drawable.img_nav_order_rebrand_state)
                } else if (title == "My Treats") {
                    item.setIcon(R.drawable.img_nav_mydq_rebrand_state)
                } else if (title == "Rewards") {
                    item.setIcon(R.drawable.img_nav_rewards_rebrand_state)
                } else if (title == "Deals") {
                    item.setIcon(R.drawable.img_nav_deals_rebrand_state)
                }
                return Unit
            }
            7 -> {
                // Selectors 7 and 8 return the same field.
                return (arg as d10.l_2).b.name
            }
            8 -> {
                return (arg as d10.l_2).b.name
            }
            9 -> {
                // The argument is only type-checked; the result is always an empty list.
                arg as Context
                return emptyList<Any?>()
            }
            10 -> {
                // The pair's first element must be a String, or the cast throws.
                return (arg as Pair<*, *>).first as String
            }
            11 -> {
                arg as o8.c_2
                // The argument is type-checked but not used; the result comes from y8.f_2.a_2()
                // alone.
                return y8.f_2.a_2()
            }
            12 -> {
                arg as JsonWriter
                return Unit
            }
            13 -> {
                a5.a0_2.k(arg as SemanticsPropertyReceiver, "scan-target")
                return Unit
            }
            14 -> {
                a5.a0_2.l(arg as SemanticsPropertyReceiver, androidx.compose.ui.state.ToggleableState.On)
                return Unit
            }
            15 -> {
                a5.a0_2.l(arg as SemanticsPropertyReceiver, androidx.compose.ui.state.ToggleableState.Off)
                return Unit
            }
            16 -> {
                val entry = arg as Map.Entry<*, *>
                val value = entry.value
                val formatted: String
                if (value is ByteArray) {
                    // Byte arrays are listed as "[b1, b2, ...]"
                    var postfix = ""
                    // 0x38 has the bits for 2 and 4 clear, so both tests pass: the prefix is
                    // always "[" and the postfix always "]".
                    val prefix = if ((0x38 and 2) != 0) "" else "["
                    if ((0x38 and 4) == 0) {
                        postfix = "]"
                    }
                    val buffer = StringBuilder()
                    buffer.append(prefix)
                    var consumed = 0
                    for (item in value) {
                        // The separator goes before each element after the first. Bytes 1 and -2
                        // give "[1, -2]", and an empty array gives "[]".
                        if (++consumed > 1) {
                            buffer.append(", ")
                        }
                        buffer.append(item.toString())
                    }
                    buffer.append(postfix)
                    formatted = buffer.toString()
                } else {
                    // Any other value, including null, is rendered with toString; null gives
                    // "null".
                    formatted = entry.value.toString()
                }
                // Each line is two spaces, the key's field a, " = ", then the formatted value. For
                // example, a key whose a is k gives "  k = [1, -2]".
                return StringBuilder("  ")
                    .append((entry.key as z7.d_2).a)
                    .append(" = ")
                    .append(formatted)
                    .toString()
            }
            17 -> {
                return z8.b_2(l8.v0_2.d(arg as o8.c_2))
            }
            18 -> {
                (arg as u8.j0_2).c = true
                return Unit
            }
            19 -> {
                val destination = arg as u8.a0_2
                val parent: u8.c0_2? = destination.c
                // The parent is returned only when its g.b equals the destination's b.a; otherwise
                // the result is null. Selectors 19 and 20 behave identically.
                if (parent != null && parent.g.b == destination.b.a) {
                    return parent
                }
                return null
            }
            20 -> {
                val destination = arg as u8.a0_2
                val parent: u8.c0_2? = destination.c
                if (parent != null && parent.g.b == destination.b.a) {
                    return parent
                }
                return null
            }
            21 -> {
                return (arg as u8.a0_2).b.a
            }
            22 -> {
                arg as NetworkInfoCollector
                return Unit
            }
            23 -> {
                // Selectors 23 and 27 both return the error's message.
                return (arg as HttpError).message
            }
            24 -> {
                arg as NetworkInfoCollector
                return Unit
            }
            25 -> {
                arg as NetworkInfoCollector
                return Unit
            }
            26 -> {
                arg as NetworkInfoCollector
                return Unit
            }
            27 -> {
                return (arg as HttpError).message
            }
            else -> {
                // Reached by every selector not matched above, including negative ones and any
                // above 27.
                DrawableResIdSemantics.setDrawableId(arg as SemanticsPropertyReceiver, R.drawable.receipt_scan_placeholder)
                return Unit
            }
        }
    }
}
