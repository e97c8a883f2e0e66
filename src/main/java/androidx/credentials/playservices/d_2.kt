/*
 * Defers a call to one of three static lambda methods until a thread runs it, passing the stored
 * callback and result reference unchanged; the integer kind fixed at construction decides which
 * class's method receives them.
 */
package androidx.credentials.playservices

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import callbacks.CredentialCallback
import kotlin.jvm.internal.Ref

/** Runnable that hands [callback] and [resultRef] to the lambda selected by [kind]. */
class d_2(
    @JvmField val callback: CredentialCallback,
    @JvmField val resultRef: Ref.ObjectRef<*>,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        // Kind 0 picks the Play Services implementation and 1 the create-restore controller; every
        // other value, not only 2, falls through to the get-restore controller rather than being
        // rejected.
        when (kind) {
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$6hgEWG45v25sqOSwyxD9AA8BabI`(callback, resultRef)
            1 -> CredentialProviderCreateRestoreCredentialController.`$r8$lambda$wq1I2mlMy1ji3E6RLG1CoN3lW2Y`(callback, resultRef)
            else -> CredentialProviderGetRestoreCredentialController.`$r8$lambda$5Wh7yqKwxxg2VbMs5AmQifbqbfY`(callback, resultRef)
        }
    }
}
