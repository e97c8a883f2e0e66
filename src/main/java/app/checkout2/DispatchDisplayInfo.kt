/*
 * Pairs dispatch status text with a status image held as an EditProfileUiState. Both fields are
 * used for equality, for the hash and in the string form.
 */
package app.checkout2

class DispatchDisplayInfo(
    val dispatchStatusText: String,
    val dispatchStatusImage: EditProfileUiState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatchDisplayInfo) return false

        if (dispatchStatusText != other.dispatchStatusText) return false
        // The image check uses EditProfileUiState's own equals. The text is compared first, so a
        // differing string returns false without calling it.
        return dispatchStatusImage == other.dispatchStatusImage
    }

    override fun hashCode(): Int {
        var result = dispatchStatusText.hashCode()
        result = 31 * result + dispatchStatusImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DispatchDisplayInfo(dispatchStatusText=$dispatchStatusText, dispatchStatusImage=$dispatchStatusImage)"
    }
}
