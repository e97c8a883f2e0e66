package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import h3.ComposeBridge
import h3.s_2

/**
 * A string resource read inside a replace group of its own ([key]), as decompiled callers read a fallback text in
 * one branch: the group is opened on [groupComposer], the string read, and the group ended with p([isNode]).
 */
object GroupedStrings {
    @JvmStatic
    fun stringInGroup(groupComposer: s_2, key: Int, id: Int, composer: Any, isNode: Boolean): String {
        groupComposer.X(key)
        val content: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        val text = (content as (Composer, Int) -> String).invoke(ComposeBridge.real(composer), 0)
        groupComposer.p(isNode)
        return text
    }
}
