package wc

import app.graphql.CompleteAccountMutation

/** The call of CompleteAccountMutation; its response data is a CompleteCustomerProfileData. */
fun b_2(client: ApolloClient, operation: CompleteAccountMutation): TypedCall<app.graphql.CompleteCustomerProfileData> = TypedCall(client, operation)
