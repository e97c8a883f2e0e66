package material

/** The snackbar's message (material3 SnackbarData) under the name the MFA screen's snackbar code uses. */
typealias MessageData = androidx.compose.material3.SnackbarData
