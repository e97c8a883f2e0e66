package com.bumptech.glide

import androidx.compose.ui.autofill.ContentType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * One field of the credit-card form (app.payment.CreditCardScreenState): the app's class, which the
 * shrinker filed under this name. [a] the value, [b] the label, [c] the error text (the field shows
 * an error exactly when it is non-null), [d] a helper text, [e] the change callback, [f] the
 * keyboard, [g] the visual transformation, [h] the maximum length, [i] the content description,
 * [j] the autofill content type.
 */
class f_2(
    val a: TextFieldValue,
    val b: String,
    val c: String?,
    val d: String? = null,
    val e: (TextFieldValue) -> Unit,
    val f: KeyboardOptions,
    val g: VisualTransformation = VisualTransformation.None,
    val h: Int,
    val i: String,
    val j: ContentType,
)
