/*
 * Builds the GraphQL mutation that submits an order paid with a stored billing account, and writes
 * its variables as JSON. Callers use the public constructor, which fills userId with AbsentInput,
 * so only the private primary constructor can hold a userId. serializeVariables always writes
 * billingAccountId, because the document declares it Long!. Every other variable is written only
 * when it is ApolloPresent. The reply is read by SubmitOrderWithSavedCardAdapter, and the document
 * carries the OrderFragment definition that the response data is built from.
 */
package app.graphql

import app.api.AbsentInput
import app.api.Adapters
import app.api.ApolloPresent
import app.api.CustomScalarAdapters
import app.api.GraphQLMutation
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.SubmitOrderWithSavedCardAdapter
import app.json.JsonWriter
import app.ui.deals.Optional2
import app.json.writeName

/**
 * Holds one property for each of the nine variables in the document, in the document's order. It
 * is private so that instances come only from the secondary constructor below.
 */
data class SubmitOrderWithSavedCardMutation private constructor(
  val cartId: Optional2<String?>,
  val userId: Optional2<String?>,
  val checkoutAccessToken: Optional2<String?>,
  val billingAccountId: Long,
  val firstName: Optional2<String?>,
  val lastName: Optional2<String?>,
  val emailAddress: Optional2<String?>,
  val contactNumber: Optional2<String?>,
  val cvv: Optional2<String?>,
) : GraphQLMutation {
  // userId is not taken from callers and is always absent
  constructor(
    cartId: Optional2<String?>,
    checkoutAccessToken: Optional2<String?>,
    billingAccountId: Long,
    firstName: Optional2<String?>,
    lastName: Optional2<String?>,
    emailAddress: Optional2<String?>,
    contactNumber: Optional2<String?>,
    cvv: Optional2<String?>,
  ) : this(cartId, AbsentInput, checkoutAccessToken, billingAccountId, firstName, lastName, emailAddress,
      contactNumber, cvv)

  override fun name(): String = "SubmitOrderWithSavedCard"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ResponseAdapter<*> =
      Adapters.responseAdapter(SubmitOrderWithSavedCardAdapter, false)

  /**
   * Names are written in the order the document declares them. For example, with only cartId
   * present and billingAccountId 42, the writer receives cartId and then billingAccountId with 42,
   * and nothing else.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // An absent value writes no name at all, so the server treats the variable as omitted. A
    // present null is passed on to the nullable adapter instead.
    if(cartId is ApolloPresent) {
      writer.writeName("cartId")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, cartId)
    }
    // Skipped for every instance built through the public constructor, since that constructor
    // stores AbsentInput here.
    if(userId is ApolloPresent) {
      writer.writeName("userId")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, userId)
    }
    if(checkoutAccessToken is ApolloPresent) {
      writer.writeName("checkoutAccessToken")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, checkoutAccessToken)
    }
    // Required, with no absent case, so it is written with the plain long adapter. Zero or
    // negative ids are sent as given.
    writer.writeName("billingAccountId")
    Adapters.longAdapter.toJson(writer, customScalarAdapters, billingAccountId)
    if(firstName is ApolloPresent) {
      writer.writeName("firstName")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, firstName)
    }
    if(lastName is ApolloPresent) {
      writer.writeName("lastName")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, lastName)
    }
    if(emailAddress is ApolloPresent) {
      writer.writeName("emailAddress")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, emailAddress)
    }
    if(contactNumber is ApolloPresent) {
      writer.writeName("contactNumber")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, contactNumber)
    }
    if(cvv is ApolloPresent) {
      writer.writeName("cvv")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, cvv)
    }
  }

  companion object {
    const val OPERATION_ID: String = "c96af78f049642372a9bf3ccbc20aa109a5afb3123f7c8bbe7af9bb4c2cb209b"

    /**
     * Declares nine variables to match the nine properties and appends the OrderFragment
     * definition that the selection spreads. Renaming a variable here needs the same rename in
     * serializeVariables, or the server receives an undeclared name.
     */
    val OPERATION_DOCUMENT: String = "mutation SubmitOrderWithSavedCard(${'$'}cartId: String, ${'$'}userId: String, ${'$'}checkoutAccessToken: String, ${'$'}billingAccountId: Long!, ${'$'}firstName: String, ${'$'}lastName: String, ${'$'}emailAddress: String, ${'$'}contactNumber: String, ${'$'}cvv: String) { submitOrderWithSavedCard(cartId: ${'$'}cartId, userId: ${'$'}userId, checkoutAccessToken: ${'$'}checkoutAccessToken, billingAccountId: ${'$'}billingAccountId, firstName: ${'$'}firstName, lastName: ${'$'}lastName, emailAddress: ${'$'}emailAddress, contactNumber: ${'$'}contactNumber, cvv: ${'$'}cvv) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"
  }
}
