package common

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** The application behind a context (Hilt's Contexts.getApplication). */
object AppContexts {
    @JvmStatic
    fun application(context: Context): Application = Contexts.getApplication(context)
}
