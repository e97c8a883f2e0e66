/*
 * Draws the manual loyalty-number entry screen as two scaffold slots, picked by id, that both read
 * from one ManualReceiptEntryScreenState. Slot 0 shows an error dialog only while
 * redeemReceiptErrorState is set: its primary button opens the instructions and its secondary
 * button dismisses the sheet. Every other id treats its argument as the scaffold's PaddingValues
 * and stacks a header, body text, image, caption, number field and primary button in a scrolling
 * column. The class holds no state of its own, and user input leaves only through the callbacks on
 * the state object.
 */
package app.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.selnonex.dairyqueen.production.R
import theme.LocalColors
import theme.LocalTypography
import theme.Spacing
import app.compose3.AppTextField
import app.compose3.VerticalSpacer
import app.dialog.ButtonDialog
import app.ui2.screenPadding
import app.ui.deals.PrimaryButton

/**
 * Slots of the manual entry bottom sheet scaffold: id 0 is the sheet content,
 * any other id is the main content laid out inside the given padding values.
 */
class ManualEntryScaffoldLambda(
    val state: ManualReceiptEntryScreenState, val id: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Because the id is fixed at construction, one class can fill either slot, and every id
        // other than 0 takes the content branch.
        when (this.id) {
            0 -> {
                val errorState = state.redeemReceiptErrorState
                // When there is no error, this slot emits nothing and the sheet stays empty.
                if (errorState != null) {
                    ButtonDialog(
                        title = errorState.title,
                        subtitle = errorState.subtitle,
                        primaryButtonText = errorState.primaryButtonText,
                        secondaryButtonText = errorState.secondaryButtonText,
                        onPrimaryAction = state.onViewInstructionsClick,
                        onSecondaryAction = state.onBottomSheetDismissed
                    )
                }
            }

            else -> {
                // Non-zero ids need scope to be PaddingValues, and any other type throws
                // ClassCastException here.
                val paddingValues = scope as PaddingValues
                // The background comes before the padding, so its colour also fills the inset area
                // under the scaffold bars, while the scroll wraps the padded content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalColors.current.background)
                        .verticalScroll(rememberScrollState())
                        .padding(paddingValues)
                        .screenPadding(Spacing.Screen),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = state.headerText,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.title
                    )
                    VerticalSpacer(Spacing.Medium)
                    Text(
                        text = state.bodyText,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.body
                    )
                    VerticalSpacer(Spacing.Medium)
                    // The image takes 67% of the column width, so a 360dp-wide column gives about
                    // 241dp. It has no content description but is still marked with the Image
                    // role.
                    Image(
                        painter = painterResource(R.drawable.img_receipt_manual_entry),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.67f)
                            .semantics { role = Role.Image },
                        contentScale = r4.j_2.c
                    )
                    VerticalSpacer(Spacing.Medium)
                    Text(
                        text = state.captionText,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.caption
                    )
                    VerticalSpacer(Spacing.Large)
                    // The field opens a numeric keyboard with a Done action and sends every edit
                    // to onLoyaltyNumberEntryUpdate. The state decides whether the error text
                    // appears, through showTextFieldError and lengthValidationErrorText.
                    AppTextField(
                        value = state.textFieldValue,
                        onValueChange = { state.onLoyaltyNumberEntryUpdate(it) },
                        isError = state.showTextFieldError,
                        errorText = state.lengthValidationErrorText,
                        label = state.textFieldLabel,
                        placeholder = state.textFieldPlaceholder,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )
                    VerticalSpacer(modifier = Modifier.weight(1f))
                    // The primary button's click goes straight to the callback held in the state,
                    // with no check in this layout.
                    PrimaryButton(
                        text = state.primaryButtonText,
                        onClick = state.onPrimaryButtonClick
                    )
                }
            }
        }
    }
}
