/*
 * Data holder for an image reference: a required group name and an optional file name.
 */
package com.selnonex.dairyqueen.common.network.responses.olo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OloImageResponse(
	val groupName: String,
	val fileName: String? = null)
