/*
 * Builds the credit card entry screen and a product detail page from Compose state. CreditCardForm
 * turns a NewCreditCardViewState and its callbacks into a CreditCardScreenState, choosing add or
 * edit wording and mapping each FieldError to an optional message. CheckoutScaffold lays that
 * state out in a bottom sheet and passes it to CreditCardFields, which draws one AppTextField per
 * card field and an optional save checkbox. User input goes back only through the callbacks held
 * in that state, so these functions keep no state of their own. PageContent stacks HeaderImage
 * behind the product image, the title and a description that can be collapsed.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.compose3.AppBarAction
import textfield.AppTextField
import app.compose3.AccessibleCheckbox as LabeledCheckbox
import app.compose3.VerticalSpacer
import app.payment.CreditCardScreenState
import app.support.FieldError
import app.payment.NewCreditCardViewState
import app.productdetail.state.ProductDetailHeadingState
import app.sheet.BottomSheetScaffold
import app.ui2.padding

import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.bumptech.glide.f_2
import com.selnonex.dairyqueen.production.R

import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Space0Point5
import theme.Space2
import theme.Space3

/**
 * Draws the rebrand background at a fixed 300 dp height, cropped and pinned to the top, so an
 * image with a different aspect ratio loses its sides or bottom instead of being stretched.
 */
@Composable
fun HeaderImage(
    productData: ProductDetailHeadingState
) {
    Image(
        painter = painterResource(id = productData.rebrandBackgroundImage),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .drawWithContent {
                // The content must be drawn first so that the gradient rectangle, which covers the
                // whole image bounds, paints over it and fades the image from fully visible at the
                // top to solid white at the bottom.
                drawContent()
                drawRect(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
            },
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CheckoutScaffold(
    state: CreditCardScreenState
) {
    // The top bar holds the title and the close button, while the body column holds the subtitle,
    // the fields and the save button in that order.
    BottomSheetScaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.title,
                    style = LocalAppTypography.current.h5
                )
                IconButton(onClick = state.closeAction.onInvoke) {
                    Icon(
                        painter = state.closeAction.icon,
                        contentDescription = state.closeAction.contentDescription
                    )
                }
            }
        },
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = state.subtitle,
                    modifier = Modifier.padding(horizontal = Space2),
                    style = LocalAppTypography.current.h5
                )
                // Every field value, error and callback comes from state, so the user sees exactly
                // what CreditCardForm built.
                CreditCardFields(state)
                // Save only runs state.onSave, which CreditCardForm wires to onSubmit; errors
                // appear only after the caller updates the view state and this screen recomposes.
                Button(onClick = state.onSave) {
                    Text(text = state.saveButtonText)
                }
            }
        }
    )
}

/**
 * Reads NewCreditCardViewState on each recomposition and rebuilds a CreditCardScreenState from it,
 * so a field changes on screen only after its callback updates the view state and a new
 * viewModelState arrives here.
 */
@Composable
fun CreditCardForm(
    viewModelState: NewCreditCardViewState,
    onBack: () -> Unit,
    onCreditCardNumberChange: (TextFieldValue) -> Unit,
    onExpirationDateChange: (TextFieldValue) -> Unit,
    onCvvChange: (TextFieldValue) -> Unit,
    onZipCodeChange: (TextFieldValue) -> Unit,
    onSaveCardForFutureUseChange: () -> Unit,
    onSubmit: () -> Unit
) {
    CheckoutScaffold(
        state = CreditCardScreenState(
            title = if (viewModelState.isEdit) {
                stringResource(R.string.checkout_edit_credit_card)
            } else {
                stringResource(R.string.checkout_add_a_credit_card)
            },
            closeAction = AppBarAction(
                icon = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.widget_close),
                onInvoke = onBack,
                enabled = true
            ),
            subtitle = if (viewModelState.isEdit) {
                stringResource(R.string.checkout_credit_card_details)
            } else {
                stringResource(R.string.checkout_new_credit_card)
            },
            creditCardNumberState = f_2(
                a = viewModelState.creditCardNumber,
                b = stringResource(R.string.checkout_card_number),
                c = when (viewModelState.numberError) {
                    FieldError.NONE -> null
                    FieldError.INVALID,
                    FieldError.EMPTY -> stringResource(R.string.checkout_enter_a_valid_card_number)
                    FieldError.VALID -> null
                },
                e = onCreditCardNumberChange,
                f = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                g = VisualTransformation { formatCreditCardNumber(it) },
                h = 16,
                i = stringResource(R.string.checkout_card_number_content_description),
                j = ContentType.CreditCardNumber
            ),
            expirationDateState = f_2(
                a = viewModelState.expirationDate,
                b = stringResource(R.string.checkout_expiration_date_mm_yy),
                c = when (viewModelState.expirationError) {
                    FieldError.NONE -> null
                    FieldError.INVALID,
                    FieldError.EMPTY -> stringResource(R.string.checkout_enter_a_valid_expiration_date)
                    FieldError.VALID -> null
                },
                e = onExpirationDateChange,
                f = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                g = VisualTransformation { formatExpirationDate(it) },
                h = 4,
                i = stringResource(R.string.checkout_expiration_date_content_description),
                j = ContentType.CreditCardExpirationDate
            ),
            cvvState = f_2(
                a = viewModelState.cvv,
                b = stringResource(R.string.checkout_cvv),
                c = when (viewModelState.cvvError) {
                    FieldError.NONE -> null
                    FieldError.INVALID,
                    FieldError.EMPTY -> stringResource(R.string.checkout_enter_a_valid_cvv)
                    FieldError.VALID -> null
                },
                d = stringResource(R.string.checkout_cvv_helper_text),
                e = onCvvChange,
                f = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                h = 4,
                i = stringResource(R.string.checkout_cvv_content_description),
                j = ContentType.CreditCardSecurityCode
            ),
            zipCodeState = f_2(
                a = viewModelState.zipCode,
                b = stringResource(R.string.checkout_zip_code),
                c = when (viewModelState.zipCodeError) {
                    FieldError.NONE -> null
                    FieldError.INVALID,
                    FieldError.EMPTY -> stringResource(R.string.checkout_enter_a_valid_zip_code)
                    FieldError.VALID -> null
                },
                e = onZipCodeChange,
                f = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done),
                h = 7,
                i = stringResource(R.string.checkout_zip_code_content_description),
                j = ContentType.PostalCode
            ),
            showSaveCardForFutureUse = viewModelState.isSignedIn,
            saveCardForFutureUseSelected = viewModelState.saveForFutureUse,
            onSaveCardForFutureUseChange = onSaveCardForFutureUseChange,
            saveButtonText = if (viewModelState.isEdit) {
                stringResource(R.string.checkout_update_card)
            } else {
                stringResource(R.string.checkout_add_card)
            },
            onSave = onSubmit
        )
    )
}

/**
 * Draws the four card fields in a fixed order, then the optional checkbox. Each field's error flag
 * depends on whether its message is present, and a null message becomes an empty err string, so c
 * = null gives isError = false.
 */
@Composable
fun CreditCardFields(
    state: CreditCardScreenState
) {
    val numberState = state.creditCardNumberState
    // The accessibility description is set through semantics from i, and contentType tells
    // autofill which kind of card data the field holds.
    AppTextField(
        value = numberState.a,
        onValueChange = numberState.e,
        isError = numberState.c != null,
        err = numberState.c ?: "",
        label = numberState.b,
        maxLength = numberState.h,
        keyboardOptions = numberState.f,
        visualTransformation = numberState.g,
        modifier = Modifier.semantics { contentDescription = numberState.i },
        contentType = numberState.j
    )
    val expirationState = state.expirationDateState
    AppTextField(
        value = expirationState.a,
        onValueChange = expirationState.e,
        isError = expirationState.c != null,
        err = expirationState.c ?: "",
        label = expirationState.b,
        maxLength = expirationState.h,
        keyboardOptions = expirationState.f,
        visualTransformation = expirationState.g,
        modifier = Modifier.semantics { contentDescription = expirationState.i },
        contentType = expirationState.j
    )
    val cvvState = state.cvvState
    AppTextField(
        value = cvvState.a,
        onValueChange = cvvState.e,
        isError = cvvState.c != null,
        err = cvvState.c ?: "",
        label = cvvState.b,
        supportingText = cvvState.d,
        maxLength = cvvState.h,
        keyboardOptions = cvvState.f,
        modifier = Modifier.semantics { contentDescription = cvvState.i },
        contentType = cvvState.j
    )
    val zipCodeState = state.zipCodeState
    AppTextField(
        value = zipCodeState.a,
        onValueChange = zipCodeState.e,
        isError = zipCodeState.c != null,
        err = zipCodeState.c ?: "",
        label = zipCodeState.b,
        maxLength = zipCodeState.h,
        keyboardOptions = zipCodeState.f,
        modifier = Modifier.semantics { contentDescription = zipCodeState.i },
        contentType = zipCodeState.j
    )
    // The divider and the checkbox appear together or not at all; one string resource serves as
    // both the visible label and the accessibility description.
    if (state.showSaveCardForFutureUse) {
        HorizontalDivider(color = LocalAppColors.current.divider)
        LabeledCheckbox(
            checked = state.saveCardForFutureUseSelected,
            onCheckedChange = state.onSaveCardForFutureUseChange,
            text = stringResource(R.string.checkout_save_card_for_future_use),
            contentDescription = stringResource(R.string.checkout_save_card_for_future_use)
        )
    }
}

/**
 * Box draws its children in order, so the Column is painted over HeaderImage starting from the
 * same top edge, and the header gradient shows behind the product content.
 */
@Composable
fun PageContent(
    productData: ProductDetailHeadingState
) {
    Box {
        HeaderImage(productData)
        Column(modifier = Modifier.fillMaxWidth()) {
            // Loads the product image from imageUrl with a crossfade; if loading fails, it falls
            // back to the same rebrand background drawable that the header uses.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(productData.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = productData.contentDescription,
                modifier = Modifier.fillMaxWidth(),
                error = {
                    Image(
                        painter = painterResource(id = productData.rebrandBackgroundImage),
                        contentDescription = productData.contentDescription,
                        contentScale = ContentScale.Crop
                    )
                }
            )
            VerticalSpacer(Space3)
            Text(
                text = productData.title,
                modifier = Modifier.padding(horizontal = Space2),
                style = LocalAppTypography.current.h5
            )
            VerticalSpacer(Space2)
            val description = productData.subtitle
            // With a null subtitle, neither the description nor any read-more or read-less control
            // is shown.
            if (description != null) {
                // Collapsed text is cut to two lines with an ellipsis and paired with readMore and
                // onClickReadMore, while expanded text has no line limit and uses readLess. Only
                // textIsCollapsed picks the branch, so the click callbacks must change that flag
                // before the toggle has any effect.
                if (productData.textIsCollapsed) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(horizontal = Space2),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalAppTypography.current.body
                    )
                    CircularRipple(
                        state = productData.readMore,
                        onButtonClick = productData.onClickReadMore,
                        modifier = Modifier.padding(top = Space0Point5)
                    )
                } else {
                    Text(
                        text = description,
                        modifier = Modifier.padding(horizontal = Space2),
                        style = LocalAppTypography.current.body
                    )
                    CircularRipple(
                        state = productData.readLess,
                        onButtonClick = productData.onClickReadLess,
                        modifier = Modifier.padding(top = Space0Point5)
                    )
                }
            }
        }
    }
}
