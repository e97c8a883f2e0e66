package app.checkout.contactinfo

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import app.json2.FileLogger
import app.ui2.PackedValues
import app.ui2.TimeOffsetFactory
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
import geometry.CachedValue
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Lambda
import lifecycle.ComponentHost
import lifecycle.StoreOwner
import node.ComposeViewHost

/**
 * One zero-argument function whose behaviour is picked by case. receiver and capture1 hold two
 * captured values whose expected types differ per case. A wrong pairing fails with
 * ClassCastException when invoked, not when constructed.
 */
class SwitchLambda(
    val case: Int,
    val receiver: Any?,
    val capture1: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Cases 6, 15, 24 and 27 do their own work. Every other case returns a view model provider
        // factory.
        when (case) {
            0 -> {
                // Reading the Lazy forces the owner to be created. The owner's factory is
                // preferred when the owner is a ComponentHost and supplies one. Otherwise the
                // fragment in receiver supplies its default. Every numbered fragment case repeats
                // this pattern.
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                // receiver must be this case's fragment type, or the cast throws
                // ClassCastException.
                return (receiver as CheckoutContactInfoFragment).getDefaultViewModelProviderFactory()
            }
            1 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as DineInModalFragment).getDefaultViewModelProviderFactory()
            }
            2 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as EditFavoriteLocationFragment).getDefaultViewModelProviderFactory()
            }
            3 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as RewardsGuestFragment).getDefaultViewModelProviderFactory()
            }
            4 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as DineInSearchResultsFragment).getDefaultViewModelProviderFactory()
            }
            5 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as RewardsAboutFragment).getDefaultViewModelProviderFactory()
            }
            6 -> {
                // Locale.US keeps the message formatting independent of the device locale.
                // receiver is the URL text as given, and capture1 is the parsed URL whose host is
                // suggested instead.
                return String.format(
                    Locale.US,
                    "You are using a url \"%s\" instead of a host to setup %s tracking. You should use instead a valid host name: \"%s\"",
                    *arrayOf<Any?>(receiver as String, "Network Requests", (capture1 as URL).host)
                )
            }
            7 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as EditProfileScreenFragment).getDefaultViewModelProviderFactory()
            }
            8 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as RewardsDetailFragment).getDefaultViewModelProviderFactory()
            }
            9 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as FanReferralShareFragment).getDefaultViewModelProviderFactory()
            }
            10 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as RewardsHistoryFragment).getDefaultViewModelProviderFactory()
            }
            11 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as EditTipFragment).getDefaultViewModelProviderFactory()
            }
            12 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as DispatchDetailsFragment).getDefaultViewModelProviderFactory()
            }
            13 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as AppHelpFragment).getDefaultViewModelProviderFactory()
            }
            14 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as RewardsFragment).getDefaultViewModelProviderFactory()
            }
            15 -> {
                // Runs the caller's layer block against the one shared scope, then compares the
                // resulting shape and clip with what this host saw last.
                @Suppress("UNCHECKED_CAST")
                val block = receiver as (ReusableGraphicsLayerScope) -> Unit
                val scope = ComposeViewHost.sharedLayerScope
                block.invoke(scope)
                val viewHost = capture1 as ComposeViewHost
                val shape = scope.shape
                // Shape is compared by reference, so a new but equal shape instance still counts
                // as a change.
                val shapeChanged = viewHost.lastScope !== shape
                val clip = scope.clip
                val clipChanged = viewHost.lastFlag != clip
                if (shapeChanged || clipChanged) {
                    // Stored before semantics are invalidated, so the next call compares against
                    // these values.
                    viewHost.lastScope = shape
                    viewHost.lastFlag = clip
                    // Semantics only need refreshing once the layer has been applied before
                    if (viewHost.hasLastState && (clipChanged || clip && shapeChanged)) {
                        // Toggling clip always matters, but a shape change alone matters only
                        // while clipping is on. For example, clip false to true invalidates, while
                        // a new shape with clip false does not.
                        viewHost.owner.invalidateSemantics()
                    }
                }
                // Set after the check, so the first application records state without invalidating
                // semantics.
                viewHost.hasLastState = true
                // The outline is rebuilt on every call, even with shape and clip unchanged,
                // because it also depends on size, layout direction and density.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.graphicsDensity)
                return Unit
            }
            16 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as MyDqLegalFragment).getDefaultViewModelProviderFactory()
            }
            17 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as NewGiftCardFragment).getDefaultViewModelProviderFactory()
            }
            18 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as ManagePaymentsFragment).getDefaultViewModelProviderFactory()
            }
            19 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as ScanFragment).getDefaultViewModelProviderFactory()
            }
            20 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as NewCreditCardFragment).getDefaultViewModelProviderFactory()
            }
            21 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as ScheduleAheadFragment).getDefaultViewModelProviderFactory()
            }
            22 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as PreferenceCenterFragment).getDefaultViewModelProviderFactory()
            }
            23 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as DeliveryAddressSearchFragment).getDefaultViewModelProviderFactory()
            }
            24 -> {
                // A non-null value from the optional provider wins. A null provider, or one
                // returning null, falls through to the host.
                val provider = receiver as Function0<*>?
                if (provider != null) {
                    val cached = provider.invoke() as CachedValue?
                    if (cached != null) return cached
                }
                val viewHost = capture1 as ComposeViewHost
                // The host is used only while attached, with an offset of 0L. A detached host with
                // no provided value yields null.
                return if (viewHost.isAttached()) {
                    TimeOffsetFactory.create(0L, PackedValues.unpack(viewHost.packedValue))
                } else {
                    null
                }
            }
            25 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as DispatchRestaurantSelectionFragment).getDefaultViewModelProviderFactory()
            }
            26 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as PrivacyChoicesFragment).getDefaultViewModelProviderFactory()
            }
            27 -> {
                // Appends the string in capture1 to the logger's current file, rotating first when
                // needed.
                val logger = receiver as FileLogger
                val writer = logger.writer
                val header = logger.header
                // A true result from openFile is taken to mean a fresh file was started, so the
                // header goes first and this entry gets no leading comma.
                var opened = writer.openFile(FileLogger.nextFileName(logger))
                if (opened) {
                    writer.write(header)
                }
                // A missing current file counts as length 0 and never triggers rotation. The size
                // is checked before this entry is written, so a file can exceed 475000 bytes by
                // one entry. At exactly 475000 it is kept.
                val currentFile = writer.currentFile
                // Start a new log file once the current one grows past the size limit
                if ((currentFile?.length() ?: 0L) > 475000L) {
                    FileLogger.rotate(logger)
                    // opened is overwritten here, so after a rotation the comma choice follows
                    // this second open, not the first.
                    opened = writer.openFile(FileLogger.nextFileName(logger))
                    // Unlike the first open, the header is written here whatever openFile
                    // returned.
                    writer.write(header)
                }
                val contents = StringBuilder()
                // Entries are comma-separated and only the first entry after a header is written
                // bare. For example, entries a and b in one file are written as header, "a", then
                // ",b".
                if (!opened) {
                    contents.append(',')
                }
                writer.write(contents.append(capture1 as String).toString())
                return Unit
            }
            28 -> {
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as CameraScanReceiptFragment).getDefaultViewModelProviderFactory()
            }
            else -> {
                // Every case not listed above, including negative ones, lands here, so a new case
                // must be added before this branch.
                val owner = (capture1 as Lazy<*>).value as StoreOwner
                val host = owner as? ComponentHost
                if (host != null) {
                    val factory = host.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                return (receiver as BelbeNoFragment).getDefaultViewModelProviderFactory()
            }
        }
    }
}
