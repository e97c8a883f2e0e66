/*
 * Builds one of two analytics events, picked by which constructor runs: a manual radar-order fire
 * or a receipt redemption error. Each constructor sets the event name and fills only its own
 * fields, leaving the others null. toBundle switches on that name to write the matching keys. A
 * null field is written as a null string value rather than left out.
 */
package analytics

import android.os.Bundle

import app.barcode.ReceiptFailure

import app.ui2.AnalyticsEvent

import funnel.FunnelContext
import funnel.FunnelMethod

import logging.Logger

import tracking.AnalyticsLogTag

import com.selnonex.dairyqueen.common.domain.order.Order

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class FunnelEvent : AnalyticsEvent {
    constructor(
        ctaText: String,
        order: Order,
        storeNumber: String?,
    ) {
        // This name makes toBundle take the order branch; errorMessage, method and failure stay
        // null.
        name = "fire_radar_order_manually"
        this.ctaText = ctaText
        this.order = order
        this.storeNumber = storeNumber
    }

    constructor(
        displayMessage: String,
        method: FunnelMethod,
        context: FunnelContext?,
        failure: ReceiptFailure?,
    ) {
        // This name makes toBundle take the error branch; ctaText, order and storeNumber stay
        // null.
        name = "receipt_redemption_error"
        errorMessage = displayMessage
        this.method = method
        this.failure = failure
    }

    override val eventName: String
        get() = name

    override fun toBundle() =
        Bundle().apply {
            when (name) {
                "fire_radar_order_manually" -> {
                    putString("cta_text", ctaText)
                    // The value is set at the UTC offset and formatted with pattern X, which
                    // prints "Z" for a zero offset. A null order or timePlaced, or any exception
                    // from formatting, stores null; the exception is logged first.
                    putString("time_placed", order?.timePlaced?.let {
                        val time = it.atOffset(ZoneOffset.UTC)
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
                        try {
                            time.format(formatter)
                        } catch (e: Throwable) {
                            Logger.error(e, AnalyticsLogTag)
                            null
                        }
                    })
                    // Same conversion and fallback as time_placed, applied to readyTime.
                    putString("ready_time", order?.readyTime?.let {
                        val time = it.atOffset(ZoneOffset.UTC)
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
                        try {
                            time.format(formatter)
                        } catch (e: Throwable) {
                            Logger.error(e, AnalyticsLogTag)
                            null
                        }
                    })
                    putString("store_number", storeNumber)
                    putString("radar_order_id", order?.orderExtId)
                    putString("transaction_id", order?.oloId)
                }
                "receipt_redemption_error" -> {
                    putString("error_message", errorMessage)
                    putString("system_error_message", failure?.originalErrorMessage)
                    putString("error_code", failure?.failureType?.name)
                    putString("funnel", "receipt redemption")
                    // Because name is set only in the constructors, this branch runs only for the
                    // error constructor, which always sets method, so the non-null assertion
                    // holds.
                    putString("method", method!!.value)
                }
            }
        }

    /**
     * Assigned only in the constructors, so it is always one of the two strings matched in
     * toBundle.
     */
    override val name: String
    private var ctaText: String? = null
    private var errorMessage: String? = null
    private var order: Order? = null
    private var method: FunnelMethod? = null
    private var storeNumber: String? = null
    private var failure: ReceiptFailure? = null
}
