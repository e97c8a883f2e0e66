/*
 * Packs many unrelated one-argument callbacks into one function type: arity picks the branch, and
 * capture is the single Long that every branch uses. Each branch except arity 0 casts p1 to the
 * type it expects, so a wrong argument for a given arity fails with ClassCastException. The
 * branches return the constant, resume a continuation, forward to helpers, log, draw content with
 * a gradient, set cursor semantics, or read workspec rows through SQL. The return type depends on
 * the branch: the Long itself, Unit, null, a list, or whatever the called helper returns.
 */
package app.flow

import androidx.compose.ui.draw.e_2
import androidx.compose.ui.graphics.o_2
import androidx.compose.ui.graphics.w_2
import app.collections.CollectionUtils
import app.common2.Callbacks
import app.compat.util.CursorAnchor
import app.compat.util.CursorKeys
import app.compat.util.CursorPlacement
import app.compose.bridge.SemanticsScope
import app.compose2.PlaceLambda
import app.corruption.CorruptionResult
import app.drawing.DrawingScope
import app.flow.holder.ResumeRequest
import app.links.LinkType
import app.logging.LogLevel
import app.sql.SqlConnection
import app.ui.deals.WorkConverters
import app.ui2.BrushFactory
import app.ui2.RewardsComponents
import app.util5.CommonHelpers
import app.work.model.Constraints
import app.work.net.NetworkRequestData
import app.workdata.DataConverter

/**
 * Arity values 0 through 11 have their own branch. Every other value, negative ones included,
 * falls into the else branch and is handled as a DrawingScope call.
 */
class DispatchLambda(
    val arity: Int,
    val capture: Long,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                // p1 is neither read nor cast here, so any argument, null included, yields capture
                // boxed as a Long.
                capture
            }
            // p1 must be a ResumeRequest. When its onResume is null, the branch returns Unit and
            // never touches the continuation.
            1 -> {
                val request = p1 as ResumeRequest

                val onResume = request.onResume

                if (onResume != null) {
                    val continuation = request.continuation

                    // The safe call skips the whole expression, argument included, when
                    // continuation is null, so onResume runs only if there is a continuation to
                    // resume. runCatching turns an exception thrown by onResume into a failed
                    // Result, so the continuation resumes with that exception and invoke does not
                    // throw. If onResume(capture) returns 5, the continuation resumes with success
                    // 5.
                    continuation?.resumeWith(runCatching { onResume(capture) })
                }

                Unit
            }
            2 -> {
                // Passes capture and p1, cast to h_2, to b_2.b and returns that result unchanged.
                com.braze.requests.framework.b_2.b(capture, p1 as com.braze.requests.framework.h_2)
            }
            3 -> {
                // Has the same shape as arity 2 with the roles swapped: p1 must be a b_2, and
                // g_2.b produces the result.
                com.braze.requests.framework.g_2.b(capture, p1 as com.braze.requests.framework.b_2)
            }
            // Logs through p1 at LogLevel.DEFAULT with capture, then returns null instead of the
            // Unit returned by the other side-effect-only branches.
            4 -> {
                (p1 as CorruptionResult).log(LogLevel.DEFAULT, capture)

                null
            }
            5 -> {
                val state = p1 as DrawingScope

                // The content is drawn first, so whatever p0_2.v draws in this scope comes after
                // it.
                state.drawContent()

                // The gradient list has two entries, w_2(w_2.i) then w_2(capture). The drawing
                // branches differ only in the float passed to gradient: arity 5 passes 600f, 6
                // passes 300f, 7 passes 200f, 8 passes 600f and else passes 300f. Everything else,
                // 8 and 126 included, is the same in each.
                com.google.protobuf.p0_2.v(
                    state,
                    CommonHelpers.gradient(
                        CollectionUtils.listOf(arrayOf(w_2(w_2.i), w_2(capture))),
                        600f,
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    126,
                )

                Unit
            }
            6 -> {
                val state = p1 as DrawingScope

                state.drawContent()

                // Identical to arity 5 except that the float is 300f.
                com.google.protobuf.p0_2.v(
                    state,
                    CommonHelpers.gradient(
                        CollectionUtils.listOf(arrayOf(w_2(w_2.i), w_2(capture))),
                        300f,
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    126,
                )

                Unit
            }
            7 -> {
                val state = p1 as DrawingScope

                state.drawContent()

                // Identical to arity 5 except that the float is 200f, the smallest of the drawing
                // branches.
                com.google.protobuf.p0_2.v(
                    state,
                    CommonHelpers.gradient(
                        CollectionUtils.listOf(arrayOf(w_2(w_2.i), w_2(capture))),
                        200f,
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    126,
                )

                Unit
            }
            8 -> {
                val state = p1 as DrawingScope

                state.drawContent()

                // Identical to arity 5 in every argument, 600f included, so arities 5 and 8 behave
                // the same.
                com.google.protobuf.p0_2.v(
                    state,
                    CommonHelpers.gradient(
                        CollectionUtils.listOf(arrayOf(w_2(w_2.i), w_2(capture))),
                        600f,
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    126,
                )

                Unit
            }
            9 -> {
                val caches = p1 as e_2

                // Half of the width stored in the upper 32 bits of the packed size
                val bright = Float.fromBits((caches.a.f() shr 32).toInt()) / 2.0f

                // Example: if the upper 32 bits of caches.a.f() hold the bits of 200f, bright is
                // 100f. That same 100f goes to BrushFactory.create and to the PlaceLambda below,
                // so both work from one halved value.
                val brush = BrushFactory.create(caches, bright)

                // capture reaches this branch's output only through o_2, built here with 5.
                val brush1 = o_2(5, capture)

                // The branch returns whatever caches.a returns for a PlaceLambda built from
                // bright, both brushes and 4.
                caches.a(PlaceLambda(bright, brush, brush1, 4))
            }
            // p1 must be a SemanticsScope. A CursorPlacement made from LinkType.Cursor, capture,
            // CursorAnchor.Middle and true is stored under CursorKeys.placementKey, and the branch
            // returns Unit.
            10 -> {
                (p1 as SemanticsScope).set(
                    CursorKeys.placementKey,
                    CursorPlacement(LinkType.Cursor, capture, CursorAnchor.Middle, true),
                )

                Unit
            }
            11 -> {
                // Returns every workspec row whose last_enqueue_time is at or after capture and
                // whose state is 2, 3 or 5, newest enqueue first, each mapped to a Callbacks
                // object.
                val connection = p1 as SqlConnection

                val stmt =
                    connection.prepare(
                        "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
                    )

                // The try opens right after prepare, so the finally block closes stmt whether the
                // mapping loop completes or a read or converter throws partway through.
                try {
                    // capture fills the only ? placeholder, the lower bound in last_enqueue_time
                    // >= ?, and SQL parameter indexes start at 1. With capture 1000, a row
                    // enqueued at 1000 is kept and one at 999 is dropped.
                    stmt.bindLong(1, capture)

                    // Column positions are looked up by name once, before any row is stepped, and
                    // reused for every row. The mapping therefore relies on column names, not on
                    // the order SELECT * returns.
                    val _columnIndexOfId = RewardsComponents.columnIndex(stmt, "id")

                    val _columnIndexOfState = RewardsComponents.columnIndex(stmt, "state")

                    val _columnIndexOfWorkerClassName =
                        RewardsComponents.columnIndex(stmt, "worker_class_name")

                    val _columnIndexOfInputMergerClassName =
                        RewardsComponents.columnIndex(stmt, "input_merger_class_name")

                    val _columnIndexOfInput = RewardsComponents.columnIndex(stmt, "input")

                    val _columnIndexOfOutput = RewardsComponents.columnIndex(stmt, "output")

                    val _columnIndexOfInitialDelay = RewardsComponents.columnIndex(stmt, "initial_delay")

                    val _columnIndexOfIntervalDuration =
                        RewardsComponents.columnIndex(stmt, "interval_duration")

                    val _columnIndexOfFlexDuration = RewardsComponents.columnIndex(stmt, "flex_duration")

                    val _columnIndexOfRunAttemptCount =
                        RewardsComponents.columnIndex(stmt, "run_attempt_count")

                    val _columnIndexOfBackoffPolicy = RewardsComponents.columnIndex(stmt, "backoff_policy")

                    val _columnIndexOfBackoffDelayDuration =
                        RewardsComponents.columnIndex(stmt, "backoff_delay_duration")

                    val _columnIndexOfLastEnqueueTime =
                        RewardsComponents.columnIndex(stmt, "last_enqueue_time")

                    val _columnIndexOfMinimumRetentionDuration =
                        RewardsComponents.columnIndex(stmt, "minimum_retention_duration")

                    val _columnIndexOfScheduleRequestedAt =
                        RewardsComponents.columnIndex(stmt, "schedule_requested_at")

                    val _columnIndexOfRunInForeground =
                        RewardsComponents.columnIndex(stmt, "run_in_foreground")

                    val _columnIndexOfOutOfQuotaPolicy =
                        RewardsComponents.columnIndex(stmt, "out_of_quota_policy")

                    val _columnIndexOfPeriodCount = RewardsComponents.columnIndex(stmt, "period_count")

                    val _columnIndexOfGeneration = RewardsComponents.columnIndex(stmt, "generation")

                    val _columnIndexOfNextScheduleTimeOverride =
                        RewardsComponents.columnIndex(stmt, "next_schedule_time_override")

                    val _columnIndexOfNextScheduleTimeOverrideGeneration =
                        RewardsComponents.columnIndex(stmt, "next_schedule_time_override_generation")

                    val _columnIndexOfStopReason = RewardsComponents.columnIndex(stmt, "stop_reason")

                    val _columnIndexOfTraceTag = RewardsComponents.columnIndex(stmt, "trace_tag")

                    val _columnIndexOfBackoffOnSystemInterruptions =
                        RewardsComponents.columnIndex(stmt, "backoff_on_system_interruptions")

                    val _columnIndexOfRequiredNetworkType =
                        RewardsComponents.columnIndex(stmt, "required_network_type")

                    val _columnIndexOfRequiredNetworkRequest =
                        RewardsComponents.columnIndex(stmt, "required_network_request")

                    val _columnIndexOfRequiresCharging =
                        RewardsComponents.columnIndex(stmt, "requires_charging")

                    val _columnIndexOfRequiresDeviceIdle =
                        RewardsComponents.columnIndex(stmt, "requires_device_idle")

                    val _columnIndexOfRequiresBatteryNotLow =
                        RewardsComponents.columnIndex(stmt, "requires_battery_not_low")

                    val _columnIndexOfRequiresStorageNotLow =
                        RewardsComponents.columnIndex(stmt, "requires_storage_not_low")

                    val _columnIndexOfTriggerContentUpdateDelay =
                        RewardsComponents.columnIndex(stmt, "trigger_content_update_delay")

                    val _columnIndexOfTriggerMaxContentDelay =
                        RewardsComponents.columnIndex(stmt, "trigger_max_content_delay")

                    val _columnIndexOfContentUriTriggers =
                        RewardsComponents.columnIndex(stmt, "content_uri_triggers")

                    // Starts empty, so a query that matches no rows returns an empty list, not
                    // null.
                    val _result = mutableListOf<Callbacks>()

                    // Each true from step yields one mapped row appended in query order, so the
                    // list keeps the newest-first ordering. The loop ends when step returns false.
                    while (stmt.step()) {
                        val _item: Callbacks

                        val _tmpId = stmt.getText(_columnIndexOfId)

                        // The state column holds an integer code. It is read as a Long, narrowed
                        // with toInt, then converted by WorkConverters.
                        val _tmpState = WorkConverters.toWorkState(stmt.getLong(_columnIndexOfState).toInt())

                        val _tmpWorkerClassName = stmt.getText(_columnIndexOfWorkerClassName)

                        val _tmpInputMergerClassName =
                            stmt.getText(_columnIndexOfInputMergerClassName)

                        val _tmpInput = stmt.getBlob(_columnIndexOfInput)

                        // The input and output blobs are decoded by DataConverter.fromByteArray
                        // before they are stored on the item.
                        val _tmpInput_1 = DataConverter.fromByteArray(_tmpInput)

                        val _tmpOutput = stmt.getBlob(_columnIndexOfOutput)

                        val _tmpOutput_1 = DataConverter.fromByteArray(_tmpOutput)

                        val _tmpInitialDelay = stmt.getLong(_columnIndexOfInitialDelay)

                        val _tmpIntervalDuration = stmt.getLong(_columnIndexOfIntervalDuration)

                        val _tmpFlexDuration = stmt.getLong(_columnIndexOfFlexDuration)

                        // Counts, generations and stop_reason are read as Long and narrowed with
                        // toInt, which keeps only the low 32 bits of a value that does not fit.
                        val _tmpRunAttemptCount = stmt.getLong(_columnIndexOfRunAttemptCount).toInt()

                        // WorkConverters maps the integer codes in backoff_policy,
                        // out_of_quota_policy and required_network_type. It also converts the
                        // required_network_request and content_uri_triggers blobs.
                        val _tmpBackoffPolicy =
                            WorkConverters.toBackoffPolicy(stmt.getLong(_columnIndexOfBackoffPolicy).toInt())

                        val _tmpBackoffDelayDuration = stmt.getLong(_columnIndexOfBackoffDelayDuration)

                        val _tmpLastEnqueueTime = stmt.getLong(_columnIndexOfLastEnqueueTime)

                        val _tmpMinimumRetentionDuration = stmt.getLong(_columnIndexOfMinimumRetentionDuration)

                        val _tmpScheduleRequestedAt = stmt.getLong(_columnIndexOfScheduleRequestedAt)

                        // Integer flags become Boolean by comparison with 0: 0 gives false, and 1
                        // or any other nonzero value gives true. The same rule applies to the four
                        // requires_ columns below.
                        val _tmpRunInForeground = stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0

                        val _tmpOutOfQuotaPolicy =
                            WorkConverters.toOutOfQuotaPolicy(stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())

                        val _tmpPeriodCount = stmt.getLong(_columnIndexOfPeriodCount).toInt()

                        val _tmpGeneration = stmt.getLong(_columnIndexOfGeneration).toInt()

                        val _tmpNextScheduleTimeOverride = stmt.getLong(_columnIndexOfNextScheduleTimeOverride)

                        val _tmpNextScheduleTimeOverrideGeneration =
                            stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()

                        val _tmpStopReason = stmt.getLong(_columnIndexOfStopReason).toInt()

                        // trace_tag is the only text column checked for NULL first. It stays null
                        // instead of being read with getText, while id and the class-name columns
                        // are read directly.
                        val _tmpTraceTag: String?

                        if (stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = stmt.getText(_columnIndexOfTraceTag)
                        }

                        // backoff_on_system_interruptions keeps three states: NULL stays null, 0
                        // becomes false, and any other value becomes true.
                        val _tmpBackoffOnSystemInterruptions: Boolean?

                        val _tmp: Int?

                        if (stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }

                        _tmpBackoffOnSystemInterruptions = _tmp?.let { it != 0 }

                        val _tmpRequiredNetworkType =
                            WorkConverters.toNetworkType(stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())

                        val _tmpRequiredNetworkRequest: NetworkRequestData =
                            WorkConverters.toNetworkRequest(stmt.getBlob(_columnIndexOfRequiredNetworkRequest))

                        val _tmpRequiresCharging = stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0

                        val _tmpRequiresDeviceIdle = stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0

                        val _tmpRequiresBatteryNotLow = stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0

                        val _tmpRequiresStorageNotLow = stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0

                        val _tmpTriggerContentUpdateDelay = stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)

                        val _tmpTriggerMaxContentDelay = stmt.getLong(_columnIndexOfTriggerMaxContentDelay)

                        val _tmpContentUriTriggers =
                            WorkConverters.toContentUriTriggers(stmt.getBlob(_columnIndexOfContentUriTriggers))

                        // The nine constraint columns are grouped into one Constraints value here,
                        // which the item then receives as its constraints.
                        val _tmpConstraints =
                            Constraints(
                                requiredNetworkRequest = _tmpRequiredNetworkRequest,
                                requiredNetworkType = _tmpRequiredNetworkType,
                                requiresCharging = _tmpRequiresCharging,
                                requiresDeviceIdle = _tmpRequiresDeviceIdle,
                                requiresBatteryNotLow = _tmpRequiresBatteryNotLow,
                                requiresStorageNotLow = _tmpRequiresStorageNotLow,
                                triggerContentUpdateDelay = _tmpTriggerContentUpdateDelay,
                                triggerMaxContentDelay = _tmpTriggerMaxContentDelay,
                                contentUriTriggers = _tmpContentUriTriggers,
                            )

                        // run_in_foreground is stored as the expedited property. Every other
                        // column maps to the camel-case property of the same name, apart from the
                        // constraint columns grouped above.
                        _item =
                            Callbacks(
                                id = _tmpId,
                                state = _tmpState,
                                workerClassName = _tmpWorkerClassName,
                                inputMergerClassName = _tmpInputMergerClassName,
                                input = _tmpInput_1,
                                output = _tmpOutput_1,
                                initialDelay = _tmpInitialDelay,
                                intervalDuration = _tmpIntervalDuration,
                                flexDuration = _tmpFlexDuration,
                                constraints = _tmpConstraints,
                                runAttemptCount = _tmpRunAttemptCount,
                                backoffPolicy = _tmpBackoffPolicy,
                                backoffDelayDuration = _tmpBackoffDelayDuration,
                                lastEnqueueTime = _tmpLastEnqueueTime,
                                minimumRetentionDuration = _tmpMinimumRetentionDuration,
                                scheduleRequestedAt = _tmpScheduleRequestedAt,
                                expedited = _tmpRunInForeground,
                                outOfQuotaPolicy = _tmpOutOfQuotaPolicy,
                                periodCount = _tmpPeriodCount,
                                generation = _tmpGeneration,
                                nextScheduleTimeOverride = _tmpNextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration =
                                    _tmpNextScheduleTimeOverrideGeneration,
                                stopReason = _tmpStopReason,
                                traceTag = _tmpTraceTag,
                                backoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptions,
                            )

                        _result.add(_item)
                    }

                    // The list is the branch result, and the finally block still closes stmt
                    // before it is returned.
                    _result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // Reached for any arity outside 0 through 11. It matches arity 6 exactly, 300f
                // included, and fails with ClassCastException unless p1 is a DrawingScope.
                val state = p1 as DrawingScope

                state.drawContent()

                com.google.protobuf.p0_2.v(
                    state,
                    CommonHelpers.gradient(
                        CollectionUtils.listOf(arrayOf(w_2(w_2.i), w_2(capture))),
                        300f,
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    null,
                    126,
                )

                Unit
            }
        }
    }
}
