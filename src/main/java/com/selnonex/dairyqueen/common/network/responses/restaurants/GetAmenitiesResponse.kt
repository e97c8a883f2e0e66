/*
 * Models an amenities search result as a list of amenity entries, each with a title, display name,
 * integer display order, showInFilters string, AmenityType and CMS icon, none of them nullable.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAmenitiesResponse(
  val search: List<AmenitiesResponse>
) {
  @JsonClass(generateAdapter = true)
  class AmenitiesResponse(
    val title: String,
    val displayName: String,
    val displayOrder: Int,
    val showInFilters: String,
    val amenityType: AmenityType,
    val icon: CmsImageResponse
  )
}
