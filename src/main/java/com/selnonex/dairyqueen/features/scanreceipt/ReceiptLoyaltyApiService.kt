/*
 * Declares the receipt points call. It posts a JSON request with the barcode, a manual-entry flag
 * and the loyalty token, and the reply gives the scan outcome, points earned, an optional message
 * and a store number.
 */
package com.selnonex.dairyqueen.features.scanreceipt

import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReceiptLoyaltyApiService {
    @JsonClass(generateAdapter = true)
    data class RedeemReceiptLoyaltyPointsRequest(
        val barcode: String,
        val manualEntry: Boolean,
        val loyaltyAccessToken: String
    )

    @JsonClass(generateAdapter = true)
    data class RedeemReceiptLoyaltyPointsResponse(
        val scanResult: String,
        val pointsEarned: Int,
        val originalErrorMessage: String?,
        val storeNumber: String?
    )

    /**
     * Returns the whole Response so the caller can parse the error body when the call fails.
     */
    @POST("v1/loyalty/receipt")
    suspend fun redeemReceiptLoyaltyPoints(
        @Header("Accept-Language") language: String,
        @Body redeemReceiptLoyaltyPointsBody: RedeemReceiptLoyaltyPointsRequest,
    ): Response<RedeemReceiptLoyaltyPointsResponse>
}
