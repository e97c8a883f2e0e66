package components

import android.app.Activity
import app.ui.deals.NavigationIntents

/**
 * Opens [url] in the browser from [activity] (NavigationIntents.openUrl). A link with no stored URL (the configuration
 * has not been loaded yet) opens nothing.
 */
fun openUrl(activity: Activity, url: String?) {
    if (url == null) return
    NavigationIntents.openUrl(activity, url)
}
