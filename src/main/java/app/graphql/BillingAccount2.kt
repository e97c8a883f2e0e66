/*
 * Holds one billing-account result as its GraphQL type name plus the fragment read from it. The
 * pair behaves as a value: equals, hashCode and toString use just these two fields.
 */
package app.graphql

import app.graphql.fragment.BillingAccountFragment

class BillingAccount2(
    val typeName: String,
    val billingAccountFragment: BillingAccountFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is BillingAccount2 &&
            typeName == other.typeName &&
            billingAccountFragment == other.billingAccountFragment
    }

    override fun hashCode() =
        31 * typeName.hashCode() + billingAccountFragment.hashCode()

    override fun toString() = "BillingAccount(__typename=$typeName, billingAccountFragment=$billingAccountFragment)"
}
