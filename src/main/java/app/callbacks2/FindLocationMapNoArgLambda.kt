/*
 * Runs one of three argument-free map actions chosen by kind. Kind 0 starts a ReceiptCoroutine
 * tied to the fragment's view lifecycle owner, and kind 1 navigates to the location search screen.
 * Any other kind requests location permission, with the rationale and button texts taken from
 * resources.
 */
package app.callbacks2

import app.receipt.ReceiptCoroutine
import app.ui2.FragmentDelegatingExtensionsJ
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import com.selnonex.dairyqueen.production.R
import app.ui.deals.NavControllerFinder
import permissions.RequestPermissionArgs

// Callbacks of the map screen without arguments, chosen by [kind].
class FindLocationMapNoArgLambda(private val fragment: FindLocationMapFragment, private val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        if (kind == 0) {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            a40.k0_2.s(l8.v0_2.i(viewLifecycleOwner), null, null, ReceiptCoroutine(fragment, null, 6), 3)
        } else if (kind == 1) {
            NavigationHelper.navigate(NavControllerFinder.find(fragment), ActionFindLocationFragmentToFindSearchLocationFragment())
        } else {
            val context = fragment.context
            if (context != null) {
                context.getString(R.string.rationale_ask)
            }
            if (context != null) {
                context.getString(android.R.string.ok)
            }
            if (context != null) {
                context.getString(android.R.string.cancel)
            }
            // Only fine location is requested, and coarse location is not asked for here.
            val permissions: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")
            // With no context attached, the rationale and both button texts stay null and are
            // still passed on in the arguments.
            val rationale: String? = context?.getString(R.string.find_location_location_services_unavailable_rationale)
            val cancelText: String? = context?.getString(R.string.widget_cancel)
            val okayText: String? = context?.getString(R.string.widget_okay)
            val args = RequestPermissionArgs()
            args.permissions = permissions
            args.rationale = rationale
            // Okay becomes the positive button and cancel the negative one.
            args.positiveButtonText = okayText
            args.negativeButtonText = cancelText
            FragmentDelegatingExtensionsJ.requestPermissions(fragment, args)
        }
    }

}
