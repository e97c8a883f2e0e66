/*
 * Reads an object whose only recognised name is availableBillingMethods into a StatusValue through
 * the static read_ in the companion; there is no matching writer here.
 */
package app.menu4

import app.json.JsonReader
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters

abstract class BillingMethodsAdapter : Adapter<StatusValue> {
    companion object {
        @JvmField
        val FIELD_NAMES = listOf("availableBillingMethods")

        @JvmStatic
        fun read_(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusValue {
            var availableBillingMethods: List<FrameValue?>? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // The list and each entry may be null, and each entry is read through
                    // PaymentAccountAdapter; the field is optional, so an object without it gives
                    // StatusValue a null list.
                    0 -> availableBillingMethods =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PaymentAccountAdapter))))
                            .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return StatusValue(availableBillingMethods = availableBillingMethods)
        }
    }
}
