package app.graphql

class SetUserSubscriptionGroupStatus(
    val subscriptionGroupId: String?,
    val message: String?,
) {
    /** The group the result is for, under the name the preference screens read. */
    val groupId: String? get() = subscriptionGroupId

    /** The server's word on the group: "success" when it was saved. */
    val status: String? get() = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetUserSubscriptionGroupStatus) return false
        if (subscriptionGroupId != other.subscriptionGroupId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields are nullable; a null contributes 0, so an instance with both null hashes to
        // 0 and equals any other such instance.
        var result = subscriptionGroupId.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String =
        "SetUserSubscriptionGroupStatus(subscriptionGroupId=$subscriptionGroupId, message=$message)"
}
