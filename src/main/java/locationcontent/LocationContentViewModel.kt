package locationcontent

/** The view model the graph builds under this name (view-model slot 25): app.compose.lambda.DispatchLocationViewModel. */
internal typealias LocationContentViewModel = app.compose.lambda.DispatchLocationViewModel
