package app.fraud

/** What a failed Sift call is reported under (SiftError.INSTANCE). */
class SiftError private constructor() {
    override fun toString() = "Sift"
    companion object { @JvmField val INSTANCE = SiftError() }
}
