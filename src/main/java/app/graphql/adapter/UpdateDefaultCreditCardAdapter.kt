/*
 * Reads and writes AccountDetailsData, which holds one Boolean field, updateDefaultCreditCard,
 * handled by c_2.k in both directions.
 */
package app.graphql.adapter

import app.graphql.AccountDetailsData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object UpdateDefaultCreditCardAdapter : a_2<AccountDetailsData> {

    val RESPONSE_NAMES = b_2.i("updateDefaultCreditCard")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AccountDetailsData {
        var updateDefaultCreditCard: Boolean? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each result of 0 overwrites the value. Any other result ends the loop.
                0 -> updateDefaultCreditCard = c_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key is absent, the Boolean stays null and is passed on as null.
        return AccountDetailsData(updateDefaultCreditCard)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountDetailsData
    ) {
        // The key is written first, then the value through the same c_2.k used when reading.
        writer.O0("updateDefaultCreditCard")
        c_2.k.a(
            writer,
            customScalarAdapters,
            value.updateDefaultCreditCard
        )
    }
}
