package flows

/**
 * The merged flow wrapper under the name the delivery address search builds it by (`TaggedFlow(9, queryState,
 * this)`: each TextFieldValue of the query as its plain text, collector code 17).
 */
typealias TaggedFlow = app.compose.lambda.DispatchFlowWrapper
