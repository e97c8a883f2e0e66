/*
 * Does one of three jobs on the given context, chosen by kind: 0 opens a URL string through the
 * hosting activity, 1 raises ScreenFlags for as long as a disposable effect lives, and any other
 * value builds a nav controller restored from a Bundle. The argument must be the type that its
 * kind casts to.
 */
package signup

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.DisposableEffectScope

import app.ui.deals.ComposeNavigation
import app.ui.deals.NavigationIntents
import app.ui.deals.ContextResolver

import app.ui2.ScreenFlags

class ContextCallback(
    val context: Context,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val url = p1 as String
                val activity = ComposeNavigation.findActivity(context)
                if (activity != null) {
                    // With no activity found for the context, the URL is dropped.
                    NavigationIntents.openUrl(activity, url)
                }
                Unit
            }
            1 -> {
                val scope = p1 as DisposableEffectScope
                ScreenFlags.set(context, true)
                // The onDispose result is returned, so the flag goes back to false when the effect
                // leaves.
                scope.onDispose {
                    ScreenFlags.set(context, false)
                }
            }
            else -> {
                val bundle = p1 as Bundle
                ContextResolver.createNavController(context).apply {
                    restoreState(bundle)
                }
            }
        }
    }
}
