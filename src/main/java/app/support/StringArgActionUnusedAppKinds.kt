package app.support

// The semantics opcodes of StringArgAction (labels, roles, content descriptions, test tags of compiled
// composables), moved here verbatim: only composables that stay out of the build build them
// (app/compose2/ErrorStateContent.java:113 opcode 11, app/compose2/ImageComposables.java:147 opcode 8). Stays out of
// the build.

import androidx.compose.ui.text.AnnotatedString
import app.collections.CollectionUtils
import app.compose.bridge.SemanticsKeys
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope
import app.db.SqlConnection
import app.db.SqlStatement
import app.netstate.NetworkInfoCollector
import app.text.TextChecks
import app.textutil.StringCombiner
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep

class StringArgActionUnusedAppKinds(private val argument: String, private val opcode: Int) : (Any?) -> Any? {
    /**
     * p1 is cast to the type each opcode expects, so a wrong receiver throws ClassCastException.
     * Side-effect opcodes return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            1 -> {
                SemanticsModifiers.setLabel(p1 as SemanticsScope, argument)
                Unit
            }

            2 -> {
                val scope = p1 as SemanticsScope
                SemanticsModifiers.setRole(scope, 0)
                SemanticsModifiers.setLabel(scope, argument)
                Unit
            }

            // Opcodes 3 and 4 run the same steps, as do 2 and 6, and 5 and 7.
            3 -> {
                val scope = p1 as SemanticsScope
                val text = AnnotatedString(argument)
                scope[SemanticsKeys.getContentDescription()] = CollectionUtils.listOf(text)
                SemanticsModifiers.setAttribute(scope, 0)
                Unit
            }

            4 -> {
                val scope = p1 as SemanticsScope
                val text = AnnotatedString(argument)
                scope[SemanticsKeys.getContentDescription()] = CollectionUtils.listOf(text)
                SemanticsModifiers.setAttribute(scope, 0)
                Unit
            }

            5 -> {
                SemanticsModifiers.setValue(p1 as SemanticsScope, argument)
                Unit
            }

            6 -> {
                val scope = p1 as SemanticsScope
                SemanticsModifiers.setRole(scope, 0)
                SemanticsModifiers.setLabel(scope, argument)
                Unit
            }

            7 -> {
                SemanticsModifiers.setValue(p1 as SemanticsScope, argument)
                Unit
            }

            8 -> {
                val scope = p1 as SemanticsScope
                SemanticsModifiers.setLabel(scope, argument)
                SemanticsModifiers.setAttribute(scope, 5)
                Unit
            }

            9 -> {
                val scope = p1 as SemanticsScope
                SemanticsModifiers.setValue(scope, argument)
                // The progress key is set to 0f together with the value.
                scope[SemanticsKeys.getProgress()] = 0f
                Unit
            }

            10 -> {
                val scope = p1 as SemanticsScope
                SemanticsModifiers.setRole(scope, 1)
                SemanticsModifiers.setValue(scope, argument)
                Unit
            }

            11 -> {
                val scope = p1 as SemanticsScope
                scope[SemanticsKeys.getTestTag()] = argument
                Unit
            }

            14 -> {
                val semanticsScope = p1 as SemanticsScope
                SemanticsModifiers.setLabel(semanticsScope, argument)
                semanticsScope[SemanticsKeys.getContentDescription()] =
                    CollectionUtils.listOf(AnnotatedString(argument))
                Unit
            }
        }
    }
}
