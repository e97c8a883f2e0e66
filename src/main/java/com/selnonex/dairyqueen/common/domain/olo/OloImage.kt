/*
 * Parcelable image entry; MenuProduct.buildImageUrl picks one by groupName and uses it only when
 * fileName is non-blank.
 */
package com.selnonex.dairyqueen.common.domain.olo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OloImage(
    val groupName: String,
    val fileName: String?,
) : Parcelable
