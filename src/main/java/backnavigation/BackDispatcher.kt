/*
 * Registers OnBackPressedCallbacks on the event dispatcher of a lazily created PaddingNode and
 * forwards back presses to that node. Callbacks added without an owner are registered directly.
 * With an owner, the handler starts disabled and a lifecycle observer is attached, and closing the
 * callback removes that observer. registerOnDispatcher connects a platform OnBackInvokedDispatcher
 * at default and overlay priorities.
 */
package backnavigation

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import holders.AjSyntheticLocationHolder

class BackDispatcher(val invokeCallback: Runnable) {
    /**
     * The dispatcher is built on the first getDispatcher call, not in the constructor.
     */
    private val lazyDispatcher = lazy(AjSyntheticLocationHolder(this, 23))

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        val onBackPressedCallbackInfo = BackCallbackInfo(
            callback = onBackPressedCallback,
            lifecycleOwner = null,
        )
        val handler = onBackPressedCallback.createNavigationEventHandler(
            onBackPressedCallbackInfo
        )
        c9.c_2.a(getDispatcher().eventDispatcher, handler)
    }

    fun addCallbackWithOwner(
        onBackPressedCallback: OnBackPressedCallback,
        owner: LifecycleOwner
    ) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return // Ignore; owner is already destroyed
        }

        val onBackPressedCallbackInfo = BackCallbackInfo(
            callback = onBackPressedCallback,
            lifecycleOwner = owner,
        )
        // Created disabled, so it stays off until something else enables it after registration.
        val handler = onBackPressedCallback.createNavigationEventHandler(
            onBackPressedCallbackInfo
        )
            .apply { setEnabled(false) }

        c9.c_2.a(getDispatcher().eventDispatcher, handler)

        val observer = androidx.viewpager2.adapter.a_2(
            handler,
            this,
            lifecycle,
        )
        lifecycle.addObserver(observer)
        // Closing the callback detaches the observer, so the lifecycle no longer holds a reference
        // to it.
        onBackPressedCallback.addCloseable {
            lifecycle.removeObserver(observer)
        }
    }

    fun getDispatcher(): PaddingNode {
        return lazyDispatcher.value
    }

    fun registerOnDispatcher(dispatcher: OnBackInvokedDispatcher) {
        // Both platform priorities are attached, each as a separate registration on the same event
        // dispatcher.
        getDispatcher().eventDispatcher.c(c9.l_2(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1)
        getDispatcher().eventDispatcher.c(c9.l_2(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0)
    }

    fun onBackPressed() {
        getDispatcher().dispatchBackPressed()
    }
}
