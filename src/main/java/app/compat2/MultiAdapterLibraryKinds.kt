@file:Suppress("UNCHECKED_CAST")

package app.compat2

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Size
import app.compat.util.ConcurrencyUtils
import app.config3.RemoteConfigRepository
import app.core.ErrorMapper
import app.di2.CheckForceUpgradeUseCaseError
import app.di2.ForceUpgradeRequired
import app.di2.NoForceUpgrade
import app.errors3.StorageError
import app.fonts.ProviderQuery
import app.futures.CompleterResolver
import app.futures.ResultCompleter
import app.graphql.ApolloPresent
import app.graphql.ScalarAdapters
import app.graphql.ValueAdapter
import app.json.JsonInput
import app.json.JsonOutput
import app.moduleinstall.InstallApi
import app.moduleinstall.InstallCallback
import app.moduleinstall.InstallClient
import app.moduleinstall.InstallServiceProxy
import app.parcel.ParcelWriter
import app.payment.PaymentSource
import app.serialization.JsonNameMap
import app.ui.deals.AppLog
import app.util.CollectionUtils
import app.util.LogUtils
import checkout.BillingTokenizer
import checkout.GiftCardOnlyPayment
import checkout.NewCardOnlyPayment
import checkout.SplitPaymentWithNewCard
import checkout.SplitPaymentWithSavedCard
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlinx.serialization.descriptors.SerialDescriptor

/*
 * Cut verbatim from MultiAdapter.kt (hcompose): the kinds that only library internals build and call (Play services
 * module install call, font provider query, a futures completer, an Apollo adapter wrapper, kotlinx.serialization's
 * descriptor name cache, camera2 stream configuration reads) and the two billing builders, which nothing calls and
 * whose BillingTokenizer / PaymentSource exist nowhere. The app's kind (RemoteConfigRepository: checkForceUpgrade)
 * stays in MultiAdapter.kt. Stays out of the build (pending-new.txt).
 */

/**
 * Each constructor stores a different kind of object in delegate. Each method casts delegate to
 * its own type, so only the methods matching the constructor used can succeed.
 */
internal class MultiAdapter : CompleterResolver, ProviderQuery, ValueAdapter<ApolloPresent>,
    RemoteCall<InstallClient, Any?> {

    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The api argument is not kept. Only the request is stored, and accept later writes it into
     * the parcel.
     */
    constructor(api: InstallApi, request: ApiFeatureRequest) {
        this.delegate = request
    }

    constructor() {
        // Two-level cache: descriptor, then name map. get returns null when either level has no
        // entry.
        this.delegate = ConcurrentHashMap<SerialDescriptor, Map<JsonNameMap, Any?>>(16)
    }

    constructor(wrappedAdapter: ValueAdapter<*>) {
        this.delegate = wrappedAdapter
    }

    constructor(context: Context, uri: Uri) {
        // The client may be null when no provider matches the uri. query then returns null and
        // close does nothing.
        this.delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    override fun close() {
        try {
            val client = this.delegate as ContentProviderClient?
            if (client != null) {
                // AutoCloseable clients are closed. Any other non-null client is released.
                if (client is AutoCloseable) {
                    client.close()
                } else if (client is ExecutorService) {
                    ConcurrencyUtils.shutdownAndAwait(client)
                } else {
                    client.release()
                }
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    override fun query(uri: Uri, strArr: Array<String>?, strArr2: Array<String>?): Cursor? {
        return try {
            val contentResolverClient = this.delegate as ContentProviderClient? ?: return null
            // strArr2 fills the single placeholder in "query = ?". A RemoteException is logged and
            // yields a null cursor; other exceptions propagate.
            contentResolverClient.query(uri, strArr, "query = ?", strArr2, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun attach(completer: ResultCompleter): Any {
        val context = this.delegate as Insights
        // The completer can be attached once. A second attach fails this state check because one
        // is already set.
        AppLog.checkState("The result can only set once!", context.completer == null)
        context.completer = completer
        return "ListFuture[$this]"
    }

    override fun accept(statusListener: InstallClient, softApDeviceInfo: TaskCompletionSource<Any?>) {
        val callback = InstallCallback(0, softApDeviceInfo)
        val service = statusListener.remoteService() as InstallServiceProxy
        val request = this.delegate as ApiFeatureRequest
        // Written in order: interface token, callback binder, then the request. The receiving side
        // reads the fields in that order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeParcelable(parcel, request)
        service.b(parcel, 1)
    }

    // ValueAdapter method
    override fun toJson(
        writer: JsonOutput,
        customScalarAdapters: ScalarAdapters,
        value: ApolloPresent
    ) {
        val wrappedAdapter = delegate as ValueAdapter<Any?>
        // Only the wrapped value is written; fromJson wraps what the inner adapter reads.
        wrappedAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    // ValueAdapter method
    override fun fromJson(
        reader: JsonInput,
        customScalarAdapters: ScalarAdapters
    ): ApolloPresent {
        val wrappedAdapter = delegate as ValueAdapter<Any?>
        return ApolloPresent(wrappedAdapter.fromJson(reader, customScalarAdapters))
    }

    fun get(descriptor: SerialDescriptor, symbols: JsonNameMap): Any? {
        val mappedSymbols = (delegate as ConcurrentHashMap<SerialDescriptor, Map<JsonNameMap, Any?>>).get(descriptor)
        val v = mappedSymbols?.get(symbols)
        return v
    }

    fun getOutputFormats(): Array<Int>? {
        // A null delegate, NullPointerException or IllegalArgumentException all give null instead
        // of an array.
        val outputFormats: IntArray? = try {
            (delegate as StreamConfigurationMap?)?.outputFormats
        } catch (e: NullPointerException) {
            LogUtils.warn(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        } catch (e: IllegalArgumentException) {
            LogUtils.warn(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        }
        return outputFormats?.let { CollectionUtils.toBoxedArray(it) }
    }

    fun getOutputMinFrameDuration(format: Int, size: Size): Long {
        // Returns 0 when there is no map.
        return (delegate as StreamConfigurationMap?)?.getOutputMinFrameDuration(format, size) ?: 0L
    }

    fun getOutputSizes(format: Int): Array<Size>? {
        return (delegate as StreamConfigurationMap?)?.getOutputSizes(format)
    }

    @Throws(StorageError::class)
    suspend fun buildGiftCardPayment(giftCard: NewGiftCard, paymentSource: PaymentSource?): Any {
        // New accounts are tokenized and split with the gift card. Other billing accounts split
        // without a token. Null or any other source pays by gift card only.
        if (paymentSource !is NewBillingAccount) {
            if (paymentSource is BillingAccount) {
                return SplitPaymentWithSavedCard(giftCard, paymentSource)
            }
            return GiftCardOnlyPayment(giftCard)
        }
        val token = (delegate as BillingTokenizer).tokenize(paymentSource)
        return SplitPaymentWithNewCard(giftCard, paymentSource, token)
    }
    @Throws(StorageError::class)
    suspend fun buildCardPayment(account: NewBillingAccount): Any {
        // A tokenizer failure propagates, so no payment is built.
        val token = (delegate as BillingTokenizer).tokenize(account)
        return NewCardOnlyPayment(account, token)
    }
}
