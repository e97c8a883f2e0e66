/*
 * Runs one of many small lambda bodies in a single Function1, chosen by kind. Each body casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Kinds 0 to
 * 7 drive ParserScope helpers and nest further instances as optional branches. Kinds 15 to 28 set
 * semantics on a SemanticsScope. The other kinds map a value to a result or only cast and return
 * Unit.
 */
package app.builder

import app.action.ActionTarget
import app.braze.lookup.ListSlice
import app.compose.bridge.SemanticsKeys
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope
import app.dsl.appendChar
import app.dsl.optional
import app.format.encodeString
import app.format.pushZeroCounter
import app.format.pushZeroMetric
import app.format.pushZeroTimer
import app.netstate.Insights
import app.netstate.NetworkInfoCollector
import app.netstate.NetworkStateBase
import app.scroll.ObservableScrollState
import app.semantics.DrawableResIdSemantics
import app.support.ErrorKind
import app.text.TextFieldValue
import app.ui.compose2.SwitchFunction
import com.selnonex.dairyqueen.common.domain.order.OrderItem
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R

// Several lambda bodies in one class; kind selects which one runs.
class ActionLambdas(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28 falls to the else branch, which treats the argument as a
     * RestaurantDisplayModel and returns its storeNumber.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val self = p1 as ParserScope
            self.pushZeroTimer()
            Unit }
        1 -> { val self = p1 as ParserScope
            self.encodeString("z")
            Unit }
        2 -> { val self = p1 as ParserScope
            // Kind 2 defers to kind 5 as the optional body under "Z"; kind 4 likewise chains to 6,
            // which chains to 7 and then to 0.
            self.optional("Z", ActionLambdas(5))
            Unit }
        3 -> { val self = p1 as ParserScope
            self.encodeString("z")
            Unit }
        4 -> { val self = p1 as ParserScope
            self.optional("Z", ActionLambdas(6))
            Unit }
        5 -> { val self = p1 as ParserScope
            self.pushZeroMetric()
            self.appendChar(':')
            self.pushZeroCounter()
            // Kind 5 emits metric, a colon and counter in that order before the optional part, so
            // the colon always separates the two pushed values.
            self.optional("", SwitchFunction(29))
            Unit }
        6 -> { val self = p1 as ParserScope
            self.pushZeroMetric()
            self.optional("", ActionLambdas(7))
            Unit }
        7 -> { val self = p1 as ParserScope
            self.pushZeroCounter()
            self.optional("", ActionLambdas(0))
            Unit }
        // The list must hold an Int at index 0 and a Float at index 1; the remainder is passed as
        // a slice from index 2, so [3, 0.5f, a, b] yields state 3, 0.5f and a slice starting at a.
        8 -> { val l = p1 as List<*>; ObservableScrollState(l[0] as Int, l[1] as Float, ListSlice(l, 2)) }
        // This kind and kinds 12, 13, 17, 25, 26 and 27 only cast the argument and return Unit, so
        // they have no effect beyond the type check.
        9 -> { val self = p1 as ActionTarget
            Unit }
        // Arrays print by content, so key "ids" with ["a","b"] gives "ids : [a, b]", while other
        // values use their own toString. A non-String key throws.
        10 -> { val e = p1 as Map.Entry<*, *>; val k = e.key as String; val v = e.value; "$k : ${if (v is Array<*>) v.contentToString() else v}" }
        11 -> {
            // The report's outcome is ignored; this branch always returns Unit.
            val t = p1 as Throwable; Insights.reportThrowable(t, ErrorKind(1), null, 12)
            Unit
        }
        12 -> { val self = p1 as NetworkInfoCollector; Unit }
        13 -> { val self = p1 as NetworkInfoCollector; Unit }
        14 -> { val self = p1 as NetworkStateBase; self.toString() }
        15 -> { val self = p1 as SemanticsScope; SemanticsModifiers.setTestTag(self, "LoadingIndicator"); Unit }
        16 -> { val self = p1 as SemanticsScope; SemanticsModifiers.markNode(self)
            Unit }
        17 -> { val self = p1 as SemanticsScope; Unit }
        // Marks the node by storing Unit under unitFlag, so only the key's presence carries
        // meaning.
        18 -> { val self = p1 as SemanticsScope; self.set(SemanticsKeys.unitFlag, Unit)
            Unit }
        19 -> { val self = p1 as SemanticsScope; SemanticsModifiers.setTestTag(self, "pullTab"); Unit }
        20 -> {
            val self = p1 as SemanticsScope; DrawableResIdSemantics.setDrawableResId(self, R.drawable.ic_lock); Unit }
        21 -> { val self = p1 as SemanticsScope; SemanticsModifiers.setTestTag(self, "checkout_header_icon"); Unit }
        22 -> { val item = p1 as OrderItem; item.name }
        23 -> {
            val self = p1 as SemanticsScope; SemanticsModifiers.setTestTag(self, "ComposeTwoButtonBottomSheetContentTitle")
            Unit }
        24 -> {
            val self = p1 as SemanticsScope; SemanticsModifiers.setTestTag(self, "ComposeTwoButtonBottomSheetContentSubTitle")
            Unit }
        25 -> { val it = p1 as TextFieldValue
            Unit }
        26 -> { val it = p1 as TextFieldValue
            Unit }
        27 -> { val it = p1 as TextFieldValue
            Unit }
        28 -> { val self = p1 as SemanticsScope; SemanticsModifiers.markNode(self); Unit }
        else -> { val model = p1 as RestaurantDisplayModel; model.storeNumber }
    }
}
