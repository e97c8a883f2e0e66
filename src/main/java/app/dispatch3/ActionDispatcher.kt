/*
 * Runs one of many small actions selected by an integer id, each casting the stored context to the
 * type its branch expects and then calling into it, reading a value from it or returning it.
 * Because the class is a zero-argument function, a context and id can be stored now and the action
 * run later. A context of the wrong type fails with a ClassCastException only when the action is
 * invoked. Ids 0 through 28 have their own branches, and any other id falls through to the last
 * one. Branch 5 is the largest: it decodes a GIF into a MovieDrawable configured from request
 * options.
 */
package app.dispatch3

import android.app.NotificationChannel
import android.graphics.Bitmap
import android.graphics.Movie

import androidx.core.app.NotificationManagerCompat

import app.flow.Flow
import app.flow.FlowKeys

import coil3.gif.MovieDrawable

import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.CardKey
import com.braze.enums.Gender
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.requests.i_2
import com.braze.requests.n_2
import com.braze.requests.o_2
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.storage.i3_2
import com.braze.storage.t0

import app.animation2.DrawableCallbacks
import app.bitmap.BitmapConfigs
import app.camera2.CameraFactory
import app.dashboard.DashboardMenuTopCategoryDisplayModel
import app.dashboard.DashboardOrderStatusBarState
import app.dashboard.DashboardPromosState
import app.deals.DealsViewModel
import app.decode.DecodedImage
import app.executor.ExecutorProvider
import app.gif.GifDecoder
import app.gif.GifOpacity
import app.gif.GifOptionKeys
import app.holder.ReferenceHolder
import app.motion.MouseWheelScrollDelta
import app.network.CallFactoryHolder
import app.productoptions.ProductOptionGroupState
import app.request.RequestOptionKeys
import app.util.SourceUtils
import signup.LegalLinkModel

import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.Executor

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.WebSocket

import app.tokens.TokenUtils
import app.preferences.PreferencesSource

/**
 * Function object that runs one of several actions on [context], chosen by [id].
 */
class ActionDispatcher(
    val context: Any?,
    val id: Int
): () -> Any? {
    /**
     * Branches that only run a click handler or a refresh end with Unit, so every id still returns
     * a value.
     */
    override fun invoke(): Any? = when (id) {
        0 -> BrazeNotificationActionUtils.a(context as BrazeNotificationPayload.ActionButton)
        1 -> BrazeNotificationStyleFactory.Companion.r(context as BrazeNotificationPayload.ConversationMessage)
        2 -> BrazeNotificationUtils.g0(context as NotificationChannel)
        3 -> BrazePushReceiver.Companion.d(context as NotificationManagerCompat)
        4 -> FlowKeys.resolve((context as Flow).current()) as CameraFactory
        5 -> {
            // Decodes the source as a GIF movie and wraps it in a MovieDrawable.
            val decoder = context as GifDecoder
            val source = decoder.source
            val options = decoder.options
            // The use block closes the wrapped source even if decoding throws.
            val movie: Movie? = SourceUtils.wrap(source, true).use {
                Movie.decodeStream(it.openSource().inputStream())
            }
            // A null result or a movie with zero or negative size is treated as a failed decode.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }
            // The bitmap config is chosen in order. An opaque movie with allowRgb565 set gets
            // RGB_565. Otherwise a hardware config is replaced by ARGB_8888, and any other
            // configured value is used as is. For example, a transparent GIF with allowRgb565 true
            // and a hardware config gets ARGB_8888.
            val drawable = MovieDrawable(
                movie,
                if (movie.isOpaque && TokenUtils.get(options, RequestOptionKeys.allowRgb565) as Boolean) {
                    Bitmap.Config.RGB_565
                } else if (BitmapConfigs.isHardware(RequestOptionKeys.configOf(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    TokenUtils.get(options, RequestOptionKeys.bitmapConfig) as Bitmap.Config
                },
                options.scale
            )
            val repeatCountKey = GifOptionKeys.repeatCount
            // -2 leaves the drawable's repeat count untouched.
            if ((TokenUtils.get(options, repeatCountKey) as Number).toInt() != -2) {
                val intValue = (TokenUtils.get(options, repeatCountKey) as Number).toInt()
                // Only -1 and non-negative counts pass this check: -3 throws, while -1, 0 and 5
                // are stored.
                if (intValue < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $intValue")
                }
                drawable.q = intValue
            }
            val firstCallback = TokenUtils.get(options, GifOptionKeys.firstCallback) as (() -> Unit)?
            val secondCallback = TokenUtils.get(options, GifOptionKeys.secondCallback) as (() -> Unit)?
            if (firstCallback != null || secondCallback != null) {
                // One DrawableCallbacks entry is added when at least one callback is set, and the
                // other may still be null.
                drawable.e.add(DrawableCallbacks(firstCallback, secondCallback))
            }
            if (TokenUtils.get(options, GifOptionKeys.transformation) != null) {
                throw ClassCastException()
            }
            drawable.r = null
            drawable.s = GifOpacity.UNCHANGED
            drawable.t = false
            // Invalidating after the fields are reset makes the drawable redraw with its new
            // state.
            drawable.invalidateSelf()
            DecodedImage(TokenUtils.wrap(drawable), false)
        }
        6 -> {
            val model = context as DashboardMenuTopCategoryDisplayModel
            // The model's own category is handed to its click handler.
            model.onClick.invoke(model.category)
            Unit
        }
        7 -> {
            (context as DashboardOrderStatusBarState).onClick.invoke()
            Unit
        }
        // Returns the number of promos rather than the list itself.
        8 -> (context as DashboardPromosState).promos.size
        // Reads the value the holder currently references and casts it to MouseWheelScrollDelta.
        9 -> (context as ReferenceHolder).reference.get() as MouseWheelScrollDelta
        10 -> i_2.a(context as o_2)
        11 -> {
            (context as ProductOptionGroupState).onClick.invoke()
            Unit
        }
        12 -> {
            (context as LegalLinkModel).onClick.invoke()
            Unit
        }
        // Returns the context itself, typed as OkHttpClient.
        13 -> context as OkHttpClient
        // The provider runs on every invoke, and its result is cast to Call.Factory.
        14 -> (context as CallFactoryHolder).factoryProvider.invoke() as Call.Factory
        15 -> com.braze.requests.framework.b_2.a(context as com.braze.requests.framework.h_2)
        16 -> com.braze.requests.framework.e_2.a(context as com.braze.requests.framework.g_2)
        17 -> com.braze.requests.framework.f_2.b(context as com.braze.models.response.a_2)
        18 -> (context as ExecutorProvider).invoke() as Executor
        // Delegates to a nested dispatcher, whose own id must pick a branch that yields a
        // WebSocket.Factory.
        19 -> (context as ActionDispatcher).invoke() as WebSocket.Factory
        20 -> com.braze.requests.framework.queue.d_2.a(context as n_2)
        21 -> com.braze.requests.util.b_2.a(context as com.braze.requests.util.b_2)
        // Ignores the context and returns a new random UUID string on each call.
        22 -> UUID.randomUUID().toString()
        23 -> {
            (context as DealsViewModel).refresh()
            Unit
        }
        24 -> Braze.Companion.N(context as EnumSet<*>)
        25 -> BrazeUser.r(context as Gender)
        26 -> EventDuplicationValidatorDataStoreProvider.Companion.c(context as PreferencesSource)
        27 -> i3_2.a(context as i3_2)
        28 -> com.braze.storage.p_2.a(true, context as CardKey)
        else -> t0.a(context as t0)
    }
}
