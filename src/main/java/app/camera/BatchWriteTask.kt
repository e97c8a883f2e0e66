/*
 * Opens a session on the owner's camera graph, passes the three lists, the lock setting, the
 * default mode setting and the timeout to a single call, and returns that call's result. A
 * CancellationException raised during the call is turned into the shared cancelled result instead
 * of propagating.
 */
package app.camera

import app.metering.LockSetting
import app.metering.ModeSetting
import app.ui.deals.AppLog
import java.util.concurrent.CancellationException

class BatchWriteTask(
    private val owner: CameraRequestControl, private val primaryList: List<Any?>,
    private val secondaryList: List<Any?>, private val tertiaryList: List<Any?>,
    private val store: LockSetting, private val defaultOptions: ModeSetting, private val timeout: Long,
) {

    suspend fun invokeSuspend(): Any? {
        AppLog.isDebugEnabled("CXCP")
        return try {
            // use closes the session whether the call returns normally or throws.
            owner.graphContext.graph().openSession().use { session ->
                com.google.protobuf.p0_2.y(
                    session, primaryList, secondaryList, tertiaryList, null, store, null,
                    defaultOptions, null, timeout, timeout, 7175
                )
            }
        } catch (e: CancellationException) {
            AppLog.isDebugEnabled("CXCP")
            CameraRequestControl.cancelledResult
        }
    }
}
