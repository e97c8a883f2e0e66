package app.logging

/**
 * The screens' short log calls: a failure under its classification with a lazily built message,
 * or a plain message at an android.util.Log priority.
 */
object App {
    fun e(classification: Any?, message: () -> String) {
        logging.Logger.reportClassification(classification, message)
    }

    fun log(priority: Int, message: String) {
        android.util.Log.println(priority, "App", message)
    }
}
