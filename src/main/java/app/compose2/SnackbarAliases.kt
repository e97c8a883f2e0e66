package app.compose2

/** SnackbarData: the library's own interface (the snackbar host hands it to the code's snackbar lambdas). */
typealias p8_2 = androidx.compose.material3.SnackbarData
