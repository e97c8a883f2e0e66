package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * The activity callbacks the application registers (kind 2): when an activity starts from a
 * notification the app's messaging sent, the open is reported to Firebase's messaging analytics.
 * A background task hands a start intent to [a] as well.
 */
class j_2(
    @JvmField val application: Application,
    @JvmField val kind: Int,
) : Application.ActivityLifecycleCallbacks {

    /** Intents already reported: a recreated activity keeps its intent and must not count twice. */
    private val reported = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Intent, Boolean>())

    /** Reports the open of the notification [intent] came from, once per intent. */
    fun a(intent: Intent) {
        val extras = intent.extras ?: return
        if (!reported.add(intent)) return
        if (MessagingAnalytics.shouldUploadScionMetrics(intent)) {
            MessagingAnalytics.logNotificationOpen(extras)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent ?: return
        a(intent)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
