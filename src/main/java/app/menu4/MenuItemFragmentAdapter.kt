/*
 * Builds a MenuCategoryFragment from a reader through the companion's read(), which needs no
 * instance. The abstract class itself defines neither a nor b. read() walks the keys in
 * fieldNames. It delegates the images and metadata lists to FileGroupAdapter2 and
 * KeyValuePairAdapter and the menuItems object to NodeListAdapter2. Then it checks the three
 * mandatory fields before constructing the result.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class MenuItemFragmentAdapter : a_2<MenuCategoryFragment> {

    companion object {
        /**
         * Positions must match the when branches in read(); for example, index 6 is menuItems.
         * Inserting a key earlier in the list would shift every later branch onto the wrong field.
         */
        val fieldNames = listOf(
            "id",
            "name",
            "description",
            "images",
            "metadata",
            "itemsUnavailableForHandoffMethod",
            "menuItems"
        )
        /**
         * description, images, metadata and menuItems may stay null when absent. id, name and
         * itemsUnavailableForHandoffMethod must be present, or read() throws NullPointerException.
         * A key repeated in the input keeps its later value.
         */
        fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): MenuCategoryFragment {
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var images: List<Image7>? = null
            var metadata: List<Metadatum7>? = null
            var itemsUnavailableForHandoffMethod: Boolean? = null
            var menuItems: AnalyticsTracker? = null

            // Any index outside the field list ends the object.
            loop@ while (true) {
                when (reader.E0(fieldNames)) {
                    0 -> id = c_2.a.b(reader, customScalarAdapters) as String?
                    1 -> name = c_2.a.b(reader, customScalarAdapters) as String?
                    2 -> description = c_2.h.b(
                        reader,
                        customScalarAdapters
                    )
                    // images and metadata wrap their element adapter in the same four-layer c_2
                    // chain with false passed to c_2.c. menuItems at index 6 uses only the outer
                    // c_2.b and c_2.c layers, and its result is not cast.
                    3 -> images = c_2.b(
                        c_2.a(
                            c_2.b(
                                c_2.c(
                                    FileGroupAdapter2,
                                    false
                                )
                            )
                        )
                    ).b(
                        reader,
                        customScalarAdapters
                    ) as List<Image7>?
                    4 -> metadata = c_2.b(
                        c_2.a(
                            c_2.b(
                                c_2.c(
                                    KeyValuePairAdapter,
                                    false
                                )
                            )
                        )
                    ).b(
                        reader,
                        customScalarAdapters
                    ) as List<Metadatum7>?
                    5 -> itemsUnavailableForHandoffMethod = c_2.f.b(
                        reader,
                        customScalarAdapters
                    ) as Boolean?
                    6 -> menuItems = c_2.b(
                        c_2.c(
                            NodeListAdapter2,
                            false
                        )
                    ).b(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }

            // The checks run in this order. An object missing both id and name therefore passes
            // only "id" to x7_2.b before the throw.
            if (id == null) {
                x7_2.b(reader, "id")
                throw NullPointerException()
            }

            if (name == null) {
                x7_2.b(reader, "name")
                throw NullPointerException()
            }

            if (itemsUnavailableForHandoffMethod == null) {
                x7_2.b(reader, "itemsUnavailableForHandoffMethod")
                throw NullPointerException()
            }

            return MenuCategoryFragment(
                id = id,
                name = name,
                description = description,
                images = images,
                metadata = metadata,
                itemsUnavailableForHandoffMethod = itemsUnavailableForHandoffMethod,
                menuItems = menuItems
            )
        }

    }
}
