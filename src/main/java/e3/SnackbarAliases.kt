package e3

/** e3 is app.compose2: SnackbarHostState. */
typealias s8_2 = app.compose2.s8_2
