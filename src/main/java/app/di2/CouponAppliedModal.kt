package app.di2

data class CouponAppliedModal(
    val header: String,
    val message: String
) {
    /**
     * This is declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var cachedString: String? = null

    /** Tells two queued modals apart; set when the modal is queued. Also outside equals. */
    var id: String? = null

    /**
     * The text names ShowCouponAppliedModal, not the class name.
     */
    override fun toString(): String {
        return "ShowCouponAppliedModal(header=$header, message=$message)"
    }
}
