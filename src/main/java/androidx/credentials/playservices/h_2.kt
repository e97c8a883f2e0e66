/*
 * Wraps a deferred call as a no-argument Kotlin function that forwards the stored executor,
 * callback and result reference to one of three static lambda methods, chosen by kind. Whatever
 * that method returns is returned in turn. It dispatches like d_2 but also carries an executor and
 * yields a value.
 */
package androidx.credentials.playservices

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import callbacks.CredentialCallback
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** Function that hands [executor], [callback] and [resultRef] to the lambda selected by [kind]. */
class h_2(
    @JvmField val executor: Executor,
    @JvmField val callback: CredentialCallback,
    @JvmField val resultRef: Ref.ObjectRef<*>,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // As in d_2, only 0 and 1 select fixed targets, and any other kind, negatives included,
        // reaches the get-restore controller.
        return when (kind) {
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$Jp6F_38VqvEs6gDaslAQ8y_YdwY`(executor, callback, resultRef)
            1 -> CredentialProviderCreateRestoreCredentialController.`$r8$lambda$RB4Hqs02w04kb4B0S5bofVc_Hgg`(executor,
                callback, resultRef)
            else -> CredentialProviderGetRestoreCredentialController.`$r8$lambda$On8hKTPH9xV1oQ4RoMZSgwzfGx0`(executor, callback,
                resultRef)
        }
    }
}
