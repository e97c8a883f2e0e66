package app.braze.dispatch

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.l_2
import androidx.recyclerview.widget.b_2
import billing.BillingTracker
import billing.PurchaseLogger
import billing.PurchaseReader
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import app.crash2.CrashReporter
import events.EventKey
import events.EventQueue
import events.EventSetup
import events.EventStore
import flush.FlushSettings
import integrity.IntegrityManager
import java.util.UUID
import json.JsonException
import json.JsonObject
import app.location.ResultStatus
import app.ui.deals.AppLog
import merging.MergeMarker
import model.ModelManager
import parser.RuleParser
import process.ProcessMonitor
import processing.EventProcessor
import rules.RuleManager
import rules.RuleRegistry
import sdk.SdkEnvironment
import session.LaunchSource
import session.SessionTracker
import settings.AppSettingsProvider
import settings.Feature
import settings.FeatureFlags
import settings.FeatureManager
import settings.PrivacySettings
import settings.PrivacySettingsReader
import settings.SettingsLoader
import store.EventBuffer
import tagging.MergeTag

/*
 * Cut verbatim from TaskRunnable.kt (hmerged): the ids that only library internals post (Braze in-app message
 * view 0, Compose layout-bounds refresh 1, Facebook SDK purchases/billing/session/model/integrity/rules 2-3, 6-10,
 * 12-19 and else, WorkManager alarm receiver 11) and the ignored-arguments constructor that the Radar SDK's
 * internals (analytics/flags/MeasurementFlags.startLocationRequest) post. Stays out of the build.
 */
class TaskRunnable(val taskId: Int) : Runnable {
    /**
     * All three arguments are ignored, so this always yields id 5, a no-op.
     */
    constructor(status: ResultStatus?, marker: MergeMarker?, tags: Array<MergeTag>?) : this(5)

            0 -> DefaultInAppMessageViewWrapper.q()
            // The window list is walked while holding a lock on the object from g(). Below R the
            // flag is recomputed per view, and from R on every root goes to F unconditionally.
            1 -> synchronized(AndroidComposeView.g()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val windows = AndroidComposeView.g()
                    val content = windows.content
                    for (i in 0 until windows.size) {
                        val view = content[i] as AndroidComposeView
                        val showLayoutBounds = view.showLayoutBounds
                        view.showLayoutBounds = l_2.a()
                        // Comparing with the saved value means F runs only for views whose
                        // showLayoutBounds actually changed.
                        if (showLayoutBounds != view.showLayoutBounds) {
                            AndroidComposeView.F(view.root)
                        }
                    }
                } else {
                    val windows = AndroidComposeView.g()
                    val content = windows.content
                    for (i in 0 until windows.size) {
                        AndroidComposeView.F((content[i] as AndroidComposeView).root)
                    }
                }
            }
            2 -> {
                val applicationContext = SdkEnvironment.applicationContext()
                var purchases = PurchaseReader.readPurchases(applicationContext, PurchaseLogger.billingService)
                // The history query is a fallback used only when the direct read returned an empty
                // list.
                if (purchases.isEmpty()) {
                    val service = PurchaseLogger.billingService
                    var history: ArrayList<String>? = null
                    // Skipped while CrashReporter reports PurchaseReader as tracked. Any Throwable
                    // from the query is reported against that class.
                    if (!CrashReporter.isTracked(PurchaseReader::class.java)) {
                        try {
                            val found = ArrayList<String>()
                            history = if (service != null) {
                                val reader = PurchaseReader.INSTANCE
                                val billingClass = reader.loadClass(
                                    applicationContext,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                // Both the billing interface and its getPurchaseHistory method
                                // must resolve, otherwise the empty list is logged.
                                if (billingClass != null && reader.findMethod(billingClass, "getPurchaseHistory") != null) {
                                    reader.filterPurchases(reader.queryPurchaseHistory(applicationContext, service))
                                } else {
                                    found
                                }
                            } else {
                                found
                            }
                        } catch (e: Throwable) {
                            CrashReporter.reportCrash(
                                PurchaseReader::class.java,
                                e
                            )
                        }
                    }
                    purchases = history
                }
                // The last argument is false for in-app purchases, while task 3 passes true for
                // its subscription list.
                PurchaseLogger.logPurchases(applicationContext, purchases, false)
            }
            3 -> {
                val applicationContext = SdkEnvironment.applicationContext()
                // Current purchases are logged first, then "subs" is queried and logged
                // separately.
                PurchaseLogger.logPurchases(
                    applicationContext,
                    PurchaseReader.readPurchases(applicationContext, PurchaseLogger.billingService),
                    false
                )
                val service = PurchaseLogger.billingService
                var subscriptions: ArrayList<String>? = null
                if (!CrashReporter.isTracked(PurchaseReader::class.java)) {
                    try {
                        val reader = PurchaseReader.INSTANCE
                        subscriptions = reader.filterPurchases(reader.queryPurchases(applicationContext, service, "subs"))
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            PurchaseReader::class.java,
                            e
                        )
                    }
                }
                PurchaseLogger.logPurchases(applicationContext, subscriptions, true)
            }
            6 -> BillingTracker.startTracking()
            7 -> {
                // Restores a stored session only when none is current, so an existing session is
                // never replaced.
                if (SessionTracker.currentSession == null) {
                    val defaultSharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(SdkEnvironment.applicationContext())
                    val lastSessionInfoStart =
                        defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val lastSessionInfoEnd =
                        defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val sessionId =
                        defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var sessionInfo: b_2? = null
                    // A zero start or end time or a missing id stores null as the current session.
                    if (lastSessionInfoStart != 0L && lastSessionInfoEnd != 0L && sessionId != null) {
                        sessionInfo = b_2(
                            lastSessionInfoStart,
                            lastSessionInfoEnd
                        )
                        sessionInfo.a = defaultSharedPreferences.getInt(
                            "com.facebook.appevents.SessionInfo.interruptionCount",
                            0
                        )
                        // A source is attached only when the calling-package key exists. Otherwise
                        // the restored session gets a null source.
                        val sourcePreferences =
                            PreferenceManager.getDefaultSharedPreferences(SdkEnvironment.applicationContext())
                        var source: LaunchSource? = null
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePreferences.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null
                            )
                            val openedByAppLink = sourcePreferences.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                false
                            )
                            source = LaunchSource(0, callingPackage, openedByAppLink)
                        }
                        sessionInfo.f = source
                        sessionInfo.e = System.currentTimeMillis()
                        // UUID.fromString throws IllegalArgumentException for a malformed id, and
                        // no catch in this branch stops it leaving run().
                        sessionInfo.d = UUID.fromString(sessionId)
                    }
                    SessionTracker.currentSession = sessionInfo
                }
            }
            8 -> {
                val manager = ModelManager.INSTANCE
                if (!CrashReporter.isTracked(ModelManager::class.java)) {
                    // Exceptions are swallowed silently, and only Throwables that are not
                    // Exceptions reach CrashReporter.
                    try {
                        val modelRequestTimestamp = SdkEnvironment.applicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE)
                        val sharedPrefsModelSettings = modelRequestTimestamp.getString("models", null)
                        var settings: JsonObject? =
                            if (!sharedPrefsModelSettings.isNullOrEmpty()) JsonObject(sharedPrefsModelSettings) else JsonObject()
                        val lastTimestamp = modelRequestTimestamp.getLong("model_request_timestamp", 0)
                        // cached models are reused for three days
                        if (!FeatureManager.isEnabled(Feature.ModelRequest) ||
                            settings!!.values.size == 0 ||
                            CrashReporter.isTracked(manager) ||
                            lastTimestamp == 0L ||
                            System.currentTimeMillis() - lastTimestamp >= 259200000L
                        ) {
                            // Any single condition forces a fetch: feature off, nothing cached,
                            // manager tracked, no timestamp, or age at least 259200000 ms (3 × 24
                            // × 3600 × 1000). A null result ends the task with stored models
                            // untouched.
                            settings = manager.fetchModels()
                                ?: return
                            // The timestamp is written together with the models, so the next age
                            // check measures from this fetch.
                            modelRequestTimestamp.edit()
                                .putString("models", settings.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                        }
                        manager.addModels(settings)
                        manager.enableFeatures()
                    } catch (ignored: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            ModelManager::class.java,
                            e
                        )
                    }
                }
            }
            9 -> {
                if (!CrashReporter.isTracked(ModelManager::class.java)) {
                    try {
                        EventProcessor.enable()
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            ModelManager::class.java,
                            e
                        )
                    }
                }
            }
            10 -> {
                if (!CrashReporter.isTracked(ModelManager::class.java)) {
                    try {
                        // Both guards must pass. A failure inside is reported against
                        // IntegrityManager and never reaches the outer catch.
                        if (!CrashReporter.isTracked(IntegrityManager::class.java)) {
                            try {
                                // isEnabled is set before the sample flag is read, so a throwing
                                // flag lookup still leaves it true.
                                IntegrityManager.isEnabled = true
                                IntegrityManager.isSampleEnabled = FeatureFlags.get(
                                    "FBSDKFeatureIntegritySample",
                                    SdkEnvironment.applicationId(),
                                    false
                                )
                            } catch (e: Throwable) {
                                CrashReporter.reportCrash(
                                    IntegrityManager::class.java,
                                    e
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            ModelManager::class.java,
                            e
                        )
                    }
                }
            }
            11 -> AlarmManagerSchedulerBroadcastReceiver.a
            12 -> {
                if (!CrashReporter.isTracked(EventProcessor::class.java)) {
                    try {
                        if (!EventProcessor.initialized.get()) {
                            // The flag is set before initialize, so a throwing initialize is not
                            // retried by a later run of this task.
                            EventProcessor.initialized.set(true)
                            EventProcessor.INSTANCE.initialize()
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            EventProcessor::class.java,
                            e
                        )
                    }
                }
            }
            13 -> {
                val isLoading = SettingsLoader.isLoading
                if (!CrashReporter.isTracked(SettingsLoader::class.java)) {
                    try {
                        // finally clears isLoading even when a callback throws. The remaining
                        // callbacks are then skipped, and the error reaches the outer catch.
                        try {
                            for (monitor in SettingsLoader.callbacks) {
                                monitor.onComplete(true)
                            }
                        } finally {
                            isLoading.set(false)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            SettingsLoader::class.java,
                            e
                        )
                    }
                }
            }
            14 -> AppLog.enable("Recorder")
            15 -> {
                if (!CrashReporter.isTracked(ProcessMonitor::class.java)) {
                    try {
                        // Plain Exceptions from the check are dropped, and only other Throwables
                        // are reported.
                        ProcessMonitor.check(
                            SdkEnvironment.applicationContext()
                                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        )
                    } catch (ignored: Exception) {
                        // ignored..
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            ProcessMonitor::class.java,
                            e
                        )
                    }
                }
            }
            16 -> EventSetup.initialize()
            17 -> {
                if (!CrashReporter.isTracked(EventQueue::class.java)) {
                    try {
                        // The scheduled flush reference is cleared whether or not a flush follows,
                        // and flush(2) is skipped when flushBehavior() returns 2.
                        EventQueue.scheduledFlush = null
                        if (FlushSettings.flushBehavior() != 2) {
                            EventQueue.flush(2)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            EventQueue::class.java,
                            e
                        )
                    }
                }
            }
            18 -> {
                if (!CrashReporter.isTracked(EventQueue::class.java)) {
                    try {
                        // The current store is persisted before being replaced, so events added
                        // after this point go into the fresh buffer.
                        EventStore.persist(EventQueue.store)
                        EventQueue.store = EventBuffer(2)
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            EventQueue::class.java,
                            e
                        )
                    }
                }
            }
            19 -> {
                // The set keeps each application id once, so fetch runs once per distinct id even
                // when many keys share it.
                val localBindings = HashSet<String>()
                var bindings: Set<EventKey>? = null
                if (!CrashReporter.isTracked(EventQueue::class.java)) {
                    try {
                        bindings = EventQueue.store.keys()
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            EventQueue::class.java,
                            e
                        )
                    }
                }
                bindings?.forEach { local ->
                    localBindings.add(local.applicationId)
                }
                localBindings.forEach { locale -> AppSettingsProvider.fetch(locale, true) }
            }
            else -> {
                if (!CrashReporter.isTracked(RuleManager::class.java)) {
                    try {
                        val context: Context = SdkEnvironment.applicationContext()
                        val settingsPrivacy: PrivacySettings? =
                            PrivacySettingsReader.read(context)
                        // Rules load when privacy settings are absent or not limited. When
                        // limited, neither the rules nor the enabled flag change.
                        if (settingsPrivacy == null || !settingsPrivacy.isLimited) {
                            val ruleManager = RuleManager.INSTANCE
                            if (!CrashReporter.isTracked(ruleManager)) {
                                try {
                                    val appSettings = AppSettingsProvider.fetch(SdkEnvironment.applicationId(), false)
                                    if (appSettings != null) {
                                        val rulesJson = appSettings.rulesJson
                                        if (rulesJson != null) {
                                            try {
                                                // Clearing comes before parsing, so malformed
                                                // rulesJson leaves the registry cleared or partly
                                                // filled while the JsonException is dropped.
                                                RuleRegistry.rules().clear()
                                                RuleParser.parse(JsonObject(rulesJson))
                                            } catch (ignored: JsonException) {
                                                // ignored
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashReporter.reportCrash(
                                        ruleManager,
                                        e
                                    )
                                }
                            }
                            // Set whenever the privacy check passes, even if the fetch failed or
                            // returned no rules.
                            RuleManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(
                            RuleManager::class.java,
                            e
                        )
                    }
                }
            }
}
