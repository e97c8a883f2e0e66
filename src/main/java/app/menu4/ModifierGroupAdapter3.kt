/*
 * Reads and writes Modifier2, a __typename plus a product-option-group fragment whose fields sit
 * in the same JSON object, not under a nested key. Reading makes two passes: it collects
 * __typename, rewinds with F0, then hands the whole object to ProductOptionAdapter4. Writing
 * mirrors that flat shape by emitting __typename and then each fragment field as a sibling.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

public object ModifierGroupAdapter3 : a_2<Modifier2> {
  public override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      Modifier2 {
    var typename: String? = null
    // Only index 0 exists in RESPONSE_NAMES, so this pass keeps reading while E0 reports
    // __typename and ends on any other result.
    while (reader.E0(RESPONSE_NAMES) == 0) {
      typename = c_2.a.b(reader, customScalarAdapters)
    }
    // Rewind so the fragment is read from the start of the same object
    reader.F0()
    val productOptionGroupLevel5Fragment =
        ProductOptionAdapter4.fromJson(reader, customScalarAdapters)

    // The check runs after the fragment parse, so a failure inside ProductOptionAdapter4 surfaces
    // before a missing __typename is reported.
    if (typename == null) {
      x7_2.b(reader, "__typename")
      throw NullPointerException()
    }
    return Modifier2(typename = typename,
        productOptionGroupLevel5Fragment = productOptionGroupLevel5Fragment)
  }

  public override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Modifier2
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)

    // The fragment's fields are written inline beside __typename, so the output has the same flat
    // layout the reader expects after its rewind.
    val fragment = value.productOptionGroupLevel5Fragment
    writer.O0("id")
    c_2.a.a(writer, customScalarAdapters, fragment.id)
    writer.O0("description")
    c_2.a.a(writer, customScalarAdapters, fragment.description)
    writer.O0("chainModifierId")
    c_2.a.a(writer, customScalarAdapters, fragment.chainModifierId)
    writer.O0("minSelects")
    c_2.h.a(writer, customScalarAdapters, fragment.minSelects)
    writer.O0("maxSelects")
    c_2.h.a(writer, customScalarAdapters, fragment.maxSelects)
    writer.O0("minChoiceQuantity")
    c_2.h.a(writer, customScalarAdapters, fragment.minChoiceQuantity)
    writer.O0("maxChoiceQuantity")
    c_2.h.a(writer, customScalarAdapters, fragment.maxChoiceQuantity)
    writer.O0("minAggregateQuantity")
    c_2.h.a(writer, customScalarAdapters, fragment.minAggregateQuantity)
    writer.O0("maxAggregateQuantity")
    c_2.h.a(writer, customScalarAdapters, fragment.maxAggregateQuantity)
    writer.O0("supportsChoiceQuantities")
    c_2.f.a(writer, customScalarAdapters, fragment.supportsChoiceQuantities)
    writer.O0("choiceQuantityIncrement")
    c_2.h.a(writer, customScalarAdapters, fragment.choiceQuantityIncrement)
    writer.O0("mandatory")
    c_2.f.a(writer, customScalarAdapters, fragment.mandatory)
    writer.O0("metadata")
    // metadata and options are both written through the same chain of c_2 wrappers; they differ
    // only in the inner adapter and the boolean given to c_2.c.
    c_2.b(c_2.a(c_2.b(c_2.c(GroupMetadatumAdapter, false)))).a(writer, customScalarAdapters,
        fragment.metadata)
    writer.O0("options")
    c_2.b(c_2.a(c_2.b(c_2.c(GroupOptionAdapter, true)))).a(writer, customScalarAdapters,
        fragment.options)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
