/*
 * Draws four parts of the preference center screen from one PreferenceCenterState, picked by kind:
 * 0 is the save button, 1 is the sheet content, 2 is the list body, and any other value is the
 * legal copy. Each branch casts composerArg and changedArg itself, and only kind 2 reads scope,
 * which it casts to padding values. Every branch first passes its change bits to composer.O and
 * calls composer.R instead of drawing when O returns false.
 */
package app.preferences

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.ui.graphics.d0_2
import app.compose.unexpectedBranch
import app.compose3.DialogVisibility
import app.dialog.DialogContent
import app.ui.deals.AppLazyColumn
import app.ui.deals.PreferencesErrorSheet
import app.ui.deals.showLabeledButton
import app.ui2.screenPadding
import features.rewards.RewardsGuestActionHandler
import theme.ColorsLocal
import theme.Space1
import theme.Space2
import theme.ThemeColorTokens
import theme.ThemeTypography
import theme.TypographyLocal

/**
 * Composable bodies of the preference center screen, chosen by [kind]; the composer and
 * change flags are passed explicitly.
 */
class PreferenceCenterContent(
    private val state: PreferenceCenterState,
    private val kind: Int,
) : Function3<Any, Any, Any, Unit> {

    /**
     * The casts to h3.s_2, Int and t1_2 throw ClassCastException on a wrong argument type. The
     * cast of listContent to Function1 in kind 2 is unchecked, which is what the annotation
     * suppresses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any) {
        when (kind) {
        0 -> {
            val composer = composerArg as h3.s_2
            val changed = changedArg as Int
            // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
            // changed = 16 gives false, while 17 or 0 give true. Bit 0 is also passed on its own
            // as the first argument.
            if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                val saveButtonState = state
                // While loading, no button is drawn. The else branch still makes its own X call,
                // so both paths reach the shared p(false) below.
                if (!saveButtonState.isLoading) {
                    composer.X(-1481006621)
                    val modifier = screenPadding(h2_2.d(w3.o_2.b, 1.0f), Space2, Space1)

                    // The button's label comes from saveText, and its action is
                    // onSaveButtonClicked taken from the same state.
                    showLabeledButton(
                        saveButtonState.saveText,
                        saveButtonState.onSaveButtonClicked,
                        modifier,
                        composer,
                        384,
                        0,
                    )
                } else {
                    composer.X(-1488148742)
                }
                // Runs after whichever X call ran above, on both the loading and non-loading
                // paths.
                composer.p(false)
            } else {
                composer.R()
            }
        }

        1 -> {
            val composer = composerArg as h3.s_2
            val changed = changedArg as Int
            if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                val content = state.sheetContent
                // A null sheetContent draws nothing, but it still makes one X call, which pairs
                // with the p(false) at the end of this branch.
                if (content == null) {
                    composer.X(1021366361)
                } else {
                    composer.X(1021366362)
                    // Only two SheetContent subtypes are drawn. Any other subtype reaches
                    // unexpectedBranch, and its result is thrown.
                    when (content) {
                        is ConfirmationModalState -> {
                            composer.X(1095057366)
                            // DialogContent receives the confirmation's title, description, save
                            // and dismiss texts, and its onSave and onDismiss callbacks.
                            DialogContent(
                                content.title,
                                content.description,
                                null,
                                content.saveText,
                                content.dismissText,
                                content.onSave,
                                content.onDismiss,
                                false,
                                null,
                                composer,
                                12582912,
                                260,
                            )
                            // Pairs with the inner X call for the confirmation case. The outer
                            // pair is closed further down.
                            composer.p(false)
                        }

                        is PreferencesErrorModalState -> {
                            composer.X(1095073514)
                            PreferencesErrorSheet(content, composer, 0)
                            composer.p(false)
                        }

                        else -> throw unexpectedBranch(1095055583, composer, false)
                    }
                }
                // Pairs with whichever outer X call ran, for both null and non-null content.
                composer.p(false)
            } else {
                composer.R()
            }
        }

        2 -> {
            val paddingValues = scope as t1_2
            val composer = composerArg as h3.s_2
            var changed = changedArg as Int
            // When bits 1 and 2 (mask 6) are both clear, they are filled from f(paddingValues): 4
            // when it returns true, 2 otherwise. For example, changed = 0 with f false becomes 2.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.f(paddingValues)) 4 else 2)
            }
            // Mask 0x13 adds bit 1 to the check, so only 18 gives false here. A value of 2 from
            // the fill above gives true, because 2 and 0x13 is 2.
            if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                val inputState = state
                // DialogVisibility is called with isLoading on every pass that is not skipped,
                // before the list is built.
                DialogVisibility(0, composer, inputState.isLoading)

                // The scope's paddingValues are applied last, after the
                // interactiveNeutralPrimaryBase color from ColorsLocal.
                val inputModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.q_2.g(
                        h2_2.c,
                        (composer.j(ColorsLocal) as ThemeColorTokens).interactiveNeutralPrimaryBase,
                        d0_2.b,
                    ),
                    paddingValues,
                )

                val stateChanged = composer.h(inputState)
                var listContent = composer.L()
                // listContent is rebuilt only when h(inputState) is true or L() returned h3.o_2.a.
                // The new value is handed to i0; otherwise the value from L() is reused.
                if (stateChanged || listContent == h3.o_2.a) {
                    listContent = RewardsGuestActionHandler(inputState, 26)
                    composer.i0(listContent)
                }
                AppLazyColumn(
                    inputModifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent as Function1<Any?, Unit>,
                    composer,
                    0,
                    510,
                )
            } else {
                composer.R()
            }
        }

        else -> {
            val composer = composerArg as h3.s_2
            val changed = changedArg as Int
            if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                val legalCopy = state.preferenceCenter?.legalCopy
                // A missing center and a null legalCopy both skip the text, and that path makes
                // one X call and one p(false).
                if (legalCopy == null) {
                    composer.X(1711791939)
                    composer.p(false)
                } else {
                    composer.X(1711791940)
                    val modifier = screenPadding(h2_2.d(w3.o_2.b, 1.0f), Space2, Space1)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.e, false)
                    val keyHash = composer.T
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = w3.a_2.c(composer, modifier)
                    val factory = t4.h_2.b
                    composer.b0()
                    // S picks between k(factory) and l0(). Then the five j_2 calls take
                    // measurePolicy, localMap, compositeKeyHash, the t4.h_2.h key and
                    // materializedModifier, in that order.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materializedModifier, t4.h_2.d)

                    // The style and color are read from the theme locals at this point:
                    // caption1Bold and textIconNeutralSecondaryHigh.
                    val textStyle = (composer.j(TypographyLocal) as ThemeTypography).caption1Bold
                    e3.sa_2.b(
                        legalCopy,
                        null,
                        (composer.j(ColorsLocal) as ThemeColorTokens).textIconNeutralSecondaryHigh,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        p5.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        0,
                        0,
                        130042,
                    )
                    // This branch ends with p(true) and then p(false), unlike the null branch's
                    // single p(false). Keep both calls, in this order.
                    composer.p(true)
                    composer.p(false)
                }
            } else {
                composer.R()
            }
        }
        }
    }
}
