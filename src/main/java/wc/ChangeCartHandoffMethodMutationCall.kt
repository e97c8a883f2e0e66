package wc

import app.graphql.ChangeCartHandoffMethodMutation

/** The call of ChangeCartHandoffMethodMutation; its response data is a ChangeHandoffMethodData. */
fun b_2(client: ApolloClient, operation: ChangeCartHandoffMethodMutation): TypedCall<app.graphql.ChangeHandoffMethodData> = TypedCall(client, operation)
