/*
 * Converts between JSON objects and DispatchStoreResponse for Moshi, using one delegate adapter
 * per property. Reading walks every key in the object, hands searchResult and stores to their own
 * adapters, then builds the result once the object ends. Writing emits both keys in a fixed order.
 * searchResult is required, while stores may be null or absent.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import kv.j0_2
import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class DispatchStoreResponseJsonAdapter(moshi: Moshi) : r_2<DispatchStoreResponse>() {
  private val options: l = l.m("searchResult", "stores")

  /**
   * The delegate adapters are held per instance and reused across every read and write.
   */
  private val searchResultAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "searchResult")

  /**
   * stores is typed as a nullable list, so a null or missing stores value is accepted.
   */
  private val storesAdapter: r_2<List<DeliveryRestaurantResponse>?> =
      moshi.b(j0_2.f(List::class.java, DeliveryRestaurantResponse::class.java), emptySet(),
      "stores")

  override fun b(reader: u_2): DispatchStoreResponse {
    var searchResult: String? = null
    var stores: List<DeliveryRestaurantResponse>? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.C(options)) {
        // A searchResult that is present but null throws here at once, while a missing one is only
        // caught after the loop.
        0 -> searchResult = searchResultAdapter.b(reader) ?: throw e_2.l("searchResult",
            "searchResult", reader)
        // A repeated key just reassigns, so the last occurrence wins.
        1 -> stores = storesAdapter.b(reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.G()
          reader.w()
        }
      }
    }
    reader.n()
    // For example, {"stores":[]} ends the loop with searchResult null and throws, while
    // {"searchResult":"x"} builds a response with stores = null.
    return DispatchStoreResponse(
        searchResult = searchResult ?: throw e_2.f("searchResult", "searchResult", reader),
        stores = stores
    )
  }

  override fun e(writer: x_2, value_: DispatchStoreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("searchResult")
    searchResultAdapter.e(writer, value_.searchResult)
    writer.p("stores")
    // The stores key is written even when the value is null, and its output is left to
    // storesAdapter.
    storesAdapter.e(writer, value_.stores as List<DeliveryRestaurantResponse>?)
    writer.c()
  }

  override fun toString(): String =
      h1_2.f(43, "GeneratedJsonAdapter(DispatchStoreResponse)")
}
