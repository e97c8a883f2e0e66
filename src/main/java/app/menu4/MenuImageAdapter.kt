/*
 * Reads a MenuFragment through the companion's read, sending each incoming field to the branch
 * numbered by its position in fieldNames. Neither field is null-checked, so a missing imagePath or
 * menuCategories leaves that property null.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

abstract class MenuImageAdapter() : xc.a_2<MenuFragment> {
    companion object {
        @JvmStatic
        fun read(
            reader: app.json.e_2,
            customScalarAdapters: CustomScalarAdapters,
        ): MenuFragment {
            var imagePath: String? = null
            var menuCategories: MenuCategories? = null
            while (true) {
                when (reader.E0(fieldNames)) {
                    0 -> imagePath = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    // menuCategories is read through NodeListAdapter, wrapped by xc.c_2.c with
                    // false and then by xc.c_2.b.
                    1 -> menuCategories = xc.c_2.b(xc.c_2.c(NodeListAdapter, false))
                        .b(reader, customScalarAdapters)

                    else -> return MenuFragment(
                        imagePath = imagePath,
                        menuCategories = menuCategories
                    )
                }
            }
        }

        @JvmField
        val fieldNames = m10.b_2.j(
            "imagePath",
            "menuCategories"
        )
    }
}
