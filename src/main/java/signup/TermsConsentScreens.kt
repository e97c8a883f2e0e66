/*
 * Draws the sign-up consent area and a sign-in error sheet from state objects passed in by the
 * caller. termsSection stacks the email consent, SMS consent and terms checkbox blocks, and each
 * block reads its own sub-state from ConsentSectionState. Several blocks are ColumnScope
 * extensions, so they can only be called inside a Column. Every click, check and focus change is
 * passed to a lambda or method on those state objects. consentSwitch draws nothing and only moves
 * focus.
 */
package signup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import components.LabeledCheckbox
import components.SectionDivider
import components.VerticalSpacer
import focus.FocusHandle
import modifiers.paddingAxes
import modifiers.paddingEdges
import modifiers.spacingArrangement
import password.PasswordField
import app.checkout5.PasswordFieldState
import signin.LabeledDivider
import signin.SignInOptionButton
import signin.SignInOptionOutlinedButton
import signin.SignInOptionTextButton
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Space0Point5
import theme.Space1
import theme.Space2
import theme.Space3
import theme.SpacingSize5

@Composable
fun termsSection(state: ConsentSectionState) {
    // Shadow strip fading into the consent card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, LocalAppColors.current.shadow.copy(alpha = 0.15f)),
                ),
            ),
    )
    // The surface background covers only the email and SMS blocks; the Space1 arrangement puts the
    // same gap between every child of this Column.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .paddingAxes(horizontal = Space1),
        verticalArrangement = spacingArrangement(Space1),
    ) {
        // Email and SMS blocks need the ColumnScope receiver that this Column supplies.
        legalLinkRow(state.emailConsentState)
        termsDetailsSection(state.smsConsentState)
    }
    SectionDivider()
    // Shadow strip fading out below the consent card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .background(
                Brush.verticalGradient(
                    listOf(LocalAppColors.current.shadow.copy(alpha = 0.15f), Color.Transparent),
                ),
            ),
    )
    // The terms checkbox sits outside the surface-coloured Column and has no background of its
    // own; it is padded on the sides and the bottom.
    Column(
        modifier = Modifier
            .paddingAxes(horizontal = Space1)
            .paddingEdges(bottom = Space1),
    ) {
        termsCheckboxSection(state.termsConditionsConsentState)
    }
}

@Composable
fun ColumnScope.legalLinkRow(state: EmailConsentState) {
    // Top padding separates this heading from the shadow strip above it.
    Text(
        text = state.emailSectionHeading,
        modifier = Modifier.paddingEdges(top = Space2),
        style = LocalAppTypography.current.sectionTitle,
    )
    val checkbox = state.emailConsentCheckbox
    LabeledCheckbox(
        checked = checkbox.isChecked,
        onClick = checkbox.onCheckedChange,
        text = checkbox.checkboxCopy,
        description = checkbox.contentDescription,
        textStyle = LocalAppTypography.current.body,
    )
    val additionalLegalCopy = state.emailConsentAdditionalLegalCopy
    // Extra legal copy is only drawn when it is non-null; an empty string still produces an empty
    // Text.
    if (additionalLegalCopy != null) {
        Text(
            text = additionalLegalCopy,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.caption,
        )
    }
}

@Composable
fun uppercaseButton(link: LegalLinkModel) {
    // The shown label is uppercased with Kotlin's locale-invariant uppercase(), while link.text
    // itself is left unchanged.
    Text(
        text = link.text.uppercase(),
        modifier = Modifier
            .paddingAxes(vertical = Space0Point5)
            .clickable { link.onClick() },
        color = LocalAppColors.current.link,
        style = LocalAppTypography.current.link,
    )
}

@Composable
fun linkList(links: List<LegalLinkModel>, modifier: Modifier) {
    Column(modifier = modifier) {
        // Draws one link per entry, in list order; an empty list still yields a Column that
        // carries the modifier's padding.
        links.forEach { link ->
            uppercaseButton(link)
        }
    }
}

@Composable
fun consentCheckboxRow(
    state: PasswordFieldState,
    requirements: PasswordRequirementsState,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Each focus change goes to requirements, and the state object then decides whether the
        // requirement list is shown.
        PasswordField(
            state = state,
            modifier = Modifier.onFocusChanged { requirements.onFocusChanged(it) },
        )
        // The requirement list animates in and out whenever showPasswordRequirements flips.
        AnimatedVisibility(visible = requirements.showPasswordRequirements) {
            PasswordRequirements(requirements)
        }
    }
}

// Runs the focus request again each time the flag changes.
@Composable
fun consentSwitch(
    checked: Boolean,
    focusHandle: FocusHandle,
) {
    // Only a change to true requests focus. A change to false does nothing, and if the first
    // composition already has true, focus is requested right away. The request runs after
    // composition, in the effect's coroutine.
    LaunchedEffect(checked) {
        if (checked) {
            focusHandle.requestFocus()
        }
    }
}

@Composable
fun termsConditionsScreen(state: SignUpErrorBottomSheetState) {
    // The padding is applied in the order sides, bottom, top, then the navigation bar inset, so
    // the last button stays clear of the system bar.
    Column(
        modifier = Modifier
            .paddingAxes(horizontal = Space2)
            .paddingEdges(bottom = Space2)
            .paddingEdges(top = Space0Point5)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(Space1)
        // The title is fixed to black whatever the theme's colours are.
        Text(
            text = state.title,
            color = Color.Black,
            style = LocalAppTypography.current.headline,
        )
        VerticalSpacer(Space3)
        Text(text = state.subTitle, style = LocalAppTypography.current.body)
        VerticalSpacer(Space0Point5)
        // The buttons appear in a fixed order, with a spacer between most of them; each one calls
        // its own handler from state.
        PrimaryButton(state.emailSignInLabel, state.onEmailSignInClick)
        VerticalSpacer(Space3)
        SignInOptionButton(state.continueWithGoogleLabel, state.onContinueWithGoogleClick)
        VerticalSpacer(Space3)
        PrimaryButton(state.primaryButtonLabel, state.onPrimaryButtonClick)
        VerticalSpacer(Space3)
        SignInOptionOutlinedButton(state.outlinedButtonLabel, state.onOutlinedButtonClick)
        VerticalSpacer(Space1)
        SignInOptionTextButton(state.textButtonLabel, state.onTextButtonClick)
        // The labeled divider, with vertical padding, splits the secondary action from the options
        // above it.
        LabeledDivider(state.dividerLabel, Modifier.paddingAxes(vertical = Space2))
        SecondaryButton(state.secondaryButtonLabel, state.onSecondaryButtonClick)
        VerticalSpacer(Space3)
        // Only the dismiss button is stretched to full width.
        PrimaryButton(state.dismissLabel, state.onDismissClick, Modifier.fillMaxWidth())
    }
}

@Composable
fun ColumnScope.termsDetailsSection(state: SmsConsentState) {
    Text(
        text = state.smsSectionHeading,
        modifier = Modifier.paddingEdges(top = Space3),
        style = LocalAppTypography.current.sectionTitle,
    )
    // A null legal copy is drawn as an empty Text, so the slot is always there.
    Text(text = state.smsConsentLegalCopy.orEmpty(), style = LocalAppTypography.current.body)
    // The promotional and transactional checkboxes are separate, and each has its own checked flag
    // and handler.
    val consentCheckbox = state.smsPromotionalCheckboxState
    LabeledCheckbox(
        checked = consentCheckbox.isChecked,
        onClick = consentCheckbox.onCheckedChange,
        text = consentCheckbox.checkboxCopy,
        description = consentCheckbox.contentDescription,
        textStyle = LocalAppTypography.current.body,
    )
    val additionalCheckbox = state.smsTransactionalCheckboxState
    LabeledCheckbox(
        checked = additionalCheckbox.isChecked,
        onClick = additionalCheckbox.onCheckedChange,
        text = additionalCheckbox.checkboxCopy,
        description = additionalCheckbox.contentDescription,
        textStyle = LocalAppTypography.current.body,
    )
    // Unlike the email extra copy, this text is always shown, even when missing or empty.
    Text(
        text = state.smsConsentAdditionalLegalCopy.orEmpty(),
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.caption,
    )
    // The SMS legal links get extra space above and below to set them apart from the caption.
    linkList(
        state.smsLegalLinks,
        Modifier
            .paddingEdges(top = Space3)
            .paddingEdges(bottom = Space2),
    )
}

@Composable
fun ColumnScope.termsCheckboxSection(state: TermsConditionsConsentState) {
    val checkbox = state.termsAndConditionsCheckboxState
    // The test tag lets UI tests find this checkbox, and isError switches on the checkbox's error
    // styling.
    LabeledCheckbox(
        checked = checkbox.isChecked,
        onClick = checkbox.onCheckedChange,
        text = checkbox.checkboxCopy,
        description = checkbox.contentDescription,
        modifier = Modifier.testTag("termsAndConditionsCheckbox"),
        isError = checkbox.isError,
        textStyle = LocalAppTypography.current.body,
    )
    // The links are indented from the start edge by SpacingSize5 rather than the Space steps used
    // elsewhere.
    linkList(state.legalLinks, Modifier.paddingEdges(start = SpacingSize5))
    // The error text follows the same isError flag as the checkbox, so both appear together and
    // clear together.
    AnimatedVisibility(visible = checkbox.isError) {
        Text(text = state.termsAndConditionsErrorCopy)
    }
}
