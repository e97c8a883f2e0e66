/*
 * Holds the optional name, phone and email for checkout; every field may be null.
 */
package com.selnonex.dairyqueen.common.domain.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?,
        val emailAddress: String?
) : Parcelable
