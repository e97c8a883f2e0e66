/*
 * Reads and writes ForgotPasswordData, which holds one nullable Boolean, forgotPassword, handled
 * by c_2.k.
 */
package app.graphql.adapter

import app.graphql.ForgotPasswordData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object ForgotPasswordAdapter : a_2<ForgotPasswordData> {
  val RESPONSE_NAMES = listOf("forgotPassword")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ForgotPasswordData {
    var forgotPassword: Boolean? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> forgotPassword = c_2.k.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ends before branch 0 runs, forgotPassword is null here rather than false.
    return ForgotPasswordData(forgotPassword)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ForgotPasswordData) {
    writer.O0("forgotPassword")
    c_2.k.a(writer, customScalarAdapters, value.forgotPassword)
  }
}
