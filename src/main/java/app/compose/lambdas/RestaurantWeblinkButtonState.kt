/*
 * Holds one link entry (logo resource id, name, URL and click handler) and defines equality over
 * all four values, so Compose can treat equal instances as unchanged under @Immutable.
 */
package app.compose.lambdas

import androidx.compose.runtime.Immutable

@Immutable
class RestaurantWeblinkButtonState(
    val logo: Int,
    val name: String,
    val url: String,
    val onClick: () -> Unit,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestaurantWeblinkButtonState) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (logo != other.logo) {
            return false
        }
        if (url != other.url) {
            return false
        }
        // The handler is compared with its own equals, so two entries with the same text but
        // different function objects are not equal.
        if (onClick != other.onClick) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The hash is ((name·31 + logo)·31 + url)·31 + onClick, covering the same fields that
        // equals checks.
        result = result * 31 + logo
        result = result * 31 + url.hashCode()
        return result * 31 + onClick.hashCode()
    }

    override fun toString(): String =
        "RestaurantWeblinkButtonState(name=$name, logo=$logo, url=$url, onClick=$onClick)"
}
