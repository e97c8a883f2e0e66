/*
 * Data holder for one key/value string pair; both parts are required.
 */
package com.selnonex.dairyqueen.common.network.responses.olo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OloMetaDataResponse(
	val key: String,
	val value: String
)
