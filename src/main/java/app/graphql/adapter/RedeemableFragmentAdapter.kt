/*
 * Converts a deal object between JSON and Deal, which pairs the object's __typename with a
 * dealFragment. Reading makes two passes over one object: the first picks out __typename, then the
 * reader is rewound and ProductAdapter5.readProduct reads the whole object again as the fragment.
 * Writing is flat: __typename and then every fragment field go out as siblings in one object, with
 * no nested fragment object.
 */
package app.graphql.adapter

import app.graphql.Deal
import app.graphql.util.Adapter
import app.graphql.util.Adapters.BooleanAdapter
import app.graphql.util.Adapters.NullableIntAdapter
import app.graphql.util.Adapters.NullableStringAdapter
import app.graphql.util.Adapters.StringAdapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.DateInputAdapter
import app.menu4.DisplayThemeAdapter
import app.menu4.ProductAdapter5
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.singletonList
import app.json.writeName
import app.json.writeString

object RedeemableFragmentAdapter : Adapter<Deal> {
  val RESPONSE_NAMES = singletonList("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Deal {
    var __typename: String? = null
    loop@ while (true) {
      // Only __typename is in RESPONSE_NAMES, so the first selectName result other than 0 ends
      // this pass. The fragment fields are picked up in the second pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinding returns to the start of the object, so the fragment pass also sees fields that
    // came before __typename. Without it, the fragment reader would start wherever the first pass
    // stopped.
    reader.rewind()
    val dealFragment = ProductAdapter5.readProduct(reader, customScalarAdapters)
    // This check comes after the fragment read, so the fragment is read even when __typename was
    // absent.
    __typename ?: missingField(reader, "__typename")
    return Deal(__typename = __typename, dealFragment = dealFragment)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Deal
  ) {
    writer.writeName("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // Fields are listed one by one here rather than going through ProductAdapter5. A new
    // dealFragment property is therefore not written unless it is added to this list.
    val dealFragment = value.dealFragment
    writer.writeName("id")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.id)
    writer.writeName("image")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.image)
    writer.writeName("name")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.name)
    writer.writeName("description")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.description)
    writer.writeName("reference")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.reference)
    writer.writeName("locale")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.locale)
    writer.writeName("priority")
    NullableIntAdapter.write(writer, customScalarAdapters, dealFragment.priority)
    writer.writeName("type")
    // type and productCategory are written straight from rawValue with no null wrapper, whereas
    // displayedExpirationDate and customDealTag go through nullable adapters.
    writer.writeString(dealFragment.type.rawValue)
    writer.writeName("redeemCode")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.redeemCode)
    writer.writeName("barcodeString")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.barcodeString)
    writer.writeName("usableOnline")
    BooleanAdapter.write(writer, customScalarAdapters, dealFragment.usableOnline)
    writer.writeName("usableInStore")
    BooleanAdapter.write(writer, customScalarAdapters, dealFragment.usableInStore)
    writer.writeName("displayedExpirationDate")
    nullable(objectAdapter(DateInputAdapter, false)).write(writer, customScalarAdapters,
        dealFragment.displayedExpirationDate)
    writer.writeName("productCategory")
    writer.writeString(dealFragment.productCategory.rawValue)
    writer.writeName("customTagTitle")
    NullableStringAdapter.write(writer, customScalarAdapters, dealFragment.customTagTitle)
    writer.writeName("customDealTag")
    nullable(objectAdapter(DisplayThemeAdapter, false)).write(writer, customScalarAdapters,
        dealFragment.customDealTag)
  }
}
