/*
 * One preference toggle passed as a Parcelable. currentState always holds a value, while
 * initialState, preferenceId and userSubscriptionType may be null. hasBeenTouched is stored on its
 * own rather than derived by comparing the two states.
 */
package com.selnonex.dairyqueen.common.domain.user

import android.os.Parcelable
import auth.result.PreferenceKind
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPreferenceModel(val preferenceId: String?,
                               val preferenceTitle: String,
                               val preferenceDescription: String?,
                               val initialState: Boolean?,
                               val currentState: Boolean,
                               val hasBeenTouched: Boolean,
                               val userSubscriptionType: PreferenceKind?) : Parcelable
