/*
 * Reads and writes StoreStatusResponse, made of three HoursStatusResponse values, by delegating
 * each nested object to a HoursStatusResponse adapter. businessHoursStatus is required and uses
 * its own non-null adapter. dispatchHoursStatus and dineInHoursStatus are optional and share one
 * nullable adapter. The branch numbers in the read loop follow the order of names in options, so
 * the two must change together.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class RestaurantResponse_StoreStatusResponseJsonAdapter(moshi: Moshi) :
    r_2<RestaurantResponse.StoreStatusResponse>() {
  private val options: l = l.m("businessHoursStatus", "dispatchHoursStatus",
      "dineInHoursStatus")

  /**
   * This is the non-null adapter, used only for the required businessHoursStatus.
   */
  private val businessHoursStatusAdapter: r_2<RestaurantResponse.HoursStatusResponse> =
      moshi.b(RestaurantResponse.HoursStatusResponse::class.java, emptySet(),
      "businessHoursStatus")

  /**
   * Although it was obtained under the dispatchHoursStatus name, this nullable adapter serves both
   * dispatchHoursStatus and dineInHoursStatus on read and write.
   */
  private val hoursStatusAdapter: r_2<RestaurantResponse.HoursStatusResponse?> =
      moshi.b(RestaurantResponse.HoursStatusResponse::class.java, emptySet(),
      "dispatchHoursStatus")

  override fun b(reader: u_2): RestaurantResponse.StoreStatusResponse {
    var businessHoursStatus: RestaurantResponse.HoursStatusResponse? = null
    var dispatchHoursStatus: RestaurantResponse.HoursStatusResponse? = null
    var dineInHoursStatus: RestaurantResponse.HoursStatusResponse? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.C(options)) {
        // A null businessHoursStatus throws at once, while the optional fields below accept null.
        0 -> businessHoursStatus = businessHoursStatusAdapter.b(reader) ?: throw e_2.l(
            "businessHoursStatus", "businessHoursStatus", reader)
        1 -> dispatchHoursStatus = hoursStatusAdapter.b(reader)
        // dineInHoursStatus reuses the dispatch adapter, since both properties share the same
        // nullable type.
        2 -> dineInHoursStatus = hoursStatusAdapter.b(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.G()
          reader.w()
        }
      }
    }
    reader.n()
    // For example, {"dispatchHoursStatus":{...}} with no businessHoursStatus throws here, and a
    // missing dineInHoursStatus just stays null.
    return RestaurantResponse.StoreStatusResponse(
        businessHoursStatus = businessHoursStatus ?: throw e_2.f("businessHoursStatus",
            "businessHoursStatus", reader),
        dispatchHoursStatus = dispatchHoursStatus,
        dineInHoursStatus = dineInHoursStatus
    )
  }

  override fun e(writer: x_2, value_: RestaurantResponse.StoreStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("businessHoursStatus")
    // Each nested value is written through its adapter, so a HoursStatusResponse inside is written
    // with its own status and nextEventTime keys.
    businessHoursStatusAdapter.e(writer, value_.businessHoursStatus)
    writer.p("dispatchHoursStatus")
    hoursStatusAdapter.e(writer, value_.dispatchHoursStatus)
    writer.p("dineInHoursStatus")
    // The dineInHoursStatus key is always written, even when null, and the output for that null is
    // left to hoursStatusAdapter.
    hoursStatusAdapter.e(writer, value_.dineInHoursStatus)
    writer.c()
  }

  override fun toString(): String =
      h1_2.f(60, "GeneratedJsonAdapter(RestaurantResponse.StoreStatusResponse)")
}
