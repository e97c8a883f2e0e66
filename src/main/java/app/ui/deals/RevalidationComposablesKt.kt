/*
 * Renders the checkout payment section in Compose, turning a CheckoutPaymentSectionState into a
 * heading, a primary payment card and, when present, a secondary payment block. ShowPageState
 * hands each payment object to a `when` dispatcher (ShowItem or ShowDetailState), which picks one
 * card composable for the object's runtime type. A credit-card state that carries a revalidation
 * section is drawn as a bordered Surface: a selectable card sits on top and a locked header with
 * the section's title and markup message sits below it. Other states go straight into a
 * SelectableCard. An error message shows up twice: as caption text under the section and as an
 * error-colored border on the card.
 */
@file:JvmName("RevalidationComposablesKt")

package app.ui.deals

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.checkout4.CheckoutPaymentSectionState
import app.payment.CreditCardContent
import app.checkout4.CreditCardPaymentItem
import app.checkout4.CvvRevalidationState
import app.ui.deals.PaymentMethodItem
import app.payment.PaymentViewState
import app.payment.SecondaryCreditCardContent
import app.payment.SecondaryGiftCardContent
import app.payment.SelectionRequiredContent
import app.checkout4.SelectionRequiredState
import app.payment.StructureGeneratorContent
import app.payment.StructureGeneratorEntry
import app.theme.CardShape
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LockedSectionShape
import app.theme.MediumSpacing
import app.theme.SmallSpacing
import app.ui.common.MarkupText
import app.ui.common.ThemedDivider
import app.ui.common.ThemedSpacer
import app.ui.modifier.themedPadding
import com.selnonex.dairyqueen.production.R

/**
 * Decorative 16dp caret in the theme icon tint; the null content description keeps it out of
 * accessibility output.
 */
@Composable
fun CaretDownIcon() {
    Icon(
        painterResource(R.drawable.ic_caret_down),
        null,
        Modifier.size(16.dp),
        LocalAppColors.current.iconTint,
    )
}

@Composable
internal fun ShowPageState(state: CheckoutPaymentSectionState, modifier: Modifier) {
    // Copying the state properties into local vals lets the `is` checks below smart-cast them,
    // which Kotlin would not do for properties read from another class.
    val secondaryPayment = state.secondaryPayment
    val paymentMethod = state.paymentMethod
    Column(modifier = modifier) {
        Text(state.title, style = LocalAppTypography.current.heading)
        ThemedSpacer(MediumSpacing)
        ShowItem(paymentMethod)
        // Only a SelectionRequiredState primary item gets this error line; StatusItem also turns
        // that item's card border to the error color.
        if (paymentMethod is SelectionRequiredState) {
            val errorMessage = paymentMethod.errorMessage
            if (errorMessage != null) {
                ThemedSpacer(MediumSpacing)
                Text(
                    errorMessage,
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        // The divider, subheading and detail card appear only when a secondary payment exists, so
        // a null secondaryPayment leaves just the primary block.
        if (secondaryPayment != null) {
            ThemedSpacer(MediumSpacing)
            ThemedDivider()
            ThemedSpacer(MediumSpacing)
            Text(state.secondaryTitle, style = LocalAppTypography.current.subheading)
            ThemedSpacer(MediumSpacing)
            ShowDetailState(secondaryPayment)
        }
        // This check sits outside the null block, but it needs no null test of its own because
        // `is` is false for null; the gift error text always comes after the secondary card.
        if (secondaryPayment is PaymentViewState.Gift) {
            val errorMessage = secondaryPayment.errorMessage
            if (errorMessage != null) {
                ThemedSpacer(MediumSpacing)
                Text(
                    errorMessage,
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
    }
}

@Composable
private fun ShowActionItem(item: CreditCardPaymentItem) {
    // A non-null revalidation section selects the combined card with the locked header. On the
    // plain path, children are merged into one semantics node labeled with
    // item.contentDescription; the revalidation path passes no such label.
    if (item.revalidationSection != null) {
        SelectableRevalidationCard(
            onSelected = item.onSelected,
            item = item,
            revalidationSection = item.revalidationSection,
        )
    } else {
        SelectableCard(
            item.onSelected,
            Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
        ) {
            CreditCardContent(item)
        }
    }
}

@Composable
private fun ShowClickableItem(item: StructureGeneratorEntry) {
    SelectableCard(
        item.onSelected,
        Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
    ) {
        StructureGeneratorContent(item)
    }
}

// Shared vertical and horizontal lazy lists; both delegate to the same lazy layout.
@Composable
fun VerticalLazyList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    // Every argument is passed by position, so the order must match LazyListLayout's parameters
    // exactly. This call passes true with the horizontal alignment and vertical arrangement in the
    // eighth and ninth slots and nulls in the last two. HorizontalLazyList passes false and fills
    // the opposite slots.
    LazyListLayout(
        modifier,
        state,
        contentPadding,
        true,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        horizontalAlignment,
        verticalArrangement,
        null,
        null,
        content,
    )
}

@Composable
fun HorizontalLazyList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    // Mirror of VerticalLazyList: the false flag and the leading nulls put the vertical alignment
    // and horizontal arrangement in the last two slots before content.
    LazyListLayout(
        modifier,
        state,
        contentPadding,
        false,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        null,
        null,
        verticalAlignment,
        horizontalArrangement,
        content,
    )
}

/**
 * containerColor only colors the 1.5dp outline, so a caller can recolor the border without
 * touching the surface fill. selectableGroup marks the whole surface as a group for accessibility.
 */
@Composable
internal fun SelectableRevalidationCard(
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.border,
    item: CreditCardPaymentItem,
    revalidationSection: CvvRevalidationState,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .border(1.5.dp, containerColor, CardShape)
            .semantics { selectableGroup() },
        shape = CardShape,
        color = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.onSurface,
        shadowElevation = 4.dp,
    ) {
        Column {
            // The inner card gets a bare Modifier because the outer Surface already supplies
            // width, border, shape and the 4dp shadow. onSelected is wired only here, so the
            // locked header below has no selection callback.
            SelectableCard(onSelected, Modifier) {
                CreditCardContent(item)
            }
            LockedSectionHeader(revalidationSection)
        }
    }
}

@Composable
private fun ShowItem(item: PaymentMethodItem) {
    // Each primary item type maps to exactly one card composable; credit-card items may still
    // branch further on their revalidation section.
    when (item) {
        is CreditCardPaymentItem -> ShowActionItem(item)
        is StructureGeneratorEntry -> ShowClickableItem(item)
        is SelectionRequiredState -> StatusItem(item)
    }
}

@Composable
private fun LockedSectionHeader(section: CvvRevalidationState) {
    Row(
        modifier = Modifier
            .background(LocalAppColors.current.lockedBackground)
            .clip(LockedSectionShape),
    ) {
        // The icon has a null description, so accessibility reads only the title text and the
        // markup message in this header.
        Column(modifier = Modifier.themedPadding(MediumSpacing, SmallSpacing, MediumSpacing, MediumSpacing)) {
            Row {
                Icon(
                    painterResource(R.drawable.ic_nofill_lock),
                    contentDescription = null,
                    tint = LocalAppColors.current.lockedContent,
                )
                ThemedSpacer(horizontal = SmallSpacing)
                Text(
                    section.title,
                    color = LocalAppColors.current.lockedContent,
                    style = LocalAppTypography.current.label,
                )
            }
            MarkupText(section.message)
        }
    }
}

@Composable
private fun ShowRevalidationDetails(item: PaymentViewState.CreditCard) {
    // Same branch as ShowActionItem, but for the secondary CreditCard state. Here the
    // merged-semantics label is applied on both paths, including the revalidation card.
    if (item.revalidationSection != null) {
        RevalidationCard(
            onSelected = item.onSelected,
            modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
            item = item,
            revalidationSection = item.revalidationSection,
        )
    } else {
        SelectableCard(
            item.onSelected,
            Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
        ) {
            SecondaryCreditCardContent(item)
        }
    }
}

@Composable
private fun ShowDetailState(charSequence: PaymentViewState) {
    // Despite the parameter name, this is the secondary PaymentViewState; credit cards may carry a
    // revalidation section, while gifts go to DetailItem.
    when (charSequence) {
        is PaymentViewState.CreditCard -> ShowRevalidationDetails(charSequence)
        is PaymentViewState.Gift -> DetailItem(charSequence)
    }
}

@Composable
private fun RevalidationCard(
    onSelected: () -> Unit,
    modifier: Modifier,
    containerColor: Color = LocalAppColors.current.border,
    item: PaymentViewState.CreditCard,
    revalidationSection: CvvRevalidationState,
) {
    // The modifier is required here and carries the merged content description from
    // ShowRevalidationDetails. Unlike SelectableRevalidationCard, this surface adds no
    // selectableGroup semantics.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .border(1.5.dp, containerColor, CardShape),
        shape = CardShape,
        color = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.onSurface,
        shadowElevation = 4.dp,
    ) {
        Column {
            SelectableCard(onSelected, Modifier) {
                SecondaryCreditCardContent(item)
            }
            LockedSectionHeader(revalidationSection)
        }
    }
}

@Composable
private fun DetailItem(item: PaymentViewState.Gift) {
    // The third argument is the border color. For example, a gift state with a non-null
    // errorMessage gets the error border here and the caption text that ShowPageState adds under
    // it.
    SelectableCard(
        item.onSelected,
        Modifier.semantics(mergeDescendants = true) { contentDescription = item.contentDescription },
        if (item.errorMessage != null) LocalAppColors.current.error else LocalAppColors.current.border,
    ) {
        SecondaryGiftCardContent(item)
    }
}

@Composable
private fun StatusItem(item: SelectionRequiredState) {
    // Instead of a content description, this card is announced with the Button role, so its merged
    // child text serves as the label.
    SelectableCard(
        item.onSelected,
        Modifier.semantics(mergeDescendants = true) { role = Role.Button },
        if (item.errorMessage != null) LocalAppColors.current.error else LocalAppColors.current.border,
    ) {
        SelectionRequiredContent(item)
    }
}
