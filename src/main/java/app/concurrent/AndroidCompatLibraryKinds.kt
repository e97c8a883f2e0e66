package app.concurrent

import android.content.Context
import app.coroutines.k0_2
import android.content.res.ColorStateList
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import app.camera.work.StateMachineLambda
import com.google.android.gms.common.api.internal.x_2
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart
import ok.TaggedHolder

/* Cut verbatim from AndroidCompat.kt: androidx core internals (q6, a7, x_2, f40) only the libraries call. Stays out. */
abstract class AndroidCompat {
    companion object {
        @JvmStatic
        fun loadColorStateList(context: Context, i: Int): ColorStateList {
            val resources = context.resources
            val theme = context.theme
            val key = q6.i_2(resources, theme)
            val lock: Any = q6.k_2.c
            val cached: ColorStateList? = synchronized(lock) {
                val sparseArray: SparseArray<q6.h_2>? =
                    q6.k_2.b.get(key) as SparseArray<q6.h_2>?
                if (sparseArray != null && sparseArray.size() > 0) {
                    val colorCacheEntry =
                        sparseArray[i]
                    if (colorCacheEntry != null) {
                        // An entry is reused only if the configuration is equal and the theme hash
                        // matches, 0 meaning no theme; otherwise it is evicted.
                        if (colorCacheEntry.b == resources.configuration && (theme == null && colorCacheEntry.c == 0 || theme != null && colorCacheEntry.c == theme.hashCode())) {
                            return@synchronized colorCacheEntry.a
                        }
                        sparseArray.remove(i)
                    }
                }
                null
            }
            if (cached != null) {
                return cached
            }
            // One TypedValue is kept per thread and reused instead of allocating on every call.
            val threadLocal: ThreadLocal<TypedValue> = q6.k_2.a
            var typedValue =
                threadLocal.get()
            if (typedValue == null) {
                typedValue = TypedValue()
                threadLocal.set(typedValue)
            }
            resources.getValue(i, typedValue, true)
            val type: Int = typedValue.type
            val inflated: ColorStateList?
            inflated = if (type in 28..31) {
                null
            } else {
                val xml = resources.getXml(i)
                try {
                    q6.c_2.a(
                        resources,
                        xml,
                        theme
                    )
                } catch (e: Exception) {
                    // Inflation failure is logged and the framework loader below is used instead.
                    Log.w(
                        "ResourcesCompat",
                        "Failed to inflate ColorStateList, leaving it to the framework",
                        e
                    )
                    null
                }
            }
            var colorStateList = inflated
            if (colorStateList != null) {
                q6.k_2.a(key, i, colorStateList, theme)
                return colorStateList
            }
            // Reached for color ints and failed inflation; only inflated lists are cached.
            colorStateList = resources.getColorStateList(i, theme)
            return colorStateList
        }

        @JvmStatic
        fun mainThreadExecutor(context: Context): Executor {
            // Below API 28 a Handler on the main looper backs the executor.
            return if (Build.VERSION.SDK_INT >= 28) {
                a7.l_2.m(context)
            } else {
                x_2(
                    Handler(context.mainLooper),
                    3
                )
            }
        }

        @JvmStatic
        fun TaggedHolder.launchUndispatched(scope: f40.d_2, function: Function2<*, *, *>) {
            // Undispatched start runs the body in the caller's thread until its first suspension.
            k0_2.s(scope, null, CoroutineStart.UNDISPATCHED,
                StateMachineLambda(this, function, null), 1)
        }
    }
}
