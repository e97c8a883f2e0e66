package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse

/** The image's address, as the promo mappers read it. */
internal val CmsImageResponse.imageUrl: String?
    get() = getImageUrl()
