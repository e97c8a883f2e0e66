/*
 * Builds the help and feedback screen. HelpScreen resolves strings and icons into an
 * AppHelpScreenState and hands it to HelpOptionsContent, which renders it inside a bottom-sheet
 * scaffold. Click handling stays with the caller, because each option's onClick and the back
 * action are taken unchanged from AppHelpScreenActions. HelpOptionsContent reads only the state it
 * is given, so it can render any title, subtitle and option list.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.components.PaddedSpacer
import apphelp.AppHelpItem
import apphelp.AppHelpScreenActions
import apphelp.AppHelpScreenState
import app.layout.BottomSheetScaffold
import app.theme.LocalDqTypography
import app.theme.Space2
import theme.Space3
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.persistentListOf

/**
 * App Help Screen composable
 */
@Composable
internal fun HelpScreen(actions: AppHelpScreenActions) {
    // The state is rebuilt from resources on each recomposition of HelpScreen. The order of the
    // three items here (FAQs, then feedback, then contact) is the order in which they appear on
    // screen.
    HelpOptionsContent(
        state = AppHelpScreenState(
            appHelpToolbarTitle = stringResource(R.string.app_help_help_feedback),
            appHelpScreenTitle = stringResource(R.string.app_help_need_some_help),
            appHelpScreenSubtitle = stringResource(R.string.app_help_contact_us_about_any_fan_needs),
            appHelpItemsList = persistentListOf(
                AppHelpItem(
                    icon = painterResource(R.drawable.ic_faq),
                    title = stringResource(R.string.app_help_faqs),
                    subtitle = stringResource(R.string.app_help_frequently_asked_questions),
                    onClick = actions.onClickFaqs
                ),
                AppHelpItem(
                    icon = painterResource(R.drawable.ic_app_feedback),
                    title = stringResource(R.string.app_help_app_feedback),
                    subtitle = stringResource(R.string.app_help_let_us_know),
                    onClick = actions.onClickFeedback
                ),
                AppHelpItem(
                    icon = painterResource(R.drawable.ic_messages),
                    title = stringResource(R.string.app_help_contact_us),
                    subtitle = stringResource(R.string.app_help_get_in_touch),
                    onClick = actions.onClickContact
                )
            ),
            onClickBack = actions.onClickBack
        )
    )
}

/**
 * Help screen content with list of options and back button
 */
@Composable
internal fun HelpOptionsContent(
    state: AppHelpScreenState
) {
    // The top bar shows the toolbar title and calls onClickBack. The body column applies the
    // padding that the scaffold passes to its content lambda.
    BottomSheetScaffold(
        topBar = {
            TitleTopAppBar(
                title = state.appHelpToolbarTitle,
                onClickBack = state.onClickBack
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
            ) {
                // Subtitle
                DqText(
                    text = state.appHelpScreenTitle,
                    style = LocalDqTypography.current.h2
                )

                // Space2 separates the title from the subtitle, and Space3 separates the subtitle
                // from the option list.
                PaddedSpacer(space = Space2)
                // Description
                DqText(
                    text = state.appHelpScreenSubtitle,
                    style = LocalDqTypography.current.p1
                )

                // An empty item list renders only the title and subtitle. Otherwise every item
                // gets a list row built from its icon, title, subtitle and click handler.
                PaddedSpacer(space = Space3)
                // Help options list
                state.appHelpItemsList.forEach { item ->
                    DqListItem(
                        leadingIcon = item.icon,
                        primaryLineText = item.title,
                        secondaryLineText = item.subtitle,
                        onClick = item.onClick
                    )
                    // A divider follows every row, including the last one.
                    DqHorizontalDivider()
                }
            }
        }
    )
}
