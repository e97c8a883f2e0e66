/*
 * Reads and writes DispatchStoresResponse, whose only property is a required nested
 * DispatchStoreResponse, and hands that nested object to a delegate adapter. Unknown keys are
 * skipped, so extra fields in a response do not fail the read.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2

import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class DispatchStoresResponseJsonAdapter(moshi: Moshi) : r_2<DispatchStoresResponse>() {
  private val options: l = l.m("dispatchStores")

  private val dispatchStoresAdapter: r_2<DispatchStoreResponse> = moshi.b(
      DispatchStoreResponse::class.java, emptySet(), "dispatchStores")

  override fun b(reader: u_2): DispatchStoresResponse {
    var dispatchStores: DispatchStoreResponse? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.C(options)) {
        // A dispatchStores value that is present but null throws immediately, before the rest of
        // the object is read.
        0 -> dispatchStores = dispatchStoresAdapter.b(reader) ?: throw e_2.l("dispatchStores",
            "dispatchStores", reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.G()
          reader.w()
        }
      }
    }
    reader.n()
    // If the key never appeared, the value is still null here and the read throws, so {} is
    // rejected.
    return DispatchStoresResponse(
        dispatchStores = dispatchStores ?: throw e_2.f("dispatchStores", "dispatchStores", reader)
    )
  }

  override fun e(writer: x_2, value_: DispatchStoresResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write path needs a non-null value, and the null check above enforces that before any
    // output is written.
    writer.b()
    writer.p("dispatchStores")
    dispatchStoresAdapter.e(writer, value_.dispatchStores)
    writer.c()
  }

  override fun toString(): String =
      h1_2.f(44, "GeneratedJsonAdapter(DispatchStoresResponse)")
}
