/*
 * Gates Android log calls and shortens tags. Every method first passes the tag through
 * truncateTag, then isLoggable allows a priority when it is at or above minLevel, or when
 * Log.isLoggable allows it for that tag. Levels are Android's Log priorities: 3 debug, 4 info, 5
 * warn, 6 error. The methods that take no tag check a fixed tag. The same object also holds a
 * small composable that puts a label above a text field.
 */
package app.ui.deals

import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.compose3.BasicTextFieldWithError
import app.compose3.PaddedSpacer
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space2

object AppLog
{
    /** Levels at or above this one are always loggable, regardless of the tag's setting. */
    var minLevel = 3

    // Uses the fixed tag rather than a caller's tag, so it reports whether error logging is on for
    // that tag only.
    fun isErrorEnabled(): Boolean = isLoggable(6, truncateTag("CXCP"))

    fun error(tag: String, msg: String) {
        val tag = truncateTag(tag)
        if (isLoggable(6, tag)) {
            Log.e(tag, msg)
        }
    }

    fun errorWithThrowable(tag: String, msg: String, tr: Throwable) {
        val tag = truncateTag(tag)
        if (isLoggable(6, tag)) {
            Log.e(tag, msg, tr)
        }
    }

    fun isWarnEnabled(): Boolean = isLoggable(5, truncateTag("CXCP"))

    fun warn(tag: String, msg: String) {
        val tag = truncateTag(tag)
        if (isLoggable(5, tag)) {
            Log.w(tag, msg)
        }
    }

    fun warnWithThrowable(tag: String, msg: String, tr: Throwable) {
        val tag = truncateTag(tag)
        if (isLoggable(5, tag)) {
            Log.w(tag, msg, tr)
        }
    }

    fun isInfoEnabled(): Boolean = isLoggable(4, truncateTag("CXCP"))

    fun info(tag: String, msg: String) {
        val tag = truncateTag(tag)
        if (isLoggable(4, tag)) {
            Log.i(tag, msg)
        }
    }

    fun isDebugEnabled(tag: String): Boolean = isLoggable(3, truncateTag(tag))

    fun debug(tag: String) {
        isLoggable(3, truncateTag(tag))
    }

    // Either condition is enough. With the default minLevel of 3, a check at priority 4 passes at
    // once, while priority 2 is decided only by Log.isLoggable for the tag.
    fun isLoggable(level: Int, tag: String): Boolean {
        return minLevel <= level || android.util.Log.isLoggable(tag, level)
    }

    /** Tags longer than 23 characters are shortened on API 25 and below. */
    fun truncateTag(tag: String): String {
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
            // A tag of exactly 23 characters is kept; one of 24 loses its last character. On API
            // 26 and above no length check runs.
            if (23 < tag.length) {
                return tag.substring(0, 23)
            }
        }
        return tag
    }

    @Composable
    fun LabeledTextField(
            label: String,
            placeholder: String,
            value: TextFieldValue,
            onValueChanged: (TextFieldValue) -> Unit,
            modifier: Modifier = Modifier
        ) {

            // Lays out the label, a Space2 gap, then the field, all left-aligned at the top.
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = modifier
            ) {
                Text(
                        text = label,
                        style = LocalDqTypography.current.body1Bold,
                        color = LocalDqColorScheme.current.textIconNeutralPrimary
                )

                PaddedSpacer(Space2)

                // Input is capped at 128 characters; one line (minLines 1 keeps the field single-line).
                BasicTextFieldWithError(
                        value = value,
                        onValueChange = onValueChanged,
                        minLines = 1,
                        isError = false,
                        errorText = "",
                        placeholder = placeholder,
                        maxLength = 128,
                )
            }
        }
}
