/*
 * hostScreen embeds the view from viewFactory through AndroidView, refreshes a remembered
 * CallbackHolder and CartResultFailure on every recomposition, and launches one subcomposition
 * that renders content. formatTemplate fills "%s" placeholders in order, and toSafeString renders
 * each argument, falling back when toString throws.
 */
package app.util4

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Job
import viewhost.CallbackHolder
import viewhost.CartResultFailure
import viewhost.ComposeCoroutineAction
import viewhost.ContactInfoUiState
import viewhost.DefaultPadding
import viewhost.LoadedDealsState
import viewhost.SessionRegistry
import viewhost.createHostView
import viewhost.launchSubcomposition

@Composable
fun hostScreen(
    modifier: Modifier,
    state: LoadedDealsState,
    onBack: () -> Any? = { null },
    action: ComposeCoroutineAction,
    registry: SessionRegistry,
    contactInfo: ContactInfoUiState = ContactInfoUiState,
    padding: PaddingValues = DefaultPadding,
    viewFactory: (Context, Any?) -> View = ::createHostView,
    content: @Composable () -> Unit,
) {
    // Previews and layout inspection only get an empty box instead of the hosted view
    if (LocalInspectionMode.current) {
        // Returning here skips the remember calls below, so inspection mode never creates the
        // holder, updater state or view.
        Box(modifier = modifier)
        return
    }

    // The holder survives recomposition, and its fields are reassigned on each pass so it carries
    // the latest contactInfo while every handler stays cleared.
    val callbacks = remember { CallbackHolder() }
    callbacks.contactInfo = contactInfo
    callbacks.onTap = null
    callbacks.onLongPress = null
    callbacks.onLoaded = null
    callbacks.onButtonTap = null
    callbacks.onLocationTap = null
    callbacks.onItemTap = null

    // The constructor arguments only count on the first composition; the assignments below push
    // the current state, padding, action and registry into the same instance on later passes.
    val updaterState = remember {
        CartResultFailure(
            navigator = state,
            paddingValues = padding,
            cartAction = action,
            stateRegistry = registry,
            composable = null,
        )
    }
    updaterState.enabled = false
    updaterState.description = null
    updaterState.navigator = state
    updaterState.paddingValues = padding
    updaterState.source = null
    updaterState.cartAction = action
    updaterState.stateRegistry = registry
    updaterState.composable = null

    val compositionContext = rememberCompositionContext()
    // The lambda given to launchSubcomposition reads content through this state, so the running
    // subcomposition calls the newest content without relaunching.
    val currentContent by rememberUpdatedState(content)
    var subcompositionJob by remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    AndroidView(
        factory = { context -> viewFactory(context, onBack()) },
        modifier = modifier,
        onReset = { },
        onRelease = { },
        update = { view ->
            if (subcompositionJob == null) {
                subcompositionJob = scope.launchSubcomposition(
                    view,
                    updaterState,
                    compositionContext,
                    callbacks,
                ) { currentContent() }
            }
        },
    )
}

fun formatTemplate(
    template: String,
    vararg args: Any?,
): String =
    buildString(template.length + 16 * args.size) {
        var templateIdx = 0
        var argsIdx = 0
        val argCount = args.size

        while (argsIdx < argCount) {
            val placeholderPos = template.indexOf("%s", templateIdx)
            // When no placeholder is left, the remaining arguments go to the bracketed list below.
            if (placeholderPos == -1) break

            append(template, templateIdx, placeholderPos)
            append(toSafeString(args[argsIdx]))
            // Skips the two characters of "%s".
            templateIdx = placeholderPos + 2
            argsIdx++
        }

        // The rest of the template is copied unchanged, so with ("%s and %s", 1) the output is "1
        // and %s".
        append(template, templateIdx, template.length)

        // Arguments without a placeholder are appended in brackets
        if (argsIdx < argCount) {
            append(" [")
            append(toSafeString(args[argsIdx]))
            argsIdx++

            while (argsIdx < args.size) {
                append(", ")
                append(toSafeString(args[argsIdx]))
                argsIdx++
            }

            append(']')
        }
    }

fun toSafeString(obj: Any?): String {
    if (obj == null) return "null"

    return try {
        obj.toString()
    } catch (e: Exception) {
        // The fallback is built from the class name and identity hash, so it does not depend on
        // the toString that failed. Only Exception is caught, so an Error still propagates.
        val objectToString = "${obj.javaClass.name}@${Integer.toHexString(System.identityHashCode(obj))}"
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e,
            )
        "<${objectToString} threw ${e.javaClass.name}>"
    }
}
