/*
 * Supplies a ViewModelProvider.Factory on demand for one of many screen fragments, with an integer
 * case choosing which fragment type the receiver is cast to. Each invocation first resolves a
 * lazily held StoreOwner. If that owner is also a ComponentHost with a non-null default factory,
 * that factory is returned; otherwise the receiver fragment's own default factory is used. Nothing
 * is cached, so every call repeats the lookup against the current owner and fragment. Callers must
 * pair each case number with a receiver of the matching fragment class, or the cast fails at call
 * time.
 */
package app.checkout.contactinfo

import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import com.selnonex.dairyqueen.features.checkout.edittip.EditTipFragment
import com.selnonex.dairyqueen.features.checkout.giftcard.NewGiftCardFragment
import com.selnonex.dairyqueen.features.checkout.newcard.NewCreditCardFragment
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import com.selnonex.dairyqueen.features.dispatch.details.DispatchDetailsFragment
import com.selnonex.dairyqueen.features.dispatch.scheduleahead.ScheduleAheadFragment
import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import com.selnonex.dairyqueen.features.dispatch.selectrestaurant.DispatchRestaurantSelectionFragment
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.mydq.editprofile.EditProfileScreenFragment
import com.selnonex.dairyqueen.features.mydq.fanreferral.FanReferralShareFragment
import com.selnonex.dairyqueen.features.mydq.help.AppHelpFragment
import com.selnonex.dairyqueen.features.mydq.legal.MyDqLegalFragment
import com.selnonex.dairyqueen.features.mydq.managepayments.ManagePaymentsFragment
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import com.selnonex.dairyqueen.features.mydq.privacychoices.PrivacyChoicesFragment
import com.selnonex.dairyqueen.features.onboarding.enablelocation.BelbeNoFragment
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment
import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment
import com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryFragment
import com.selnonex.dairyqueen.features.rewards.list.RewardsFragment
import com.selnonex.dairyqueen.features.scan.ScanFragment
import com.selnonex.dairyqueen.features.scanreceipt.camerascan.CameraScanReceiptFragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import lifecycle.ComponentHost
import lifecycle.StoreOwner

/**
 * A single class serves many fragments: one instance is built per use site with a fixed case, that
 * site's fragment as receiver and a Lazy yielding the store owner as capture1. None of the three
 * values change after construction.
 */
class SwitchLambda(
    val case: Int,
    val receiver: Any?,
    val capture1: Any?
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Result comes from two sources tried in order: the owner's factory when the owner is a
     * ComponentHost and yields one, else the receiver fragment's default factory. Each call
     * performs the casts and lookups again.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Listed cases are 0 to 5, 7 to 14, 16 to 23, 25, 26 and 28; the values 6, 15, 24 and 27,
        // plus negatives and anything above 28, all fall through to else.
        when (case) {
            0 -> {
                // Reading value forces the Lazy to initialize on the first call, so the owner is
                // resolved here rather than when the instance is built; a value that is not a
                // StoreOwner throws a ClassCastException.
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                // Safe cast: an owner that is not a ComponentHost yields null and skips straight
                // to the fragment fallback instead of throwing.
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    // A non-null owner factory takes precedence; the receiver is then never cast,
                    // so a mismatched receiver goes unnoticed on this path.
                    if (factory != null) return factory
                }
                // Fallback path, reached when the owner is not a ComponentHost or its factory is
                // null; only here must the receiver really be a CheckoutContactInfoFragment.
                return (receiver as CheckoutContactInfoFragment).defaultViewModelProviderFactory
            }
            1 -> {
                // Same two-step lookup as case 0; only the fragment class in the fallback differs.
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Example: with case 1 and an owner that is a plain StoreOwner but not a
                // ComponentHost, the host is null and the result is the DineInModalFragment
                // receiver's factory.
                return (receiver as DineInModalFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Reached for case 2 when no owner factory is available; the receiver must be an
                // EditFavoriteLocationFragment.
                return (receiver as EditFavoriteLocationFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 3 fallback; the receiver is cast to RewardsGuestFragment only if the owner
                // path produced nothing.
                return (receiver as RewardsGuestFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 4 fallback for a DineInSearchResultsFragment receiver.
                return (receiver as DineInSearchResultsFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 5 fallback. Case 6 has no branch of its own, so it is handled by else.
                return (receiver as RewardsAboutFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 7 fallback for an EditProfileScreenFragment receiver.
                return (receiver as EditProfileScreenFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Example: with case 8 and an owner that is a ComponentHost whose factory is null,
                // the check above fails and the RewardsDetailFragment receiver's factory is
                // returned.
                return (receiver as RewardsDetailFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as FanReferralShareFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 10 fallback for a RewardsHistoryFragment receiver.
                return (receiver as RewardsHistoryFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as EditTipFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 12 fallback for a DispatchDetailsFragment receiver.
                return (receiver as DispatchDetailsFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as AppHelpFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 14 fallback. The next number, 15, is not listed and goes to else.
                return (receiver as RewardsFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 16 fallback for a MyDqLegalFragment receiver.
                return (receiver as MyDqLegalFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as NewGiftCardFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 18 fallback for a ManagePaymentsFragment receiver.
                return (receiver as ManagePaymentsFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 19 fallback for a ScanFragment receiver.
                return (receiver as ScanFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as NewCreditCardFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 21 fallback for a ScheduleAheadFragment receiver.
                return (receiver as ScheduleAheadFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as PreferenceCenterFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 23 fallback. Case 24 is skipped and handled by else.
                return (receiver as DeliveryAddressSearchFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 25 fallback for a DispatchRestaurantSelectionFragment receiver.
                return (receiver as DispatchRestaurantSelectionFragment).defaultViewModelProviderFactory
            }
            26 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 26 fallback. Case 27 is not listed and reaches else.
                return (receiver as PrivacyChoicesFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // Case 28, the highest listed value, falls back to a CameraScanReceiptFragment
                // receiver.
                return (receiver as CameraScanReceiptFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Catch-all branch: besides its intended receiver it also runs for 6, 15, 24, 27
                // and every value outside 0 to 28, using the same owner-first lookup as the
                // numbered cases.
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // For any case routed to else, the receiver must be a BelbeNoFragment whenever the
                // owner supplies no factory. For example, case 15 paired with some other fragment
                // throws a ClassCastException here.
                return (receiver as BelbeNoFragment).defaultViewModelProviderFactory
            }
        }
    }
}
