package app.cart4

/** The delivery fields once loaded, with apt/suite and instructions as the text fields' values. */
typealias ContentUiState = DispatchSuccessFields
