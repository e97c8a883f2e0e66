package components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.events.activity.ActivityWebViewIntent
import app.netstate.Insights

/**
 * Opens [url] in the browser from [activity]; a URL without a scheme gets "http://". A link with no stored URL (the
 * configuration has not been loaded yet) opens nothing; an activity that cannot be started is reported.
 */
fun openUrl(activity: Activity, url: String?) {
    if (url == null) return
    val prefixedUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefixedUrl)))
    } catch (e: Throwable) {
        Insights.reportThrowable(e, ActivityWebViewIntent.INSTANCE)
    }
}
