/*
 * Builds the SubmitManualFireOrder GraphQL mutation, which sends one order reference and reads
 * back the order through the OrderFragment selection. orderRef is the only variable:
 * serializeVariables writes it, document() refers to it, and SubmitManualFireOrderAdapter parses
 * the reply. Mutations with the same orderRef are equal and hash alike.
 */
package app.graphql

import app.graphql.adapter.SubmitManualFireOrderAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonWriter
import app.graphql.runtime.obj

class SubmitManualFireOrderMutation(orderRef: String) : Mutation<Mutation.Data> {
  val orderRef: String = orderRef

  /**
   * Shares mutationRootField with the other mutations in this package.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.mutationRootField()

  override fun name(): String {
    return "SubmitManualFireOrder"
  }

  override fun document(): String {
    // In one round trip, the fragment requests the order's totals, fees, delivery address, custom
    // fields, products with their options and any deliveries.
    return "mutation SubmitManualFireOrder(\$orderRef: String!) { submitManualFireOrder(orderRef: \$orderRef) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"
  }

  override fun id(): String {
    return "974aa9f7cae377cae0a086d057b2ba3f9cdf57a6b2e38027234c65e0bc10e82f"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // orderRef is declared String!, so it is written on every call without a presence check.
    writer.name("orderRef")
    StringAdapter.toJson(writer, customScalarAdapters, orderRef)
  }

  override fun adapter(): Adapter<Mutation.Data> {
    return SubmitManualFireOrderAdapter.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitManualFireOrderMutation) return false

    if (orderRef != other.orderRef) return false

    return true
  }

  override fun hashCode(): Int {
    return orderRef.hashCode()
  }

  override fun toString(): String {
    return "SubmitManualFireOrderMutation(orderRef=$orderRef)"
  }

}
