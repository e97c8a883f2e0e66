/*
 * Lays out the points-earned screen. String resources are gathered into a PointsEarnedScreenState,
 * and PointsEarnedContent renders that state as a close action, a branded points banner, a heading
 * with body text and a button leading to rewards. Smaller composables take plain values, so the
 * content composable only maps state fields onto them. RewardsComponents lets callers that hold a
 * composer and changed flags show the screen. The SQLiteStatement helpers at the end turn a column
 * name into an index, trying exact, backtick-quoted and, on older platform versions,
 * table-prefixed names.
 */
package app.ui2

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.sqlite.SQLiteStatement
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import app.core.PointsEarnedScreenState
import components.DqSpacer
import designsystem.components.PrimaryButton as showTextButton
import theme.DqShapes
import androidx.compose.runtime.Composer
import h3.ComposeBridge

@Composable
fun PointsText(
    totalPointsBalance: Int,
    modifier: Modifier = Modifier
) {

    val text = totalPointsBalance.pointsText()

    Text(
        text = text,
        modifier = modifier,
        color = DqThemeProvider.colorScheme.textIconNeutralInverse,
        fontSize = 82.sp,
        fontWeight = FontWeight(900),
        fontFamily = DqThemeProvider.typography.fontFamily,
        letterSpacing = 2.46.sp,
        lineHeight = 78.sp
    )
}

/**
 * The clip comes before rewardsBackground, so the background is painted only inside the banner
 * shape; the logo, points and subheader sit centered in one column.
 */
@Composable
fun RewardsBanner(
    totalPointsBalance: Int,
    subheaderText: String,
    modifier: Modifier) {
    Box(modifier = modifier
        .clip(DqShapes.rewardsBanner)
        .rewardsBackground()
        .fillMaxWidth()){

        Column(modifier = Modifier.align(Alignment.Center).padding(end = SpacingPresets.inset4), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand_white), contentDescription = null, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(125.dp))
            PointsText(totalPointsBalance = totalPointsBalance)
            // Locale.ROOT makes the uppercasing independent of the device language, so the result
            // does not change with locale rules such as Turkish dotted i.
            Text(
                text = subheaderText.uppercase(Locale.ROOT),
                color = DqThemeProvider.colorScheme.textIconOnBrand,
                style = DqThemeProvider.typography.overline
            )
        }
    }
}

@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier) {
    // mergeDescendants makes accessibility services treat the title and subtitle as one element
    // and read them together.
    Column(
        modifier =  modifier
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.Start) {
        Text(title,
            Modifier
                .fillMaxWidth(),
            style = DqThemeProvider.typography.h4,
            textAlign = TextAlign.Center,
            color = DqThemeProvider.colorScheme.containNeutralPrimaryBase)

        Text(subtitle,
            Modifier
                .fillMaxWidth(),
            style = DqThemeProvider.typography.body2,
            textAlign = TextAlign.Center,
            color = DqThemeProvider.colorScheme.containNeutralSecondaryLow)
    }
}

/**
 * A column fixed at 104.dp tall: a text button carrying the label and onClick, a spacer, then a
 * centered logo with a null content description, so accessibility skips the logo.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,

) {
    Column(modifier = modifier
        .fillMaxWidth()
        .height(104.dp),
        horizontalAlignment = Alignment.Start) {
        TextButton(
            onClick = onClick,
        ) {
            Text(label, color = DqThemeProvider.colorScheme.textIconBrandPrimary, style = DqThemeProvider.typography.caption1)
        }
        DqSpacer(height = SpacingPresets.inset16)

            Image(
                painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(185.dp))

    }
}

/**
 * All text is resolved here, with pointsEarned passed as the format argument wherever a string
 * needs it, so PointsEarnedContent gets finished text.
 */
@Composable
fun PointsEarnedScreen(
    pointsEarned: Int,
    onCloseClicked: () -> Unit,
    onViewRewardsClicked: () -> Unit
){
    PointsEarnedContent(
        PointsEarnedScreenState(
            pointsEarned = pointsEarned,
            pointsEarnedSubheading = stringResource(R.string.points_earned_points_subheading),
            pointsEarnedContentDescription = stringResource(R.string.points_earned_points_content_description, pointsEarned),
            bodyHeading =  stringResource(R.string.points_earned_content_heading),
            bodyContent = stringResource(R.string.points_earned_body_content, pointsEarned),
            closeButtonContentDescription = stringResource(R.string.toolbar_close),
            viewRewardsButtonContent = stringResource(R.string.points_earned_go_to_rewards),
            viewRewardsButtonClick = onViewRewardsClicked,
            closeClick = onCloseClicked
        )
    )
}

/** The file's composables under the class name the decompiled callers use (RewardsComponents.X). */
object RewardsComponents {
    /**
     * [PointsEarnedScreen] as app/core/PointsEarnedContentLambda.kt calls it: the points, the two actions, the
     * composer and the changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun PointsEarnedScreen(points: Int, onClose: () -> Unit, onViewRewards: () -> Unit, composer: Any, changed: Int) {
        // Wraps the screen in a composable lambda and invokes it directly as a (Composer, Int) ->
        // Unit, using the value ComposeBridge.real returns for composer and 0 as the flags.
        val body: @Composable () -> Unit = { app.ui2.PointsEarnedScreen(points, onClose, onViewRewards) }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

/**
 * The whole screen scrolls vertically on the neutral background and is padded below the status
 * bar. The first inner Box is a 240.dp band with a vertical fade; the column after it is drawn on
 * top, because later Box children draw over earlier ones.
 */
@Composable
fun PointsEarnedContent(k: PointsEarnedScreenState){
    Box(modifier = Modifier
        .fillMaxSize()
        .background(DqThemeProvider.colorScheme.backNeutralPrimaryBase)
        .verticalScroll(rememberScrollState())
        .windowInsetsPadding(WindowInsets.statusBars)){
        Box(modifier = Modifier
            .height(240.dp)
            .fillMaxWidth()
            .verticalFadeGradient(fraction = 0.8f))
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier) {

            ActionCard(onClick = k.closeClick, label = k.closeButtonContentDescription)

            Column(verticalArrangement = Arrangement.spacedBy(SpacingPresets.inset28),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = SpacingPresets.endInset28, end = SpacingPresets.inset28)
            ) {
                // The prepared content description goes on the banner's semantics, which gives
                // accessibility a spoken form of the points.
                RewardsBanner(
                    totalPointsBalance = k.pointsEarned,
                    subheaderText = k.pointsEarnedSubheading,
                    modifier = Modifier.semantics { contentDescription = k.pointsEarnedContentDescription })
                TitleWithSubtitle(title = k.bodyHeading, subtitle = k.bodyContent)
                // showTextButton is PrimaryButton imported under another name; it gets its label
                // and click action from the state.
                showTextButton(k.viewRewardsButtonContent, k.viewRewardsButtonClick)
            }
        }
    }
}

/**
 * Returns the matching column index or -1. Example: for name "id" and columns ["t.id"], the exact
 * and backtick searches both fail. On API 25 or lower the prefixed search finds length 4 >= 2 + 2
 * and a ".id" suffix, so it returns 0; on newer versions the result is -1.
 */
fun SQLiteStatement.findColumnIndex(name: String): Int =
    findExactColumnIndex(name).takeIf { it >= 0 } // exact match first
        ?: findExactColumnIndex("`$name`").takeIf { it >= 0 }
        ?: if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
            // On API 25 and below, also match column names that carry a table prefix.
            val dotReferenceIdx = "$name".let { ".$it" }
            // For name "id" this yields ".id`", which matches a fully quoted name such as "`t.id`".
            val quotedDotReferenceIdx = "$dotReferenceIdx".let { "$it`" }

            (0 until getColumnCount()).firstOrNull { i ->
                val columnName = getColumnName(i)
                // The length guard needs at least one character before the dot, so a bare ".id" is
                // not matched. Because name is non-empty, columnName has at least 3 characters,
                // and reading columnName[0] cannot go out of range.
                columnName.length >= name.length + 2 &&
                        (columnName.endsWith(dotReferenceIdx)
                                || columnName[0] == '`' && columnName.endsWith(quotedDotReferenceIdx))
            } ?: -1
        } else -1

/**
 * A case-sensitive linear scan: when names repeat, the first match wins, and -1 means no column
 * matched.
 */
fun SQLiteStatement.findExactColumnIndex(name: String): Int = (0 until getColumnCount()).firstOrNull { name == getColumnName(it) } ?: -1

/**
 * Uses the same lookup as findColumnIndex, but when nothing matches, require throws
 * IllegalArgumentException instead of returning -1.
 */
fun getColumnIndexOrThrow(stmt: SQLiteStatement, columnName: String): Int {
    val index = stmt.findColumnIndex(columnName)
    // throw if no matching column was found
    require(index >= 0) {
        // Built only on failure, the message lists every column, e.g. "Column 'id' does not exist.
        // Available columns: [name, t_id]".
        val availableColumns = (0 until stmt.getColumnCount()).map { stmt.getColumnName(it) }
        val availableColumnsStr = availableColumns.joinToString(prefix = "[", postfix = "]")
        "Column '$columnName' does not exist. Available columns: $availableColumnsStr"
    }
    return index
}
