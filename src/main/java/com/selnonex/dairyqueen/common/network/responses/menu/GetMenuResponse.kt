/*
 * Models a JSON body whose store object wraps a single menu, for Moshi-generated adapters.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMenuResponse(val store: GetMenuInternalResponse) {

    @JsonClass(generateAdapter = true)
    class GetMenuInternalResponse(val menu: MenuResponse)
}
