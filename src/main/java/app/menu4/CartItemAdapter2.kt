/*
 * Converts a CartItemOption2 to and from a JSON stream of four named fields. Reading collects id,
 * optionId, quantity and name in any order and stops at the first index outside RESPONSE_NAMES. It
 * then checks each field for null before building the option. Writing emits the four names in the
 * fixed list order.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

object CartItemAdapter2 : xc.a_2<CartItemOption2> {
    val RESPONSE_NAMES = listOf("id", "optionId", "quantity", "name")

    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): CartItemOption2 {
        var id: String? = null
        var optionId: String? = null
        var quantity: Int? = null
        var name: String? = null
        loop@ while (true) {
            val i = reader.E0(RESPONSE_NAMES)
            when (i) {
                0 -> id = xc.c_2.a.b(reader, customScalarAdapters)
                1 -> optionId = xc.c_2.a.b(reader, customScalarAdapters)
                // quantity is the only Int field and goes through xc.c_2.b; the three String
                // fields use xc.c_2.a, both when reading and when writing.
                2 -> quantity = xc.c_2.b.b(reader, customScalarAdapters)
                3 -> name = xc.c_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each missing field is passed by name to vl.x7_2.b, one check per field in list order.
        if (id == null) vl.x7_2.b(reader, "id")
        if (optionId == null) vl.x7_2.b(reader, "optionId")
        if (quantity == null) vl.x7_2.b(reader, "quantity")
        if (name == null) vl.x7_2.b(reader, "name")
        return CartItemOption2(id = id, optionId = optionId, quantity = quantity, name = name)
    }

    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: CartItemOption2) {
        writer.O0("id")
        xc.c_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("optionId")
        xc.c_2.a.a(writer, customScalarAdapters, value.optionId)
        writer.O0("quantity")
        xc.c_2.b.a(writer, customScalarAdapters, value.quantity)
        writer.O0("name")
        xc.c_2.a.a(writer, customScalarAdapters, value.name)
    }
}
