/*
 * Builds the mutation that submits a cart as an order, with credit card, saved card and gift card
 * payment inputs, and returns the placed order. d writes each present variable in the order the
 * document declares them. The seven String variables share one adapter chain, and each of the
 * three payment inputs has its own InputTypeAdapter entry.
 */
package app.graphql

import app.graphql.adapter.SubmitOrderAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * Every variable is nullable in the document and held as Optional here, so none is required and a
 * caller may pass any subset. userId defaults to Optional.Absent.a. The result is read as OrderFragment
 * through SubmitOrderAdapter.
 */
data class SubmitOrderWithGiftCardOrSplitPaymentMutation(
  val cartId: Optional<*>,
  val userId: Optional<*> = Optional.Absent.a,
  val checkoutAccessToken: Optional<*>,
  val firstName: Optional<*>,
  val lastName: Optional<*>,
  val emailAddress: Optional<*>,
  val contactNumber: Optional<*>,
  val creditCardInput: Optional<*>,
  val savedCardInput: Optional<*>,
  val giftCard: Optional<*>,
) : p_2 {
  // Operation id (hash of the document)
  override fun b(): String = "484ec57cf5b4c28a05ac5593418124166f0673db7c60524a58e38b5ece9b9185"

  /**
   * Matches the operation name declared in the document, which the class name extends with
   * Mutation.
   */
  override fun name(): String = "SubmitOrderWithGiftCardOrSplitPayment"

  // Operation document
  override fun c(): String = "mutation SubmitOrderWithGiftCardOrSplitPayment(${'$'}cartId: String, ${'$'}userId: String, ${'$'}checkoutAccessToken: String, ${'$'}firstName: String, ${'$'}lastName: String, ${'$'}emailAddress: String, ${'$'}contactNumber: String, ${'$'}creditCardInput: CreditCardPaymentInput, ${'$'}savedCardInput: SavedCardPaymentInput, ${'$'}giftCard: GiftCardPaymentInput) { submitOrderWithGiftCardOrSplitPayment(cartId: ${'$'}cartId, userId: ${'$'}userId, checkoutAccessToken: ${'$'}checkoutAccessToken, firstName: ${'$'}firstName, lastName: ${'$'}lastName, emailAddress: ${'$'}emailAddress, contactNumber: ${'$'}contactNumber, creditCardInput: ${'$'}creditCardInput, savedCardInput: ${'$'}savedCardInput, giftCard: ${'$'}giftCard) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"

  // Response adapter
  override fun a(): c0_2 = c_2.c(SubmitOrderAdapter, false)

  // Writes only the variables that are present
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // A variable is written only when it is a Optional.Present. Any other value leaves its key out of the
    // variables object entirely, so nothing at all is sent for it.
    if (cartId is Optional.Present)
      // Example: with only cartId, checkoutAccessToken and giftCard present, the variables object
      // holds exactly those three keys, in that order.
      run {
        writer.O0("cartId")
        c_2.d(c_2.h).l(writer, customScalarAdapters, cartId)
      }

    // userId is the only field with a default, so it is the only one a caller can leave out of the
    // constructor call.
    if (userId is Optional.Present)
      run {
        writer.O0("userId")
        c_2.d(c_2.h).l(writer, customScalarAdapters, userId)
      }

    if (checkoutAccessToken is Optional.Present)
      run {
        writer.O0("checkoutAccessToken")
        c_2.d(c_2.h).l(writer, customScalarAdapters, checkoutAccessToken)
      }

    // firstName, lastName, emailAddress and contactNumber are each checked separately, so contact
    // details may be sent in part.
    if (firstName is Optional.Present)
      run {
        writer.O0("firstName")
        c_2.d(c_2.h).l(writer, customScalarAdapters, firstName)
      }

    if (lastName is Optional.Present)
      run {
        writer.O0("lastName")
        c_2.d(c_2.h).l(writer, customScalarAdapters, lastName)
      }

    if (emailAddress is Optional.Present)
      run {
        writer.O0("emailAddress")
        c_2.d(c_2.h).l(writer, customScalarAdapters, emailAddress)
      }

    if (contactNumber is Optional.Present)
      run {
        writer.O0("contactNumber")
        c_2.d(c_2.h).l(writer, customScalarAdapters, contactNumber)
      }

    // The three payment inputs are checked independently, so any mix of them is written, including
    // none at all; nothing here requires at least one.
    if (creditCardInput is Optional.Present)
      run {
        writer.O0("creditCardInput")
        // CreditCardPaymentInput is written through InputTypeAdapter.PAYMENT_TOKEN_INPUT, wrapped
        // first in c_2.c(..., false), then c_2.b, then c_2.d. That is one layer more than the
        // String variables use.
        c_2.d(c_2.b(c_2.c(InputTypeAdapter.PAYMENT_TOKEN_INPUT,
            false))).l(writer, customScalarAdapters, creditCardInput)
      }

    if (savedCardInput is Optional.Present)
      run {
        writer.O0("savedCardInput")
        // SavedCardPaymentInput uses InputTypeAdapter.REGISTRATION_INPUT with the same wrapping.
        c_2.d(c_2.b(c_2.c(InputTypeAdapter.REGISTRATION_INPUT,
            false))).l(writer, customScalarAdapters, savedCardInput)
      }

    if (giftCard is Optional.Present)
      run {
        writer.O0("giftCard")
        // GiftCardPaymentInput uses InputTypeAdapter.CARD_INPUT with the same wrapping and is the
        // last key written.
        c_2.d(c_2.b(c_2.c(InputTypeAdapter.CARD_INPUT,
            false))).l(writer, customScalarAdapters, giftCard)
      }

  }
}
