/*
 * Converts a CartItemOption of seven fields to and from named keys. a() writes them in fieldNames
 * order. b() reads keys in any order, with each index from reader.E0 choosing one local, and stops
 * at the first index outside 0..6. Every field is mandatory, so an absent key ends in
 * NullPointerException after x7_2.b receives that key's name.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object OptionChoiceAdapter : a_2<CartItemOption> {
    /**
     * Index order must match the branches in b(). Indexes 3, 5 and 6 are read through c_2.b as
     * Int, and index 4 through c_2.d as Float.
     */
    val fieldNames = listOf("id", "optionId", "name", "quantity", "cost", "metric", "indent")
    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CartItemOption
    ) {
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("optionId")
        c_2.a.a(writer, customScalarAdapters, value.optionId)
        writer.O0("name")
        c_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("quantity")
        c_2.b.a(writer, customScalarAdapters, value.quantity)
        writer.O0("cost")
        c_2.d.a(writer, customScalarAdapters, value.cost)
        writer.O0("metric")
        c_2.b.a(writer, customScalarAdapters, value.metric)
        writer.O0("indent")
        c_2.b.a(writer, customScalarAdapters, value.indent)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): CartItemOption {
        var id: String? = null
        var optionId: String? = null
        var name: String? = null
        var quantity: Int? = null
        var cost: Float? = null
        var metric: Int? = null
        var indent: Int? = null

        // Each branch overwrites its local, so a key seen twice keeps its later value.
        loop@while (true) {
            when (reader.E0(fieldNames)) {
                0 -> id =
                    c_2.a.b(reader, customScalarAdapters) as String?
                1 -> optionId = c_2.a.b(reader, customScalarAdapters) as String?
                2 -> name = c_2.a.b(reader, customScalarAdapters) as String?
                3 -> quantity = c_2.b.b(reader, customScalarAdapters) as Int?
                4 -> cost = c_2.d.b(reader, customScalarAdapters) as Float?
                5 -> metric = c_2.b.b(reader, customScalarAdapters) as Int?
                6 -> indent = c_2.b.b(reader, customScalarAdapters) as Int?
                else -> break@loop
            }
        }

        // The checks run in field order, so only the first missing key is reported. For example,
        // with name and cost both absent, x7_2.b gets "name" and the throw happens before cost is
        // checked.
        if (id == null) { x7_2.b(reader, "id"); throw NullPointerException() }
        if (optionId == null) { x7_2.b(reader, "optionId"); throw NullPointerException() }
        if (name == null) { x7_2.b(reader, "name"); throw NullPointerException() }
        if (quantity == null) { x7_2.b(reader, "quantity"); throw NullPointerException() }
        if (cost == null) { x7_2.b(reader, "cost"); throw NullPointerException() }
        if (metric == null) { x7_2.b(reader, "metric"); throw NullPointerException() }
        if (indent == null) { x7_2.b(reader, "indent"); throw NullPointerException() }

        return CartItemOption(id, optionId, name, quantity, cost, metric, indent)
    }
}
