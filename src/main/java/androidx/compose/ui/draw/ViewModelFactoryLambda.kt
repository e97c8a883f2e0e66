/*
 * Packs many unrelated zero-argument bodies into one Function0, and kind chooses the body at call
 * time. Kind 0 runs a CacheDrawNode's onDraw with its DrawCache as receiver; CacheDrawNode.draw
 * passes this kind to NodeUtils.observeDrawReads. Kind 16 builds a warning text, kind 23 selects a
 * variant item and kind 27 attaches a node. Every other kind, including any value outside 0 to 27,
 * returns a view-model provider factory. target and argument are untyped and each branch casts
 * them, so a wrong pair fails with ClassCastException only when invoke runs, not when the object
 * is built.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.features.cart.ordertype.CartOrderTypeConfirmationBottomSheetFragment
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import com.selnonex.dairyqueen.features.confirmation.CheckoutConfirmationFragment
import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import com.selnonex.dairyqueen.features.findalocation.filter.FindLocationFilterFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment
import com.selnonex.dairyqueen.features.mfa.MfaFragment
import com.selnonex.dairyqueen.features.mydq.MyDqFragment
import com.selnonex.dairyqueen.features.mydq.appfeedback.AppFeedbackFragment
import com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordFragment
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationFragment
import com.selnonex.dairyqueen.features.secondarypromo.SecondaryPromoModalFragment
import com.selnonex.dairyqueen.features.signin.SignInScreenFragment
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment

import modifiers.NodeAttacher
import overlay.OverlayFragment
import panel.PanelFragment
import popup.PopupFragment
import sheet.SheetFragment
import variant.VariantItem
import variant.VariantSelector

import kotlin.jvm.internal.Lambda

import java.util.Locale

// Several lambda bodies share this class; kind selects the one that runs.
class ViewModelFactoryLambda(
    val kind: Int, val target: Any?, val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Needed for the casts of argument to Lazy<ViewModelStoreOwner>, which type erasure cannot
     * check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each arm's value is the result; the action arms end in an explicit Unit so they still
        // yield a value of type Any?.
        return when (kind) {
            // Calls onDraw with the cache as receiver. The block is expected to set the cache's
            // drawResult, which CacheDrawNode.draw checks right after; the block's own return
            // value is discarded.
            0 -> {
                (target as CacheDrawNode).onDraw.invoke(argument as DrawCache)
                Unit
            }
            // Factory lookup: reading value forces the Lazy to produce its owner, and if that
            // owner provides a default factory, that factory is the result.
            1 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                // as? yields null instead of throwing when the owner has no default factory, which
                // sends control to the elvis fallback.
                val owner = it as? HasDefaultViewModelProviderFactory
                // On null, the fallback uses the target fragment's own default factory. The cast
                // of target runs only then, so a wrong target type goes unnoticed while the owner
                // supplies a factory. Example: kind 1 with an owner lacking a factory returns the
                // ForgotPasswordFragment's factory.
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as ForgotPasswordFragment).defaultViewModelProviderFactory
            // Kinds 2 to 15, 17 to 22 and 24 to 26 repeat the kind 1 shape and differ only in
            // which fragment type the fallback casts target to.
            2 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as ManualReceiptEntryFragment).defaultViewModelProviderFactory
            3 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as CheckoutConfirmationFragment).defaultViewModelProviderFactory
            4 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as FindLocationFilterFragment).defaultViewModelProviderFactory
            5 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as FindSearchLocationFragment).defaultViewModelProviderFactory
            6 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as FindLocationMapFragment).defaultViewModelProviderFactory
            7 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as SecondaryPromoModalFragment).defaultViewModelProviderFactory
            8 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as OverlayFragment).defaultViewModelProviderFactory
            9 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as SignInScreenFragment).defaultViewModelProviderFactory
            10 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as SheetFragment).defaultViewModelProviderFactory
            11 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as LocationDetailFragment).defaultViewModelProviderFactory
            12 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as SignUpV2Fragment).defaultViewModelProviderFactory
            13 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as DealsDetailFragment).defaultViewModelProviderFactory
            14 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as MenuCategoryTabFragment).defaultViewModelProviderFactory
            15 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as SelectFavoriteLocationFragment).defaultViewModelProviderFactory
            // Builds a warning string instead of performing an action; that String is what invoke
            // returns.
            16 -> {
                // A null name is allowed; %s formats it as the text null.
                val name = target as String?
                val stackCapture = argument as Throwable
                // Locale.US keeps the formatting independent of the device locale. The stack trace
                // is split into lines and its first line, the throwable's own description, is
                // dropped, leaving the frames. Example: a trace of "java.lang.Throwable" plus two
                // "at" lines becomes just those two lines joined by newlines.
                String.format(
                    Locale.US,
                    "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                    name,
                    stackCapture.stackTraceToString().lines().drop(1).joinToString("\n")
                )
            }
            // The factory shape resumes after the message branch; here the fallback needs a
            // CartFragment target.
            17 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as CartFragment).defaultViewModelProviderFactory
            18 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as DealsFragment).defaultViewModelProviderFactory
            19 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as MenuProductsFragment).defaultViewModelProviderFactory
            20 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as MfaFragment).defaultViewModelProviderFactory
            21 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as PanelFragment).defaultViewModelProviderFactory
            22 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as MyDqFragment).defaultViewModelProviderFactory
            23 -> {
                // target must be the VariantSelector and argument the VariantItem; swapping them
                // fails the casts.
                val selector = target as VariantSelector
                // Passes the state the selector holds when invoke runs, not the state it had when
                // this object was built.
                selector.select(argument as VariantItem, selector.state, false)
                Unit
            }
            24 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as PopupFragment).defaultViewModelProviderFactory
            25 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as CartOrderTypeConfirmationBottomSheetFragment).defaultViewModelProviderFactory
            26 -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as AppFeedbackFragment).defaultViewModelProviderFactory
            // Attaches the node passed as argument to the NodeAttacher target; the caller receives
            // Unit.
            27 -> {
                (target as NodeAttacher).attach(argument as Modifier.Node)
                Unit
            }
            else -> (argument as Lazy<ViewModelStoreOwner>).value.let {
                // This is the else arm, reached by any kind not listed, negative values included,
                // so an unexpected kind still returns a factory. A target that is not a
                // CheckoutFragment fails the cast only when the owner has no default factory.
                val owner = it as? HasDefaultViewModelProviderFactory
                if (owner != null) owner.defaultViewModelProviderFactory else null
            } ?: (target as CheckoutFragment).defaultViewModelProviderFactory
        }
    }

}
