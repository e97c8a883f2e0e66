/*
 * Parcelable preference screen content: a title, ordered sections of preferences and legal text.
 */
package com.selnonex.dairyqueen.common.domain.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPreferenceCenter(
		val title: String,
		val sections: List<UserPreferenceCenterSection>, val legalCopy: String) : Parcelable
