package com.selnonex.dairyqueen.common.domain.restaurants

/** The restaurant-to-card mapper under the name the delivery address search takes it (graph slot 19). */
typealias RestaurantMapper = RestaurantDisplayMapper
