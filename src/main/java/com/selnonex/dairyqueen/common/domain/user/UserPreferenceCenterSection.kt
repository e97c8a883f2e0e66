/*
 * One titled group of preferences in a preference center, whose description may be null.
 */
package com.selnonex.dairyqueen.common.domain.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPreferenceCenterSection(
		val title: String, val description: String?,
		val preferences: List<UserPreferenceModel>) : Parcelable
