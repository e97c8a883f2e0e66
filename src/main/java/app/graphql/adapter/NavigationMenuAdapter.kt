/*
 * Reads and writes a Menu2, made of a __typename and a menu fragment. Reading takes __typename in
 * a loop, then calls MenuImageAdapter.read on the same object. Writing does not call back into
 * that adapter but emits the fragment's imagePath and menuCategories fields itself.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.menu4.MenuImageAdapter
import app.menu4.NodeListAdapter
import app.graphql.Menu2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object NavigationMenuAdapter : a_2<Menu2> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Menu2 {
        var _typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = _typename
        // The fragment is read from the same object as __typename.
        val menuFragment = reader.run {
            reader.F0()
            MenuImageAdapter.read(reader, customScalarAdapters)
        }

        return Menu2(
            typename = typename ?: x7_2.b(reader, "__typename"),
            menuFragment = menuFragment
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Menu2) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        // Because these two fields are written inline, a field added to the fragment must also be
        // added here, or writing will drop it.
        val menuFragment = value.menuFragment
        writer.O0("imagePath")
        c_2.h.a(writer, customScalarAdapters, menuFragment.imagePath)
        writer.O0("menuCategories")
        c_2.b(c_2.c(NodeListAdapter, false)).a(writer, customScalarAdapters, menuFragment.menuCategories)
    }
}
