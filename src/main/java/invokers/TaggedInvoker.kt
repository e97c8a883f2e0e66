package invokers

import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import app.ui.deals.NavControllerFinder

// Runs one of several bundled actions, chosen by [kind], against [payload].
class TaggedInvoker(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> {
            NavControllerFinder.find(payload as PreferenceCenterFragment).navigateUp()
            kotlin.Unit
        }
        17 -> {
            NavControllerFinder.find(payload as DeliveryAddressSearchFragment).navigateUp()
            kotlin.Unit
        }
        // Only kinds 10 and 17 are built by the app; the other kinds are in TaggedInvokerLibraryKinds.kt.
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
