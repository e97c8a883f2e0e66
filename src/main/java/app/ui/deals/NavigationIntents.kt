/*
 * Launches external apps from the deals screens: a map search, the phone dialer and a browser.
 * Each builds a view intent from a URI and starts it on the given activity. If starting throws, it
 * reports the error to Insights with an event naming the failed action instead of crashing.
 */
package app.ui.deals

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.events.activity.ActivityMapEvent
import app.events.activity.ActivityPhoneEvent
import app.events.activity.ActivityWebViewIntent
import app.netstate.Insights

object NavigationIntents {

    // --- Map ---
    fun openMap(fragment: FragmentActivity, locationName: String) {
        // The location name is URL-encoded into the query so spaces and symbols survive, and the
        // 0,0 coordinates leave the search to the query text.
        val uri = Uri.parse("geo:0,0?q=${Uri.encode(locationName)}")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Pinning the package means devices without that app throw on start, which the catch
            // below reports.
            setPackage("com.google.android.apps.maps")
        }
        try {
            fragment.startActivity(intent)
        } catch (e: Throwable) {
            Insights.reportThrowable(e, ActivityMapEvent.INSTANCE)
        }
    }

    // --- Phone ---
    fun dialPhone(fragment: FragmentActivity, phoneNumber: String) {
        val uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            fragment.startActivity(intent)
        } catch (e: Throwable) {
            Insights.reportThrowable(e, ActivityPhoneEvent.INSTANCE)
        }
    }

    // --- Web URL ---
    fun openUrl(activity: Activity, url: String) {
        val prefixedUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        val uri = Uri.parse(prefixedUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: Throwable) {
            Insights.reportThrowable(e, ActivityWebViewIntent.INSTANCE)
        }
    }
}
