package app.onboarding.location

// Moved verbatim out of LocationOnboardingKt.kt: Lottie's compose loader (composition spec/result/task under the
// shrunk names wb.*, app.continuations.p_2/q_2) and a reflection proxy helper, merged into that file by the shrinker.
// Nothing of the app calls them (library internals); this file stays out of the build.

import app.continuations.p_2
import app.continuations.q_2
import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose3.AppBarAction
import app.compose3.AppBarComponents.titleBar
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemCodeInfoHeaderState
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import belbeno.GraphicState
import belbeno.BelbeNoState
import app.sheet.BottomSheetScaffold
import wb.g_2
import wb.k_2
import wb.y_2

/** Creates a proxy implementing this interface through [handler], or null when there is no handler. */
fun Class<*>.createProxy(handler: InvocationHandler?): Any? {
    return if (handler == null) null
    else Proxy.newProxyInstance(object {}.javaClass.classLoader, arrayOf<Class<*>>(this), handler)
        .let { proxy -> this.cast(proxy) }
}

/**
 * Waits for the result of a [com.airbnb.lottie.LottieTask], then loads the composition's images and
 * fonts on the IO dispatcher when it has any.
 */
suspend fun loadComposition(
    context: Context,
    value: q_2,
    imagesFolder: String?,
    fontsFolder: String?,
    fontExtension: String?,
    cacheKey: String?
): g_2 {
    val task = fetchLottieTask(context, value, cacheKey)
    val result = suspendCancellableCoroutine<g_2> { cont ->
        task.b { composition -> cont.resume(composition) }
        task.a { error -> cont.resumeWithException(error) }
    }
    // The IO dispatcher is only entered when there are images or fonts to load.
    if (result.d.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadImages(context, result, imagesFolder)
        }
    }
    if (result.f.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadFonts(context, result, fontsFolder, fontExtension)
        }
    }
    return result
}

/** Loads a [com.airbnb.lottie.LottieTask] for a resId. */
fun fetchLottieTask(
    context: Context,
    value: q_2,
    cacheKey: String?
): y_2 = if (cacheKey == "__LottieInternalDefaultCacheKey__") k_2.f(value.a, context, k_2.l(context, value.a)) else k_2.f(value.a, context, cacheKey)

/** Remembers the loading result for [spec], loading it again whenever the spec changes. */
@Composable
fun rememberComposition(spec: q_2): p_2 {
    // This policy declines every retry, whatever the attempt number or error.
    val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
    val context = LocalContext.current
    // Keyed on spec, so a new spec starts from an empty result instead of showing the old one.
    val result = remember(spec) { mutableStateOf(p_2()) }
    // Starts the task as soon as the spec is known; the task itself is not kept.
    remember(spec, "__LottieInternalDefaultCacheKey__") {
        fetchLottieTask(context, spec, "__LottieInternalDefaultCacheKey__")
    }
    // Uses the same keys as the remember above, so the prefetch and the load restart together when
    // the spec changes.
    LaunchedEffect(spec, "__LottieInternalDefaultCacheKey__") {
        loadWithRetry(onRetry, context, spec, result)
    }
    return result.value
}
