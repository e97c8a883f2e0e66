/*
 * Converts RedeemReceiptLoyaltyPointsResponse to and from JSON with Moshi. scanResult and
 * pointsEarned are required and may not be null. originalErrorMessage and storeNumber may be null
 * or missing, and in either case they stay null. Reading skips unknown names and builds the object
 * after the loop; writing emits all four fields in a fixed order, nulls included.
 */
package com.selnonex.dairyqueen.features.scanreceipt

import c00.r_2
import c00.v_2
import c00.w_2
import c00.z_2
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsResponse
import com.squareup.moshi.Moshi
import d00.e_2
import app.settings3.ComposeUtils
import c00.b

public class ReceiptLoyaltyApiService_RedeemReceiptLoyaltyPointsResponseJsonAdapter(moshi: Moshi) :
        r_2<RedeemReceiptLoyaltyPointsResponse>() {
  private val options: v_2 = v_2.a("scanResult",
      "pointsEarned", "originalErrorMessage", "storeNumber")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "scanResult")

  private val intAdapter: r_2<Int> = moshi.b(Int::class.java, emptySet(), "pointsEarned")

  /**
   * Shared by both optional fields, so storeNumber is read and written through the adapter set up
   * under the originalErrorMessage name.
   */
  private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(),
      "originalErrorMessage")

  override fun a(reader: w_2): RedeemReceiptLoyaltyPointsResponse? {
    var scanResult: String? = null
    var pointsEarned: Int? = null
    var originalErrorMessage: String? = null
    var storeNumber: String? = null
    reader.h()
    while (reader.hasNext()) {
      when (reader.N(options)) {
        0 -> {
          scanResult = stringAdapter.a(reader)
              ?: throw e_2.l("scanResult", "scanResult", reader)
        }
        1 -> {
          // A null points value throws rather than defaulting to zero.
          pointsEarned = intAdapter.a(reader)
              ?: throw e_2.l("pointsEarned", "pointsEarned", reader)
        }
        2 -> originalErrorMessage = nullableStringAdapter.a(reader)
        3 -> storeNumber = nullableStringAdapter.a(reader)
        -1 -> {
          reader.Q()
          reader.skipValue()
        }
      }
    }
    reader.p()
    // A reply with no pointsEarned key throws here even when scanResult is present. For example,
    // an error reply that carries only scanResult and a message fails to parse.
    return RedeemReceiptLoyaltyPointsResponse(
        scanResult = scanResult ?: throw e_2.f("scanResult", "scanResult", reader),
        pointsEarned = pointsEarned ?: throw e_2.f("pointsEarned", "pointsEarned", reader),
        originalErrorMessage = originalErrorMessage,
        storeNumber = storeNumber
    )
  }

  override fun e(writer: z_2, value: RedeemReceiptLoyaltyPointsResponse?) {
    // Writing a null response throws, though the two nullable fields may themselves be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.h()
    writer.v("scanResult")
    stringAdapter.e(writer, value.scanResult)
    writer.v("pointsEarned")
    intAdapter.e(writer, value.pointsEarned)
    writer.v("originalErrorMessage")
    nullableStringAdapter.e(writer, value.originalErrorMessage)
    writer.v("storeNumber")
    nullableStringAdapter.e(writer, value.storeNumber)
    writer.k()
  }

  override fun toString(): String = ComposeUtils.buildStringWithCapacity(81,
      "GeneratedJsonAdapter(ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsResponse)")
}
