package auth.result

/**
 * Channel a communication preference subscribes to; [key] is the subscription type the
 * preference center query returns. A type the app does not know maps to no kind.
 */
enum class PreferenceKind(val key: String) {
    EMAIL("EMAIL"),
    PUSH("PUSH"),
}
