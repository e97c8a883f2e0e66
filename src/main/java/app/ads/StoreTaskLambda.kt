/*
 * Maps a numeric task id to one of several fetch tasks and returns that task's result. Ids 1 to 5
 * run on the IO dispatcher. Any unmatched id instead gets install referrer details: it connects a
 * referrer client and awaits a job handed to that connection. Failures in the referrer branch are
 * logged and give null.
 */
package app.ads

import android.content.Context
import app.coroutines.CoroutineScope
import app.coroutines.DispatcherProvider
import app.coroutines.JobImpl
import app.coroutines.coroutineScope
import app.coroutines.withContext
import app.multi.AppServiceHelper
import app.ui.deals.BranchLog
import app.referrer.ReferrerClient

class StoreTaskLambda(private val taskId: Int, private val appContext: Context) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (taskId) {
            2 -> withContext(DispatcherProvider.io) { ContextFetchTask(appContext).invoke(this) }
            // Id 6 matches no branch, so this nested call ends up in the referrer path below.
            1 -> withContext(DispatcherProvider.io) { StoreTaskLambda(6, appContext).invoke(this) }
            3 -> withContext(DispatcherProvider.io) { CodeCardContent(appContext, 2).invoke(this) }
            5 -> withContext(DispatcherProvider.io) { ContextQueryTask(appContext).invoke(this) }
            4 -> withContext(DispatcherProvider.io) { ContextLookupTask(appContext).invoke(this) }
            // Id 0 is the only listed id that does not switch to DispatcherProvider.io; it runs
            // inside coroutineScope instead.
            0 -> coroutineScope { FanReferralShareScreenState(appContext).invoke(this) }
            else -> {
                try {
                    // get the play store installation referrer object.
                    val googlePlayStoreReferrerDetailsJob: JobImpl = JobImpl()
                    // This is a nullable var so the let lambda below can assign it.
                    var googlePlayStoreReferrerClient: ReferrerClient? = null

                    this.appContext.let {
                        // If the application context is null, the thrown exception is caught
                        // below, so the result is null.
                        googlePlayStoreReferrerClient = it.applicationContext?.let { applicationContext -> ReferrerClient(applicationContext) }
                                ?: run { throw IllegalArgumentException("Please provide a valid Context.") }
                    }

                    // The job and the client both go to the helper passed to connect.
                    googlePlayStoreReferrerClient!!.connect(AppServiceHelper(7, googlePlayStoreReferrerDetailsJob, googlePlayStoreReferrerClient!!))

                    // Suspends until that job completes, then returns its result from invoke.
                    return googlePlayStoreReferrerDetailsJob.await()

                } catch (googleGetReferrerDetailsException: Exception) {
                    BranchLog.logWarning("Caught getGooglePlayStoreReferrerDetails exception: $googleGetReferrerDetailsException")
                    null
                }
            }
        }
    }
}
