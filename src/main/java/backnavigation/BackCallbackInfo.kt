/*
 * Pairs a back callback with its lifecycle owner, which is null when registered without one.
 */
package backnavigation

import androidx.lifecycle.LifecycleOwner

internal data class BackCallbackInfo(
    val callback: OnBackPressedCallback,
    val lifecycleOwner: LifecycleOwner?
) : c9.g_2() {
    override fun toString(): String =
        "OnBackPressedCallbackInfo(callback=$callback, owner=$lifecycleOwner)"
}
