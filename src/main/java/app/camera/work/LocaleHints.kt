/*
 * Fills an editor's hint locales from the given context's entries, or clears them for one
 * particular context value.
 */
package app.camera.work

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

object LocaleHints {

    fun setHintLocales(info: EditorInfo, localeContext: l5.c_2) {
        if (localeContext == l5.c_2.c) {
            info.hintLocales = null
        } else {
            info.hintLocales = LocaleList(
                *localeContext.a.map { it.a }.toTypedArray(),
            )
        }
    }
}
