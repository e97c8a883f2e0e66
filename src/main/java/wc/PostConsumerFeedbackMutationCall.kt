package wc

import app.graphql.PostConsumerFeedbackMutation

/** The call of PostConsumerFeedbackMutation; its response data is a PostConsumerFeedback. */
fun b_2(client: ApolloClient, operation: PostConsumerFeedbackMutation): TypedCall<app.graphql.PostConsumerFeedback> = TypedCall(client, operation)
