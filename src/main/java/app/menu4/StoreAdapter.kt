/*
 * Reads and writes a MenuCategoryNode whose JSON object carries a __typename beside the fields of
 * an inlined fragment. Reading takes __typename first, rewinds the reader and lets
 * MenuItemFragmentAdapter.read consume the same object. Writing emits __typename and then the
 * fragment's fields directly, so both share one level of JSON.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object StoreAdapter : a_2<MenuCategoryNode> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The loop handles only __typename and ends at the first E0 result other than 0. After that,
     * the same reader is rewound and reused for the fragment.
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): MenuCategoryNode {
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.F0()
        val restaurantFragment = MenuItemFragmentAdapter.read(reader, customScalarAdapters)

        // __typename is required and goes to x7_2.b when absent. The fragment is passed exactly as
        // MenuItemFragmentAdapter.read returned it.
        return MenuCategoryNode(
                typename ?: x7_2.b(reader, "__typename"),
                restaurantFragment)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: MenuCategoryNode)
    {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the same object.
        val restaurantFragment = value.restaurantFragment
        // The fragment keys written here, id through menuItems, must stay in step with what
        // MenuItemFragmentAdapter.read reads, because reading hands it this same flat object.
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, restaurantFragment.id)
        writer.O0("name")
        c_2.a.a(writer, customScalarAdapters, restaurantFragment.name)
        writer.O0("description")
        c_2.h.a(writer, customScalarAdapters, restaurantFragment.description)
        writer.O0("images")
        c_2.b(c_2.a(c_2.b(c_2.c(
                MenuItemFragmentImageAdapter, false
        )))).a(writer, customScalarAdapters, restaurantFragment.images)
        writer.O0("metadata")
        c_2.b(c_2.a(c_2.b(c_2.c(
                MenuItemFragmentMetadatumAdapter, false
        )))).a(writer, customScalarAdapters, restaurantFragment.metadata)
        writer.O0("itemsUnavailableForHandoffMethod")
        c_2.f.a(writer, customScalarAdapters, restaurantFragment.itemsUnavailableForHandoffMethod)
        writer.O0("menuItems")
        c_2.b(c_2.c(
                MenuItemFragmentMenuItemsAdapter, false
        )).a(writer, customScalarAdapters, restaurantFragment.menuItems)
    }
}
