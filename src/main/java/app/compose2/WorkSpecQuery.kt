/*
 * One function object whose mode picks among four jobs on its argument, with index as the shared
 * number. Mode 0 returns index, mode 2 always throws an out-of-range error naming index, and mode
 * 1 calls batch.a for a run of positions starting at index. Any other mode runs a SQL query on the
 * workspec table and maps each row to a va.q_2 object. In that query mode, index is the bound
 * limit value, not a position.
 */
package app.compose2

import java.util.ArrayList

class WorkSpecQuery(
    val index: Int,
    val mode: Int,
) : Function1<Any?, Any> {

    /**
     * The secondary constructor always yields mode 1 with the given index.
     */
    constructor(
        state: k2.w_2,
        index: Int,
    ) : this(index, 1)

    override fun invoke(arg: Any?): Any {
        when (mode) {
            // The cast still runs, so a non-Int argument throws ClassCastException before index is
            // returned.
            0 -> {
                (arg as Int).toInt()
                return index
            }

            1 -> {
                // The argument must be an m2.j0_2; any other type throws ClassCastException here.
                val batch = arg as m2.j0_2
                val snapshot = ul.ee_2.a()
                val observer = snapshot?.e()
                // snapshot may be null. In that case observer is null too, and both go to
                // ul.ee_2.e along with ul.ee_2.b(snapshot).
                ul.ee_2.e(snapshot, ul.ee_2.b(snapshot), observer)
                // A stored count of -1 is treated as 2. For example, with index 5 and count -1 the
                // loop calls batch.a(5) and then batch.a(6). A count of 0, or any negative value
                // other than -1, makes no calls.
                val totalCount = batch.a.let { count ->
                    if (count == -1) 2 else count
                }
                var i = 0
                while (i < totalCount) {
                    batch.a(index + i)
                    i++
                }
                // Returns Unit, so the Any result carries no data in this mode.
                return Unit
            }

            2 -> {
                (arg as Int).toInt()
                // Thrown for every argument, and the message shows index, not the argument.
                throw IndexOutOfBoundsException(
                    "Collection doesn't contain element at index $index."
                )
            }

            else -> {
                val connection = arg as u9.a_2
                // Selects rows with state 0 and schedule_requested_at -1, oldest last_enqueue_time
                // first. The LIMIT is the bound number minus the count of rows that have a
                // schedule_requested_at, no content_uri_triggers and a state outside 2, 3 and 5,
                // floored at 0. For example, index 20 with 15 such rows gives at most 5 rows, and
                // with 25 such rows gives none.
                val sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))"
                // The statement is opened before the try, so an exception from W0 leaves nothing
                // to close.
                val stmt = connection.W0(sql)
                try {
                    // The only ? is the one inside the LIMIT subquery, bound at position 1 to
                    // index.
                    stmt.f(1, index.toLong())
                    // Every ...Idx value is fetched once by column name through ul.r1_2.i before
                    // the loop, then reused for each row.
                    val idIdx = ul.r1_2.i(stmt, "id")
                    val stateIdx = ul.r1_2.i(stmt, "state")
                    val workerClassNameIdx = ul.r1_2.i(
                        stmt,
                        "worker_class_name"
                    )
                    val inputMergerClassNameIdx = ul.r1_2.i(
                        stmt,
                        "input_merger_class_name"
                    )
                    val inputIdx = ul.r1_2.i(stmt, "input")
                    val outputIdx = ul.r1_2.i(stmt, "output")
                    val initialDelayIdx = ul.r1_2.i(
                        stmt,
                        "initial_delay"
                    )
                    val intervalDurationIdx = ul.r1_2.i(
                        stmt,
                        "interval_duration"
                    )
                    val flexDurationIdx = ul.r1_2.i(
                        stmt,
                        "flex_duration"
                    )
                    val runAttemptCountIdx = ul.r1_2.i(
                        stmt,
                        "run_attempt_count"
                    )
                    val backoffPolicyIdx = ul.r1_2.i(
                        stmt,
                        "backoff_policy"
                    )
                    val backoffDelayDurationIdx = ul.r1_2.i(
                        stmt,
                        "backoff_delay_duration"
                    )
                    val lastEnqueueTimeIdx = ul.r1_2.i(
                        stmt,
                        "last_enqueue_time"
                    )
                    val minimumRetentionDurationIdx = ul.r1_2.i(
                        stmt,
                        "minimum_retention_duration"
                    )
                    val scheduleRequestedAtIdx = ul.r1_2.i(
                        stmt,
                        "schedule_requested_at"
                    )
                    val runInForegroundIdx = ul.r1_2.i(
                        stmt,
                        "run_in_foreground"
                    )
                    val outOfQuotaPolicyIdx = ul.r1_2.i(
                        stmt,
                        "out_of_quota_policy"
                    )
                    val periodCountIdx = ul.r1_2.i(
                        stmt,
                        "period_count"
                    )
                    val generationIdx = ul.r1_2.i(stmt, "generation")
                    val nextScheduleTimeOverrideIdx = ul.r1_2.i(
                        stmt,
                        "next_schedule_time_override"
                    )
                    val nextScheduleTimeOverrideGenerationIdx =
                        ul.r1_2.i(
                            stmt,
                            "next_schedule_time_override_generation"
                        )
                    val stopReasonIdx = ul.r1_2.i(stmt, "stop_reason")
                    val traceTagIdx = ul.r1_2.i(stmt, "trace_tag")
                    val backoffOnSystemInterruptionsIdx = ul.r1_2.i(
                        stmt,
                        "backoff_on_system_interruptions"
                    )
                    val requiredNetworkTypeIdx = ul.r1_2.i(
                        stmt,
                        "required_network_type"
                    )
                    val requiredNetworkRequestIdx = ul.r1_2.i(
                        stmt,
                        "required_network_request"
                    )
                    val requiresChargingIdx = ul.r1_2.i(
                        stmt,
                        "requires_charging"
                    )
                    val requiresDeviceIdleIdx = ul.r1_2.i(
                        stmt,
                        "requires_device_idle"
                    )
                    val requiresBatteryNotLowIdx = ul.r1_2.i(
                        stmt,
                        "requires_battery_not_low"
                    )
                    val requiresStorageNotLowIdx = ul.r1_2.i(
                        stmt,
                        "requires_storage_not_low"
                    )
                    val triggerContentUpdateDelayIdx = ul.r1_2.i(
                        stmt,
                        "trigger_content_update_delay"
                    )
                    val triggerMaxContentDelayIdx = ul.r1_2.i(
                        stmt,
                        "trigger_max_content_delay"
                    )
                    val contentUriTriggersIdx = ul.r1_2.i(
                        stmt,
                        "content_uri_triggers"
                    )
                    // Rows are appended in query order, so the list keeps the
                    // oldest-enqueued-first ordering.
                    val result = ArrayList<va.q_2>()
                    // Each true result of stmt.Q0 yields one row. When no rows match, the empty
                    // list is returned.
                    while (stmt.Q0()) {
                        val id = stmt.q0(idIdx)
                        // state, backoff_policy, out_of_quota_policy and required_network_type are
                        // stored as integers and converted through vl.o_2 helpers.
                        val state = vl.o_2.e(stmt.getLong(stateIdx).toInt())
                        val workerClassName = stmt.q0(workerClassNameIdx)
                        val inputMergerClassName = stmt.q0(inputMergerClassNameIdx)
                        val input = ax.i0_2.d(stmt.getBlob(inputIdx))
                        val output = ax.i0_2.d(stmt.getBlob(outputIdx))
                        val initialDelay = stmt.getLong(initialDelayIdx)
                        val intervalDuration = stmt.getLong(intervalDurationIdx)
                        val flexDuration = stmt.getLong(flexDurationIdx)
                        // runAttemptCount, periodCount, generation,
                        // nextScheduleTimeOverrideGeneration and stopReason are read as Long and
                        // narrowed to Int.
                        val runAttemptCount = stmt.getLong(runAttemptCountIdx).toInt()
                        val backoffPolicy = vl.o_2.b(stmt.getLong(backoffPolicyIdx).toInt())
                        val backoffDelayDuration = stmt.getLong(backoffDelayDurationIdx)
                        val lastEnqueueTime = stmt.getLong(lastEnqueueTimeIdx)
                        val minimumRetentionDuration = stmt.getLong(minimumRetentionDurationIdx)
                        val scheduleRequestedAt = stmt.getLong(scheduleRequestedAtIdx)
                        // Flags stored as integers become true for any non-zero value after toInt.
                        val runInForeground = stmt.getLong(runInForegroundIdx).toInt() != 0
                        val outOfQuotaPolicy = vl.o_2.d(
                            stmt.getLong(outOfQuotaPolicyIdx).toInt()
                        )
                        val periodCount = stmt.getLong(periodCountIdx).toInt()
                        val generation = stmt.getLong(generationIdx).toInt()
                        val nextScheduleTimeOverride = stmt.getLong(nextScheduleTimeOverrideIdx)
                        val nextScheduleTimeOverrideGeneration = stmt.getLong(
                            nextScheduleTimeOverrideGenerationIdx
                        ).toInt()
                        val stopReason = stmt.getLong(stopReasonIdx).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked for null, and both become null here. Otherwise,
                        // backoff_on_system_interruptions maps non-zero to true.
                        val traceTag = if (stmt.isNull(traceTagIdx)) null else stmt.q0(traceTagIdx)
                        val backoffOnSystemInterruptions = if (!stmt.isNull(backoffOnSystemInterruptionsIdx)) {
                            stmt.getLong(backoffOnSystemInterruptionsIdx).toInt() != 0
                        } else {
                            null
                        }
                        val requiredNetworkType = vl.o_2.c(
                            stmt.getLong(requiredNetworkTypeIdx).toInt()
                        )
                        val requiredNetworkRequest = vl.o_2.h(
                            stmt.getBlob(requiredNetworkRequestIdx)
                        )
                        val requiresCharging = stmt.getLong(requiresChargingIdx).toInt() != 0
                        val requiresDeviceIdle = stmt.getLong(requiresDeviceIdleIdx).toInt() != 0
                        val requiresBatteryNotLow = stmt.getLong(requiresBatteryNotLowIdx).toInt() != 0
                        val requiresStorageNotLow = stmt.getLong(requiresStorageNotLowIdx).toInt() != 0
                        val triggerContentUpdateDelay = stmt.getLong(triggerContentUpdateDelayIdx)
                        val triggerMaxContentDelay = stmt.getLong(triggerMaxContentDelayIdx)
                        val triggers = vl.o_2.a(stmt.getBlob(contentUriTriggersIdx))
                        // The nine constraint columns go into na.g_2 first. That object then
                        // enters the row as the tenth positional argument, right after
                        // flexDuration.
                        val constraints = na.g_2(
                            requiredNetworkRequest,
                            requiredNetworkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            triggers
                        )
                        val row = va.q_2(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            input,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions
                        )
                        result.add(row)
                    }
                    return result
                } finally {
                    // Closing in finally covers both the normal return and any exception thrown
                    // while binding or reading rows.
                    stmt.close()
                }
            }
        }
    }

}
