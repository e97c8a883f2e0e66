/*
 * Receives incoming Binder transactions and routes each one to a handler chosen by the integer
 * kind given at construction. For kinds 0 to 7, codes above 16777215 are first offered to the base
 * Binder. Lower codes must carry this binder's interface token before any data is read. Kinds 0,
 * 1, 2, 3, 6 and 7 hand the parcel to a method that subclasses supply. Kinds 4 and 5 unpack the
 * arguments themselves, forward them to the interface the object is cast to, and reject a parcel
 * with unread trailing bytes by throwing BadParcelableException.
 */
package app.credentials.stub

import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import app.ipc.ParcelCodec
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse
import com.google.android.gms.identitycredentials.ClearExportResponse
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.CreateCredentialResponse
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.google.android.play.core.review.c_2
import miretra.IdentityCredentialCallbacks
import miretra.TaskCredentialCallback

abstract class IdentityCredentialStub : Binder, IInterface {
    /**
     * Selects the branch of onTransact; either constructor sets it once and it cannot change
     * afterwards, so one instance keeps to a single protocol.
     */
    @JvmField
    val kind: Int

    /**
     * Attaches no descriptor, so unless a subclass overrides getInterfaceDescriptor,
     * interfaceDescriptor stays null and the interfaceDescriptor!! checks in onTransact throw
     * NullPointerException for any code up to 16777215.
     */
    constructor(i: Int) : super() {
        this.kind = i
    }

    /**
     * Registers this object as the local implementation of descriptor str, so
     * queryLocalInterface(str) in the same process returns it directly and interfaceDescriptor
     * reports str for the token checks.
     */
    constructor(str: String, i: Int) : super() {
        this.kind = i
        attachInterface(this, str)
    }

    /**
     * Default hook for kinds 3 and 7: returning false makes the caller's transact report the code
     * as not handled, so subclasses of those kinds override it to read parcel and write any reply
     * into parcel2.
     */
    open fun handleTransact(i: Int, parcel: Parcel, parcel2: Parcel?): Boolean {
        return false
    }

    /**
     * The binder and the interface are the same object, so this can be passed anywhere an IBinder
     * is needed.
     */
    override fun asBinder(): IBinder {
        return this
    }

    // Codes above 16777215 (LAST_CALL_TRANSACTION) are offered to the base Binder first
    @Throws(RemoteException::class)
    override fun onTransact(i: Int, parcel: Parcel, parcel2: Parcel?, i2: Int): Boolean {
        // A branch returns false for codes it does not recognise, which makes the caller's
        // transact return false; a kind outside 0..7 skips the interface check and leaves the
        // whole call to Binder.
        when (kind) {
            0 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // interface token, so the handler never sees a parcel meant for another
                    // interface.
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                return handleEvent(i, parcel, parcel2)
            }
            1 -> {
                // Unlike most kinds, the handler gets the request parcel and the code, in that
                // order, and no reply parcel.
                var handled = false
                if (i > 16777215) {
                    handled = super.onTransact(i, parcel, parcel2, i2)
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                return if (!handled) handleRequest(parcel, i) else true
            }
            2 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                return handleCallback(i, parcel, parcel2)
            }
            3 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                return handleTransact(i, parcel, parcel2)
            }
            4 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                // This cast runs before the code is checked, so any call on a kind-4 instance that
                // does not also implement this type fails with ClassCastException; only code 2 is
                // then accepted.
                val reviewCallback = this as c_2
                if (i != 2) {
                    return false
                }
                val creator = Bundle.CREATOR
                // The leading int is a presence flag: 0 means the sender wrote no Bundle, any
                // other value means a Bundle follows in the parcel.
                val bundle = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
                val dataAvail = parcel.dataAvail()
                // Applies the same trailing-data rule as enforceFullyConsumed, written out inline.
                if (dataAvail > 0) {
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $dataAvail")
                }
                reviewCallback.D(bundle)
                return true
            }
            5 -> {
                // True only when the base Binder accepted a code above 16777215; in that case none
                // of the result codes below are read.
                val onTransact: Boolean
                if (i > 16777215) {
                    onTransact = super.onTransact(i, parcel, parcel2, i2)
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                    onTransact = false
                }
                if (!onTransact) {
                    // Each result code reads a Status and then one typed payload, in exactly the
                    // order the sender wrote them, and checks that nothing is left over before
                    // acting; codes 1, 7, 9 and 10 forward both values to the callbacks.
                    val callbacks: IdentityCredentialCallbacks = this as TaskCredentialCallback
                    // Results without a handler here are not supported by this callback
                    when (i) {
                        1 -> {
                            val status = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val handle = ParcelCodec.readTyped(parcel, PendingGetCredentialHandle.CREATOR) as PendingGetCredentialHandle?
                            enforceFullyConsumed(parcel)
                            callbacks.onGetCredentialResult(status, handle)
                        }
                        2 -> {
                            val status2 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response = ParcelCodec.readTyped(parcel, RegistrationResponse.CREATOR) as RegistrationResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        3 -> {
                            val status3 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response2 = ParcelCodec.readTyped(parcel, ClearRegistryResponse.CREATOR) as ClearRegistryResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        4 -> {
                            val status4 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val handle2 = ParcelCodec.readTyped(parcel, PendingImportCredentialsHandle.CREATOR) as PendingImportCredentialsHandle?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        5 -> {
                            val status5 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response3 = ParcelCodec.readTyped(parcel, RegisterExportResponse.CREATOR) as RegisterExportResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        6 -> {
                            val status6 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response4 = ParcelCodec.readTyped(parcel, CreateCredentialResponse.CREATOR) as CreateCredentialResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        7 -> {
                            val status7 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val handle3 = ParcelCodec.readTyped(parcel, CreateCredentialHandle.CREATOR) as CreateCredentialHandle?
                            enforceFullyConsumed(parcel)
                            callbacks.onCreateCredentialResult(status7, handle3)
                        }
                        8 -> {
                            val status8 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response5 = ParcelCodec.readTyped(parcel, RegisterCreationOptionsResponse.CREATOR) as RegisterCreationOptionsResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        9 -> {
                            val status9 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response6 = ParcelCodec.readTyped(parcel, ClearCredentialStateResponse.CREATOR) as ClearCredentialStateResponse?
                            enforceFullyConsumed(parcel)
                            callbacks.onClearCredentialResult(status9, response6)
                        }
                        10 -> {
                            val status10 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response7 = ParcelCodec.readTyped(parcel, SignalCredentialStateResponse.CREATOR) as SignalCredentialStateResponse?
                            enforceFullyConsumed(parcel)
                            callbacks.onSignalCredentialResult(status10, response7)
                        }
                        11 -> {
                            val status11 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response8 = ParcelCodec.readTyped(parcel, ClearExportResponse.CREATOR) as ClearExportResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        12 -> {
                            val status12 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response9 = ParcelCodec.readTyped(parcel, ImportCredentialsForDeviceSetupResponse.CREATOR) as ImportCredentialsForDeviceSetupResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        13 -> {
                            val status13 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response10 = ParcelCodec.readTyped(parcel, ExportCredentialsToDeviceSetupResponse.CREATOR) as ExportCredentialsToDeviceSetupResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        14 -> {
                            val status14 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val capabilities = ParcelCodec.readTyped(parcel, CredentialTransferCapabilities.CREATOR) as CredentialTransferCapabilities?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        15 -> {
                            val status15 = ParcelCodec.readTyped(parcel, Status.CREATOR) as Status?
                            val response11 = ParcelCodec.readTyped(parcel, ClearCreationOptionsResponse.CREATOR) as ClearCreationOptionsResponse?
                            enforceFullyConsumed(parcel)
                            throw UnsupportedOperationException()
                        }
                        else -> return false
                    }
                }
                // Reached after a forwarded result, or after the base Binder accepted the code.
                return true
            }
            6 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                // Kind 6 uses the same argument order as kind 1 and likewise gets no reply parcel.
                return handleQuery(parcel, i)
            }
            7 -> {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true
                    }
                } else {
                    parcel.enforceInterface(interfaceDescriptor!!)
                }
                // Kind 7 shares kind 3's hook, so the two differ only in the stored value of kind.
                return handleTransact(i, parcel, parcel2)
            }
            else -> return super.onTransact(i, parcel, parcel2, i2)
        }
    }

    /**
     * onTransact calls each of these hooks only from its own kind's branch, so a subclass needs
     * meaningful code only in the hook that matches its kind.
     */
    abstract fun handleRequest(parcel: Parcel, i: Int): Boolean

    abstract fun handleCallback(i: Int, parcel: Parcel, parcel2: Parcel?): Boolean

    abstract fun handleEvent(i: Int, parcel: Parcel, parcel2: Parcel?): Boolean

    abstract fun handleQuery(parcel: Parcel, i: Int): Boolean

    companion object {
        @JvmStatic
        fun enforceFullyConsumed(parcel: Parcel) {
            // Call after reading every argument: dataAvail counts the bytes between the read
            // position and the end, so any positive value means the sender wrote more than this
            // side read.
            val dataAvail = parcel.dataAvail()
            if (dataAvail > 0) {
                // The capacity is exact because 45 is the length of the fixed prefix: with 12
                // unread bytes it is 2 + 45 = 47, the full message length.
                val sb = StringBuilder(dataAvail.toString().length + 45)
                sb.append("Parcel data not fully consumed, unread size: ")
                sb.append(dataAvail)
                throw BadParcelableException(sb.toString())
            }
        }
    }
}
