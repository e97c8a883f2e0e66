package wc

import app.graphql.SubmitManualFireOrderMutation

/** The call of SubmitManualFireOrderMutation; its response data is a ChallengeData. */
fun b_2(client: ApolloClient, operation: SubmitManualFireOrderMutation): TypedCall<app.graphql.ChallengeData> = TypedCall(client, operation)
