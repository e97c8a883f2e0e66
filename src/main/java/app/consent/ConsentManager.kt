package app.consent

/**
 * Holds the user's tracking consent level for the app process. The privacy choices screen sets
 * it when the user saves: 1 while ad tracking is allowed, 4 once it is turned off. The level is
 * handed to Branch's tracking switch, which the screen reads its choice back from.
 */
class ConsentManager private constructor() {

    @Volatile
    private var level: Int = 0

    fun setConsentLevel(level: Int) {
        this.level = level
        io.branch.referral.Branch.getInstance().disableTracking(level == 4)
    }

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance(): ConsentManager = instance
    }
}
