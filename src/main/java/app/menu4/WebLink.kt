/*
 * Link entry made of a description, a url and a delivery-partner flag, all non-null, with
 * equality, hashing and text form over the three.
 */
package app.menu4

class WebLink(
    val description: String,
    val url: String,
    val isDeliveryPartner: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is WebLink) {
            return false
        }
        
        // equals, hashCode and toString all take isDeliveryPartner before url, unlike the
        // constructor; the order of the checks does not change the equality result.
        return this@WebLink.description == other.description && this@WebLink.isDeliveryPartner == other.isDeliveryPartner && this@WebLink.url == other.url
    }
    
    override fun hashCode(): Int {
        // The flag adds 1231 when true or 1237 when false, before the final multiplication by 31
        // and the addition of url's hash.
        return ((description.hashCode() * 31 + if (isDeliveryPartner) 1231 else 1237) * 31 + url.hashCode())
    }
    
    override fun toString(): String {
        return "WebLink(" +
    "description=" + description + ", isDeliveryPartner=" + isDeliveryPartner + ", url=" + url + ")"
    }
}
