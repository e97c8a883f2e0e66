package app.preferences

import app.checkout.state.PrivacyChoicesViewModel
import app.favorite.orders.FavoriteOrdersFragment
import app.checkout.state.SavedSuccessState
import app.consent.ConsentManager
import app.di2.MainViewModel
import app.di2.SplashViewModel
import app.fragment.FragmentResults
import app.runtime.FeatureHelper
import app.splash.SplashState
import app.ui.deals.BundleFactory
import app.util.list.ListUtils
import app.values.ValueProvider

/*
 * Kinds 1-4 and 11-12 cut verbatim from PreferenceCenterFunctionReference.kt: app code nothing constructs (the first
 * commit builds the class only with kinds 7-9); README gives the names they need, defined nowhere. Stays out.
 */
internal class PreferenceCenterFunctionReference(private val kind: Int, private val receiver: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> return (receiver as ValueProvider).provide()
            2 -> {
                val mutableStateFlow = (receiver as MainViewModel).state
                // compareAndSet fails when another writer changed the value after it was read, so
                // the loop re-reads and retries until its own write lands.
                while (true) {
                    val value = mutableStateFlow.value
                    val current = value as SplashState.SignUpSuccessState
                    if (mutableStateFlow.compareAndSet(value, current.copy())) {
                        return Unit
                    }
                }
            }
            3 -> {
                (receiver as SplashViewModel).onClick()
                return Unit
            }
            4 -> {
                val receiver = receiver as PrivacyChoicesViewModel
                // Tracking enabled maps to consent level 1 and disabled maps to level 4.
                if (receiver.adTrackingEnabledFlow.value as Boolean) {
                    ConsentManager.getInstance().setConsentLevel(1)
                } else {
                    ConsentManager.getInstance().setConsentLevel(4)
                }
                // The same instance is reused on every save, so a fresh id marks this event as
                // new.
                val randomId = FeatureHelper.randomId()
                val orderError = SavedSuccessState.instance
                orderError.messageId = randomId
                val mutableStateFlow = receiver.pendingEventsFlow
                // Appending through compare-and-set keeps concurrent appends from overwriting each
                // other.
                while (true) {
                    val value = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(value, ListUtils.append(value as List<*>, orderError))) {
                        return Unit
                    }
                }
            }
            11 -> {
                val fragment = receiver as FavoriteOrdersFragment
                val it = fragment.favoriteOrder
                // The result is set before close so the listener gets the order under this key.
                FragmentResults.setResult(BundleFactory.create("favoriteOrder" to it), fragment, "DeleteFavoriteOrder")
                fragment.close()
                return Unit
            }
            12 -> {
                val favoriteOrdersFragment = receiver as FavoriteOrdersFragment
                val it = favoriteOrdersFragment.favoriteOrder
                FragmentResults.setResult(BundleFactory.create("favoriteOrder" to it), favoriteOrdersFragment, "AddFavoriteToCart")
                favoriteOrdersFragment.close()
                return Unit
            }
        }
        return Unit
    }
}
