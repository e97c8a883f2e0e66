/*
 * Runs a rewards detail screen through two cooperating Compose function objects. Kind 0 applies
 * the fragment's selected theme through ThemeProvider and passes it a kind-1 instance for the same
 * fragment as content. Kind 1 draws PathLevelDetail from the fragment's view model. Both kinds
 * call composer.R() instead of drawing when the skip check fails.
 */
package cart.ordertype

import theme.ThemeProvider
import h3.s_2

class ThemedContentLambda(
    @JvmField val fragment: RewardsDetailSheetFragment,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // Kind 0 wraps the screen in the selected theme; kind 1 is the screen itself.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as s_2
        val changed = p2 as Int
        when (kind) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    ThemeProvider(
                        fragment.getSelectedTheme.theme,
                        p3.k_2.c(-1254457894, ThemedContentLambda(fragment, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Passes zero as the changed flags.
                    PathLevelDetail(fragment.viewModel, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
