/*
 * Groups the four help-screen callbacks that AppHelpComposable fills from fragment methods.
 */
package apphelp

internal data class AppHelpScreenActions(
    val onClickFaqs: () -> Unit,
    val onClickFeedback: () -> Unit,
    val onClickContact: () -> Unit,
    val onClickBack: () -> Unit
)
