/*
 * Renders one of two screen slots from a ManagePaymentsScreenState, chosen by switchIndex: 0 draws
 * the bottom sheet from bottomSheetContent, and any other value draws the page body from
 * pageContent inside the padding passed as the first argument. Both branches take the composer and
 * the changed flags from the second and third arguments, and call composer.R instead of drawing
 * when composer.O returns false. Each drawn case sits between an X call with its own key and a
 * p(false) call, and invoke always returns Unit.
 */
package app.wallet

import androidx.compose.foundation.layout.t1_2
import app.compose.ComposeGroups
import app.dialog.DialogContent
import h3.s_2

class BottomSheetContentLambda(
    val state: ManagePaymentsScreenState,
    val switchIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val composer = second as s_2
                val changed = third as Int
                // Example: changed = 16 gives (16 and 0x11) = 16, so O receives 0 and false.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // A null sheet draws nothing but still makes the X and p calls, while any
                    // other unmatched non-null type throws.
                    when (val content = state.bottomSheetContent) {
                        is SingleButtonBottomSheetContent -> {
                            composer.X(207355432)
                            // Only the button text and click handler come from the content, and
                            // the icon is hidden with no addition.
                            DialogContent.DismissDialog(
                                27648,
                                composer,
                                buttonText = content.buttonText,
                                onClick = content.onButtonClick,
                                iconAddition = null,
                                isIconVisible = false
                            )
                            composer.p(false)
                        }
                        is TwoButtonBottomSheetContent -> {
                            composer.X(207762958)
                            // Only the two button labels and their handlers are passed; title,
                            // message, image and tag are all null.
                            DialogContent.AlertDialog(
                                message = null,
                                image = null,
                                title = null,
                                primaryButtonText = content.primaryButtonText,
                                secondaryButtonText = content.secondaryButtonText,
                                onPrimaryButtonPressed = content.onPrimaryButtonPressed,
                                onSecondaryButtonPressed = content.onSecondaryButtonPressed,
                                isSingleButtonRow = false,
                                tag = null,
                                composer,
                                12582912,
                                263
                            )
                            composer.p(false)
                        }
                        else -> {
                            if (content != null) {
                                throw ComposeGroups.noWhenBranchMatched(1253611135, composer, false)
                            }
                            composer.X(208287540)
                            composer.p(false)
                        }
                    }
                } else {
                    composer.R()
                }
            }
            else -> {
                val padding = first as t1_2
                val composer = second as s_2
                var changed = third as Int
                // When bits 1 and 2 of changed are both clear, one of them is set from
                // composer.f(padding): 4 when it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Unlike the sheet branch, this mask is 0x13 compared with 18, so the padding bits
                // set above count too.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val content = state.pageContent
                    val scrollState = state.scrollState
                    // A null pageContent falls to the else branch and throws, whereas a null sheet
                    // does not.
                    when (content) {
                        is SavedCards -> {
                            composer.X(-1066231286)
                            // (changed shl 6) and 0x380 moves bits 1 to 3 of changed up to bits 7
                            // to 9, so changed = 4 gives 256.
                            CardListContent(content, scrollState, padding, composer, (changed shl 6) and 0x380)
                            composer.p(false)
                        }
                        is NoSavedCards -> {
                            composer.X(-1066224084)
                            EmptyCardsContent(content, scrollState, padding, composer, (changed shl 6) and 0x380)
                            composer.p(false)
                        }
                        else -> throw ComposeGroups.noWhenBranchMatched(-1066234149, composer, false)
                    }
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
