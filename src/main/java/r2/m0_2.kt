package r2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions under its shrunk name: e = KeyboardOptions.Default; a(options, keyboardType, imeAction, mask) =
 * copy's defaults form with the arguments the shrinker kept (the keyboard type and the IME action as their int
 * values; mask bit 2 keeps the keyboard type, bit 3 the IME action).
 */
object m0_2 {
    @JvmField
    val e: KeyboardOptions = KeyboardOptions.Default

    private val keyboardTypes = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    private val imeActions = listOf(
        ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
        ImeAction.Previous, ImeAction.Next, ImeAction.Done,
    )

    @JvmStatic
    fun a(options: KeyboardOptions, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = options.copy(
        keyboardType = if (mask and 4 != 0) options.keyboardType else keyboardTypes[keyboardType],
        imeAction = if (mask and 8 != 0) options.imeAction else imeActions[imeAction + 1],
    )
}
