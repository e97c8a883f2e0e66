/*
 * Carries the boolean result of deleting a billing account, read from the key
 * deleteBillingAccount.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteBillingAccountResponse(val deleted: Boolean)
