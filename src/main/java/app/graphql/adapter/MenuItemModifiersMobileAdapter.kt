/*
 * Converts a MenuItemModifiersMobileQuery to and from a JSON object with one field,
 * menuItemModifiersMobile, a list of ChainModifier values each handled by ChainModifierAdapter.
 */
package app.graphql.adapter

import app.graphql.ChainModifier
import app.graphql.MenuItemModifiersMobileQuery
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object MenuItemModifiersMobileAdapter : a_2<MenuItemModifiersMobileQuery> {
    val RESPONSE_NAMES: List<String> = listOf(
            "menuItemModifiersMobile"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: MenuItemModifiersMobileQuery) {
        writer.O0("menuItemModifiersMobile")
        // The wrapper chain is nested four calls deep and appears in the same form in a and b. The
        // List<ChainModifier?>? type read back must match what the writer accepts.
        c_2.b(c_2.a(c_2.b(c_2.c(ChainModifierAdapter, true)))).a(writer, customScalarAdapters, value.menuItemModifiersMobile)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): MenuItemModifiersMobileQuery {
        var menuItemModifiersMobile: List<ChainModifier?>? = null
        // Only the menuItemModifiersMobile name, index 0, is assigned; any other result ends the
        // loop and leaves the field null if it was never seen.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> menuItemModifiersMobile = c_2.b(c_2.a(c_2.b(c_2.c(ChainModifierAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return MenuItemModifiersMobileQuery(
                menuItemModifiersMobile = menuItemModifiersMobile
        )
    }
}
