package groups

/** How far a use case supports feature groups; UNDEFINED ends a resolution. */
enum class SupportLevel {
    UNDEFINED,
    SUPPORTED,
}
