package app.graphql.fragment

/** The BillingAccountFragment the billing-account operations select (see app.menu4.BillingAccount2). */
typealias BillingAccountFragment = app.menu4.BillingAccount2
