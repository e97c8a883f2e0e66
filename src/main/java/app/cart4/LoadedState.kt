package app.cart4

/** The loaded delivery details (CombineFlowsLambda mode 3 copies its fields into the editable fields state). */
typealias LoadedState = DispatchSuccess
