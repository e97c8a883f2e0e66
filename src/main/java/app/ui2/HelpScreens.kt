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
import app.ui2.lc_2

/**
 * App Help Screen composable
 */
@Composable
fun HelpScreen(actions: AppHelpScreenActions) {
    // Strings and painters are resolved during composition. Items render in list order: FAQs,
    // feedback, contact.
    HelpOptionsContent(
        state = AppHelpScreenState(
            titleText = stringResource(R.string.app_help_help_feedback),
            subTitleText = stringResource(R.string.app_help_need_some_help),
            bodyText = stringResource(R.string.app_help_contact_us_about_any_fan_needs),
            helpItems = persistentListOf(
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
fun HelpOptionsContent(
    state: AppHelpScreenState
) {
    BottomSheetScaffold(
        topBar = {
            TitleTopAppBar(
                title = state.titleText,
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
                    text = state.subTitleText,
                    style = LocalDqTypography.current.h2
                )

                PaddedSpacer(space = Space2)
                // Description
                DqText(
                    text = state.bodyText,
                    style = LocalDqTypography.current.p1
                )

                PaddedSpacer(space = Space3)
                // Help options list
                state.helpItems.forEach { item ->
                    DqListItem(
                        leadingIcon = item.icon,
                        primaryLineText = item.title,
                        secondaryLineText = item.subtitle,
                        onClick = item.onClick
                    )
                    // A divider follows every item, including the last one.
                    DqHorizontalDivider()
                }
            }
        }
    )
}

/**
 * Reads a place from its JSON form; returns null for a null object.
 */
fun parsePlace(json: h50.c_2?): d10.v_2? {
    // A null object returns null before any field is read.
    if (json == null) {
        return null
    }
    // A missing or null id or name becomes an empty string, so the place always has non-null text.
    val id = json.x("_id", "") ?: ""
    val name = json.x("name", "") ?: ""
    val categoriesJson = json.t("categories")
    val categories = if (categoriesJson != null) {
        // The array is sized from the JSON array's length and filled by index. A missing
        // "categories" gives an empty array, never null.
        Array<String>(categoriesJson.a.size) { index -> categoriesJson.u(index) }
    } else {
        arrayOf<String>()
    }
    val chainJson = json.u("chain")
    if (chainJson != null) {
        chainJson.x("slug", "")
        chainJson.x("name", "")
        chainJson.x("externalId", "")
        chainJson.u("metadata")
    }
    // Coordinates are stored as [longitude, latitude].
    val coordinates = json.u("location")?.t("coordinates")
    // The second element is passed first and the first element second. A missing location or
    // coordinates array gives 0.0 for both.
    val location = d10.h_2(coordinates?.k(1) ?: 0.0, coordinates?.k(0) ?: 0.0)
    json.x("group", "")
    json.u("metadata")
    json.u("address")
    val addressJson = json.u("address")
    if (addressJson != null) {
        lc_2.a(addressJson)
    }
    return d10.v_2(id, name, categories, location)
}
