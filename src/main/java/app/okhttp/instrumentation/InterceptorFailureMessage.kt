/*
 * Supplies the fixed log message for a failed update of an intercepted OkHttp request.
 */
package app.okhttp.instrumentation

object InterceptorFailureMessage : Function0<String> {

    override fun invoke(): String {
        return "Failed to update intercepted OkHttp request"
    }
}
