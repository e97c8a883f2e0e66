package callbacks

import android.util.Log
import app.netstate.Insights
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.selnonex.dairyqueen.DairyQueenApplication

/**
 * The push token's answer: the Application registers it (kind 11) with Firebase Messaging at
 * start. A new token goes to Braze and is flushed right away; a failure is only logged.
 */
class TokenCompleteListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val app = target as DairyQueenApplication
        if (!task.isSuccessful) {
            val exception = task.exception
            if (exception == null) {
                Log.i(TAG, "Fetching the push token did not succeed")
            } else {
                Insights.logError(exception) { "Fetching the push token failed" }
            }
            return
        }
        val token = task.result ?: return
        app.brazeManager.registeredPushToken = token
        // The new token is sent right away instead of waiting for the next scheduled flush.
        app.brazeManager.requestImmediateDataFlush()
    }

    private companion object {
        const val TAG = "TokenCompleteListener"
    }
}
