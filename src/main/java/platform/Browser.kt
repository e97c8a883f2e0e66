package platform

import android.app.Activity

/** Opens a link in the browser, under the name the location detail's link callback calls (LambdaAdapter kind 16). */
object Browser {
    fun openUrl(activity: Activity, url: String?) = components.openUrl(activity, url)
}
