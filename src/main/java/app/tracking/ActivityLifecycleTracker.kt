/*
 * Process-wide singleton that holds the shared state for activity tracking. startTracking runs its
 * body once per process: it checks a feature, stores the app id and registers lifecycle callbacks
 * on the application. cancelTimeout clears any pending scheduled future under the lock, and
 * getCurrentSessionId reads the id held in the volatile session info.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import features.Feature
import features.FeatureManager
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    /**
     * canonicalName is null for local and anonymous classes, so a fixed literal name serves as the
     * fallback.
     */
    val TAG = ActivityLifecycleTracker::class.java.canonicalName ?:
        "com.facebook.appevents.internal.ActivityLifecycleTracker"
    val executor = Executors.newSingleThreadScheduledExecutor()
    val timeoutExecutor = Executors.newSingleThreadScheduledExecutor()
    val initialized = AtomicBoolean(false)
    val currentActivityAppearCounter = AtomicInteger(0)
    @Volatile
    var sessionInfo: androidx.recyclerview.widget.b_2? = null  //会话信息
    var appId: String? = null
    var currentActivity: WeakReference<Activity>? = null
    var currentActivityAppearTime: Long = 0
    var activityCount = 0
    var currentActivityName: String? = null
    val lock = Any()  //同步锁
    @Volatile
    var scheduledFuture: ScheduledFuture<*>? = null

    fun startTracking(application: Application, appId: String?) {
        // Only the first caller flips the flag and proceeds; later calls return at once, even with
        // a different appId.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        FeatureManager.checkFeature(c4.n_2(13), Feature.CodelessEvents)
        this.appId = appId
        application.registerActivityLifecycleCallbacks(TrackerLifecycleCallbacks(0))
    }

    fun cancelTimeout() {
        // cancel(false) does not interrupt a task that is already running, and the field is
        // cleared inside the same lock whether or not a future was pending.
        synchronized(lock) {
            if (scheduledFuture != null) {
                scheduledFuture?.cancel(false)
            }
            scheduledFuture = null
        }
    }

    fun getCurrentSessionId(): UUID? {
        if (sessionInfo != null) {
            // The volatile field is read twice, so the safe call returns null if it is cleared
            // between the check and the read.
            return sessionInfo?.d as UUID?
        }
        return null
    }

}
