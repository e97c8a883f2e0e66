/*
 * Reads and writes a HoursStatusResponse made of a required status string and an optional
 * nextEventTime string. Both fields use String adapters, but only the one for status is declared
 * non-null, so a null is tolerated for nextEventTime alone. After the loop, only status is checked
 * for presence.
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

class RestaurantResponse_HoursStatusResponseJsonAdapter(moshi: Moshi) :
    r_2<RestaurantResponse.HoursStatusResponse>() {
  private val options: l = l.m("status", "nextEventTime")

  private val statusAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "status")

  /**
   * This adapter is declared as String?, so a JSON null for nextEventTime passes through as null.
   */
  private val nextEventTimeAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(),
      "nextEventTime")

  override fun b(reader: u_2): RestaurantResponse.HoursStatusResponse {
    var status: String? = null
    var nextEventTime: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.C(options)) {
        // A status that is present but null throws here, during the loop.
        0 -> status = statusAdapter.b(reader) ?: throw e_2.l("status", "status", reader)
        // A missing or null nextEventTime leaves the field null and raises no error.
        1 -> nextEventTime = nextEventTimeAdapter.b(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.G()
          reader.w()
        }
      }
    }
    reader.n()
    return RestaurantResponse.HoursStatusResponse(
        status = status ?: throw e_2.f("status", "status", reader),
        nextEventTime = nextEventTime
    )
  }

  override fun e(writer: x_2, value_: RestaurantResponse.HoursStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("status")
    statusAdapter.e(writer, value_.status)
    writer.p("nextEventTime")
    // nextEventTime is written even when it is null, so the key always appears in the output.
    nextEventTimeAdapter.e(writer, value_.nextEventTime)
    writer.c()
  }

  override fun toString(): String =
      h1_2.f(60, "GeneratedJsonAdapter(RestaurantResponse.HoursStatusResponse)")
}
