/*
 * Builds the rewards screen in two layers from one fragment and one actions bundle. A kind-0
 * instance applies the fragment's selected theme and nests a kind-1 instance, made with the same
 * fragment and actions, as its content. The kind-1 instance draws ConfigParser.RewardsScreen from
 * the fragment's useItem and the actions.
 */
package app.rewards

import com.selnonex.dairyqueen.features.rewards.list.RewardsFragment
import app.ui2.ConfigParser
import theme.DqThemeKt
import h3.s_2
import app.network.k_2
import kotlin.jvm.functions.Function2

// kind 0 wraps the screen in the selected theme; any other kind draws the rewards screen itself.
class RewardsScreenLambda(
    private val fragment: RewardsFragment,
    private val actions: RewardsScreenActions,
    private val kind: Int,
) : Function2<s_2, Int, Unit> {
    override fun invoke(p1: s_2, p2: Int) {
        if (kind == 0) {
            // The second check argument is false only when p2's low two bits are 10: p2 = 2 or 6
            // gives false, and p2 = 3 gives true.
            if (p1.O(p2 and 1, p2 and 3 != 2)) {
                DqThemeKt.ThemeProvider(
                    theme = fragment.getSelectedTheme.theme,
                    content = k_2.c(2101539678, RewardsScreenLambda(
                        fragment = fragment,
                        actions = actions,
                        kind = 1
                    ), p1),
                    composer = p1,
                    i = 48
                )
            } else {
                p1.R()
            }
        } else {
            if (p1.O(p2 and 1, p2 and 3 != 2)) {
                ConfigParser.RewardsScreen(
                    fragment.useItem,
                    actions,
                    p1,
                    0
                )
            } else {
                p1.R()
            }
        }
    }
}
