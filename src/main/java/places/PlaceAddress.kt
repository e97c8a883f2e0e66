package places

import com.google.android.libraries.places.api.model.AddressComponent

/** Wrapper around the address data of a Place.
 *
 * Just exposes the things we need from Place.
 */
data class PlaceAddress(
    val latitude: Double?,
    val longitude: Double?,
    val formattedAddress: String?,
    val name: String?,
    val placeId: String?,
    val addressComponents: List<AddressComponent>?
) {
    /**
     * Each lookup returns the name of the first component with that type. It gives null when the
     * components are null or empty, or when none match.
     */
    fun locality(): String? {
        return addressComponents?.firstOrNull { component ->
            component.types.contains("locality")
        }?.name
    }
    fun country(): String? {
        return addressComponents?.firstOrNull { component ->
            component.types.contains("country")
        }?.name
    }
    fun postalCode(): String? {
        return addressComponents?.firstOrNull { component ->
            component.types.contains("postal_code")
        }?.name
    }
    /**
     * administrative_area_level_1 is the top division below country, such as a US state or a
     * Canadian province.
     */
    fun adminAreaLevel1(): String? {
        return addressComponents?.firstOrNull { component ->
            component.types.contains("administrative_area_level_1")
        }?.name
    }

    // The same lookups as properties, for the callers that read them as fields.
    val locality: String? get() = locality()
    val country: String? get() = country()
    val postalCode: String? get() = postalCode()
    val adminAreaLevel1: String? get() = adminAreaLevel1()
}
