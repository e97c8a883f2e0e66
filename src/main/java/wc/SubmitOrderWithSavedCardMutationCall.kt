package wc

import app.graphql.SubmitOrderWithSavedCardMutation

/** The call of SubmitOrderWithSavedCardMutation; its response data is a SettingsData. */
fun b_2(client: ApolloClient, operation: SubmitOrderWithSavedCardMutation): TypedCall<app.graphql.SettingsData> = TypedCall(client, operation)
