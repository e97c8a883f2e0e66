package androidx.credentials.playservices

import actions.SuccessHandler
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.graphics.q_2
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController
import callbacks.StoreQuery
import camera.SettableFutureHolder
import camera.SurfaceOutput
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i0_2
import com.google.firebase.messaging.k0_2
import com.google.firebase.messaging.z_2
import compat.InputContentInfoWrapper
import concurrent.FutureCompleter
import concurrent.FutureResolver
import content.InputContentImpl
import coroutines.DeferredJob
import coroutines.JobBase
import downloads.FileCallback
import downloads.FileDownloadTask
import graphics.Insets
import input.CommitContentListener
import insets.InsetsTarget
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import json.JsonObject
import lambdas.CursorCallbackAdapter
import lambdas.FileCallbackAdapter
import listeners.FailureCallback
import listeners.SuccessCallback
import metrics.ClientMetrics
import metrics.DropReason
import persistence.SqliteEventStore
import results.ResultListener
import rules.RuleFiles
import rules.RuleModel
import rules.RuleTask
import rules.Tensor
import safety.CrashShield
import scheduling.WorkScheduler
import state.ValueState
import strings.StringUtils
import synchronization.CriticalSection
import transport.TransportContext
import upload.MetricsUploader
import viewcompat.ClipContentBuilder
import viewcompat.ContentBuilder
import viewcompat.InsetsListener
import viewcompat.LegacyContentBuilder
import viewcompat.ViewContent
import viewcompat.WindowInsetsWrapper

/*
 * Cut verbatim from f_2.kt (hcompose): the kinds and members that only library internals build and call
 * (credentials play-services controllers, Firebase messaging and Crashlytics tasks, app-events rule files,
 * datatransport's SQLite event store, window insets targets, input content commit, futures, CameraX surface
 * output). No app source builds these kinds; the app's one kind (5, the bottom bar's item listener) stays in
 * f_2.kt. Stays out of the build (pending-new.txt).
 */
/** Shared callback adapter; [kind] selects what is done with [target]. */
class f_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>, ResultListener, FutureResolver, OnCanceledListener, OnFailureListener,
    Continuation<Any?, Any?>, OnCompleteListener<Any?>, InsetsListener, FileCallback, CommitContentListener,
    CriticalSection {

    /**
     * target must be an ArrayList of RuleTask. Rule files are processed only when the weights
     * parse fully and every tensor name maps, so a bad weights file means no task is touched.
     */
    override fun onFileReady(file: File) {
        val tasks = target as ArrayList<*>
        val keyMapping = RuleModel.keyMapping
        // Parse the weights file: a little-endian JSON length, the JSON shape table, then the float data.
        var weights: HashMap<String, Tensor>? = null
        // While CrashShield is disabled for RuleFiles, parsing is skipped, weights stays null and
        // nothing further happens.
        if (!CrashShield.isDisabled(RuleFiles::class.java)) {
            // Any Exception while reading or parsing leaves weights null. Only other Throwables
            // reach CrashShield.
            try {
                val stream: InputStream = FileInputStream(file)
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than the 4-byte header yield no weights.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    // offset now points at the first float. If the JSON claims more bytes than the
                    // file holds, no weights are produced.
                    if (available >= offset) {
                        val json = String(bytes, 4, jsonLength, Charsets.UTF_8)
                        val root = JsonObject(json)
                        val names = root.names()
                        val size = names.values.size
                        val keys = arrayOfNulls<String>(size)
                        for (i in 0 until size) {
                            keys[i] = names.getString(i)
                        }
                        // Tensors are read in sorted key order, so the float data must be laid out
                        // in that order, not JSON order.
                        if (size > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key != null) {
                                val shapeArray = root.getArray(key)
                                val rank = shapeArray.values.size
                                val shape = IntArray(rank)
                                var count = 1
                                for (i in 0 until rank) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                // Each element is a 4-byte float. For example, shape [2, 3] gives
                                // count 6 and takes 24 bytes.
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A tensor that would run past the end discards the whole map, not
                                // just that entry.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                data.asFloatBuffer().get(tensor.data, 0, count)
                                parsed[key] = tensor
                                offset = end
                            }
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashShield.handleThrowable(RuleFiles::class.java, e)
            }
        }
        // Names found in the mapping are replaced by their mapped value, and other names are kept
        // as they are. A name mapped to null drops the whole result.
        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapped = HashMap<String, Tensor>()
            val nameMap: Map<*, *>?
            if (!CrashShield.isDisabled(RuleModel::class.java)) {
                nameMap = try {
                    RuleModel.keyMapping
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(RuleModel::class.java, e)
                    null
                }
            } else {
                nameMap = null
            }
            var complete = true
            for ((name, tensor) in weights) {
                var key: String? = name
                if (nameMap!!.containsKey(name)) {
                    key = nameMap[name] as String?
                    if (key == null) {
                        complete = false
                        break
                    }
                }
                mapped[key] = tensor
            }
            if (complete) {
                renamed = mapped
            }
        }
        // If RuleModel rejects the tensors, model is null and no rule file is processed.
        val model: RuleModel? = if (renamed != null) {
            try {
                RuleModel(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (item in tasks) {
                val task = item as RuleTask
                // The file name is built from the task name, '_', the version and "_rule", so each
                // version gets its own file.
                val fileName = StringUtils.appendAndBuild(StringBuilder().append(task.name).append('_'), task.version, "_rule")
                val url = task.url
                val callback = FileCallbackAdapter(10, task, model)
                val ruleFile = File(RuleFiles.getDirectory(), fileName)
                // A download starts only when a URL exists and the file is not already on disk.
                // Otherwise the callback gets the file directly, even if it does not exist.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                    // The callback has been handed to the download, so it is not invoked here as
                    // well.
                    continue
                }
                callback.onFileReady(ruleFile)
            }
        }
    }

    /**
     * target's value must be a one-argument function. result is passed through unchanged.
     */
    override fun onResult(result: Any?) {
        ((target as ValueState).value as (Any?) -> Any?).invoke(result)
    }

    override fun onCommitContent(info: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val editText = target as AppCompatEditText
        val sdk = Build.VERSION.SDK_INT
        var extras = opts
        // With flag bit 1 on API 25+, read permission is requested first. If that fails, the
        // content is refused and false is returned.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (info.impl as InputContentImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (info.impl as InputContentImpl).getInfo() as Parcelable
            // Extras are copied so the caller's Bundle is never modified.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val content = info.impl as InputContentImpl
        val clip = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))
        val builder: ContentBuilder
        if (sdk >= 31) {
            builder = ClipContentBuilder(clip, 2)
        } else {
            val legacy = LegacyContentBuilder()
            builder = legacy
            legacy.clip = clip
            legacy.source = 2
        }
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(extras)
        // true only when the view consumed all of the content, meaning nothing was returned as
        // left over.
        return ViewContent.receiveContent(editText, builder.build()) == null
    }

    /**
     * The returned string serves only as a label for the future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            6 -> {
                val holder = target as SettableFutureHolder
                holder.completer = completer
                return "SettableFuture hashCode: " + holder.hashCode()
            }
            7 -> {
                (target as SurfaceOutput).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val job: JobBase = target as DeferredJob
                job.addCompletionHandler(q_2(7, completer, job))
                return "Deferred.asListenableFuture"
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            26 -> {
                val store = target as SqliteEventStore
                val metricsFlag = ClientMetrics.flag
                // These builder fields are reset before the cursor adapter fills builder and map.
                val builder = z_2(8, false)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // The dropped-event rows are read inside one transaction.
                database.beginTransaction()
                val metrics = try {
                    val loaded = SqliteEventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        CursorCallbackAdapter(store, map, builder, 8)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            27 -> {
                val store = target as SqliteEventStore
                // For example, time 10,000 ms with maxAgeMs 3,000 gives cutoff 7,000. Rows with
                // timestamp_ms below 7,000 are counted and deleted.
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Drop counts are recorded per transport before the delete. Both steps share
                    // one transaction and the same args, so the recorded totals match the rows
                    // removed.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                // The number of deleted event rows is returned.
                return deleted
            }
            28 -> {
                val store = (target as MetricsUploader).store as SqliteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the drop counters and stamping the upload time are committed
                    // together, so a failure leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Every context loaded from the store is handed to the scheduler.
                val holder = target as z_2
                for (context in (holder.c as SqliteEventStore).loadContexts(StoreQuery(3)) as Iterable<*>) {
                    (holder.d as WorkScheduler).schedule(context as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val controller = target as androidx.core.view.insets.a_2
        val targets = controller.b
        val impl = insets.impl
        val visible = Insets.combine(impl.getInsets(519), impl.getInsets(64))
        val ignoring = Insets.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
        // Targets are updated only when either combined value differs from the cached pair.
        // Repeated identical insets cause no work.
        if (visible != controller.c || ignoring != controller.d) {
            controller.c = visible
            controller.d = ignoring
            // Targets are updated from last to first.
            for (i in targets.size - 1 downTo 0) {
                val insetsTarget = targets[i] as InsetsTarget
                insetsTarget.insets = visible
                insetsTarget.ignoringVisibility = ignoring
                insetsTarget.update()
            }
        }
        // The insets are returned unchanged, not consumed.
        return insets
    }

    override fun onCanceled() {
        (target as q_2).invoke(null)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            16 -> i0_2.b(target as Intent)
            // The completed task's own result is ignored for every kind.
            17 -> (target as k0_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * The exception is not forwarded: the callback always receives null.
     */
    override fun onFailure(e: Exception) {
        (target as FailureCallback).invoke(null)
    }

    override fun onSuccess(result: Any?) {
        // Kinds 0–4 route to a credential controller, and target must match that controller's
        // type. Kind 8 and unknown kinds both go to SuccessCallback.
        when (kind) {
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU`(target as e_2, result)
            1 -> CredentialProviderBeginSignInController.`$r8$lambda$OJPgnoQm8XZElsyKcngt3KMi2cw`(
                target as androidx.credentials.playservices.controllers.identityauth.beginsignin.a_2,
                result
            )
            2 -> CredentialProviderGetSignInIntentController.`$r8$lambda$21NoDOAhFWcAHQsVBZ3r00la6Hc`(
                target as androidx.credentials.playservices.controllers.identityauth.getsigninintent.c_2,
                result
            )
            3 -> GetCredentialController.`$r8$lambda$lpJF6PIn2LL_Nif2d2D_uELSD0Y`(
                target as androidx.credentials.playservices.controllers.identitycredentials.getcredential.a_2,
                result
            )
            4 -> CredentialProviderGetDigitalCredentialController.`$r8$lambda$nSVfv0HxhuRGFIDYxCIM1v0SQMk`(
                target as androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.a_2,
                result
            )
            8 -> (target as SuccessCallback).invoke(result)
            9 -> (target as q_2).invoke(result)
            11 -> (target as SuccessHandler).invoke(result)
            else -> (target as SuccessCallback).invoke(result)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            15 -> {
                // getResult rethrows an IOException failure as is. A null Bundle is treated as
                // SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // "registration_id" takes precedence, and "unregistered" is the fallback. Either
                // one is returned as the result.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        // The error "RST" is reported as INSTANCE_ID_RESET. Any other error text
                        // is thrown as given.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // A Bundle with neither a value nor an error is logged and then treated as
                        // SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
            else -> return (target as Task<*>).result
        }
    }
}
