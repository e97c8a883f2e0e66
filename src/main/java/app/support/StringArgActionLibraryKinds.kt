package app.support

// The library opcodes of StringArgAction (the Braze SDK's JavaScript user interface and subscription-group steps,
// a text combiner, WorkManager's dependency queries), moved here verbatim: only the libraries would build them.
// Stays out of the build.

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

class StringArgActionLibraryKinds(private val argument: String, private val opcode: Int) : (Any?) -> Any? {
    /**
     * p1 is cast to the type each opcode expects, so a wrong receiver throws ClassCastException.
     * Side-effect opcodes return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // Opcodes 15 to 24, 26 and 27 return whatever the Braze-side call returns instead of
            // Unit.
            15 -> UserJavascriptInterfaceBase.D(argument, p1 as BrazeUser)

            16 -> UserJavascriptInterfaceBase.u(argument, p1 as BrazeUser)

            17 -> UserJavascriptInterfaceBase.x(argument, p1 as BrazeUser)

            18 -> UserJavascriptInterfaceBase.k(argument, p1 as BrazeUser)

            19 -> UserJavascriptInterfaceBase.r(argument, p1 as BrazeUser)

            20 -> UserJavascriptInterfaceBase.z(argument, p1 as BrazeUser)

            21 -> UserJavascriptInterfaceBase.G(argument, p1 as BrazeUser)

            22 -> UserJavascriptInterfaceBase.c(argument, p1 as BrazeUser)

            23 -> UserJavascriptInterfaceBase.B(argument, p1 as BrazeUser)

            24 -> UserJavascriptInterfaceBase.n(argument, p1 as BrazeUser)

            // If TextChecks treats p1 as empty, p1 replaces the argument only when it is at least
            // as long. Otherwise the two are combined.
            25 -> {
                val string2: String = p1 as String
                var str: String = argument
                if (TextChecks.isEmptyText(string2)) {
                    if (string2.length >= str.length) {
                        str = string2
                    }
                } else {
                    str = StringCombiner.combine(str, string2)
                }
                str
            }

            26 -> AddToSubscriptionGroupStep.a(argument, p1 as BrazeUser)

            27 -> RemoveFromSubscriptionGroupStep.a(argument, p1 as BrazeUser)

            // Returns true when at least one dependency row has this prerequisite. A step with no
            // row gives false.
            28 -> {
                val connection = p1 as SqlConnection
                val preparedStatement: SqlStatement =
                    connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    preparedStatement.bindText(1, argument)
                    if (preparedStatement.step()) {
                        preparedStatement.getLong(0).toInt() != 0
                    } else {
                        false
                    }
                } finally {
                    preparedStatement.close()
                }
            }

            else -> {
                // Any other opcode, negatives included, lists the work_spec_id of every matching
                // row. The list is empty when no row matches.
                val connection = p1 as SqlConnection
                val preparedStatement: SqlStatement =
                    connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    preparedStatement.bindText(1, argument)
                    val list = ArrayList<String>()
                    while (preparedStatement.step()) {
                        list.add(preparedStatement.getText(0))
                    }
                    list
                } finally {
                    preparedStatement.close()
                }
            }
        }
    }
}
