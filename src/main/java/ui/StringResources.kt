package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** stringResource under the names the MFA screen calls it by (the compiled-form one is util.StringResources). */
object StringResources {
    @Composable
    fun string(id: Int): String = stringResource(id)

    /** The string with its format arguments filled in. */
    @Composable
    fun formattedString(id: Int, vararg args: Any): String = stringResource(id, *args)
}
