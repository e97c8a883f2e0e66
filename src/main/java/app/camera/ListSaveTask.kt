/*
 * Opens a session on the owner's camera graph and passes three lists to a single call, replacing
 * each null list with a one-element list that holds the default region. A CancellationException
 * raised during the call is returned as the shared cancelled result.
 */
package app.camera

import app.metering.MeteringDefaults
import app.ui.deals.AppLog
import app.util.ListUtils
import java.util.concurrent.CancellationException

class ListSaveTask(
    private val owner: CameraRequestControl, private val primaryList: List<Any?>?,
    private val secondaryList: List<Any?>?, private val tertiaryList: List<Any?>?,
) {

    suspend fun invokeSuspend(): Any? {
        AppLog.isDebugEnabled("CXCP")
        return try {
            // The session is closed by use once the call returns or throws.
            owner.graphContext.graph().openSession().use { session ->
                // A missing list falls back to one holding the default region.
                com.google.protobuf.p0_2.T(
                    session, null, null, null,
                    primaryList ?: ListUtils.of(MeteringDefaults.REGION),
                    secondaryList ?: ListUtils.of(MeteringDefaults.REGION),
                    tertiaryList ?: ListUtils.of(MeteringDefaults.REGION), 7
                )
            }
        } catch (e: CancellationException) {
            AppLog.isDebugEnabled("CXCP")
            CameraRequestControl.cancelledResult
        }
    }
}
