package monitoring

import android.content.Context
import app.netstate.AppFlow
import app.netstate.Insights

/**
 * Starts the app's monitoring when the graph builds it: the Application holds it as an injected
 * member, so monitoring is up before the Application's onCreate goes on. Reports go through
 * Insights.
 */
class InitializeDatadog(context: Context) {

    val applicationContext: Context = context.applicationContext

    init {
        Insights.logMessage("Monitoring started for " + applicationContext.packageName, AppFlow.Initialization)
    }
}
