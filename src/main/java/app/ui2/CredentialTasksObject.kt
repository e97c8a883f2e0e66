package app.ui2

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Settles a Play services task from a binder callback's status (the identity-credential and
 * restore-credential callbacks): a successful status completes the task with the result, which may
 * be null; any other fails it with the status's ApiException. setResult and setException throw if
 * the task is already complete.
 */
object CredentialTasks {
    fun <T> complete(status: Status, result: T?, taskSource: TaskCompletionSource<T>) {
        if (status.isSuccess) {
            taskSource.setResult(result)
            return
        }
        taskSource.setException(ApiExceptionUtil.fromStatus(status))
    }

    /** The restore-credential callback's name for [complete]. */
    fun <T> completeWithResponse(status: Status, response: T?, taskSource: TaskCompletionSource<T>) =
        complete(status, response, taskSource)
}
