package com.selnonex.dairyqueen.common.domain.restaurants

/** AmenityType.AMENITY_TYPE's creator under the name AmenityType uses. */
typealias OtherAmenityTypeCreator = AmenityTypeCreator
