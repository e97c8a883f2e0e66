/*
 * Serves as a one-argument callback bound to a NoticesViewModel, removing the given banner or
 * alert from its list by id; selector picks which list, and any other value throws.
 */
package app.cart4

import kotlin.jvm.internal.FunctionReferenceImpl
import notices.AlertNotice
import notices.BannerNotice
import notices.NoticesViewModel

/**
 * Bound function reference shared by several screens; [selector] picks the body to run.
 */
@Suppress("UNCHECKED_CAST")
class CallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Wrong argument or receiver types fail on the casts before any list changes.
     */
    override fun invoke(o: Any?): Any? {
        when (selector) {
            25 -> {
                val banner = o as BannerNotice
                val viewModel = receiver as NoticesViewModel
                val banners = viewModel.banners
                // Retry loop: filter a snapshot and store it only if no other writer changed the
                // list meanwhile.
                do {
                    val current = banners.value
                    val remaining = current.filter { it.id != banner.id }
                } while (!banners.compareAndSet(current, remaining))
            }
            26 -> {
                val alert = o as AlertNotice
                val viewModel = receiver as NoticesViewModel
                val alerts = viewModel.alerts
                do {
                    val current = alerts.value
                    // Removes every alert with that id, not only the first.
                    val remaining = current.filter { it.id != alert.id }
                } while (!alerts.compareAndSet(current, remaining))
            }
            // Only selectors 25 and 26 are built by the app; the others are in CallbackReferenceOtherKinds.kt.
            else -> throw IllegalArgumentException("Unknown selector: $selector")
        }
        // Result is always Unit.
        return Unit
    }
}
