/*
 * Holds a choice id with a quantity, parcelable for passing between Android components.
 */
package com.selnonex.dairyqueen.common.domain.productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the two constructor properties.
 */
@Parcelize
data class OptionChoicePair(
	val id: String,
	val quantity: Int
) : Parcelable
