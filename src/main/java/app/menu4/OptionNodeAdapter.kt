/*
 * Converts a ProductOptionNode whose data is split between a __typename and a
 * productOptionLevel5Fragment. a() writes the typename, then writes the fragment's fields flat in
 * the same object rather than under a nested key. b() reads only __typename through fieldNames and
 * calls reader.F0(). It then hands the reader to MenuItemAdapter2.parse to build the fragment.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object OptionNodeAdapter : a_2<ProductOptionNode> {
    val fieldNames = listOf("__typename")
    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductOptionNode
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // Only the ten fragment fields listed below are written. metadata, modifiers and images
        // each go through their own c_2 chain; modifiers passes true to c_2.c, while the other two
        // pass false.
        val data = value.productOptionLevel5Fragment
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, data.id)
        writer.O0("name")
        c_2.h.a(writer, customScalarAdapters, data.name)
        writer.O0("cost")
        c_2.d.a(writer, customScalarAdapters, data.cost)
        writer.O0("isDefault")
        c_2.f.a(writer, customScalarAdapters, data.isDefault)
        writer.O0("chainOptionId")
        c_2.a.a(writer, customScalarAdapters, data.chainOptionId)
        writer.O0("caloriesSeparator")
        c_2.h.a(writer, customScalarAdapters, data.caloriesSeparator)
        writer.O0("baseCalories")
        c_2.h.a(writer, customScalarAdapters, data.baseCalories)
        writer.O0("metadata")
        c_2.b(c_2.a(c_2.b(c_2.c(KeyValueEntryAdapter2, false)))).a(writer, customScalarAdapters, data.metadata)
        writer.O0("modifiers")
        c_2.b(c_2.a(c_2.b(c_2.c(ProductOptionNodeAdapter, true)))).a(writer, customScalarAdapters, data.modifiers)
        writer.O0("images")
        c_2.b(c_2.a(c_2.b(c_2.c(ImageFieldsAdapter, false)))).a(writer, customScalarAdapters, data.images)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): ProductOptionNode {
        var typename: String? = null
        while (true) {
            when (reader.E0(fieldNames)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // The fragment fields are read from the start of the same object.
        reader.F0()
        val data = MenuItemAdapter2.parse(reader, customScalarAdapters)
        // typename is checked only after the fragment parse. A failure inside
        // MenuItemAdapter2.parse therefore surfaces before a missing __typename is reported.
        if (typename == null) {
            x7_2.b(reader, "__typename")
            throw NullPointerException()
        }
        return ProductOptionNode(typename, data)
    }
}
