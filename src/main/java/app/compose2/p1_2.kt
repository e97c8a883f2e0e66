/*
 * Exposes material3's LocalContentColor through the h3.z2_2 wrapper that callers read as a.
 */
package app.compose2

import androidx.compose.material3.LocalContentColor

/** material3 ContentColorKt: a = LocalContentColor. */
object p1_2 {
    @JvmField
    val a: h3.z2_2 = ContentColorLocal()

    private class ContentColorLocal : h3.z2_2(LocalContentColor)
}
