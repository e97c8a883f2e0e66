/*
 * Receives a binder callback carrying the result of a restore-credential request and hands it to a
 * task completion source. On transaction code 1 it reads a Status and then a
 * GetRestoreCredentialResponse from the parcel, requires that nothing is left over, and passes
 * both to CredentialTasks to settle the task.
 */
package app.restore

import android.os.BadParcelableException
import android.os.Parcel
import app.credentials.stub.IdentityCredentialStub
import app.parcel.ParcelUtils
import app.ui2.CredentialTasks
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

class RestoreCredentialCallback(val completionSource: TaskCompletionSource<GetRestoreCredentialResponse>) :
    IdentityCredentialStub("com.google.android.gms.auth.blockstore.restorecredential.internal.IGetRestoreCredentialCallback", 1) {
    override fun dispatchTransaction(data: Parcel, code: Int): Boolean {
        when(code) {
            1 -> {
                // Parcels are read sequentially, so the status must come before the response to
                // match the sender's layout.
                val status = ParcelUtils.readParcelable(data, Status.CREATOR)
                val response = ParcelUtils.readParcelable(data, GetRestoreCredentialResponse.CREATOR)
                // The whole parcel must have been read
                val unreadSize = data.dataAvail()
                if (unreadSize > 0) {
                    // Throwing here happens before completeWithResponse, so completionSource stays
                    // unsettled.
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $unreadSize")
                }
                CredentialTasks.completeWithResponse(status, response, completionSource)
                return true
            }
        }
        // Any other transaction code is reported as unhandled.
        return false
    }
}
