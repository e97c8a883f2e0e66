package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import w3.q_2

/** PaddingKt, with Spacer and the intrinsic and inset paddings the shrinker merged beside it. */
object c_2 {
    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic
    fun c(start: Float, top: Float, end: Float, bottom: Float): t1_2 =
        v1_2(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    /** PaddingValues(start, top, end, bottom) with defaults (mask bits 1, 2, 4, 8 give 0) */
    @JvmStatic
    fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): t1_2 = c(
        if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom
    )

    /** Spacer(modifier) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(composer: Any, modifier: Any?) {
        val content: @Composable () -> Unit = { Spacer(q_2.real(modifier)) }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /** height(IntrinsicSize) */
    @JvmStatic
    fun m(modifier: Any?, size: IntrinsicSize): q_2 = q_2.of(q_2.real(modifier).height(size))

    /** systemBarsPadding() */
    @JvmStatic
    fun o(modifier: Any?): q_2 = q_2.of(q_2.real(modifier).systemBarsPadding())

    /** padding(paddingValues) */
    @JvmStatic
    fun t(modifier: Any?, paddingValues: Any?): q_2 =
        q_2.of(q_2.real(modifier).padding(ComposeBridge.unwrap(paddingValues) as PaddingValues))

    /** padding(horizontal, vertical) with defaults (mask bits 1, 2 give 0) */
    @JvmStatic
    fun w(modifier: Any?, horizontal: Float, vertical: Float, mask: Int): q_2 = q_2.of(
        q_2.real(modifier).padding(
            if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp
        )
    )

    /** padding(start, top, end, bottom) with defaults (mask bits 1, 2, 4, 8 give 0) */
    @JvmStatic
    fun y(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): q_2 = q_2.of(
        q_2.real(modifier).padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp
        )
    )
}
