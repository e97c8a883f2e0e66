package com.selnonex.dairyqueen.features.scanreceipt

import c00.s_2
import i50.s0_2
import k50.a_2
import k50.i_2
import k50.o_2

/**
 * The response comes wrapped so the repository can read the error body when the call is not
 * successful.
 */
interface ReceiptLoyaltyApiService {
    @s_2(generateAdapter = true)
    data class RedeemReceiptLoyaltyPointsRequest(
        val barcode: String,
        val manualEntry: Boolean,
        val loyaltyAccessToken: String
    )

    /**
     * scanResult and pointsEarned must be present when parsing. The message and store number may
     * be absent or null.
     */
    @s_2(generateAdapter = true)
    data class RedeemReceiptLoyaltyPointsResponse(
        val scanResult: String,
        val pointsEarned: Int,
        val originalErrorMessage: String?,
        val storeNumber: String?
    )

    @o_2("v1/loyalty/receipt")
    suspend fun redeemReceiptLoyaltyPoints(
        @i_2("Accept-Language") language: String,
        @a_2 redeemReceiptLoyaltyPointsBody: RedeemReceiptLoyaltyPointsRequest,
    ): s0_2<RedeemReceiptLoyaltyPointsResponse>
}
