/*
 * Acts as a credential callback stub that turns a get-credential result into completion of the
 * TaskCompletionSource it was given. Only onGetCredentialResult is handled, through
 * CredentialTasks.complete; the clear, create and signal callbacks each throw
 * UnsupportedOperationException.
 */
package miretra

import app.credentials.stub.IdentityCredentialStub
import app.ui2.CredentialTasks
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.google.android.gms.tasks.TaskCompletionSource

class TaskCredentialCallback(@JvmField val taskSource: TaskCompletionSource<Any?>) : IdentityCredentialStub(5), IdentityCredentialCallbacks {
    init {
        // Attaches this object under the IIdentityCredentialCallbacks descriptor as soon as it is
        // constructed.
        this.attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks")
    }

    override fun onGetCredentialResult(status: Status, handle: PendingGetCredentialHandle?) {
        // Status and the possibly null handle go unchanged to CredentialTasks.complete, together
        // with taskSource.
        CredentialTasks.complete(status, handle, this.taskSource)
    }

    override fun onClearCredentialResult(status: Status, response: ClearCredentialStateResponse?) {
        throw UnsupportedOperationException()
    }

    override fun onCreateCredentialResult(status: Status, handle: CreateCredentialHandle?) {
        throw UnsupportedOperationException()
    }

    override fun onSignalCredentialResult(status: Status, response: SignalCredentialStateResponse?) {
        throw UnsupportedOperationException()
    }
}
