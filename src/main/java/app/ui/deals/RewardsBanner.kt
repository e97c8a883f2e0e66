/*
 * Draws the deals header banner and offers a string helper. renderContent fills the width with a
 * clipped, dotted background that extends under the status bar. Inside it is a centered column
 * holding the rewards image and, when present, a title and a description. interleave merges two
 * strings character by character.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.compose3.PaddedSpacer
import app.deals2.DealsHeaderState
import app.ui2.addPaddingLine
import app.ui2.addPaddingSides
import com.selnonex.dairyqueen.production.R
import theme.DqShapes
import theme.LocalDqTypography
import theme.Space0Point5
import theme.Space4
import theme.SpacingSize6

object RewardsBanner {

    @Composable
    fun renderContent(
        state: DealsHeaderState,
        modifier: Modifier = Modifier
    ) {
        // Modifier order matters: clip comes before the dot background, so the background takes
        // the shape. The status bar padding comes after it, so the background reaches under the
        // status bar while the content is pushed below it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxWidth()
                .clip(shape = DqShapes.endInset28)
                .dotBackgroundRebrandVariant1()
                .windowInsetsPadding(WindowInsets.statusBars),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .addPaddingLine(SpacingSize6)
                    .addPaddingSides(SpacingSize6, Space4)
            ) {
                Image(
                    painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand),
                    contentDescription = state.imageContentDescription,
                )
                // A null title skips both the spacer and the text, so no empty gap is left; the
                // description follows the same rule.
                state.title?.let { titleText ->
                    PaddedSpacer(Space0Point5)
                    Text(
                        text = titleText,
                        style = LocalDqTypography.current.h4Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                state.description?.let { descriptionText ->
                    PaddedSpacer(Space0Point5)
                    Text(
                        text = descriptionText,
                        style = LocalDqTypography.current.body2,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    /**
     * The first string must be as long as the second or one character longer, otherwise
     * IllegalArgumentException. For example, "abc" and "xy" give "axbyc", "ab" and "xy" give
     * "axby", and "a" and "xyz" throw.
     */
    fun interleave(string_1: String, string_2: String): String {

        val size_diff = string_1.length - string_2.length

        if (size_diff < 0 || size_diff > 1)
            throw IllegalArgumentException("Invalid input received")

        val bigger = string_1

        val smaller = string_2

        // The capacity equals the exact output length, so the builder never grows.
        val result = StringBuilder(bigger.length + smaller.length)

        for (i in bigger.indices) {

            result.append(bigger [i])
            // The length check skips the missing partner for the first string's final character
            // when it is one longer.
            if (smaller.length > i)
                result.append(smaller[i])
        }
        return result.toString()
    }
}
