/*
 * Responds to a dialog button press by opening the system app-details settings screen for this
 * app's package. kind names which fragment class hosts the dialog and is used only to cast host;
 * the same four steps then run in every branch. A kind outside 0 to 4 does nothing, and the dialog
 * and button index are ignored.
 */
package app.navigation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.fragment.app.Fragment
import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment

/**
 * host must be an instance of the class its kind expects, or the cast throws ClassCastException
 * when a button is pressed.
 */
class SettingsDialogClickListener(private val host: Fragment, private val kind: Int) : DialogInterface.OnClickListener {

    /** The favorite-location picker's listener (kind 3), as that fragment builds it. */
    constructor(fragment: SelectFavoriteLocationFragment) : this(fragment, 3)

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val fragment: Fragment = host as DispatchLocationSearchFragment
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // With the package scheme and a null fragment, Uri.fromParts gives a package: URI.
                // The app-details settings action reads this data to choose which app to show.
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so a press after detaching fails before startActivity is reached.
                fragment.startActivity(intent)
            }
            1 -> {
                val fragment: Fragment = host as FindLocationMapFragment
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            2 -> {
                val fragment: Fragment = host as DealsDetailFragment
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            3 -> {
                val fragment: Fragment = host as SelectFavoriteLocationFragment
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            4 -> {
                val fragment: Fragment = host as DineInModalFragment
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
        }
    }
}
