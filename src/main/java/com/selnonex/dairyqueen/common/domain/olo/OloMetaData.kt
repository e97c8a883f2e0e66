/*
 * Parcelable key-value pair; MenuProduct looks up its combo-link and digital-exclusive entries by
 * key.
 */
package com.selnonex.dairyqueen.common.domain.olo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OloMetaData(
    val key: String,
    val value: String,
) : Parcelable
