/*
 * Builds a BillingAccount2 from a reader by filling one local per response key and then checking
 * the required fields. The static fromJson does all the work, and the abstract class adds no
 * members of its own.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class BillingAccountAdapter : a_2<BillingAccount2> {
    companion object {
        /**
         * Position in this list is the number each when branch in fromJson tests, so reordering it
         * without renumbering the branches sends values into the wrong fields.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("accountId", "accountType", "cardType", "cardSuffix", "description", "expiration", "balance", "isDefault", "requiresRevalidation")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): BillingAccount2 {
            var accountId: String? = null
            var accountType: String? = null
            var cardType: String? = null
            var cardSuffix: String? = null
            var description: String? = null
            var expiration: String? = null
            var balance: Double? = null
            var isDefault: Boolean? = null
            var requiresRevalidation: Boolean? = null

            // Branches on what reader.E0 returns for RESPONSE_NAMES: 0 to 8 set the field at that
            // index, and any other value ends the loop. A key seen twice overwrites the earlier
            // value.
            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    0 -> accountId = c_2.a.b(reader, customScalarAdapters)
                    1 -> accountType = c_2.a.b(reader, customScalarAdapters)
                    2 -> cardType = c_2.a.b(reader, customScalarAdapters)
                    3 -> cardSuffix = c_2.a.b(reader, customScalarAdapters)
                    4 -> description = c_2.a.b(reader, customScalarAdapters)
                    5 -> expiration = c_2.a.b(reader, customScalarAdapters)
                    6 -> balance = c_2.i.b(reader, customScalarAdapters)
                    7 -> isDefault = c_2.f.b(reader, customScalarAdapters)
                    8 -> requiresRevalidation = c_2.f.b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Any required local still null after the loop is handed with its key name to x7_2.b.
            // Only balance is passed as it is, so a missing balance gives null.
            return BillingAccount2(
                accountId = accountId ?: x7_2.b(reader, "accountId"),
                accountType = accountType ?: x7_2.b(reader, "accountType"),
                cardType = cardType ?: x7_2.b(reader, "cardType"),
                cardSuffix = cardSuffix ?: x7_2.b(reader, "cardSuffix"),
                description = description ?: x7_2.b(reader, "description"),
                expiration = expiration ?: x7_2.b(reader, "expiration"),
                balance = balance,
                isDefault = isDefault ?: x7_2.b(reader, "isDefault"),
                requiresRevalidation = requiresRevalidation ?: x7_2.b(reader, "requiresRevalidation")
            )
        }
    }
}
