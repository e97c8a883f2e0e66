package wc

import app.graphql.GetProductOptionGroupsQuery

/** The call of GetProductOptionGroupsQuery; its response data is a MenuItemModifiersMobileQuery. */
fun b_2(client: ApolloClient, operation: GetProductOptionGroupsQuery): TypedCall<app.graphql.MenuItemModifiersMobileQuery> = TypedCall(client, operation)
