package app.barcode

import app.netstate.Insights
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyRepository
import kotlin.coroutines.cancellation.CancellationException

/** Handles looking up the points for a code */
class ReceiptLookupUseCase(
    private val repository: ReceiptLoyaltyRepository
) {

    /** Looks up the points associated with the given [code]. */
    suspend fun lookupReceipt(
        code: String,
        isRetry: Boolean
    ): ReceiptResult {
        // Any Throwable from the repository other than cancellation becomes a GeneralError failure
        // instead of propagating to the caller.
        return try {
            repository.redeemReceipt(
                barcode = code,
                manual = isRetry
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // The throwable is reported here because the failure keeps only its message, which may
            // be null.
            Insights.reportThrowable(t, { "Receipt lookup failed" })
            ReceiptFailure(
                failureType = DealsAnalyticsService.GeneralError,
                originalErrorMessage = t.message
            )
        }
    }
}
