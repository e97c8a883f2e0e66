/*
 * Converts RewardData to and from JSON as a __typename field plus the fields of its
 * newRewardFragment. Writing lists ten fragment fields inline after the typename. Reading matches
 * only __typename in its own loop, then hands the same reader to ProductAdapter3.fromJson for the
 * fragment. Any field added to the fragment must be added to the write list here by hand, since
 * the writer does not delegate.
 */
package app.graphql.adapter

import app.graphql.RewardData
import app.menu4.ProductAdapter3
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object RedeemableAdapter : a_2<RewardData> {
    /**
     * Only __typename is matched by this list; the fragment fields are left for ProductAdapter3 to
     * read.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: RewardData) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        // The fragment is taken once and its fields are written one after another with the same
        // writer, right after __typename.
        val newRewardFragment = value.newRewardFragment
        writer.O0("id")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.id)
        writer.O0("image")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.image)
        writer.O0("points")
        c_2.b.a(writer, customScalarAdapters, newRewardFragment.points)
        writer.O0("name")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.name)
        writer.O0("description")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.description)
        writer.O0("locale")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.locale)
        writer.O0("barcodeString")
        c_2.h.a(writer, customScalarAdapters, newRewardFragment.barcodeString)
        writer.O0("usableOnline")
        c_2.f.a(writer, customScalarAdapters, newRewardFragment.usableOnline)
        writer.O0("usableInStore")
        c_2.f.a(writer, customScalarAdapters, newRewardFragment.usableInStore)
        writer.O0("productCategory")
        // productCategory is written as its rawValue string, not through a c_2 adapter like the
        // other fields.
        writer.H(newRewardFragment.productCategory.rawValue)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): RewardData {
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // reader.F0() runs after the typename loop and before ProductAdapter3.fromJson reads from
        // the same reader. The other fragment adapters here keep this same order.
        reader.F0()
        val newRewardFragment = ProductAdapter3.fromJson(reader, customScalarAdapters)

        // A missing __typename is passed to ActionButton.missingField. The fragment is used
        // exactly as ProductAdapter3 returned it.
        return RewardData(
                typename = typename ?: ActionButton.missingField(reader, "__typename"),
                newRewardFragment = newRewardFragment
        )
    }
}
