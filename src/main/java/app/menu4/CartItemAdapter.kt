/*
 * Converts a cart line item between JSON and Product. fromJson walks the object's keys, matches
 * each one against RESPONSE_NAMES and decodes its value with a scalar adapter or, for the option
 * list, with OptionChoiceAdapter per element, then builds the Product once the keys run out.
 * toJson writes the same ten keys back from a Product. The index that selectName returns is a
 * position in RESPONSE_NAMES, so that list and the branch numbers in fromJson must change
 * together.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object CartItemAdapter : Adapter<Product> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Product {
    var id: String? = null
    var productId: String? = null
    var baseCost: Float? = null
    var instructions: String? = null
    var name: String? = null
    var quantity: Int? = null
    var totalCost: Float? = null
    var specialInstructions: String? = null
    var recipient: String? = null
    var cartItemOptions: List<OptionChoice?>? = null
    // Keys may arrive in any order, and each recognised one fills its local; a repeated key
    // overwrites the earlier value. Any index outside 0–9 ends the loop, and fields that were
    // never seen stay null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          productId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          baseCost =
              Adapters.nullable(Adapters.FloatAdapter).fromJson(reader, customScalarAdapters)
        }
        3 -> {
          instructions = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        4 -> {
          name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        5 -> {
          quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        6 -> {
          totalCost =
              Adapters.nullable(Adapters.FloatAdapter).fromJson(reader, customScalarAdapters)
        }
        7 -> {
          specialInstructions = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        8 -> {
          recipient = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        9 -> {
          // The list itself is required, but its elements may be null; each non-null element is
          // decoded as an object by OptionChoiceAdapter.
          cartItemOptions = Adapters.list(Adapters.nullable(Adapters.obj(OptionChoiceAdapter,
              false))).fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // Only productId, name and cartItemOptions are required: if one of them is still null,
    // missingField is called with the reader and that key instead. The other seven are passed
    // through as they are, nulls included.
    return Product(
      id = id,
      productId = productId ?: missingField(reader, "productId"),
      baseCost = baseCost,
      instructions = instructions,
      name = name ?: missingField(reader, "name"),
      quantity = quantity,
      totalCost = totalCost,
      specialInstructions = specialInstructions,
      recipient = recipient,
      cartItemOptions = (cartItemOptions ?: missingField(reader, "cartItemOptions")) as ArrayList<CartItemOption>
    )
  }

  /**
   * Emits only name/value pairs and never starts or ends an object itself. Every key is written
   * even when its value is null, because nullable fields go through nullable adapters rather than
   * being skipped.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: Product,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
      value_.id)

    writer.name("productId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.productId)

    writer.name("baseCost")
    Adapters.nullable(Adapters.FloatAdapter).toJson(writer, customScalarAdapters,
      value_.baseCost)

    writer.name("instructions")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value_.instructions)

    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.name)

    writer.name("quantity")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value_.quantity)

    writer.name("totalCost")
    Adapters.nullable(Adapters.FloatAdapter).toJson(writer, customScalarAdapters,
      value_.totalCost)

    writer.name("specialInstructions")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value_.specialInstructions)

    writer.name("recipient")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value_.recipient)

    writer.name("cartItemOptions")
    Adapters.list(Adapters.nullable(Adapters.obj(OptionChoiceAdapter,
        false))).toJson(writer, customScalarAdapters, value_.cartItemOptions)

  }

  /**
   * A key's position here is its branch number in fromJson: "quantity" sits at index 5, so branch
   * 5 reads it as a nullable Int.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "productId",
    "baseCost",
    "instructions",
    "name",
    "quantity",
    "totalCost",
    "specialInstructions",
    "recipient",
    "cartItemOptions"
  )
}
