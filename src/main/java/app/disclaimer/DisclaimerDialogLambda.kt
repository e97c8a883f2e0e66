/*
 * A composable body stored as a Function2 of Composer and change flags, where one class serves
 * four parts of the fee disclaimer dialog. Each part reads its text or callback from the shared
 * FeeDisclaimerDialogContent. The button, title and body parts skip their work when Compose
 * reports nothing changed. The whole-dialog part always hands the content to
 * DqScreens.feeDisclaimerDialog.
 */
package app.disclaimer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.DqScreens
import app.ui.deals.ActionButton
import app.ui.deals.StringLoader
import app.compose2.sa_2
import java.util.Locale
import kotlin.jvm.functions.Function2

/**
 * Draws one part of the fee disclaimer dialog, chosen by [variant]:
 * 0 the confirm button, 1 the title, 2 the body, anything else the whole dialog.
 */
internal class DisclaimerDialogLambda(
    val content: FeeDisclaimerDialogContent,
    private val variant: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Composer, Int, Unit> {

    /** Always builds the whole-dialog variant; the int argument is ignored. */
    constructor(content: FeeDisclaimerDialogContent, @Suppress("UNUSED_PARAMETER") unused: Int) :
        this(content, 3, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When bits 0 and 1 of changed equal 2, the caller reports its inputs unchanged,
                // and shouldExecute may then return false so the group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val onDismiss = content.onDismiss
                    // Locale.ROOT keeps the uppercased label the same whatever the device locale.
                    val okText = StringLoader.loadString(com.selnonex.dairyqueen.production.R.string.widget_okay, composer)
                        .uppercase(Locale.ROOT)
                    // The button gets content.onDismiss as its action.
                    ActionButton.render(okText, onDismiss, null, null, null, 0L, false, composer, 0, 124)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = content.title
                    // A null title opens and closes an empty group. A title opens a group with a
                    // different key, so switching between the two swaps the group rather than
                    // reusing it.
                    if (title == null) {
                        composer.startReplaceGroup(1439489426)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1439489427)
                        sa_2.b(
                            title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body = content.body
                    // The body follows the title's scheme, with its own pair of group keys.
                    if (body == null) {
                        composer.startReplaceGroup(1449258995)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1449258996)
                        sa_2.b(
                            body, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The whole dialog is called with flags derived from 1, not from the incoming
                // changed value.
                val flags = updateChangedFlags(1)
                DqScreens.feeDisclaimerDialog(content, composer, flags)
            }
        }
    }
}
