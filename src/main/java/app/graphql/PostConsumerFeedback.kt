package app.graphql

import xc.r_2

/** The data of PostConsumerFeedbackMutation: whether the server took the feedback (may be null). */
data class PostConsumerFeedback(
    val postConsumerFeedback: Boolean?,
) : r_2
