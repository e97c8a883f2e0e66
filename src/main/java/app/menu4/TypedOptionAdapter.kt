/*
 * Reads and writes OptionRef, a __typename plus a product-option fragment whose fields share the
 * same JSON object. Reading collects __typename, rewinds with F0 and lets
 * ModifierOptionAdapter.read parse the object from its start. Writing puts __typename first and
 * then every fragment field inline, including the nested metadata, modifiers and images lists.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

public object TypedOptionAdapter : a_2<OptionRef> {
  public override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      OptionRef {
    var typename: String? = null
    // RESPONSE_NAMES has only __typename, so this pass ends at E0's first result other than 0.
    while (reader.E0(RESPONSE_NAMES) == 0) {
      typename = c_2.a.b(reader, customScalarAdapters)
    }
    // Rewind so the fragment is read from the start of the same object
    reader.F0()
    val productOptionLevel3Fragment = ModifierOptionAdapter.read(reader, customScalarAdapters)

    // This check follows the fragment parse, so errors raised by ModifierOptionAdapter come first.
    if (typename == null) {
      x7_2.b(reader, "__typename")
      throw NullPointerException()
    }
    return OptionRef(typename = typename, productOptionLevel3Fragment = productOptionLevel3Fragment)
  }

  public override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionRef
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)

    // The fields are written as siblings of __typename, which is the flat layout the reader parses
    // after its rewind.
    val fragment = value.productOptionLevel3Fragment
    writer.O0("id")
    c_2.a.a(writer, customScalarAdapters, fragment.id)
    writer.O0("name")
    c_2.h.a(writer, customScalarAdapters, fragment.name)
    writer.O0("cost")
    c_2.d.a(writer, customScalarAdapters, fragment.cost)
    writer.O0("isDefault")
    c_2.f.a(writer, customScalarAdapters, fragment.isDefault)
    writer.O0("chainOptionId")
    c_2.a.a(writer, customScalarAdapters, fragment.chainOptionId)
    writer.O0("caloriesSeparator")
    c_2.h.a(writer, customScalarAdapters, fragment.caloriesSeparator)
    writer.O0("baseCalories")
    c_2.h.a(writer, customScalarAdapters, fragment.baseCalories)
    writer.O0("metadata")
    c_2.b(c_2.a(c_2.b(c_2.c(OptionMetadatumAdapter, false)))).a(writer, customScalarAdapters,
        fragment.metadata)
    writer.O0("modifiers")
    // modifiers is the only list here built with true passed to c_2.c; the other two lists pass
    // false.
    c_2.b(c_2.a(c_2.b(c_2.c(OptionModifierAdapter, true)))).a(writer, customScalarAdapters,
        fragment.modifiers)
    writer.O0("images")
    c_2.b(c_2.a(c_2.b(c_2.c(OptionImageAdapter, false)))).a(writer, customScalarAdapters,
        fragment.images)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
