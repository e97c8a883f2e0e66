/*
 * Renders the guest Rewards screen and a sheet listing unavailable items, and saves Cloudbridge
 * settings into SharedPreferences. showRewardsScreen collects the view model's rewards state and
 * turns up to three image/caption pairs into a list. It passes a single RewardsGuestScreenState to
 * showRewardsBody, which stacks showRewardsHeader above the scrolling showRewardsCard, and the
 * card draws each complete item through showImageCaption. createUnavailableItemsState builds a
 * MissingItemsSheetState from string resources and an error list, and showUnavailableItemsSheet
 * lays that state out. saveCloudBridgeSettings does not depend on the UI and gets its context from
 * the Facebook SDK.
 */
package app.rewards2

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui.deals.ActionButton
import app.compose.ui.brandBackground
import designsystem.components.PrimaryButton as showTextButton

import app.compose3.Gap

import app.navigation.MissingItemsSheetState

import app.ui2.spacingPadding
import app.ui2.symmetricPadding

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.selnonex.dairyqueen.production.R

import features.rewards.RewardsBulletItemModel
import features.rewards.RewardsGuestScreenActions
import features.rewards.RewardsGuestScreenState
import features.rewards.RewardsListViewModel

import theme.HeaderShape
import theme.LocalColors
import theme.LocalTypography
import theme.SheetShape
import theme.Space1
import theme.Space2
import theme.Space3
import theme.Space4
import theme.Space5
import theme.SpacingSize5
import theme.SpacingSize6

/**
 * Composables for the Rewards guest screen and the unavailable items sheet,
 * plus storage of Cloudbridge settings.
 */
object RewardsComposables {

  var flag: Boolean = false

  /**
   * Saves Cloudbridge settings to SharedPreferences if all required fields are present.
   *
   * @param params Map containing optional "dataset_id", "endpoint", and "access_key" keys.
   */
  fun saveCloudBridgeSettings(params: HashMap<String?, Any?>) {
    // The preferences come from the SDK's application context rather than a Compose context, so
    // this function can run outside composition.
    val context = com.facebook.FacebookSdk.getApplicationContext()
    // The elvis return leaves the function without writing anything if no preferences object comes
    // back.
    val prefs = context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE) ?: return

    // Values are typed Any? and are stored through toString, so an Int dataset_id of 42 is saved
    // as the string "42".
    val datasetID = params["dataset_id"]
    val url = params["endpoint"]
    val token = params["access_key"]

    // All three keys are required. If any one is missing or null, nothing is written and nothing
    // is logged, so the stored set is never partly updated.
    if (datasetID == null || url == null || token == null) {
      return
    }
    
    // The stored keys match the incoming map keys. apply updates the in-memory preferences at once
    // and writes them to disk in the background.
    prefs.edit()
        .putString("dataset_id", datasetID.toString())
        .putString("endpoint", url.toString())
        .putString("access_key", token.toString())
        .apply()

    // The access key itself is not written to the log.
    com.facebook.internal.Logger.Companion.log(
        com.facebook.LoggingBehavior.APP_EVENTS,
        "ti.b",
        " \n\nSaving Cloudbridge settings from saved Prefs: \n" +
            "================\n" +
            " DATASETID: %s\n" +
            " URL: %s \n" +
            " ACCESSKEY: %s \n\n ",
        datasetID,
        url,
        "********",
    )
  }

  /**
   * Builds the sheet from top to bottom: pull tab, title, message, removed-items label, one line
   * per item, and a closing button. It reads all of its text and the dismiss callback from state.
   */
  @Composable
  fun showUnavailableItemsSheet(state: MissingItemsSheetState) {
    // Every child is centered horizontally, and the symmetric padding insets the whole sheet.
    Column(
        modifier = Modifier
            .background(LocalColors.current.surface)
            .clip(SheetShape)
            .symmetricPadding(Space3, Space2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pull tab has no content description, so accessibility services treat it as
        // decorative.
        Image(
            painter = painterResource(R.drawable.ic_pull_tab),
            contentDescription = null
        )

        Gap(Space2)
        Text(
            text = state.title,
            modifier = Modifier.spacingPadding(Space3),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline
        )

        Gap(Space2)

        Text(
            text = state.message,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )

        Gap(Space2)

        Text(
            text = state.removedLabel,
            color = LocalColors.current.accent,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.label
        )

        Gap(Space1)

        // Each string in items becomes its own centered line followed by a SpacingSize6 gap. With
        // two items the order is item, gap, item, gap, and then the Space3 gap before the button.
        // An empty list leaves only the label and the gaps.
        state.items.forEach {
            Text(
                text = it,
                color = LocalColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body
            )

            Gap(SpacingSize6)
        }

        Gap(Space3)

        // showTextButton is the import alias for PrimaryButton. Tapping it calls state.onDismiss,
        // which is how the sheet is closed.
        showTextButton(state.buttonText, state.onDismiss)
    }
  }

    /**
     * Scrollable list of reward items on the Rewards screen.
     * Shows the optional title, then each item's image and caption with a divider between items.
     */
    @Composable
    fun showRewardsCard(
        state: RewardsGuestScreenState
    ) {
        // rememberScrollState keeps the scroll position across recompositions. Only this column
        // scrolls; the header above it in showRewardsBody stays fixed.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Gap(Space3)

            // The title is shown in upper case. A null title draws no text, and the Space3 gap
            // stays.
            state.title?.let { title ->
                Text(
                    title.uppercase(),
                    color = LocalColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.title
                )
            }

            // Entries are drawn in list order, and the index is used only for the divider check.
            state.items.forEachIndexed { index, rewardItem ->
                val imageUrl = rewardItem.imageUrl
                val caption = rewardItem.caption
                // An item is drawn only when both imageUrl and caption are non-null. An item with
                // only one of them produces no row and no divider.
                if (imageUrl != null && caption != null) {
                    showImageCaption(
                        imageUrl = imageUrl,
                        caption = caption,
                        modifier = Modifier
                            .symmetricPadding(Space4, Space3)
                    )
                    // The check compares against the last index of state.items, not against the
                    // last item that was actually drawn.
                    if (index != state.items.lastIndex) {
                        // add horizontal divider if the current item isn't the last one
                        HorizontalDivider(
                            modifier = Modifier
                                .spacingPadding(Space2),
                            color = LocalColors.current.divider
                        )
                    }
                }
            }
        }
    }

    /**
     * Header of the Rewards screen in Guest mode
     */
    @Composable
    fun showRewardsHeader(
        state: RewardsGuestScreenState
    ) {
        // Clipping comes before the background, so the brand background takes HeaderShape. The
        // nested-scroll interop connection lets this column take part in nested scrolling with a
        // View-based parent.
        Column(
            modifier = Modifier
                .clip(HeaderShape)
                .fillMaxWidth()
                .brandBackground()
                .symmetricPadding(Space5, Space4)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Gap(SpacingSize5)
            // The logo's content description comes from state and may be null when no rewards
            // state has arrived.
            Image(
                painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand_white),
                contentDescription = state.logoDescription
            )

            Gap(Space1)

            Text(
                state.description,
                modifier = Modifier
                    .fillMaxWidth(),
                color = LocalColors.current.onBrand,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.subtitle
            )

            Gap(Space2)

            // RoundedCornerShape(50) sets the corners at 50 percent, which gives the 2 dp border a
            // pill outline. Tapping the button calls state.onSignInClick.
            ActionButton(
                onClick = state.onSignInClick,
                modifier = Modifier.border(
                    2.dp,
                    LocalColors.current.buttonBorder,
                    RoundedCornerShape(50)
                )
            ) { Text(state.signInText) }
        }
    }

    /**
     * Top-level content of the Rewards screen in Guest mode
     */
    @Composable
    fun showRewardsBody(
        rewardsScreenState: RewardsGuestScreenState,
    ) {
        // The body fills the screen with the screen background color, with the header stacked
        // above the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.screenBackground)
        ) {
            showRewardsHeader(
                state = rewardsScreenState
            )
            showRewardsCard(
                state = rewardsScreenState
            )
        }
    }

    /**
     * Rewards screen for guests, with the sign in / sign up action
     */
    @Composable
    fun showRewardsScreen(
        viewModel: RewardsListViewModel,
        actions: RewardsGuestScreenActions,
    ) {
        // The flow is collected only while the lifecycle is at least STARTED. state.value may be
        // null, and every read below handles that case.
        val state = viewModel.rewardsState.collectAsStateWithLifecycle()

        // The list holds at most three items and is empty when the state is null. A pair is added
        // when either of its fields is non-null. For example, firstImageUrl "x" with a null
        // firstCaption is added here but not drawn, because showRewardsCard needs both fields.
        val items = buildList {
            state.value?.let {
                if (it.firstImageUrl != null || it.firstCaption != null) {
                    add(
                        RewardsBulletItemModel(
                            it.firstImageUrl,
                            it.firstCaption
                        )
                    )
                }
                if (it.secondImageUrl != null || it.secondCaption != null) {
                    add(
                        RewardsBulletItemModel(
                            it.secondImageUrl,
                            it.secondCaption
                        )
                    )
                }
                if (it.thirdImageUrl != null || it.thirdCaption != null) {
                    add(
                        RewardsBulletItemModel(
                            it.thirdImageUrl,
                            it.thirdCaption
                        )
                    )
                }
            }
        }

        // When there is no state or no description, the description falls back to a string
        // resource. The logo description and title have no fallback and stay null.
        RewardsComposables.showRewardsBody(
            RewardsGuestScreenState(
                onSignInClick = actions.onSignInClick,
                signInText = stringResource(R.string.rewards_sign_in_sign_up),
                logoDescription = state.value?.logoDescription,
                description = state.value?.description
                    ?: stringResource(R.string.rewards_guest_start_earning),
                items = items,
                title = state.value?.title
            )
        )
    }

    /**
     * context defaults to LocalContext.current and is used only to build the image request. The
     * caller's modifier goes to the Row, not to the image.
     */
    @Composable
    fun showImageCaption(
        imageUrl: String,
        caption: String,
        context: Context = LocalContext.current,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier
        ) {

            // The image loads from imageUrl with a crossfade and is fitted inside a 64 dp square.
            // It has no content description, so only the caption is announced.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp),
                contentScale = ContentScale.Fit
            )

            // Space2 separates the image from the caption horizontally.
            Gap(width = Space2)

            Text(
                caption,
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.body
            )
        }
    }

    /**
     * This function must be composable because stringResource needs composition. A null errors
     * list becomes an empty item list. The arguments are positional, so their order must match
     * MissingItemsSheetState's constructor.
     */
    @Composable
    fun createUnavailableItemsState(
        errors: List<String>?,
        onSheetDismissed: () -> Unit
    ): MissingItemsSheetState {
        return MissingItemsSheetState(
            stringResource(R.string.find_location_items_unavailable_at_this_location),
            stringResource(R.string.find_location_we_re_sorry_there_are_items_in_your_bag_that_are_unavailable_at_this_location),
            stringResource(R.string.find_location_removed_from_you_bag),
            errors ?: emptyList(),
            stringResource(R.string.find_location_got_it_thanks),
            onSheetDismissed
        )
    }
}
