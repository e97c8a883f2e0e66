/*
 * Defines a GraphQL mutation that sends one email address to the forgotPassword field, with the
 * reply parsed by ForgotPasswordAdapter.
 */
package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.GraphQLMutation
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.ForgotPasswordAdapter
import app.json.JsonWriter
import app.json.writeName

/**
 * Forgot password.
 */
data class ForgotPasswordMutation(
  val emailAddress: String,
) : GraphQLMutation {
  override fun name(): String = "ForgotPassword"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ResponseAdapter<*> =
      Adapters.responseAdapter(ForgotPasswordAdapter, false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This name must match the variable declared in the document, which then passes it to the
    // field's email argument, so the two names differ.
    writer.writeName("emailAddress")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, emailAddress)
  }

  companion object {
    const val OPERATION_ID: String = "09524fbc8bb82c1c78a7b608c601b692e2b62f32111b47560dd815148291a8ea"

    val OPERATION_DOCUMENT: String = "mutation ForgotPassword(${'$'}emailAddress: String!) { forgotPassword(email: ${'$'}emailAddress) }"
  }
}
