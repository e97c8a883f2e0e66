/*
 * Converts RedeemReceiptLoyaltyPointsRequest to and from JSON with Moshi. Reading collects each
 * known field into a local, skips unknown names and builds the object only after the loop ends.
 * Writing emits all three fields in a fixed order. One string adapter serves both barcode and
 * loyaltyAccessToken.
 */
package com.selnonex.dairyqueen.features.scanreceipt

import c00.r_2
import c00.v_2
import c00.w_2
import c00.z_2
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsRequest
import com.squareup.moshi.Moshi
import d00.e_2
import app.settings3.ComposeUtils
import c00.b

public class ReceiptLoyaltyApiService_RedeemReceiptLoyaltyPointsRequestJsonAdapter(moshi: Moshi) :
        r_2<RedeemReceiptLoyaltyPointsRequest>() {
  private val options: v_2 = v_2.a("barcode",
      "manualEntry", "loyaltyAccessToken")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "barcode")

  private val booleanAdapter: r_2<Boolean> = moshi.b(Boolean::class.java, emptySet(),
      "manualEntry")

  override fun a(reader: w_2): RedeemReceiptLoyaltyPointsRequest? {
    var barcode: String? = null
    var manualEntry: Boolean? = null
    var loyaltyAccessToken: String? = null
    reader.h()
    while (reader.hasNext()) {
      // Branches 0 to 2 follow the order of names given to options; -1 covers any other name,
      // whose value is skipped.
      when (reader.N(options)) {
        0 -> {
          // A null from the adapter throws instead of being stored, so no field can be set to
          // null.
          barcode = stringAdapter.a(reader)
              ?: throw e_2.l("barcode", "barcode", reader)
        }
        1 -> {
          manualEntry = booleanAdapter.a(reader)
              ?: throw e_2.l("manualEntry", "manualEntry", reader)
        }
        2 -> {
          loyaltyAccessToken = stringAdapter.a(reader)
              ?: throw e_2.l("loyaltyAccessToken", "loyaltyAccessToken", reader)
        }
        -1 -> {
          reader.Q()
          reader.skipValue()
        }
      }
    }
    reader.p()
    // A field still null here never appeared in the input and throws, so all three keys are
    // required. For example, a body with only barcode and manualEntry fails on loyaltyAccessToken.
    return RedeemReceiptLoyaltyPointsRequest(
        barcode = barcode ?: throw e_2.f("barcode", "barcode", reader),
        manualEntry = manualEntry ?: throw e_2.f("manualEntry", "manualEntry", reader),
        loyaltyAccessToken = loyaltyAccessToken ?: throw e_2.f("loyaltyAccessToken",
            "loyaltyAccessToken", reader)
    )
  }

  override fun e(writer: z_2, value: RedeemReceiptLoyaltyPointsRequest?) {
    // A null request throws before anything reaches the writer.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.h()
    writer.v("barcode")
    stringAdapter.e(writer, value.barcode)
    writer.v("manualEntry")
    booleanAdapter.e(writer, value.manualEntry)
    writer.v("loyaltyAccessToken")
    stringAdapter.e(writer, value.loyaltyAccessToken)
    writer.k()
  }

  override fun toString(): String = ComposeUtils.buildStringWithCapacity(80,
      "GeneratedJsonAdapter(ReceiptLoyaltyApiService.RedeemReceiptLoyaltyPointsRequest)")
}
