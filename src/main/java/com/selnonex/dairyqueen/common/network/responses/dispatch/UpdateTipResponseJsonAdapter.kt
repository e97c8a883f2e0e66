/*
 * Maps UpdateTipResponse to and from JSON. Its single required setCartTipAmount object is parsed
 * by a CartResponse delegate adapter. Reading rejects both a null value and a missing key, and
 * unknown keys are skipped.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2
import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse

import com.squareup.moshi.Moshi
import kv.r_2
import kv.u_2
import kv.x_2

import lv.e_2

import w9.l
import kv.b

class UpdateTipResponseJsonAdapter(moshi: Moshi) : r_2<UpdateTipResponse>() {
  private val options: l = l.m("setCartTipAmount")

  /**
   * The adapter is named after its type rather than its key, but it is used only for
   * setCartTipAmount.
   */
  private val cartResponseAdapter: r_2<CartResponse> = moshi.b(CartResponse::class.java,
      emptySet(), "setCartTipAmount")

  override fun b(reader: u_2): UpdateTipResponse {
    var setCartTipAmount: CartResponse? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.C(options)) {
        // A null setCartTipAmount fails here, while the key is still being read.
        0 -> setCartTipAmount = cartResponseAdapter.b(reader) ?: throw e_2.l("setCartTipAmount",
            "setCartTipAmount", reader)
        -1 -> {
          // Unknown name: skip it and its value.
          reader.G()
          reader.w()
        }
      }
    }
    reader.n()
    return UpdateTipResponse(
        setCartTipAmount = setCartTipAmount ?: throw e_2.f("setCartTipAmount",
            "setCartTipAmount", reader)
    )
  }

  override fun e(writer: x_2, value_: UpdateTipResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("setCartTipAmount")
    // A non-null setCartTipAmount is guaranteed by the constructor, so no null case arises on
    // write.
    cartResponseAdapter.e(writer, value_.setCartTipAmount)
    writer.c()
  }

  override fun toString(): String =
      h1_2.f(39, "GeneratedJsonAdapter(UpdateTipResponse)")
}
