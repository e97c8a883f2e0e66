package signup

/** Title and subtitle shown in the sign-up error sheet. */
data class SignUpErrorSheetState(
    val title: String,
    val subtitle: String
) {
    /** The sheet's text under the title. */
    val message: String get() = subtitle
}
