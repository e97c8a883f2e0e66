/*
 * Sends a receipt barcode to the loyalty endpoint and turns the reply into a ReceiptResult. A
 * successful reply's body is used directly; otherwise the error body is parsed into the same
 * response type. The scanResult string then picks either a success with points and a store number
 * or a failure type carrying the server's message.
 */
package com.selnonex.dairyqueen.features.scanreceipt

import app.barcode.ReceiptFailure
import barcode.ReceiptFailureType.ExpiredReceipt
import barcode.ReceiptFailureType.GeneralError
import barcode.ReceiptFailureType.InvalidBarcode
import barcode.ReceiptFailureType.MaxReceipts
import barcode.ReceiptFailureType.OutOfRange
import barcode.ReceiptFailureType.PointsAlreadyEarned
import barcode.ReceiptFailureType.ScanTooLong
import barcode.ReceiptFailureType.TotalTooLow
import barcode.ReceiptFailureType.TransactionConflict
import app.barcode.ReceiptResult
import app.barcode.ReceiptSuccess
import c00.f0_2
import c00.i0_2
import app.settings3.AppPreferences
import java.util.Locale
import c00.a
import i50.a
import i50.b
import i50.c
import i50.q

class ReceiptLoyaltyRepository(
    private val apiService: ReceiptLoyaltyApiService,
    private val sharedPrefs: AppPreferences
) {

    /**
     * Needs a stored loyalty access token: a null token throws before any request goes out. The
     * barcode is trimmed first, so leading and trailing spaces are never sent.
     */
    suspend fun redeemReceipt(barcode: String, manual: Boolean): ReceiptResult {
        val redeemBody = ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsRequest(
            barcode.trim().toString(),
            manual,
            sharedPrefs.getLoyaltyAccessToken()!!
        )
        // The device locale is sent as the language header in Locale's underscore form, such as
        // en_US.
        val response = apiService.redeemReceiptLoyaltyPoints(
            Locale.getDefault().toString(), redeemBody
        )
        // Unsuccessful calls carry the same JSON shape in their error body
        val result: ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsResponse? =
            if (response.a.q) response.b
            else i0_2(f0_2(0))
                .a(ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsResponse::class.java)
                .b(response.c!!.charStream().readText())
        // A null result from either path becomes GeneralError with no message.
        return result?.run {
            // Matching is exact and case-sensitive, so any unlisted string, such as "success",
            // falls to GeneralError. For "Success" with pointsEarned 25 and no storeNumber, the
            // result is ReceiptSuccess(25, "").
            when (scanResult) {
                "ExpiredReceipt" -> ReceiptFailure(ExpiredReceipt, originalErrorMessage)
                "InvalidBarcode" -> ReceiptFailure(InvalidBarcode, originalErrorMessage)
                "MaxReceipts" -> ReceiptFailure(MaxReceipts, originalErrorMessage)
                "ScanTooLong" -> ReceiptFailure(ScanTooLong, originalErrorMessage)
                "TransactionConflict" -> ReceiptFailure(TransactionConflict, originalErrorMessage)
                "Success" -> ReceiptSuccess(pointsEarned, storeNumber ?: "")
                "TotalTooLow" -> ReceiptFailure(TotalTooLow, originalErrorMessage)
                "OutOfRange" -> ReceiptFailure(OutOfRange, originalErrorMessage)
                "PointsAlreadyEarned" -> ReceiptFailure(PointsAlreadyEarned, originalErrorMessage)
                else -> ReceiptFailure(GeneralError, originalErrorMessage)
            }
        } ?: ReceiptFailure(GeneralError, null)
    }
}
